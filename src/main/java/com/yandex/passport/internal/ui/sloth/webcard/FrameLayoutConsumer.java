/*
 * Supplies one shared one-argument callback that only null-checks the FrameLayout it receives and
 * returns Unit. WebCardSlab passes it when adding the slab root into its SlothRootLayout, so that
 * child gets no extra setup.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import android.widget.FrameLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FrameLayoutConsumer extends Lambda implements Function1 {
    public static final FrameLayoutConsumer INSTANCE = new FrameLayoutConsumer();

    public FrameLayoutConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.f("$this$invoke", (FrameLayout) obj);
        return Unit.INSTANCE;
    }
}
