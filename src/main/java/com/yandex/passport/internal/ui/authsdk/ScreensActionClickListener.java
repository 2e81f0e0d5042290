/*
 * Routes a button click to one of several auth and payment screens. The type fixed at construction
 * picks the branch, and the stored target is cast to that screen's class. The login and name forms
 * first move focus between their fields and submit only on a later click; the login form sends
 * trimmed text. Phone, payment form and confirm-exit screens forward to their own submit, view
 * model or callback. The payment step and new card screens go back. The listener keeps nothing
 * beyond the constructor's pair, so one instance serves every click.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.domik.common.BasePasswordCreationFragment;
import com.yandex.passport.internal.ui.domik.common.BasePhoneNumberFragment;
import com.yandex.passport.internal.ui.domik.common.BaseNameFragment;
import com.yandex.passport.internal.ui.domik.call.CallFragment;

import kotlin.jvm.internal.Intrinsics;
import newcard.NewCardFragment;
import bindings.AnalyticsEvents;
import paymentcallbacks.ScreenCallbacks;
import payment2.BaseConfirmExitFragment;
import paymentforms.PaymentFormFragment;
import paymentscreens.PaymentStepFragment;
import paymentui.PaymentActivity;

// The other screens' types of the shared authsdk ActionClickListener (all but the SBP challenger's 7).
public final class ScreensActionClickListener implements View.OnClickListener {
    /**
     * Types 2 to 6, 8 and 9 have their own branch. Types 0, 1, 7 and any other value reach the
     * default branch, which casts the target to NewCardFragment.
     */
    public final int type;
    public final Object target;

    /**
     * type 0 to 9 select a fixed branch; any other value falls to the default branch, which
     * expects a NewCardFragment.
     */
    public ScreensActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Each branch casts target to its own type, so a listener built with a mismatched pair
        // fails only when clicked, not when created.
        switch (type) {
            case 2: {
                CallFragment fragment = (CallFragment) target;
                String tag = CallFragment.TAG;
                // checkNotNullParameter throws if target was null, so proceed is never called on a
                // null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.proceed();
                return;
            }
            case 3: {
                BasePasswordCreationFragment fragment = (BasePasswordCreationFragment) target;
                int marker = BasePasswordCreationFragment.MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // While the login field has focus and the password field is on screen, the click
                // only moves focus; nothing is submitted until a later click.
                if (fragment.getEditLogin().isFocused()) {
                    // If editPassword is null, the click ends with
                    // UninitializedPropertyAccessException. If the password field exists but is
                    // hidden, the code falls through to submit instead of moving focus.
                    View passwordView = fragment.editPassword;
                    if (passwordView != null) {
                        if (passwordView.isShown()) {
                            // The field is read a second time before requestFocus, and that read
                            // must also be non-null for focus to move.
                            View passwordView2 = fragment.editPassword;
                            if (passwordView2 != null) {
                                passwordView2.requestFocus();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("editPassword");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("editPassword");
                        throw null;
                    }
                }
                // Trim characters up to ' ' from both ends of the login
                String loginText = String.valueOf(fragment.getEditLogin().getText());
                // For an empty login, end starts at -1, the loop never runs and subSequence(0, 0)
                // gives "".
                int length = loginText.length();
                int end = length - 1;
                int start = 0;
                boolean startFound = false;
                // Scans from the front until a non-blank char, then from the back; for "  ab "
                // start becomes 2, end becomes 3, giving "ab".
                while (start <= end) {
                    // Any char with code 32 or lower counts as blank, so control characters are
                    // trimmed as well as spaces.
                    boolean isBlank = Intrinsics.compare(loginText.charAt(!startFound ? start : end), 32) <= 0;
                    // startFound switches the scan from the front index to the back index; once it
                    // is set, only end moves.
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else if (!isBlank) {
                        // The first non-blank char found from the back stops the loop, so end
                        // stays on the last char that is kept.
                        break;
                    } else {
                        end--;
                    }
                }
                // An all-blank login leaves start at end + 1, so the result is "" and no exception
                // is thrown.
                String login = loginText.subSequence(start, end + 1).toString();
                // editPassword is read here without the focus check. If the login was focused and
                // the password field hidden, the hidden field's text is still submitted.
                EditText editPassword = fragment.editPassword;
                if (editPassword != null) {
                    String passwordText = editPassword.getText().toString();
                    // Same trimming as the login, so a password with leading or trailing blanks is
                    // submitted without them.
                    int length2 = passwordText.length();
                    int end2 = length2 - 1;
                    int start2 = 0;
                    boolean startFound2 = false;
                    while (start2 <= end2) {
                        boolean isBlank2 = Intrinsics.compare(passwordText.charAt(!startFound2 ? start2 : end2), 32) <= 0;
                        if (!startFound2) {
                            if (!isBlank2) {
                                startFound2 = true;
                            } else {
                                start2++;
                            }
                        } else if (!isBlank2) {
                            break;
                        } else {
                            end2--;
                        }
                    }
                    // For a password of " x ", start2 stops at 1 and end2 moves from 2 to 1, so
                    // subSequence(1, 2) gives "x".
                    String password = passwordText.subSequence(start2, end2 + 1).toString();
                    // The click is reported before submit, so it is logged even if submit fails.
                    fragment.statefulReporter.reportNextClick();
                    fragment.submitCredentials(login, password);
                    return;
                }
                // Reached only when editPassword is null at submit time, after the login has
                // already been trimmed.
                Intrinsics.throwUninitializedPropertyAccessException("editPassword");
                throw null;
            }
            case 4: {
                BasePhoneNumberFragment fragment = (BasePhoneNumberFragment) target;
                int marker = BasePhoneNumberFragment.MARKER;
                // Unlike the other branches, no null check on target is made before use.
                fragment.statefulReporter.reportNextClick();
                // The click is reported before onSubmitClicked, as in the password branch, so it
                // is counted whatever the submit then does.
                fragment.onSubmitClicked();
                return;
            }
            case 5: {
                BaseNameFragment fragment = (BaseNameFragment) target;
                int marker = BaseNameFragment.MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The first-name field passes focus to the last name; only a click from elsewhere
                // submits the form.
                if (fragment.getFirstNameInput().isFocused()) {
                    fragment.getLastNameInput().requestFocus();
                    return;
                } else {
                    fragment.submit();
                    return;
                }
            }
            case 6: {
                BaseConfirmExitFragment screenView = (BaseConfirmExitFragment) target;
                int marker = BaseConfirmExitFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(screenView, "this$0");
                ScreenCallbacks callbacks = screenView.getCallbacks();
                // With no callbacks registered the close click is ignored.
                if (callbacks != null) {
                    callbacks.onCloseClick();
                }
                return;
            }
            case 8: {
                PaymentFormFragment fragment = (PaymentFormFragment) target;
                int marker = PaymentFormFragment.MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fragment takes no action itself; the click goes only to onActionClick on its
                // view model.
                fragment.getViewModel().onActionClick();
                return;
            }
            case 9: {
                // The cast checks that the target is a PaymentStepFragment, although the local
                // variable is typed as a plain Fragment.
                Fragment fragment = (PaymentStepFragment) target;
                int marker = PaymentStepFragment.MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((PaymentActivity) fragment.requireActivity()).onBackClick();
                return;
            }
            // Reached for every type not listed above, including negative or out-of-range values.
            default: {
                Fragment fragment = (NewCardFragment) target;
                int marker = NewCardFragment.MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The analytics event is sent before the back press, so it is recorded even if the
                // activity finishes.
                AnalyticsEvents.INSTANCE.getClass();
                AnalyticsEvents.EventFactory.createSimpleEvent("clicked_back_button_new_card").report();
                // Back is pressed on the host activity, not by popping the fragment directly, so
                // the activity's own back handling decides what happens.
                fragment.requireActivity().onBackPressed();
                return;
            }
        }
    }
}
