/*
 * This screen inflates the turbo auth layout given by the design provider and, on first creation,
 * starts turbo auth on its view model with the current auth track. Before starting, it sets the
 * track's login from the person name in the track's properties.
 */
package com.yandex.passport.internal.ui.domik.turbo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TurboAuthFragment : BaseDomikFragment<BaseViewModel, com.yandex.passport.internal.ui.domik.BaseTrack>() {

    override fun getScreenId() = 38

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(zentavioComponent().zentavioDesignProvider.turboAuthLayout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null savedInstanceState means the fragment was recreated, and then turbo auth is
        // not launched again, so it starts once per screen.
        if (savedInstanceState == null) {
            // Both casts throw if createViewModel or the current track give another type.
            val turboAuthViewModel = viewModel as TurboAuthViewModel
            val track = currentTrack as AuthTrack
            val personName = track.properties.personName
            // The first name wins, and the last name is used only when the first name is null, so
            // a name with only a last name gives that last name. With no person name, or neither
            // part, the login is null.
            val login = personName?.firstName ?: personName?.lastName
            val updatedTrack = track.withLogin(login, false)
            // The flow runs on the IO dispatcher in the view model's scope, so it is tied to the
            // view model's life, not the view's.
            turboAuthViewModel.viewModelScope.launch(Dispatchers.IO) { turboAuthViewModel.startTurboAuth(turboAuthViewModel, updatedTrack) }
        }
    }

    override fun createViewModel(globalComponent: PassportProcessGlobalComponent): BaseViewModel = zentavioComponent().newTurboAuthViewModel()

    /**
     * Every error code is taken as handled by this fragment.
     */
    override fun shouldHandleError(errorCode: String) = true

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
