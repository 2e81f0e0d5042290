package com.yandex.passport.internal.push;

import android.view.View;

import com.yandex.passport.internal.ui.AccountNotAuthorizedActivity;
import com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginContract;
import com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsFragment;
import com.yandex.payment.sdk.ui.view.ChallengerInputView;

import kotlin.concurrent.ThreadsKt;

/**
 * One click listener shared by many screens; listenerId picks the branch and target must be the
 * object type that branch casts to, or the cast throws ClassCastException (the captcha, identifier
 * and one-time-code steps' ids 3, 5 and 8 are in domik/ZentavioNextClickListener, the lite login's 6 in
 * domik/lite/LiteNextClickListener, the other screens' 2, 9, 11 and 12 in ScreensNextButtonClickListener, the
 * payment screens' 10 in PaymentExitClickListener, 14 and 15 in PaymentFlowCloseClickListener).
 */
public final class NextButtonClickListener implements View.OnClickListener {
    public final int listenerId;
    public final Object target;

    public NextButtonClickListener(int listenerId, Object target) {
        this.listenerId = listenerId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Fields are copied to locals once so every branch reads the same pair.
        int listenerId = this.listenerId;
        Object target = this.target;
        // Each id selects the screen this shared listener was created for.
        switch (listenerId) {
            case 0:
                {
                    NotificationsBuilderActivity activity = (NotificationsBuilderActivity) target;
                    ShowNotificationAction action = new ShowNotificationAction(activity);
                    // Showing the notification runs on a separate thread started here, so the
                    // click handler returns before the notification is built.
                    ThreadsKt.thread(true, false, null, null, -1, action);
                    return;
                }
            case 1:
                {
                    AccountNotAuthorizedActivity activity = (AccountNotAuthorizedActivity) target;
                    activity.onActionButtonClick();
                    return;
                }
            case 4:
                {
                    ChooseLoginContract contract = (ChooseLoginContract) target;
                    contract.proceedToNext();
                    return;
                }
            case 7:
                {
                    AccountSuggestionsFragment fragment = (AccountSuggestionsFragment) target;
                    fragment.onNotMyAccountClicked();
                    return;
                }
            // Id 13 is deliberately a no-op click.
            case 13:
                return;
            // Every id outside 0 to 15 lands here and expects a ChallengerInputView target.
            default:
                {
                    ChallengerInputView inputView = (ChallengerInputView) target;
                    View blur = inputView.binding.blur;
                    // The blur is shown only when not already visible, so repeated clicks do not
                    // re-trigger it.
                    if (blur.getVisibility() != View.VISIBLE) {
                        inputView.showBlur();
                    }
                    return;
                }

        }
    }
}
