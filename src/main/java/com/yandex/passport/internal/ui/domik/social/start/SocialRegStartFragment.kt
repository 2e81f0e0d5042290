package com.yandex.passport.internal.ui.domik.social.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.viewModelScope
import com.yandex.passport.R
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import com.yandex.passport.legacy.LegacyDrawables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A start fragment of social registration flow that redirects to an appropriate screen
 * based on the track.
 */
internal class SocialRegStartFragment : BaseDomikFragment<BaseViewModel, com.yandex.passport.internal.ui.domik.BaseTrack>() {
    override fun getStepId(): Int = 15

    private var isStarted = false
    /**
     * Returning true for every code keeps this screen from handling errors itself; it only shows
     * progress while StartCoroutine picks the next screen.
     */
    override fun isErrorIgnored(errorCode: String) = true

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(zentavioComponent.zentavioDesignProvider.socialRegStartLayout, parent, false)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        super.setupView(view, savedInstanceState)

        LegacyDrawables.setProgressBarColor(
            requireContext(),
            view.findViewById<ProgressBar>(R.id.progress),
            R.color.passport_progress_bar
        )

        val viewModel = viewModel as SocialRegStartViewModel
        val track = currentTrack as SocialRegistrationTrack

        // Launched in the view model scope, so the work is not cancelled with the fragment view,
        // and run on the IO dispatcher because the use case does network work.
        // Started once per fragment: skipped when the view is recreated after rotation or on return.
        if (savedInstanceState == null && !isStarted) {
            isStarted = true
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                StartCoroutine(viewModel, track).run()
            }
        }
    }

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel =
        zentavioComponent.newSocialRegStartViewModle()

    companion object {
        const val DEFAULT_VALUE = 0

        init {
            // Fails at class load if the canonical name is null, as it is for local or anonymous
            // classes.
            checkNotNull(SocialRegStartFragment::class.java.canonicalName)
        }
    }
}
