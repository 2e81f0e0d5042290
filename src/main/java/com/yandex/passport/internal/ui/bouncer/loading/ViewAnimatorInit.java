/*
 * Configures an animator for one view: it registers the view as a target through ViewTargetsInit,
 * which applies the fade-in, and sets the duration.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import android.view.View;

import animation.AnimatorImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import time.Seconds;

public final class ViewAnimatorInit extends Lambda implements Function1 {
    public final View view;

    public ViewAnimatorInit(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        AnimatorImpl animatorImpl = (AnimatorImpl) obj;
        animatorImpl.targets(new ViewTargetsInit(this.view));
        // performBind uses this class for both the button and the progress bar, so both fades
        // share this duration.
        animatorImpl.setDuration(Seconds.toMillis(Seconds.of(0, 1, 0, 11)));
        return Unit.INSTANCE;
    }
}
