/*
 * Holds a screen kind and its track so that a fragment can be built later, when call runs. Each
 * branch casts the track to the type its screen needs. It then passes the track and a factory
 * object to BaseDomikFragment.newInstance and casts the result to the concrete fragment class.
 */
package com.yandex.passport.internal.ui.domik;

import java.util.concurrent.Callable;
import ii.l_2;
import kotlin.jvm.internal.Ref;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.call.FragmentFactory;
import com.yandex.passport.internal.ui.domik.lite.AccountPullingFragment;
import com.yandex.passport.internal.ui.domik.litereg.username.ScreenFactory;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.ui.domik.social.password_creation.PasswordCreationFactory;
import com.yandex.passport.internal.ui.domik.social.start.SocialRegStartFragment;
import com.yandex.passport.internal.ui.domik.social.username.SocialUsernameInputFragment;

/**
 * Deferred factory for one Zentavio screen; kind picks the screen and track must match its expected
 * type, otherwise call throws ClassCastException.
 */
public final class TrackCallable implements Callable {
    /**
     * Only 0 and 1 have their own branches, and every other value goes to the username input
     * screen.
     */
    public final int kind;
    /**
     * For kind 0 this is a Ref.ObjectRef wrapping the registration track, not the track itself.
     */
    public final Object track;

    public TrackCallable(int kind, Object track) {
        this.kind = kind;
        this.track = track;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        Object track = this.track;
        switch (kind) {
            case 0:
                {
                    Ref.ObjectRef newTrack = (Ref.ObjectRef) track;
                    l_2.f("$newTrack", newTrack);
                    int defaultValue = SocialRegStartFragment.DEFAULT_VALUE;
                    // The element is read when call runs, not at construction, so the fragment
                    // gets whatever track the ref holds at that moment.
                    SocialRegistrationTrack regTrack = (SocialRegistrationTrack) newTrack.element;
                    l_2.f("regTrack", regTrack);
                    return (SocialRegStartFragment) BaseDomikFragment.newInstance(regTrack,
                            new ScreenFactory(3));
                }
            case 1:
                {
                    ZentavioTrack zentavioTrack = (ZentavioTrack) track;
                    l_2.f("$track", zentavioTrack);
                    String tag = AccountPullingFragment.TAG;
                    return (AccountPullingFragment) BaseDomikFragment.newInstance(zentavioTrack,
                            new FragmentFactory(1));
                }
            // Any kind other than 0 or 1 lands here, for example 2 or -1. In that case track must
            // be a SocialRegistrationTrack itself, not a ref.
            default:
                {
                    SocialRegistrationTrack regTrack = (SocialRegistrationTrack) track;
                    l_2.f("$regTrack", regTrack);
                    int usernameId = SocialUsernameInputFragment.DEFAULT_VALUE;
                    return (SocialUsernameInputFragment) BaseDomikFragment.newInstance(regTrack,
                            new PasswordCreationFactory(1));
                }
        }
    }
}
