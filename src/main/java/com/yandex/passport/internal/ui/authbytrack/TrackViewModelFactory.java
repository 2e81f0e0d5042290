/*
 * call() builds an AuthByTrackViewModel for kind 0 and returns null for every other kind.
 * AuthByTrackActivity wraps it in a ViewModelProvider.Factory.
 */
package com.yandex.passport.internal.ui.authbytrack;

import java.util.concurrent.Callable;

import com.yandex.passport.internal.di.PassportDi;

// The track screen's view model kind (0) of the shared ScreenFactory.
public final class TrackViewModelFactory implements Callable {
    public final int kind;

    public TrackViewModelFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The use case is fetched from the global component at call time, so the component
                // must already be initialised.
                return new AuthByTrackViewModel(PassportDi.getComponent().getAuthorizeByTrackIdUseCase());
        }
        // Any kind other than 0 returns null here instead of throwing.
        return null;
    }
}
