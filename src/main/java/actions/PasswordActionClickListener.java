/*
 * On every click, casts its target to a PasswordFragment and its model to a ZentavioFlowConfig,
 * builds the step named by the config's primary action, and invokes it at once. If either object
 * is of another type, the click throws ClassCastException.
 */
package actions;

import android.view.View;

import com.yandex.passport.internal.ui.domik.ZentavioFlowConfig;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;

/**
 * Click on the password screen's primary button (kind 3): runs the step of the flow's primary
 * action.
 */
public final class PasswordActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object model;

    public PasswordActionClickListener(int kind, Object target, Object model) {
        this.kind = kind;
        this.target = target;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        PasswordFragment fragment = (PasswordFragment) target;
        fragment.createStep(((ZentavioFlowConfig) model).primaryAction.step).invoke();
    }
}
