/*
 * Click listener whose type picks the action: 4 opens the IMAP settings step from GimapFragment's
 * settings button, and 5 submits a ChildCreator's form from its next button.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.base.BaseActivity;
import com.yandex.passport.internal.ui.base.NavigationEntry;

/**
 * The mail login's types (4, 5) of the shared authsdk NavigationClickListener, moved out of
 * authsdk/ScreensNavigationClickListener; target must be of the type that branch casts to.
 */
public final class GimapNavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The target is not checked here; a target of the wrong type only fails with a
     * ClassCastException when clicked.
     */
    public GimapNavigationClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 4: {
                Fragment fragment = (GimapFragment) target;
                int marker = GimapFragment.MARKER;
                BaseActivity activity = (MailGIMAPActivity) fragment.requireActivity();
                // The IMAP settings step (GimapServerSettingsFragment, tag "n").
                GimapScreenFactory supplier = new GimapScreenFactory(7);
                // The settings screen is shown under tag "n" and added to the back stack.
                activity.showFragment(new NavigationEntry(supplier, "n", true, 1));
                return;
            }
            case 5: {
                ((ChildCreator) target).submit();
                return;
            }
            default:
                // Any type other than 4 or 5 fails on click rather than at construction.
                throw new IllegalStateException("No click of type " + type);
        }
    }
}
