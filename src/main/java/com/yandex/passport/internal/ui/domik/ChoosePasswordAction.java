/*
 * Lazily builds one of three domik fragments when call runs, each through
 * BaseDomikFragment.createFragment with a track and a screen factory. The variant selects both the
 * expected target type and which fragment and factory are used. A target of the wrong type fails
 * with ClassCastException before any fragment is built.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Parcelable;
import checks.NullChecks;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.choosepassword.ChoosePasswordScreenFactory;
import com.yandex.passport.internal.ui.domik.litereg.choosepassword.ChoosePasswordFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.ui.domik.social.password_creation.SocialRegPasswordCreationFragment;
import com.yandex.passport.internal.ui.domik.social.password_creation.SocialRegScreenFactory;
import com.yandex.passport.internal.ui.domik.turbo.TurboAuthFragment;
import java.util.concurrent.Callable;

/**
 * The type of target depends on variant. Variant 0 takes a ZentavioRouter, variant 1 a ZentavioTrack,
 * and any other value a SocialRegistrationTrack.
 */
public final class ChoosePasswordAction implements Callable {
    public final int variant;
    public final Object target;

    public ChoosePasswordAction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        int variant = this.variant;
        Object target = this.target;
        // Any variant other than 0 and 1, negatives included, falls through to the
        // social-registration branch.
        switch (variant) {
            case 0:
                ZentavioRouter zentavioRouter = (ZentavioRouter) target;
                NullChecks.checkParameter("this$0", zentavioRouter);
                int turboDefault = TurboAuthFragment.DEFAULT_VALUE;
                Parcelable.Creator<AuthTrack> creator = AuthTrack.CREATOR;
                // Starts a new AuthTrack from the router's properties with null as its second
                // argument, so no state from an existing track carries over into the turbo
                // fragment.
                result = (TurboAuthFragment) BaseDomikFragment.createFragment(AuthTrack.Companion.create(zentavioRouter.properties, null), new SocialRegScreenFactory(2));
                break;
            case 1:
                ZentavioTrack zentavioTrack = (ZentavioTrack) target;
                NullChecks.checkParameter("$track", zentavioTrack);
                String tag = ChoosePasswordFragment.TAG;
                // The cast checks that ChoosePasswordScreenFactory(2) actually produces a
                // ChoosePasswordFragment.
                result = (ChoosePasswordFragment) BaseDomikFragment.createFragment(zentavioTrack, new ChoosePasswordScreenFactory(2));
                break;
            default:
                SocialRegistrationTrack socialRegistrationTrack = (SocialRegistrationTrack) target;
                NullChecks.checkParameter("$track", socialRegistrationTrack);
                int passwordCreationDefault = SocialRegPasswordCreationFragment.DEFAULT_VALUE;
                // Uses SocialRegScreenFactory(0), whereas variant 0 uses code 2 of the same
                // factory to get a TurboAuthFragment instead.
                result = (SocialRegPasswordCreationFragment) BaseDomikFragment.createFragment(socialRegistrationTrack, new SocialRegScreenFactory(0));
                break;
        }
        return result;
    }
}
