/*
 * Supplies a registration screen as a Callable, so the fragment is built only when call runs. Each
 * call builds a new fragment for the same track through BaseDomikFragment.createFragment.
 */
package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.sms.neophonishauth.NeoPhonishAuthFragment;

import java.util.concurrent.Callable;

/**
 * Makes a registration screen for the track; screen 1 is the neo-phonish login by SMS code.
 */
public final class RegScreenFactory implements Callable<Fragment> {
    public final RegTrack track;
    public final int screen;

    public RegScreenFactory(RegTrack track, int screen) {
        this.track = track;
        this.screen = screen;
    }

    @Override
    public Fragment call() {
        // A fresh fragment on every call; repeated calls never share an instance.
        return BaseDomikFragment.createFragment(track, NeoPhonishAuthFragment::new);
    }
}
