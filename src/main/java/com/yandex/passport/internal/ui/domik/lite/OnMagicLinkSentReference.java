/*
 * Bound reference to MagicLinkViewModel.onSuccess, serving as the magic-link interaction's success
 * callback. It reports magicLinkSent and then asks authRouter to show the sent screen for the
 * track.
 */
package com.yandex.passport.internal.ui.domik.lite;

import com.yandex.passport.internal.analytics.MagicLinkEvent;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class OnMagicLinkSentReference extends FunctionReferenceImpl implements Function2 {
    public OnMagicLinkSentReference(Object obj) {
        super(2, obj, MagicLinkViewModel.class, "onSuccess", "onSuccess(Lcom/yandex/passport/internal/ui/domik/ZentavioTrack;Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZentavioTrack p0 = (ZentavioTrack) obj;
        ((Boolean) obj2).booleanValue();
        Intrinsics.f("p0", p0);
        MagicLinkViewModel viewModel = (MagicLinkViewModel) this.receiver;
        MagicLinkEvent magicLinkSent = MagicLinkEvent.magicLinkSent;
        // The event is reported before the router call, so it is already logged even if showing
        // the screen throws.
        viewModel.statefulReporter.reportEvent(magicLinkSent);
        viewModel.authRouter.showMagicLinkSent(p0, true);
        return Unit.INSTANCE;
    }
}
