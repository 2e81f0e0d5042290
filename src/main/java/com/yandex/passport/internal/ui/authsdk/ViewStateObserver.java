/*
 * Applies LiveData emissions to screens of the sign-in and payment UI, with one switch case per
 * screen, so a single observer class serves every registration. Each instance keeps a fixed kind
 * and target, and onChanged casts both the target and the emitted value to the types its case
 * expects; a mismatch throws ClassCastException at the first emission. Cases either update views
 * directly, forward the value to the screen's callbacks, or start another activity. Kinds without
 * a case of their own fall through to the default, which expects a SelectMethodFragment.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import payment.kit.ChallengeInfo;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.base.IntentFactory;
import com.yandex.passport.internal.ui.domik.call.CallFragment;
import com.yandex.passport.internal.ui.domik.native_to_browser.NativeToBrowserFragment;
import com.yandex.passport.internal.ui.domik.openwith.OpenWithAdapter;
import com.yandex.passport.internal.ui.zentavio.openwith.OpenWithFragment;
import com.yandex.passport.legacy.LegacyDrawables;
import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;
import com.yandex.payment.sdk.ui.view.ProgressResultView;
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import views.ScrollContainer;
import views.ViewExtensionsKt;

import bindcard.BindCardFragment;
import bindcard.BindCardViewModel;
import link.LinkFragment;
import newbind.NewBindFragment;
import ixvolia.Dispatcher;
import payment.select.SelectMethodFragment;
import payment.ui.ResultCallbacks;
import result.ResultFragment;
import result.ResultViewModel;
import payment.ui.binding.LayoutInflaterAlt;
import payment.ui.binding.NewBindFragmentBinding;
import paymentbutton.PaymentButtonCallbacks;
import paymentsheet.PaymentSheet;
import processing.ProcessingFragment;
import sheetstate.SheetState;
import ui.challenger.ChallengeFragment;
import ui.challenger.ChallengerViewModel;
import viewmodels.NewBindViewModel;
import processingmodel.ProcessingViewModel;

/**
 * One LiveData observer for many screens: kind picks how the emitted value is applied to target,
 * and the value's type must match what that kind casts to (the captcha step's kind 2 is in
 * domik/captcha/CaptchaUrlObserver).
 */
