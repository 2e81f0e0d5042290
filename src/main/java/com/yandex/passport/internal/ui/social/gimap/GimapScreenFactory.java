/*
 * Builds a fresh screen on each call, chosen by type: 6 gives the SMTP step, 7 the IMAP step, and
 * every other value, such as the 0 the activity starts with, gives GimapFragment.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * The Gimap fragment (any type outside 0 to 5) of the merged identifier FragmentFactory; 6 and 7
 * are the mail login's SMTP and IMAP settings steps.
 */
public final class GimapScreenFactory implements Callable {

    public final int type;

    public GimapScreenFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 6:
                androidx.fragment.app.Fragment smtpStep = new GimapSmtpSettingsFragment();
                // Each screen gets an empty bundle as its arguments.
                smtpStep.setArguments(new Bundle());
                return smtpStep;
            case 7:
                androidx.fragment.app.Fragment imapStep = new GimapServerSettingsFragment();
                imapStep.setArguments(new Bundle());
                return imapStep;
            default:
                // Only this fragment gets an empty arguments bundle, so code reading its arguments
                // finds a bundle rather than none.
                androidx.fragment.app.Fragment gimapFragment = new GimapFragment();
                gimapFragment.setArguments(new Bundle());
                return gimapFragment;
        }
    }
}
