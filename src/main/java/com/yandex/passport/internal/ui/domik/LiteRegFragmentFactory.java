/*
 * Callable that picks a lite registration step for the track when it is called: kind 2 builds the
 * screen from ScreenFragmentFactory(0), and any other kind builds the magic-link request step.
 */
package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.lite.ScreenFragmentFactory;
import com.yandex.passport.internal.ui.domik.lite.SendMagicLinkFragment;

import java.util.concurrent.Callable;

/**
 * Makes the lite registration's step for the track: the request of the magic link, or (kind 2) the
 * lite account's login screen.
 */
public final class LiteRegFragmentFactory implements Callable<Fragment> {
    public final AuthTrack track;
    public final int kind;

    public LiteRegFragmentFactory(AuthTrack track, int kind) {
        this.track = track;
        this.kind = kind;
    }

    @Override
    public Fragment call() {
        // Any kind other than 2, including 0 and 1, falls through to the magic-link step.
        if (kind == 2) {
            return BaseDomikFragment.newInstance(track, new ScreenFragmentFactory(0));
        }
        return BaseDomikFragment.newInstance(track, SendMagicLinkFragment::new);
    }
}
