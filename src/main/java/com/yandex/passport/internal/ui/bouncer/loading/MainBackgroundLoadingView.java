/*
 * Keeps the LoadingScreenView layout unchanged and only sets the passport_background_main drawable
 * on the LinearLayout root that applyBackground receives.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import viewutils.ViewUtils;

public final class MainBackgroundLoadingView extends LoadingScreenView {
    public MainBackgroundLoadingView(Activity activity) {
        super(activity);
    }

    @Override
    public final void applyBackground(View view) {
        LinearLayout layout = (LinearLayout) view;
        ViewUtils.setBackground(layout, com.yandex.passport.R.drawable.passport_background_main);
    }
}