public final class ViewStateObserver
implements Observer {
    /**
     * Fixed at construction; picks the switch case for every emission.
     */
    public final int kind;
    /**
     * Screen that the observer updates; its required runtime type depends on kind.
     */
    public final Object target;

    public ViewStateObserver(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onChanged(Object object) {
        Object object2 = this.target;
        switch (this.kind) {
            case 0: {
                AuthSdkFragment authSdkFragment = (AuthSdkFragment) object2;
                IntentFactory request = (IntentFactory) object;
                // The request code comes from the IntentFactory itself, so the result returns to
                // this fragment's onActivityResult under that code.
                authSdkFragment.startActivityForResult(request.createIntent(authSdkFragment.requireContext()), request.requestCode);
                return;
            }
            case 1: {
                CallFragment callFragment = (CallFragment) object2;
                Boolean keyboardShowed = (Boolean) object;
                View nextButton = callFragment.nextButton;
                // The button is hidden only when it is visible and the keyboard is up. Every other
                // combination, including keyboard up with the button already hidden, falls through
                // to the full padding and shows the button.
                if (LegacyDrawables.isVisible(nextButton)) {
                    if (keyboardShowed) {
                        ScrollContainer container = callFragment.scrollContainer;
                        View view = (View) container.bottomView;
                        if (view != null) {
                            // With the button about to go, the scrolling content takes the padding
                            // variant without a button; 8 is View.GONE, so the button frees its
                            // layout space.
                            ViewExtensionsKt.setBottomPadding(view, R.dimen.passport_zentavio_bottom_scrollable_padding_without_button);
                        }
                        nextButton.setVisibility(8);
                        return;
                    }
                }
                ScrollContainer container = callFragment.scrollContainer;
                View view = (View) container.bottomView;
                if (view != null) {
                    // The full padding is restored, and 0 is View.VISIBLE, so the button is shown
                    // again.
                    ViewExtensionsKt.setBottomPadding(view, R.dimen.passport_zentavio_bottom_scrollable_padding_full);
                }
                nextButton.setVisibility(0);
                return;
            }
            case 3: {
                NativeToBrowserFragment nativeToBrowserFragment = (NativeToBrowserFragment) object2;
                Boolean visible = (Boolean) object;
                View progress = nativeToBrowserFragment.progress;
                // true maps to View.VISIBLE (0) and false to View.GONE (8), so a hidden progress
                // view takes no layout space.
                progress.setVisibility(visible.booleanValue() ? 0 : 8);
                return;
            }
            case 4: {
                OpenWithFragment openWithFragment = (OpenWithFragment) object2;
                List list = (List) object;
                OpenWithAdapter adapter = openWithFragment.adapter;
                ArrayList items = adapter.items;
                // Clearing first replaces the contents in place instead of appending, so the
                // adapter keeps the same list object. Emitting [x, y] after [a] leaves exactly [x,
                // y].
                items.clear();
                items.addAll((Collection) list);
                adapter.e();
                return;
            }
            case 5: {
                PaymentSheet paymentSheet = (PaymentSheet) object2;
                SheetState state = (SheetState) object;
                // Only these three singleton states are acted on; any other state leaves the sheet
                // as it is. Collapsed and Expanded both show the sheet and differ only in the flag
                // passed to show.
                if (Objects.equals(state, SheetState.Hidden.INSTANCE)) {
                    paymentSheet.hide();
                } else if (Objects.equals(state, SheetState.Collapsed.INSTANCE)) {
                    paymentSheet.show(false);
                } else if (Objects.equals(state, SheetState.Expanded.INSTANCE)) {
                    paymentSheet.show(true);
                }
                return;
            }
            case 6: {
                ChallengeFragment challengeFragment = (ChallengeFragment) object2;
                ChallengeInfo.Status status = (ChallengeInfo.Status) object;
                ChallengeInfo.Status correct = ChallengeInfo.Status.Correct;
                // Every status other than Correct is handled as a wrong answer.
                if (status != correct) {
                    // smsChallenge stays null when the view model holds no challenge pair or the
                    // pair holds no ChallengeInfo. A true value selects WrongSms, and a false
                    // value selects WrongAmount.
                    Boolean smsChallenge = null;
                    kotlin.Pair challenge = challengeFragment.getViewModel().challenge.d();
                    if (challenge != null) {
                        ChallengeInfo info = (ChallengeInfo) challenge.getSecond();
                        if (info != null) {
                            smsChallenge = info.type == ChallengeInfo.Type.SmsChallenge;
                        }
                    }
                    ChallengerViewModel.MessageUser.Wrong message = Dispatcher.unboxOrFalse(smsChallenge)
                            ? ChallengerViewModel.MessageUser.Wrong.WrongSms.INSTANCE
                            : ChallengerViewModel.MessageUser.Wrong.WrongAmount.INSTANCE;
                    // After the wrong-answer message is posted, the code input is cleared so the
                    // next attempt starts empty.
                    challengeFragment.getViewModel().messages.l(message);
                    ((LayoutInflaterAlt) challengeFragment.getBinding()).codeInput.clear();
                } else if (status == correct) {
                    challengeFragment.getViewModel().messages.l(ChallengerViewModel.MessageUser.Finished.INSTANCE);
                }
                return;
            }
            case 7: {
                NewBindFragment newBindFragment = (NewBindFragment) object2;
                NewBindViewModel.State state = (NewBindViewModel.State) object;
                NewBindFragmentBinding binding = newBindFragment.getBinding();
                View view = newBindFragment.requireView().getRootView().findViewById(com.yango.eats.R.id.container_layout);
                ViewGroup group = (ViewGroup) view;
                // Runs for every state before the branching, with the binding's root layout and
                // the container_layout view found from the root view.
                com.facebook.x_2.b(binding.rootLayout, group);
                // Form and Loading swap visibility between the form (header and scroll view) and
                // the progress view; Loading also puts the progress view into its loading state
                // with the loading title.
                if (state instanceof NewBindViewModel.State.Form) {
                    View progressResultView = ((NewBindFragmentBinding) newBindFragment.getBinding()).progressResultView;
                    progressResultView.setVisibility(8);
                    View headerView = ((NewBindFragmentBinding) newBindFragment.getBinding()).headerView;
                    headerView.setVisibility(0);
                    View scrollView = ((NewBindFragmentBinding) newBindFragment.getBinding()).scrollView;
                    scrollView.setVisibility(0);
                } else if (state instanceof NewBindViewModel.State.Loading) {
                    View progressResultView = ((NewBindFragmentBinding) newBindFragment.getBinding()).progressResultView;
                    progressResultView.setVisibility(0);
                    NewBindFragmentBinding loadingBinding = newBindFragment.getBinding();
                    ProgressResultView.State.Loading loading = new ProgressResultView.State.Loading(com.yango.eats.R.string.paymentsdk_loading_title,
                            true);
                    loadingBinding.progressResultView.setState(loading);
                    View headerView = ((NewBindFragmentBinding) newBindFragment.getBinding()).headerView;
                    headerView.setVisibility(8);
                    View scrollView = ((NewBindFragmentBinding) newBindFragment.getBinding()).scrollView;
                    scrollView.setVisibility(8);
                } else if (state instanceof NewBindViewModel.State.Success) {
                    // Success and Failure hand their payloads to the fragment's callbacks without
                    // touching views.
                    NewBindFragment.Callbacks callbacks = newBindFragment.callbacks;
                    callbacks.onSuccess(((NewBindViewModel.State.Success) state).result);
                } else if (state instanceof NewBindViewModel.State.Failure) {
                    NewBindFragment.Callbacks callbacks = newBindFragment.callbacks;
                    callbacks.onFailure(((NewBindViewModel.State.Failure) state).error);
                } else if (state instanceof NewBindViewModel.State.Finished) {
                    // Finished is rejected with an exception. A state type not listed here gets
                    // nothing beyond the call made before the branches.
                    throw new IllegalStateException("Illegal model state " + state);
                }
                return;
            }
            case 8: {
                ResultFragment resultFragment = (ResultFragment) object2;
                ResultViewModel.State state = (ResultViewModel.State) object;
                // Close and Redirect go to the callbacks; other states are ignored.
                if (state instanceof ResultViewModel.State.Close) {
                    ResultCallbacks callbacks = resultFragment.callbacks;
                    callbacks.onClose();
                } else if (state instanceof ResultViewModel.State.Redirect) {
                    ResultCallbacks callbacks = resultFragment.callbacks;
                    callbacks.openUrl(((ResultViewModel.State.Redirect) state).url);
                }
                return;
            }
            case 9: {
                ProcessingFragment processingFragment = (ProcessingFragment) object2;
                ProcessingViewModel.State state = (ProcessingViewModel.State) object;
                if (state instanceof ProcessingViewModel.State.Close) {
                    ResultCallbacks callbacks = processingFragment.callbacks;
                    callbacks.onClose();
                } else if (state instanceof ProcessingViewModel.State.Redirect) {
                    ResultCallbacks callbacks = processingFragment.callbacks;
                    // This Redirect carries a Uri instead of a string url, so it is converted with
                    // toString before openUrl.
                    String url = ((ProcessingViewModel.State.Redirect) state).uri.toString();
                    callbacks.openUrl(url);
                }
                return;
            }
            case 10: {
                LinkFragment linkFragment = (LinkFragment) object2;
                kotlin.Pair pair = (kotlin.Pair) object;
                // The pair's first element goes in as the challenge info and its second as the SBP
                // token; both must be Parcelable, or the casts throw.
                Intent intent = new Intent(linkFragment.requireContext(), SbpChallengerActivity.class);
                intent.putExtra("CHALLENGE_INFO_DATA", (Parcelable) pair.getFirst());
                intent.putExtra("SBP_TOKEN_DATA", (Parcelable) pair.getSecond());
                // The host activity's own extras are forwarded, so the challenger activity
                // receives the same module data the host was started with.
                intent.putExtra("MODULE_DATA", linkFragment.requireActivity().getIntent().getExtras());
                // Started from the activity rather than the fragment, so the result for request
                // code 1111 arrives in the activity's onActivityResult.
                linkFragment.requireActivity().startActivityForResult(intent, 1111);
                return;
            }
            case 11: {
                BindCardFragment bindCardFragment = (BindCardFragment) object2;
                BindCardViewModel.State state = (BindCardViewModel.State) object;
                // Hidden hides the payment button. Valid shows it enabled and sets its action.
                // Invalid shows it disabled, and sets no action here.
                if (state instanceof BindCardViewModel.State.Hidden) {
                    PaymentButtonCallbacks callbacks = bindCardFragment.callbacks;
                    callbacks.setPaymentButtonVisible(false);
                } else if (state instanceof BindCardViewModel.State.Valid) {
                    PaymentButtonCallbacks callbacks = bindCardFragment.callbacks;
                    callbacks.setPaymentButtonVisible(true);
                    PaymentButtonCallbacks stateCallbacks = bindCardFragment.callbacks;
                    stateCallbacks.setPaymentButtonState(PaymentButtonView.State.Enabled.INSTANCE);
                    BindCardFragment.Callbacks actionCallbacks = bindCardFragment.callbacks;
                    // The button action is read from the fragment each time the form becomes
                    // valid, so it always matches the fragment's current state.
                    PaymentButtonCallbacks.DefaultImpls.setPaymentButtonAction(actionCallbacks, bindCardFragment.getButtonAction(), null, 6);
                } else if (state instanceof BindCardViewModel.State.Invalid) {
                    PaymentButtonCallbacks callbacks = bindCardFragment.callbacks;
                    callbacks.setPaymentButtonVisible(true);
                    PaymentButtonCallbacks stateCallbacks = bindCardFragment.callbacks;
                    stateCallbacks.setPaymentButtonState(new PaymentButtonView.State.Disabled(0));
                }
                return;
            }
            default: {
                // Catches every kind without its own case, so the target must be a
                // SelectMethodFragment and the value a List, which is passed unchanged to
                // showMethods.
                SelectMethodFragment selectMethodFragment = (SelectMethodFragment) object2;
                List list = (List) object;
                SelectMethodFragment.Callbacks callbacks = selectMethodFragment.callbacks;
                callbacks.showMethods(list);
                return;
            }
        }
    }
}
