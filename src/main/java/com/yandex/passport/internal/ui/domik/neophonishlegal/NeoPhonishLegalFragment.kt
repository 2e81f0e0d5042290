/*
 * Shows a legal-consent screen from a layout chosen by the design provider. The
 * unsubscribe-mailing checkbox is visible only when the SHOW_UNSUBSCRIBE_MAILING flag is on. The
 * next button's click goes to NeophonishLegalClickListener, which gets the fragment, the checkbox
 * and 0.
 */
package com.yandex.passport.internal.ui.domik.neophonishlegal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.yandex.passport.R
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.flags.ZentavioFlags
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.base.ViewUtils
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment

class NeoPhonishLegalFragment() : BaseDomikFragment<BaseViewModel, com.yandex.passport.internal.ui.domik.BaseTrack>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(passportProcessGlobalComponent.zentavioDesignProvider.neoPhonishLegalLayout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `!!` fails at once if the provided layout lacks this checkbox.
        val checkbox = view.findViewById<CheckBox>(R.id.checkbox_unsubscribe_mailing)!!
        // GONE removes the checkbox from the layout, so a hidden one takes no space.
        checkbox.visibility =
            if (flagRepository.get(ZentavioFlags.SHOW_UNSUBSCRIBE_MAILING)) View.VISIBLE else View.GONE
        // `buttonNext` comes from the base fragment. The listener gets the checkbox even when it
        // is hidden.
        buttonNext.setOnClickListener(NeophonishLegalClickListener(this, checkbox, 0))
        ViewUtils.prepareView(view)
    }

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        return passportProcessGlobalComponent.newNeoPhonishLegalViewModel()
    }

    override fun handleError(errorCode: String): Boolean {
        return false
    }

    override fun getScreenId(): Int {
        // Screen id 36.
        return 36
    }

    companion object {

        @JvmField
        val canonicalClassName: String = NeoPhonishLegalFragment::class.java.canonicalName as String
    }
}
