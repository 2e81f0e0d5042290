/*
 * Resets the activity once the fragment back stack runs empty, first clearing its fragments and
 * then showing the start screen, in that fixed order.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.base.FragmentBackStack;

public final class BackStackEmptyListener implements FragmentBackStack.Listener {
    public final ZentavioActivity activity;

    public BackStackEmptyListener(ZentavioActivity zentavioActivity) {
        this.activity = zentavioActivity;
    }

    @Override
    public final void onStackEmpty() {
        ZentavioActivity zentavioActivity = this.activity;
        zentavioActivity.clearFragments();
        zentavioActivity.showStartScreen();
    }
}
