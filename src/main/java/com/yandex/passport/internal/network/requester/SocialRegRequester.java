/*
 * call switches on kind. For kind 3 it hands the track and a constructor reference of the password
 * fragment to BaseDomikFragment.newInstance, so the fragment is created there, not here. Any other
 * kind throws IllegalStateException when called, not when constructed.
 */
package com.yandex.passport.internal.network.requester;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.ui.domik.social.choosepassword.SocialRegChoosePasswordFragment;

import java.util.concurrent.Callable;

/**
 * Fragment factory of the social registration merged by the optimiser; kind 3 builds the password
 * step for the track.
 */
public final class SocialRegRequester implements Callable<Fragment> {
    public final SocialRegistrationTrack track;
    /**
     * Any value may be stored, but call handles only 3.
     */
    public final int kind;

    public SocialRegRequester(SocialRegistrationTrack track, int kind) {
        this.track = track;
        this.kind = kind;
    }

    @Override
    public final Fragment call() {
        switch (kind) {
            case 3:
                return BaseDomikFragment.newInstance(track, SocialRegChoosePasswordFragment::new);
            default:
                throw new IllegalStateException("No fragment for kind " + kind);
        }
    }
}
