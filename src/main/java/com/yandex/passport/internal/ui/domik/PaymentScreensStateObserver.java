/*
 * One LiveData observer whose kind picks which payment screen's state it renders. target is that
 * screen's fragment and obj the emitted value; both are cast to the types of the chosen branch, so
 * a kind paired with the wrong fragment or value throws ClassCastException. The result, processing
 * and card-binding branches share one pattern: call x_2.b on the root layout and the container,
 * swap the header, scroll and progress views for idle and loading, and report success and error.
 * The challenge branch rebuilds the description text, the link branch builds a payment controller,
 * and the default branch forwards messages and close requests.
 */
package com.yandex.passport.internal.ui.domik;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import com.facebook.x_2;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.payment.sdk.ui.view.ProgressResultView;
import com.yango.eats.R;
import java.util.Locale;
import internal.Intrinsics;
import kotlin.text.StringsKt;
import auth.AuthModel.AuthResult;
import bindcard.BindCardFragment;
import bindcard.BindCardModel.PaymentStatus;
import payment.ui.binding.BindFragmentBinding;
import payment.ui.binding.NewBindFragmentBinding;
import links.LinkInfo;
import ui.challenger.ChallengeFragment;
import ui.challenger.LinkSpan;
import ui.challenger.StateObserver;
import challengeupdate.ChallengeUpdate;
import factories.PaymentFactory;
import link.LinkFragment;
import payment.kit.ChallengeInfo;
import paymentkit.ChallengePayload;
import paymentkit.PaymentParams;
import paymentresult.PaymentResultFragment;
import paymentresult.PaymentResultModel.PaymentResultState;
import processing.ProcessingFragment;
import processingmodel.ProcessingModel.ProcessingState;
import result.ResultFragment;
import result.ResultModel.ResultState;
import paymentcallbacks.ScreenCallbacks;
import spans.IconSpan;
import themes.ThemeUtils;
import result.ResultViewModel;

/**
 * The payment screens' kinds of the observer that the optimiser merged into ZentavioStateObserver:
 * 3 challenge, 4 result, 5 processing, 6 link, 7 card binding, any other the payment result.
 */
public final class PaymentScreensStateObserver implements Observer {
    /**
     * Fixed at construction; it selects the switch branch on every onChanged.
     */
    public final int kind;
    /**
     * The fragment the chosen branch drives; its type depends on kind.
     */
    public final Object target;

