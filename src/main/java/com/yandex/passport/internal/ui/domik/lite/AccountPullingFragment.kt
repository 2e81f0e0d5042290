/*
 * Shows a waiting screen with the host app's icon and starts polling the magic-link status for the
 * current track in the background. When the view is created, it sets the interactor's pulling flag
 * and runs fetch through Task.executeAsync. The returned canceller is added to the interactor's
 * canceller list and also stored as pullingCanceller, which AuthMessageSentFragment cancels and
 * replaces. The view model must be a LiteRegistrationViewModel and the track a ZentavioTrack, or
 * the casts throw.
 */
package com.yandex.passport.internal.ui.domik.lite

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.yandex.passport.R
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.ZentavioTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.legacy.async.Task

class AccountPullingFragment : BaseDomikFragment<BaseViewModel, com.yandex.passport.internal.ui.domik.BaseTrack>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            zentavioComponent.zentavioDesignProvider.j,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the package manager cannot find this app's own package, the icon is null, and
        // setImageDrawable(null) just leaves the ImageView empty.
        val applicationIcon: Drawable? = requireContext().let { context ->
            try {
                val pm = context.packageManager
                pm.getApplicationIcon(context.packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
        view.findViewById<ImageView>(R.id.passport_application_icon)!!.setImageDrawable(applicationIcon)

        val interaction = (viewModel as LiteRegistrationViewModel).magicLinkStatusInteractor
        // The pulling flag is set before the fetch task is started.
        interaction.pulling.value = true
        val track = currentTrack as ZentavioTrack
        // fetch runs off the calling thread, and only the canceller comes back here.
        val canceller = Task.executeAsync { interaction.fetch(track) }
        // The same canceller is registered with the interactor and also kept as pullingCanceller
        // below.
        interaction.addCanceller(canceller)
        // kept so that the pulling can be stopped later
        interaction.pullingCanceller = canceller
    }

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        // The onViewCreated cast assumes this factory returns a LiteRegistrationViewModel.
        return zentavioComponent.newLiteAccountPullingViewModel()
    }

    override fun isErrorHandled(errorCode: String): Boolean {
        return false
    }

    override fun getStepId(): Int {
        // Fixed id for this screen; the sibling screens use 27, 28, 29 and 34.
        return 30
    }

    companion object {
        @JvmField val TAG: String = AccountPullingFragment::class.java.canonicalName
    }
}
