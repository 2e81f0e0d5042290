/*
 * Handles clicks on two screens. On the legal screen it records the mailing choice on the
 * registration track and starts registration in the background. On the password screen it runs the
 * step of the secondary action.
 */
package com.yandex.passport.internal.ui.domik.neophonishlegal;


import android.view.View;
import android.widget.CheckBox;

import com.yandex.passport.internal.interaction.RegistrationInteraction;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.ZentavioFlowConfig;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.legacy.async.AbstractTask;

import internal.Intrinsics;

/**
 * One listener class serves two screens, and mode fixes the types of screen and data. Mode 0
 * expects a NeoPhonishLegalFragment and its unsubscribe CheckBox. Any other mode expects a
 * PasswordFragment and a ZentavioFlowConfig. A mismatch fails with ClassCastException on click.
 */
public final class NeophonishLegalClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseDomikFragment screen;
    public final Object data;

    public NeophonishLegalClickListener(BaseDomikFragment baseZentavioFragment, Object data, int mode) {
        this.mode = mode;
        this.screen = baseZentavioFragment;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object data = this.data;
        BaseDomikFragment baseZentavioFragment = this.screen;
        switch (mode) {
            case 0:
                NeoPhonishLegalFragment neoPhonishLegalFragment = (NeoPhonishLegalFragment) baseZentavioFragment;
                CheckBox checkBox = (CheckBox) data;
                String legalFragmentTag = NeoPhonishLegalFragment.canonicalClassName;
                Intrinsics.checkNotNullParameter("this$0", neoPhonishLegalFragment);
                NeoPhonishLegalViewModel neoPhonishLegalViewModel = (NeoPhonishLegalViewModel) neoPhonishLegalFragment.viewModel;
                // The track is read from the fragment on each click, so if the track was replaced
                // after the listener was built, the newer one is registered.
                RegTrack regTrack = (RegTrack) neoPhonishLegalFragment.currentTrack;
                Intrinsics.checkNotNullExpressionValue("checkBoxUnsubscribeMailing", checkBox);
                // 1 when the checkbox is hidden, 2 when it is checked, 3 otherwise
                int mailingStatus = 3;
                // View.VISIBLE is 0, so INVISIBLE and GONE both count as hidden, and a hidden box
                // that is still checked gives 1, not 2.
                if (checkBox.getVisibility() != 0) {
                    mailingStatus = 1;
                } else if (checkBox.isChecked()) {
                    mailingStatus = 2;
                }
                // Registration gets the track returned by withMailingStatus, which carries the
                // status chosen above.
                RegTrack withMailingStatus = regTrack.withMailingStatus(mailingStatus);
                neoPhonishLegalViewModel.getClass();
                RegistrationInteraction registrationInteraction = neoPhonishLegalViewModel.loginInteraction;
                registrationInteraction.getClass();
                // Loading is posted before the task starts so progress shows while register runs;
                // the outcome goes to the handlers set up in NeoPhonishLegalViewModel.
                registrationInteraction.loadingLiveData.postValue(Boolean.TRUE);
                registrationInteraction.execute(AbstractTask.fromRunnable(() -> registrationInteraction.register(withMailingStatus)));
                return;
            default:
                PasswordFragment passwordFragment = (PasswordFragment) baseZentavioFragment;
                ZentavioFlowConfig zentavioFlowConfig = (ZentavioFlowConfig) data;
                String passwordFragmentTag = PasswordFragment.TAG;
                Intrinsics.checkNotNullParameter("this$0", passwordFragment);
                Intrinsics.checkNotNullParameter("$passwordScreenModel", zentavioFlowConfig);
                // createStep returns a function for the secondary action's step, and that function
                // is invoked at once.
                passwordFragment.createStep(zentavioFlowConfig.secondaryAction.step).invoke();
                return;
        }
    }
}
