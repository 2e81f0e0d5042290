/*
 * Closes the hosting Activity in response to back-action wishes from the sloth UI; accept reads
 * the action's ordinal and calls finish only for the closing ones.
 */
package com.yandex.passport.internal.ui.sloth;

import android.app.Activity;

import com.yandex.passport.sloth.ui.SlothBackAction;
import com.yandex.passport.sloth.ui.dependencies.WishConsumer;

public final class ActivityFinisher implements WishConsumer {
    public final Activity activity;

    public ActivityFinisher(Activity activity) {
        ii.l_2.f("activity", activity);
        this.activity = activity;
    }

    @Override // com.yandex.passport.sloth.ui.dependencies.WishConsumer
    public final void accept(SlothBackAction slothBackAction) {
        // Only the first two wishes close the screen.
        int ordinal = slothBackAction.ordinal();
        // Other ordinals return without effect, so the activity stays open.
        if (ordinal == 0 || ordinal == 1) {
            this.activity.finish();
        }
    }
}
