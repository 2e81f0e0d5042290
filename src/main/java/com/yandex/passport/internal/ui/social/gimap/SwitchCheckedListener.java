package com.yandex.passport.internal.ui.social.gimap;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

/**
 * The mail server settings step's SSL switch (kind 0) of a listener merged with the payment result
 * screen's (the other kinds, in PaymentSwitchCheckedListener).
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Fragment target;
    public final int kind;
    public SwitchCheckedListener(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        switch (kind){
            // Kind 0 needs target to be a ChildCreator.
            case 0:
                ChildCreator creator = (ChildCreator) target;
                creator.toggle.setEnabled(creator.isToggleEnabled());
                break;
        }

    }
}
