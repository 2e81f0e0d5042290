/*
 * Builds, on call, either the message-sent fragment or the lite-registration username fragment for
 * a ZentavioTrack, both through BaseDomikFragment.createFragment.
 */
package com.yandex.passport.internal.ui.domik;

import checks.NullChecks;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.captcha.ZentavioFragmentSupplier;
import com.yandex.passport.internal.ui.domik.lite.AuthMessageSentFragment;
import com.yandex.passport.internal.ui.domik.litereg.username.LiteRegUsernameFragment;
import com.yandex.passport.internal.ui.domik.litereg.username.ScreenFactory;
import java.util.concurrent.Callable;

public final class UsernameStepAction implements Callable {
    public final int variant;

    public final ZentavioTrack track;
    /**
     * The track comes first and the variant second, which is the reverse of the argument order
     * used by the sibling callables.
     */
    public UsernameStepAction(ZentavioTrack zentavioTrack, int variant) {
        this.variant = variant;
        this.track = zentavioTrack;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int variant = this.variant;
        ZentavioTrack zentavioTrack = this.track;
        // Variant 0 selects the message-sent screen with ZentavioFragmentSupplier(3); every other
        // value selects the username screen with ScreenFactory(0).
        switch (variant) {
            case 0:
                NullChecks.checkParameter("$track", zentavioTrack);
                String tag = AuthMessageSentFragment.TAG;
                return (AuthMessageSentFragment) BaseDomikFragment.createFragment(zentavioTrack, new ZentavioFragmentSupplier(3));
            default:
                NullChecks.checkParameter("$track", zentavioTrack);
                String usernameTag = LiteRegUsernameFragment.TAG;
                return (LiteRegUsernameFragment) BaseDomikFragment.createFragment(zentavioTrack, new ScreenFactory(0));
        }
    }
}