    public PaymentScreensStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = 8;
        int i2 = 1;
        switch (kind) {
            case 3:
                ChallengeFragment challengeFragment2 = (ChallengeFragment) target;
                ChallengeUpdate challengeUpdate = (ChallengeUpdate) obj;
                Intrinsics.checkNotNullParameter("this$0", challengeFragment2);
                // Ordinal 0 is the app-link challenge, 1 the SMS challenge; any other ordinal
                // leaves the screen untouched.
                int ordinal = ((ChallengeInfo) challengeUpdate.challengeInfo).type.ordinal();
                // The app-link case is the else branch below, and the SMS case is the nested one.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // The same challenge info, cast again so its masked phone can fill the
                        // subtitle.
                        ChallengeInfo challengeInfo = (ChallengeInfo) challengeUpdate.challengeInfo;
                        TextView textView = challengeFragment2.getBinding().descriptionTextView;
                        Intrinsics.checkNotNullExpressionValue("binding.descriptionTextView", textView);
                        // Description text is set but kept hidden (GONE) for the SMS challenge.
                        textView.setVisibility(8);
                        challengeFragment2.getBinding().descriptionTextView.setText(R.string.paymentsdk_challenger_sms_description);
                        Resources.Theme theme = challengeFragment2.requireContext().getTheme();
                        Intrinsics.checkNotNullExpressionValue("requireContext().theme", theme);
                        // Secondary text color follows the theme; the attribute defaults to light
                        // when unresolved. i2 now carries a color, not a flag.
                        if (ThemeUtils.resolveBoolean(theme, R.attr.paymentsdk_is_light_theme, true)) {
                            Context requireContext = challengeFragment2.requireContext();
                            i2 = ContextCompat.getColor(requireContext, R.color.paymentsdk_textSecondaryLight);
                        } else {
                            Context requireContext2 = challengeFragment2.requireContext();
                            i2 = ContextCompat.getColor(requireContext2, R.color.paymentsdk_textSecondaryDark);
                        }
                        // Registers a new observer on each SMS update, so repeated updates add
                        // further observers on the same view lifecycle.
                        challengeFragment2.getViewModel().stateLiveData.observe(challengeFragment2.getViewLifecycleOwner(), new StateObserver(challengeFragment2, i2));
                        // The SMS subtitle string takes the masked phone as its only format
                        // argument, so the text changes with each update's phone.
                        String string = challengeFragment2.requireContext().getString(R.string.paymentsdk_challenger_sms_subtitle, new Object[]{challengeInfo.maskedPhone});
                        Intrinsics.checkNotNullExpressionValue("requireContext().getStri\u2026hallengeInfo.maskedPhone)", string);
                        challengeFragment2.getBinding().subtitleTextView.setText(string);
                    }
                } else {
                    // The payload is cast to AppInfo only here, so an app-link update that carries
                    // another payload type throws ClassCastException.
                    ChallengePayload.AppInfo appInfo = (ChallengePayload.AppInfo) challengeUpdate.payload;
                    // Only Russian selects the Russian app name; every other language uses the
                    // English one. Missing names become empty text.
                    boolean isRussian = Intrinsics.areEqual(Locale.getDefault().getLanguage(), "ru");
                    String name;
                    if (isRussian) {
                        name = appInfo.nameRu;
                        if (name == null) {
                            name = "";
                        }
                    } else {
                        name = appInfo.nameEn;
                        if (name == null) {
                            name = "";
                        }
                    }
                    String scheme = appInfo.scheme;
                    // Link target is "<scheme>://"; with no scheme the link is just "://".
                    LinkInfo linkInfo = new LinkInfo(name, Intrinsics.stringPlus(scheme != null ? scheme : "", "://"));
                    // The description must stay the prefix of the built text, because its length
                    // later marks where the link span starts.
                    String string2 = challengeFragment2.requireContext().getString(R.string.paymentsdk_challenger_amount_description);
                    Intrinsics.checkNotNullExpressionValue("requireContext().getStri\u2026enger_amount_description)", string2);
                    StringBuilder sb = new StringBuilder();
                    sb.append(string2);
                    sb.append(' ');
                    sb.append(linkInfo.text);
                    // Trailing "-" is a placeholder character that the icon span replaces, e.g.
                    // "Desc AppName -" has its last char drawn as the link icon.
                    sb.append(" -");
                    // For the description "Pay in" (6 chars) and the name "Bank", the text is "Pay
                    // in Bank -" (13 chars): the icon span covers 12 to 13 and the link span 6 to
                    // 13.
                    SpannableString string3 = new SpannableString(sb.toString());
                    Resources resources = challengeFragment2.getResources();
                    Resources.Theme theme2 = challengeFragment2.requireContext().getTheme();
                    // Loaded with the context's theme; the result is null if the resource cannot
                    // be loaded.
                    Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.paymentsdk_ic_link, theme2);
                    IconSpan iconSpan = null;
                    if (drawable != null) {
                        // Bounds must be set before an ImageSpan-like span can measure the
                        // drawable.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        iconSpan = new IconSpan(drawable);
                    }
                    // If the drawable fails to load, a null span is passed here.
                    string3.setSpan(iconSpan, StringsKt.getLastIndex(string3), string3.length(), 17);
                    // Link covers from the end of the description text to the end, i.e. the space,
                    // app name and icon.
                    string3.setSpan(new LinkSpan(challengeFragment2, linkInfo), string2.length(), string3.length(), 33);
                    TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
                    TextView textView2 = challengeFragment2.getBinding().descriptionTextView;
                    // SPANNABLE keeps the spans attached to the text, so the movement method can
                    // find the LinkSpan on a tap.
                    textView2.setText(string3, bufferType);
                    // Needed so taps on the clickable span are delivered; plain TextViews ignore
                    // ClickableSpan otherwise.
                    textView2.setMovementMethod(new LinkMovementMethod());
                }
                // Both challenge cases end here, and nothing falls through to case 4.
                return;
            case 4:
                ResultFragment resultFragment = (ResultFragment) target;
                ResultState resultState = (ResultState) obj;
                Intrinsics.checkNotNullParameter("this$0", resultFragment);
                Intrinsics.checkNotNullExpressionValue("state", resultState);
                BindFragmentBinding binding = resultFragment.getBinding();
                // container_layout is searched from the window's root view, not only this
                // fragment's views; if it is missing, the not-null check throws.
                View findViewById2 = resultFragment.requireView().getRootView().findViewById(R.id.container_layout);
                Intrinsics.checkNotNullExpressionValue("requireView().rootView.f\u2026Id(R.id.container_layout)", findViewById2);
                // Runs before the visibility changes below, on the root layout and the
                // activity-level container.
                x_2.b(binding.rootLayout, (ViewGroup) findViewById2);
                // Idle shows the form (header and scroll) and hides the progress view; Loading
                // does the opposite.
                if (Intrinsics.areEqual(resultState, ResultState.Idle.INSTANCE)) {
                    // Hiding the progress view and showing the header and scroll view brings back
                    // the form.
                    View progressResultView2 = resultFragment.getBinding().progressResultView;
                    Intrinsics.checkNotNullExpressionValue("binding.progressResultView", progressResultView2);
                    progressResultView2.setVisibility(8);
                    View view3 = resultFragment.getBinding().headerView;
                    Intrinsics.checkNotNullExpressionValue("binding.headerView", view3);
                    view3.setVisibility(0);
                    View scrollView2 = resultFragment.getBinding().scrollView;
                    Intrinsics.checkNotNullExpressionValue("binding.scrollView", scrollView2);
                    scrollView2.setVisibility(0);
                    return;
                } else if (Intrinsics.areEqual(resultState, ResultState.Loading.INSTANCE)) {
                    // callbacks is a late-initialised property; reading it before assignment
                    // throws UninitializedPropertyAccessException instead of NPE.
                    ScreenCallbacks callbacks = resultFragment.callbacks;
                    if (callbacks != null) {
                        // The callbacks show loading before the local progress view is switched
                        // on.
                        callbacks.showLoading();
                        View progressResultView3 = resultFragment.getBinding().progressResultView;
                        Intrinsics.checkNotNullExpressionValue("binding.progressResultView", progressResultView3);
                        progressResultView3.setVisibility(0);
                        // Loading state with the shared loading title; true is passed through to
                        // State.Loading unchanged.
                        resultFragment.getBinding().progressResultView.setState(new ProgressResultView.State.Loading(R.string.paymentsdk_loading_title, true));
                        View headerView2 = resultFragment.getBinding().headerView;
                        Intrinsics.checkNotNullExpressionValue("binding.headerView", headerView2);
                        headerView2.setVisibility(8);
                        View scrollView3 = resultFragment.getBinding().scrollView;
                        Intrinsics.checkNotNullExpressionValue("binding.scrollView", scrollView3);
                        scrollView3.setVisibility(8);
                        // With shouldClose, the sheet is made non-dismissable while loading and
                        // after a result is shown.
                        if (resultFragment.shouldClose) {
                            ScreenCallbacks callbacks2 = resultFragment.callbacks;
                            if (callbacks2 != null) {
                                callbacks2.setDismissable(false);
                                return;
                            } else {
                                // Reached only when callbacks is null; the result is an exception
                                // that names the property, not a later NullPointerException.
                                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                                throw null;
                            }
                        } else {
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(resultState, ResultState.Success.INSTANCE)) {
                    ((ResultViewModel) resultFragment.viewModel.getValue()).reset();
                    // Runs after the view model reset just above: loading is hidden first, then
                    // the success title is shown.
                    ScreenCallbacks callbacks3 = resultFragment.callbacks;
                    if (callbacks3 != null) {
                        callbacks3.hideLoading();
                        ScreenCallbacks callbacks4 = resultFragment.callbacks;
                        if (callbacks4 != null) {
                            callbacks4.showSuccess(R.string.paymentsdk_success_title);
                            if (resultFragment.shouldClose) {
                                ScreenCallbacks callbacks5 = resultFragment.callbacks;
                                if (callbacks5 != null) {
                                    callbacks5.setDismissable(false);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                                    throw null;
                                }
                            } else {
                                return;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                        throw null;
                    }
                } else if (resultState instanceof ResultState.Error) {
                    ((ResultViewModel) resultFragment.viewModel.getValue()).reset();
                    // Same order as success: the view model is reset, loading is hidden, and the
                    // error's message goes to showError as it is.
                    ScreenCallbacks callbacks6 = resultFragment.callbacks;
                    if (callbacks6 != null) {
                        callbacks6.hideLoading();
                        ScreenCallbacks callbacks7 = resultFragment.callbacks;
                        if (callbacks7 != null) {
                            callbacks7.showError(((ResultState.Error) resultState).message);
                            if (resultFragment.shouldClose) {
                                ScreenCallbacks callbacks8 = resultFragment.callbacks;
                                if (callbacks8 != null) {
                                    callbacks8.setDismissable(false);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                                    throw null;
                                }
                            } else {
                                return;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                        throw null;
                    }
                } else {
                    // Any other state is ignored.
                    return;
                }
            case 5:
                // Idle and Loading are matched by equality with their single instances, and the
                // other states by instanceof.
                ProcessingFragment processingFragment = (ProcessingFragment) target;
                ProcessingState processingState = (ProcessingState) obj;
                Intrinsics.checkNotNullParameter("this$0", processingFragment);
                Intrinsics.checkNotNullExpressionValue("state", processingState);
                NewBindFragmentBinding binding2 = processingFragment.getBinding();
                View findViewById3 = processingFragment.requireView().getRootView().findViewById(R.id.container_layout);
                Intrinsics.checkNotNullExpressionValue("requireView().rootView.f\u2026Id(R.id.container_layout)", findViewById3);
                x_2.b(binding2.rootLayout, (ViewGroup) findViewById3);
                // Same layout rules as the result screen, but without shouldClose handling or view
                // model reset.
                if (Intrinsics.areEqual(processingState, ProcessingState.Idle.INSTANCE)) {
                    View progressResultView4 = processingFragment.getBinding().progressResultView;
                    Intrinsics.checkNotNullExpressionValue("binding.progressResultView", progressResultView4);
                    progressResultView4.setVisibility(8);
                    View view4 = processingFragment.getBinding().headerView;
                    Intrinsics.checkNotNullExpressionValue("binding.headerView", view4);
                    view4.setVisibility(0);
                    View scrollView4 = processingFragment.getBinding().scrollView;
                    Intrinsics.checkNotNullExpressionValue("binding.scrollView", scrollView4);
                    scrollView4.setVisibility(0);
                    return;
                } else if (Intrinsics.areEqual(processingState, ProcessingState.Loading.INSTANCE)) {
                    // Unlike the result screen, loading here never changes whether the sheet can
                    // be dismissed.
                    ScreenCallbacks callbacks9 = processingFragment.callbacks;
                    if (callbacks9 != null) {
                        callbacks9.showLoading();
                        View progressResultView5 = processingFragment.getBinding().progressResultView;
                        Intrinsics.checkNotNullExpressionValue("binding.progressResultView", progressResultView5);
                        progressResultView5.setVisibility(0);
                        processingFragment.getBinding().progressResultView.setState(new ProgressResultView.State.Loading(R.string.paymentsdk_loading_title, true));
                        View headerView3 = processingFragment.getBinding().headerView;
                        Intrinsics.checkNotNullExpressionValue("binding.headerView", headerView3);
                        headerView3.setVisibility(8);
                        View scrollView5 = processingFragment.getBinding().scrollView;
                        Intrinsics.checkNotNullExpressionValue("binding.scrollView", scrollView5);
                        scrollView5.setVisibility(8);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                } else if (processingState instanceof ProcessingState.Success) {
                    ScreenCallbacks callbacks10 = processingFragment.callbacks;
                    if (callbacks10 != null) {
                        callbacks10.hideLoading();
                        ScreenCallbacks callbacks11 = processingFragment.callbacks;
                        if (callbacks11 != null) {
                            callbacks11.showSuccess(R.string.paymentsdk_success_title);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                        throw null;
                    }
                } else if (processingState instanceof ProcessingState.Error) {
                    // Shows the state's message after hiding loading; the view model is not reset
                    // here.
                    ScreenCallbacks callbacks12 = processingFragment.callbacks;
                    if (callbacks12 != null) {
                        callbacks12.hideLoading();
                        ScreenCallbacks callbacks13 = processingFragment.callbacks;
                        if (callbacks13 != null) {
                            callbacks13.showError(((ProcessingState.Error) processingState).message);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                        throw null;
                    }
                } else if (processingState instanceof ProcessingState.Invalid) {
                    // Invalid is treated as a programming error and crashes instead of being
                    // displayed.
                    throw new IllegalStateException(Intrinsics.stringPlus("Illegal model state ", processingState));
                } else {
                    // A state that is none of these is ignored.
                    return;
                }
            case 6:
                LinkFragment linkFragment = (LinkFragment) target;
                AuthResult authResult = (AuthResult) obj;
                Intrinsics.checkNotNullParameter("this$0", linkFragment);
                Intrinsics.checkNotNullExpressionValue("it", authResult);
                // Each new auth result replaces the fragment's paymentController with one built
                // from this result's params.
                PaymentParams paymentParam = authResult.getParams();
                // A new payment controller is built from each auth result before callbacks are
                // notified, so the listener sees the controller already in place.
                linkFragment.paymentController = PaymentFactory.create(linkFragment.requireContext(), paymentParam);
                LinkFragment.Callbacks callbacks14 = linkFragment.callbacks;
                if (callbacks14 != null) {
                    callbacks14.onAuthResult(authResult);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
            // Card binding: unlike the other screens, success and error go to the fragment's
            // showProgressResult rather than to callbacks.
            case 7:
                BindCardFragment bindCardFragment = (BindCardFragment) target;
                PaymentStatus paymentStatus2 = (PaymentStatus) obj;
                Intrinsics.checkNotNullParameter("this$0", bindCardFragment);
                Intrinsics.checkNotNullExpressionValue("it", paymentStatus2);
                BindFragmentBinding binding3 = bindCardFragment.getBinding();
                View findViewById4 = bindCardFragment.requireView().getRootView().findViewById(R.id.container_layout);
                Intrinsics.checkNotNullExpressionValue("requireView().rootView.f\u2026Id(R.id.container_layout)", findViewById4);
                x_2.b(binding3.rootLayout, (ViewGroup) findViewById4);
                // Statuses are matched by instanceof, so subclasses match too, and Idle restores
                // the form.
                if (paymentStatus2 instanceof PaymentStatus.Idle) {
                    View progressResultView6 = bindCardFragment.getBinding().progressResultView;
                    Intrinsics.checkNotNullExpressionValue("binding.progressResultView", progressResultView6);
                    progressResultView6.setVisibility(8);
                    View view5 = bindCardFragment.getBinding().headerView;
                    Intrinsics.checkNotNullExpressionValue("binding.headerView", view5);
                    view5.setVisibility(0);
                    View scrollView6 = bindCardFragment.getBinding().scrollView;
                    Intrinsics.checkNotNullExpressionValue("binding.scrollView", scrollView6);
                    scrollView6.setVisibility(0);
                    return;
                } else if (paymentStatus2 instanceof PaymentStatus.Loading) {
                    // Unlike the result and processing screens, loading here calls no callbacks.
                    View progressResultView7 = bindCardFragment.getBinding().progressResultView;
                    Intrinsics.checkNotNullExpressionValue("binding.progressResultView", progressResultView7);
                    progressResultView7.setVisibility(0);
                    bindCardFragment.getBinding().progressResultView.setState(new ProgressResultView.State.Loading(R.string.paymentsdk_loading_title, true));
                    View headerView4 = bindCardFragment.getBinding().headerView;
                    Intrinsics.checkNotNullExpressionValue("binding.headerView", headerView4);
                    headerView4.setVisibility(8);
                    View scrollView7 = bindCardFragment.getBinding().scrollView;
                    Intrinsics.checkNotNullExpressionValue("binding.scrollView", scrollView7);
                    scrollView7.setVisibility(8);
                    return;
                } else if (paymentStatus2 instanceof PaymentStatus.Success) {
                    // Shows the bind success title in the progress view.
                    bindCardFragment.showProgressResult(new ProgressResultView.State.Success(R.string.paymentsdk_bind_success_title));
                    return;
                } else if (paymentStatus2 instanceof PaymentStatus.Error) {
                    // Error message falls back to the generic error title when absent.
                    bindCardFragment.showProgressResult(new ProgressResultView.State.Error(x_2.l(((PaymentStatus.Error) paymentStatus2).message, R.string.paymentsdk_error_title)));
                    return;
                } else if ((paymentStatus2 instanceof PaymentStatus.Cancelled) && bindCardFragment.y() && !bindCardFragment.r().M()) {
                    BindCardFragment.PaymentCallbacks paymentCallbacks = bindCardFragment.callbacks;
                    if (paymentCallbacks != null) {
                        // Reports no payment methods before closing.
                        paymentCallbacks.onPaymentMethodsLoaded(null);
                        // onClose follows onPaymentMethodsLoaded, so the listener gets the empty
                        // result before the close.
                        BindCardFragment.PaymentCallbacks paymentCallbacks2 = bindCardFragment.callbacks;
                        if (paymentCallbacks2 != null) {
                            paymentCallbacks2.onClose();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                        throw null;
                    }
                } else {
                    return;
                }
            // Every kind not listed above, including 0, 1, 2 and 8, is handled as the payment
            // result screen.
            default:
                PaymentResultFragment paymentResultFragment = (PaymentResultFragment) target;
                PaymentResultState paymentResultState = (PaymentResultState) obj;
                Intrinsics.checkNotNullParameter("this$0", paymentResultFragment);
                // ShowMessage forwards its text, Close asks the callbacks to close, and any other
                // state does nothing.
                if (paymentResultState instanceof PaymentResultState.ShowMessage) {
                    String str3 = ((PaymentResultState.ShowMessage) paymentResultState).message;
                    PaymentResultFragment.Callbacks callbacks15 = paymentResultFragment.callbacks;
                    if (callbacks15 != null) {
                        callbacks15.showMessage(str3);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                        throw null;
                    }
                } else if (paymentResultState instanceof PaymentResultState.Close) {
                    // A null callbacks throws here as in the other branches, so a Close emitted
                    // before the callbacks are assigned crashes rather than being dropped.
                    PaymentResultFragment.Callbacks callbacks16 = paymentResultFragment.callbacks;
                    if (callbacks16 != null) {
                        callbacks16.onClose();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
