/*
 * Routes observed values for several screens through one class. The constructor stores an integer
 * kind and a target object, and onChanged switches on kind. Each branch casts the target to the
 * matching fragment, activity or callback, and casts the emitted value to that screen's state
 * type. It then updates views or passes the value on to the target's callbacks, view model or
 * adapter. Kind and target type are linked only by convention, so an instance whose kind expects a
 * different target type fails with a ClassCastException on its first value. Kind values without a
 * case of their own, such as 4, reach the default branch, which handles payment method selection.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.f1_2;
import androidx.lifecycle.Observer;

import actions.NoOpAction;
import bindings.AnalyticsEvents;
import bindcard.BindCardFragment;
import bindcard.BindCardViewModel;
import paymentui.ButtonCallbacks;
import ui.challenger.ChallengeFragment;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.interaction.LoginValidationInteraction;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.domik.ZentavioActivity;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.common.DomikBaseFragment;
import com.yandex.passport.internal.ui.domik.native_to_browser.NativeToBrowserFragment;
import com.yandex.passport.internal.ui.domik.native_to_browser.NativeToBrowserViewModel;
import com.yandex.passport.internal.ui.social.gimap.BaseGimapFragment;
import com.yandex.passport.internal.ui.util.ResultCallback;
import com.yandex.passport.internal.widget.LoginValidationIndicator;
import com.yandex.payment.sdk.ui.view.ChallengerInputView;
import com.yandex.payment.sdk.ui.view.HeaderView;
import com.yandex.payment.sdk.ui.view.ProgressResultView;
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;
import com.yango.eats.R;

import databinding.ChallengeBinding;
import payment.ui.binding.EmptyBinding;
import payment.ui.binding.SelectFragmentBinding;
import fragment.BindingFragment;
import java.util.Map;
import link.LinkFragment;
import link.LinkViewModel;
import methods.MethodsAdapter;
import payment.ui.PaymentFragment;
import payment.PaymentViewModel;
import payment.ui.ResultCallbacks;
import paymentkit.SelectedOption;
import result.ResultViewModel;
import payment.select.DefaultSelectionAction;
import payment.select.LoadMethodsAction;
import payment.select.PaymentSelectViewModel;
import select.SelectFragment;
import payment.select.SubmitSelectionAction;
import status.StatusFragment;
import statusmodel.StatusViewModel;

// One observer class for several screens: kind picks the handler, target is the object it acts on.
public final class SwitchingObserver implements Observer {
    /**
     * Picks the branch in onChanged. It is final and set once, so one instance always handles the
     * same screen and the same value type.
     */
    public final int kind;
    /**
     * Object that the chosen branch casts and acts on: a fragment, an activity or a
     * ResultCallback, depending on kind. It stays referenced for as long as the observer itself
     * is.
     */
    public final Object target;

    /**
     * Stores both arguments without checking them. A kid that does not fit the type of targt shows
     * up only when onChanged casts them.
     */
    public SwitchingObserver(int kid, Object targt) {
        this.kind = kid;
        this.target = targt;
    }

    /**
     * Runs once for every value delivered to this observer. The runtime type of obj must match the
     * state type of the branch that kind selects. Kind 6 is the only branch that drops a null
     * value by an explicit test.
     */
    @Override
    public final void onChanged(Object obj) {
        int currentKind = this.kind;
        // Set only by the Content branch of kind 10, where 1 records portrait orientation. It is
        // later turned into the boolean that is passed to the adapter.
        int portrait = 0;
        Object owner = this.target;
        // Stays null unless kind 10 handles a PaymentRequested state with the email option
        // enabled, so startPayment may receive a null email.
        String email = null;
        switch (currentKind) {
            // Auth SDK screen: the emitted state applies itself to the fragment, so all rendering
            // for this screen is done by the state object.
            case 0: {
                AuthSdkFragment fragment = (AuthSdkFragment) owner;
                AuthSdkPresenter.State showState = (AuthSdkPresenter.State) obj;
                int clinit = AuthSdkFragment.MARKER;
                ii.l_2.f("this$0", fragment);
                showState.apply(fragment);
                break;
            }
            // Toolbar refresh. The Boolean value is never read, so every emission, true or false,
            // leads to updateToolbar.
            case 1: {
                ZentavioActivity activity = (ZentavioActivity) owner;
                Boolean value = (Boolean) obj;
                int clinit = ZentavioActivity.$r8$clinit;
                activity.updateToolbar();
                break;
            }
            // Login validation: hides the error text first, then drives the indicator from the
            // result's status. Only one status value makes the error text visible again.
            case 2: {
                DomikBaseFragment fragment = (DomikBaseFragment) owner;
                LoginValidationInteraction.Result it = (LoginValidationInteraction.Result) obj;
                int clinit = DomikBaseFragment.$r8$clinit;
                ii.l_2.f("this$0", fragment);
                View view = fragment.textErrorLogin;
                // Late-set view fields are null-checked before use. An unset field ends the branch
                // in throw null instead of skipping the update.
                if (view == null) {
                    ii.l_2.m("textErrorLogin");
                    throw null;
                }
                // The visibility for the hidden error comes from the design provider. It is
                // applied on every result, so stale error text never survives a later status.
                view.setVisibility(fragment.getComponent().getZentavioDesignProvider().hiddenErrorVisibility);
                ii.l_2.c(it);
                // The int computed from it.status selects the nested branch. 0 and 3 set
                // INDETERMINATE, 1 sets PROGRESS and 2 sets VALID. Any other value leaves the
                // indicator as it was and the error hidden. For example, a result giving 1 only
                // moves the indicator to PROGRESS.
                int status = s.g_2.b(it.status);
                LoginValidationIndicator.State indeterminate = LoginValidationIndicator.State.INDETERMINATE;
                if (status != 0) {
                    if (status != 1) {
                        if (status != 2) {
                            // Error case: the indicator returns to INDETERMINATE and the error
                            // view is made visible (0 is View.VISIBLE). Its text is then set to
                            // the view model's translation of it.error.
                            if (status == 3) {
                                LoginValidationIndicator loginValidationIndicator = fragment.indicatorLoginValidation;
                                if (loginValidationIndicator == null) {
                                    ii.l_2.m("indicatorLoginValidation");
                                    throw null;
                                }
                                // transition receives the indicator's current state as the
                                // starting point, so it moves from whatever state is shown now.
                                loginValidationIndicator.transition(loginValidationIndicator.state, indeterminate);
                                View errorView = fragment.textErrorLogin;
                                if (errorView == null) {
                                    ii.l_2.m("textErrorLogin");
                                    throw null;
                                }
                                errorView.setVisibility(0);
                                TextView textView = fragment.textErrorLogin;
                                if (textView != null) {
                                    textView.setText(((DomikBaseViewModel) fragment.viewModel).getErrors().translate(it.error));
                                    break;
                                } else {
                                    ii.l_2.m("textErrorLogin");
                                    throw null;
                                }
                            }
                        } else {
                            LoginValidationIndicator loginValidationIndicator2 = fragment.indicatorLoginValidation;
                            if (loginValidationIndicator2 == null) {
                                ii.l_2.m("indicatorLoginValidation");
                                throw null;
                            }
                            loginValidationIndicator2.transition(loginValidationIndicator2.state, LoginValidationIndicator.State.VALID);
                            break;
                        }
                    } else {
                        LoginValidationIndicator loginValidationIndicator3 = fragment.indicatorLoginValidation;
                        if (loginValidationIndicator3 == null) {
                            ii.l_2.m("indicatorLoginValidation");
                            throw null;
                        }
                        loginValidationIndicator3.transition(loginValidationIndicator3.state, LoginValidationIndicator.State.PROGRESS);
                        break;
                    }
                } else {
                    LoginValidationIndicator loginValidationIndicator = fragment.indicatorLoginValidation;
                    if (loginValidationIndicator == null) {
                        ii.l_2.m("indicatorLoginValidation");
                        throw null;
                    }
                    loginValidationIndicator.transition(loginValidationIndicator.state, indeterminate);
                    break;
                }
                break;
            }
            // Native-to-browser failure: reports a FAILED analytics event with the error code
            // first. It then hands the view model's createResult() to the router's resultEvent, so
            // the report always comes before the result.
            case 3: {
                BaseFragment fragment = (NativeToBrowserFragment) owner;
                AuthError error = (AuthError) obj;
                String tag = NativeToBrowserFragment.FRAGMENT_TAG;
                ii.l_2.f("this$0", fragment);
                NativeToBrowserViewModel nativeToBrowserViewModel = (NativeToBrowserViewModel) fragment.viewModel;
                ii.l_2.e("error", error);
                nativeToBrowserViewModel.getClass();
                EventReporter2 eventReporter2 = nativeToBrowserViewModel.eventReporter;
                eventReporter2.getClass();
                ii.l_2.f("error", error.errorCode);
                AnalyticsEvent.NativeToBrowser event = AnalyticsEvent.NativeToBrowser.FAILED;
                // The report carries only the error code, under the key error. No other AuthError
                // field is sent to the tracker.
                Map map = f1_2.c("error", error.errorCode);
                eventReporter2.tracker.report(event, map);
                nativeToBrowserViewModel.router.resultEvent.l(nativeToBrowserViewModel.createResult());
                break;
            }
            // Gimap mode switch: applyMode runs only when the emitted mode differs from
            // currentMode. Re-emitting the same mode therefore does not apply it a second time.
            case 5: {
                BaseGimapFragment fragment = (BaseGimapFragment) owner;
                BaseGimapFragment.Mode mode = (BaseGimapFragment.Mode) obj;
                int clinit = BaseGimapFragment.$r8$clinit;
                View view = fragment.G;
                if (fragment.currentMode != mode) {
                    fragment.applyMode(mode, view);
                    break;
                }
                break;
            }
            // Null filter: non-null values go to the wrapped ResultCallback, and null values
            // return at once. The callback never receives null through this path.
            case 6: {
                ResultCallback $observer = (ResultCallback) owner;
                ii.l_2.f("$observer", $observer);
                if (obj != null) {
                    $observer.onChanged(obj);
                    break;
                } else {
                    return;
                }
            }
            // Challenge input: the value is a pair whose first element is the input type and whose
            // second is a function callback. Both are passed together to the challenger input
            // view's setup.
            case 7: {
                BindingFragment fragment = (ChallengeFragment) owner;
                kotlin.Pair challengeUpdate = (kotlin.Pair) obj;
                int clinit = ChallengeFragment.$r8$clinit;
                ii.l_2.f("this$0", fragment);
                ChallengerInputView.InputType inputType = (ChallengerInputView.InputType) challengeUpdate.getFirst();
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) challengeUpdate.getSecond();
                ((ChallengeBinding) fragment.getBinding()).challengerInputView.setup(inputType, callback);
                break;
            }
            // Status button: Hidden hides the button. Pending and Finished set the button text
            // from the state's code, show the button and set a loading or failure state. Any other
            // value, including null, matches no instanceof test and changes nothing.
            case 8: {
                StatusFragment fragment = (StatusFragment) owner;
                StatusViewModel.State state = (StatusViewModel.State) obj;
                int clinit = StatusFragment.$r8$clinit;
                ii.l_2.f("this$0", fragment);
                ii.l_2.e("state", state);
                if (state instanceof StatusViewModel.State.Hidden) {
                    ButtonCallbacks buttonCallbacks = fragment.callbacks;
                    if (buttonCallbacks != null) {
                        buttonCallbacks.setButtonVisible(false);
                        break;
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                } else if (state instanceof StatusViewModel.State.Pending) {
                    // fragment.callbacks is read again before each call, and every read is
                    // null-checked. A missing callbacks object ends in throw null. Pending leaves
                    // the button in the Loading state.
                    StatusFragment.Callbacks statusCallbacks = fragment.callbacks;
                    if (statusCallbacks != null) {
                        ButtonCallbacks.DefaultImpls.setButtonText$default(statusCallbacks, fragment.getButtonText(((StatusViewModel.State.Pending) state).code), null, 6);
                        ButtonCallbacks buttonCallbacks = fragment.callbacks;
                        if (buttonCallbacks != null) {
                            buttonCallbacks.setButtonVisible(true);
                            ButtonCallbacks buttonCallbacks2 = fragment.callbacks;
                            if (buttonCallbacks2 != null) {
                                buttonCallbacks2.setButtonState(PaymentButtonView.State.Loading.INSTANCE);
                                break;
                            } else {
                                ii.l_2.m("callbacks");
                                throw null;
                            }
                        } else {
                            ii.l_2.m("callbacks");
                            throw null;
                        }
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                } else if (state instanceof StatusViewModel.State.Finished) {
                    // Finished always puts the failure result on the button, whatever the code.
                    // The code picks the button text, and only when it equals 2 does an extra
                    // analytics event also go out. For other codes the branch falls through to the
                    // final break.
                    StatusFragment.Callbacks statusCallbacks = fragment.callbacks;
                    if (statusCallbacks != null) {
                        int id = ((StatusViewModel.State.Finished) state).code;
                        ButtonCallbacks.DefaultImpls.setButtonText$default(statusCallbacks, fragment.getButtonText(id), null, 6);
                        ButtonCallbacks buttonCallbacks = fragment.callbacks;
                        if (buttonCallbacks != null) {
                            buttonCallbacks.setButtonVisible(true);
                            ButtonCallbacks buttonCallbacks2 = fragment.callbacks;
                            if (buttonCallbacks2 != null) {
                                buttonCallbacks2.setButtonState(new PaymentButtonView.State.Result(PaymentButtonView.ResultType.Failure.INSTANCE));
                                // The same code value that chose the text is passed to
                                // resultShown, so the analytics event matches what the button
                                // shows.
                                if (id == 2) {
                                    AnalyticsEvents.Companion.getClass();
                                    AnalyticsEvents.EventFactory.resultShown(2).send();
                                    break;
                                }
                            } else {
                                ii.l_2.m("callbacks");
                                throw null;
                            }
                        } else {
                            ii.l_2.m("callbacks");
                            throw null;
                        }
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                }
                break;
            }
            // Payment screen: returns without action when callbacks is unset. MethodState and
            // StepState pass their value to onPaymentMethod or onStep. Any other state returns.
            case 9: {
                PaymentFragment fragment = (PaymentFragment) owner;
                PaymentViewModel.State state = (PaymentViewModel.State) obj;
                int defaultFlags = PaymentFragment.DEFAULT_FLAGS;
                ii.l_2.f("this$0", fragment);
                ii.l_2.e("state", state);
                // Unlike most branches, a null callbacks here returns quietly instead of throwing.
                PaymentFragment.PaymentCallbacks paymentCallbacks = fragment.callbacks;
                if (paymentCallbacks != null) {
                    if (ii.l_2.a(state, PaymentViewModel.State.Loading.INSTANCE)) {
                        EmptyBinding emptyBinding = (EmptyBinding) fragment.getBinding();
                        ii.l_2.e("binding.progressResultView", null);
                        throw null;
                    } else if (state instanceof PaymentViewModel.State.MethodState) {
                        // With showFooterOnSelectOnly set, onRetry is called before onClose. Both
                        // method and step states keep the order onRetry, onClose, then the value
                        // call.
                        if (fragment.showFooterOnSelectOnly) {
                            paymentCallbacks.onRetry();
                        }
                        paymentCallbacks.onClose();
                        paymentCallbacks.onPaymentMethod(((PaymentViewModel.State.MethodState) state).value);
                        break;
                    } else if (state instanceof PaymentViewModel.State.StepState) {
                        if (fragment.showFooterOnSelectOnly) {
                            paymentCallbacks.onRetry();
                        }
                        paymentCallbacks.onClose();
                        paymentCallbacks.onStep(((PaymentViewModel.State.StepState) state).value);
                        break;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            // Link screen: before the state is checked, the binding's root layout and the
            // container_layout view are handed to a helper. Each state then toggles the progress,
            // header and scroll views or notifies the callbacks. A state matched by no test still
            // gets the helper call.
            case 10: {
                LinkFragment fragment = (LinkFragment) owner;
                LinkViewModel.State state = (LinkViewModel.State) obj;
                int clinit = LinkFragment.$r8$clinit;
                ii.l_2.f("this$0", fragment);
                ii.l_2.e("it", state);
                SelectFragmentBinding binding = (SelectFragmentBinding) fragment.getBinding();
                // container_layout is searched from the root view of the whole hierarchy, not the
                // fragment's own subtree, and the result is cast to ViewGroup. findViewById
                // returns null when no view has that id.
                View containerLayout = fragment.g0().getRootView().findViewById(R.id.container_layout);
                ii.l_2.e("requireView().rootView.f\u2026Id(R.id.container_layout)", containerLayout);
                com.facebook.x_2.b(binding.rootLayout, (ViewGroup) containerLayout);
                // Loading: the progress view is shown with the loading title and the state's
                // subtitle, while the header and scroll views are removed (8 is View.GONE). The
                // footer is hidden only when hideFooterOnResult is set.
                if (state instanceof LinkViewModel.State.Loading) {
                    View progressView = ((SelectFragmentBinding) fragment.getBinding()).progressResultView;
                    ii.l_2.e("binding.progressResultView", progressView);
                    progressView.setVisibility(0);
                    ((SelectFragmentBinding) fragment.getBinding()).progressResultView.setState(new ProgressResultView.State.Loading(R.string.paymentsdk_loading_title, ((LinkViewModel.State.Loading) state).subtitle));
                    View headerView = ((SelectFragmentBinding) fragment.getBinding()).headerView;
                    ii.l_2.e("binding.headerView", headerView);
                    headerView.setVisibility(8);
                    View scrollView = ((SelectFragmentBinding) fragment.getBinding()).scrollView;
                    ii.l_2.e("binding.scrollView", scrollView);
                    scrollView.setVisibility(8);
                    if (fragment.hideFooterOnResult) {
                        ResultCallbacks resultCallbacks = fragment.callbacks;
                        if (resultCallbacks == null) {
                            ii.l_2.m("callbacks");
                            throw null;
                        } else {
                            resultCallbacks.showFooter(false);
                        }
                    }
                    // onLoadingStarted fires only when the state's notifyStart is set, so repeated
                    // loading states can update the subtitle without signalling a new start.
                    if (((LinkViewModel.State.Loading) state).notifyStart) {
                        ResultCallbacks resultCallbacks2 = fragment.callbacks;
                        if (resultCallbacks2 != null) {
                            resultCallbacks2.onLoadingStarted();
                            break;
                        } else {
                            ii.l_2.m("callbacks");
                            throw null;
                        }
                    }
                } else if (state instanceof LinkViewModel.State.SelectionChanged) {
                    LinkFragment.LinkCallbacks linkCallbacks = fragment.callbacks;
                    if (linkCallbacks != null) {
                        linkCallbacks.onSelectionChanged(((LinkViewModel.State.SelectionChanged) state).method);
                        break;
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                } else if (state instanceof LinkViewModel.State.Content) {
                    // Content: undoes the Loading layout and always shows the footer. It reports
                    // onContentShown before the adapter is filled.
                    View progressView = ((SelectFragmentBinding) fragment.getBinding()).progressResultView;
                    ii.l_2.e("binding.progressResultView", progressView);
                    progressView.setVisibility(8);
                    View headerView = ((SelectFragmentBinding) fragment.getBinding()).headerView;
                    ii.l_2.e("binding.headerView", headerView);
                    headerView.setVisibility(0);
                    View scrollView = ((SelectFragmentBinding) fragment.getBinding()).scrollView;
                    ii.l_2.e("binding.scrollView", scrollView);
                    scrollView.setVisibility(0);
                    ResultCallbacks resultCallbacks = fragment.callbacks;
                    if (resultCallbacks == null) {
                        ii.l_2.m("callbacks");
                        throw null;
                    } else {
                        resultCallbacks.showFooter(true);
                        LinkFragment.LinkCallbacks linkCallbacks = fragment.callbacks;
                        if (linkCallbacks == null) {
                            ii.l_2.m("callbacks");
                            throw null;
                        } else {
                            linkCallbacks.onContentShown();
                            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. In any other
                            // orientation portrait stays 0 and the adapter receives false.
                            if (fragment.s().getConfiguration().orientation == 1) {
                                portrait = 1;
                            }
                            MethodsAdapter methodsAdapter = fragment.adapter;
                            if (methodsAdapter != null) {
                                LinkViewModel.State.Content content = (LinkViewModel.State.Content) state;
                                methodsAdapter.setMethods(content.methods, content.selected, portrait != 0);
                                break;
                            } else {
                                ii.l_2.m("adapter");
                                throw null;
                            }
                        }
                    }
                } else if (state instanceof LinkViewModel.State.Completed) {
                    ((ResultViewModel) fragment.resultViewModel.getValue()).reset();
                    // The shared result view model has already been reset at this point. Completed
                    // then hides the footer if configured, calls onClose, and passes its value to
                    // onStep, in that order.
                    if (fragment.hideFooterOnResult) {
                        ResultCallbacks resultCallbacks = fragment.callbacks;
                        if (resultCallbacks == null) {
                            ii.l_2.m("callbacks");
                            throw null;
                        } else {
                            resultCallbacks.showFooter(false);
                        }
                    }
                    ResultCallbacks resultCallbacks2 = fragment.callbacks;
                    if (resultCallbacks2 == null) {
                        ii.l_2.m("callbacks");
                        throw null;
                    } else {
                        resultCallbacks2.onClose();
                        ResultCallbacks resultCallbacks3 = fragment.callbacks;
                        if (resultCallbacks3 != null) {
                            resultCallbacks3.onStep(((LinkViewModel.State.Completed) state).value);
                            break;
                        } else {
                            ii.l_2.m("callbacks");
                            throw null;
                        }
                    }
                } else if (state instanceof LinkViewModel.State.Failed) {
                    ((ResultViewModel) fragment.resultViewModel.getValue()).reset();
                    // Failed follows the same steps as Completed, except that its value goes to
                    // onPaymentMethod instead of onStep.
                    if (fragment.hideFooterOnResult) {
                        ResultCallbacks resultCallbacks = fragment.callbacks;
                        if (resultCallbacks == null) {
                            ii.l_2.m("callbacks");
                            throw null;
                        } else {
                            resultCallbacks.showFooter(false);
                        }
                    }
                    ResultCallbacks resultCallbacks2 = fragment.callbacks;
                    if (resultCallbacks2 == null) {
                        ii.l_2.m("callbacks");
                        throw null;
                    } else {
                        resultCallbacks2.onClose();
                        ResultCallbacks resultCallbacks3 = fragment.callbacks;
                        if (resultCallbacks3 != null) {
                            resultCallbacks3.onPaymentMethod(((LinkViewModel.State.Failed) state).value);
                            break;
                        } else {
                            ii.l_2.m("callbacks");
                            throw null;
                        }
                    }
                } else if (ii.l_2.a(state, LinkViewModel.State.Cancelled.INSTANCE)) {
                    // Cancelled is a single INSTANCE, so it is compared against that object rather
                    // than tested with instanceof. It only reports onCancel.
                    LinkFragment.LinkCallbacks linkCallbacks = fragment.callbacks;
                    if (linkCallbacks != null) {
                        linkCallbacks.onCancel();
                        break;
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                } else if (state instanceof LinkViewModel.State.PaymentRequested) {
                    // PaymentRequested reads the email from the personal info view only when the
                    // email config is enabled, and otherwise passes null. Method, details and
                    // token are taken from the state unchanged.
                    LinkFragment.LinkCallbacks linkCallbacks = fragment.callbacks;
                    if (linkCallbacks != null) {
                        if (fragment.emailConfig.isEnabled()) {
                            email = ((SelectFragmentBinding) fragment.getBinding()).personalInfoView.getEmailView().getEmail();
                        }
                        LinkViewModel.State.PaymentRequested request = (LinkViewModel.State.PaymentRequested) state;
                        linkCallbacks.startPayment(email, request.method, request.details, request.token);
                        break;
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                }
                break;
            }
            // Bind card: Message passes its text to showMessage and Processing calls
            // onProcessingStarted. Any other state returns without touching the UI.
            case 11: {
                BindCardFragment fragment = (BindCardFragment) owner;
                BindCardViewModel.State sts = (BindCardViewModel.State) obj;
                int defaultFlag = BindCardFragment.DEFAULT_FLAG;
                ii.l_2.f("this$0", fragment);
                // Each call site reads fragment.callbacks and throws null if it is unset, as in
                // the other screens.
                if (sts instanceof BindCardViewModel.State.Message) {
                    String text = ((BindCardViewModel.State.Message) sts).text;
                    BindCardFragment.PaymentCallbacks paymentCallbacks = fragment.callbacks;
                    if (paymentCallbacks != null) {
                        paymentCallbacks.showMessage(text);
                        break;
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                } else if (sts instanceof BindCardViewModel.State.Processing) {
                    BindCardFragment.PaymentCallbacks paymentCallbacks = fragment.callbacks;
                    if (paymentCallbacks != null) {
                        paymentCallbacks.onProcessingStarted();
                        break;
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            // Payment method selection, also reached by every kind without its own case. Like kind
            // 10, it first hands the root layout and container to the helper. States matched by no
            // test fall through to the final break.
            default: {
                SelectFragment fragment = (SelectFragment) owner;
                PaymentSelectViewModel.ViewState viewState = (PaymentSelectViewModel.ViewState) obj;
                int clinit = SelectFragment.$r8$clinit;
                ii.l_2.f("this$0", fragment);
                ii.l_2.e("it", viewState);
                SelectFragmentBinding binding = (SelectFragmentBinding) fragment.getBinding();
                View containerLayout = fragment.g0().getRootView().findViewById(R.id.container_layout);
                ii.l_2.e("requireView().rootView.f\u2026Id(R.id.container_layout)", containerLayout);
                com.facebook.x_2.b(binding.rootLayout, (ViewGroup) containerLayout);
                // LoadingState hands its title resource to showLoading, which the MethodSelected
                // branch below also uses.
                if (viewState instanceof PaymentSelectViewModel.ViewState.LoadingState) {
                    fragment.showLoading(((PaymentSelectViewModel.ViewState.LoadingState) viewState).titleRes);
                    break;
                } else if (viewState instanceof PaymentSelectViewModel.ViewState.SelectionChangedState) {
                    SelectFragment.SelectCallbacks selectCallbacks = fragment.callbacks;
                    if (selectCallbacks != null) {
                        selectCallbacks.onSelectionChanged(((PaymentSelectViewModel.ViewState.SelectionChangedState) viewState).method);
                        break;
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                } else if (viewState instanceof PaymentSelectViewModel.ViewState.ContentState) {
                    // ContentState hides progress, shows the header and scroll views, and sets the
                    // main button to SubmitSelectionAction. The adapter receives the methods and
                    // the selection. Its third argument is always false here, whereas kind 10
                    // derives it from orientation.
                    View progressView = ((SelectFragmentBinding) fragment.getBinding()).progressResultView;
                    ii.l_2.e("binding.progressResultView", progressView);
                    progressView.setVisibility(8);
                    View headerView = ((SelectFragmentBinding) fragment.getBinding()).headerView;
                    ii.l_2.e("binding.headerView", headerView);
                    headerView.setVisibility(0);
                    PaymentSelectViewModel.ViewState.ContentState contentState = (PaymentSelectViewModel.ViewState.ContentState) viewState;
                    // Editable content puts an edit label on the header's right button, wired to
                    // LoadMethodsAction. Otherwise the right button gets a null label and a no-op
                    // action.
                    if (contentState.editable) {
                        ((SelectFragmentBinding) fragment.getBinding()).headerView.setRightButton(Integer.valueOf(R.string.paymentsdk_unbind_edit_button), new LoadMethodsAction(fragment));
                    } else {
                        HeaderView header = ((SelectFragmentBinding) fragment.getBinding()).headerView;
                        ii.l_2.e("binding.headerView", header);
                        int headerClinit = HeaderView.$r8$clinit;
                        header.setRightButton(null, NoOpAction.INSTANCE);
                    }
                    View scrollView = ((SelectFragmentBinding) fragment.getBinding()).scrollView;
                    ii.l_2.e("binding.scrollView", scrollView);
                    scrollView.setVisibility(0);
                    ButtonCallbacks buttonCallbacks = fragment.callbacks;
                    if (buttonCallbacks != null) {
                        buttonCallbacks.setButtonVisible(true);
                        ButtonCallbacks buttonCallbacks2 = fragment.callbacks;
                        if (buttonCallbacks2 != null) {
                            buttonCallbacks2.setButtonAction(new SubmitSelectionAction(fragment));
                            MethodsAdapter methodsAdapter = fragment.adapter;
                            if (methodsAdapter != null) {
                                methodsAdapter.setMethods(contentState.methods, contentState.selected, false);
                                break;
                            } else {
                                ii.l_2.m("adapter");
                                throw null;
                            }
                        } else {
                            ii.l_2.m("callbacks");
                            throw null;
                        }
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                } else if (viewState instanceof PaymentSelectViewModel.ViewState.MethodsState) {
                    // MethodsState gives the header's right button a done label with
                    // DefaultSelectionAction and hides the main button. The adapter gets the
                    // methods with null as the selected entry.
                    View progressView = ((SelectFragmentBinding) fragment.getBinding()).progressResultView;
                    ii.l_2.e("binding.progressResultView", progressView);
                    progressView.setVisibility(8);
                    View headerView = ((SelectFragmentBinding) fragment.getBinding()).headerView;
                    ii.l_2.e("binding.headerView", headerView);
                    headerView.setVisibility(0);
                    ((SelectFragmentBinding) fragment.getBinding()).headerView.setRightButton(Integer.valueOf(R.string.paymentsdk_unbind_done_button), new DefaultSelectionAction(fragment));
                    View scrollView = ((SelectFragmentBinding) fragment.getBinding()).scrollView;
                    ii.l_2.e("binding.scrollView", scrollView);
                    scrollView.setVisibility(0);
                    ButtonCallbacks buttonCallbacks = fragment.callbacks;
                    if (buttonCallbacks != null) {
                        buttonCallbacks.setButtonVisible(false);
                        MethodsAdapter methodsAdapter = fragment.adapter;
                        if (methodsAdapter != null) {
                            methodsAdapter.setMethods(((PaymentSelectViewModel.ViewState.MethodsState) viewState).methods, null, false);
                            break;
                        } else {
                            ii.l_2.m("adapter");
                            throw null;
                        }
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                } else if (viewState instanceof PaymentSelectViewModel.ViewState.MethodSelectedState) {
                    // MethodSelectedState shows the generic loading title first, only when
                    // showLoadingOnSelect is set. The method is then wrapped in
                    // SelectedOption.Method for onMethodSelected.
                    if (fragment.showLoadingOnSelect) {
                        fragment.showLoading(R.string.paymentsdk_loading_title);
                    }
                    SelectFragment.SelectCallbacks selectCallbacks = fragment.callbacks;
                    if (selectCallbacks != null) {
                        selectCallbacks.onMethodSelected(new SelectedOption.Method(((PaymentSelectViewModel.ViewState.MethodSelectedState) viewState).method));
                        break;
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                } else if (viewState instanceof PaymentSelectViewModel.ViewState.MethodRemovedState) {
                    // MethodRemovedState replaces the list with a success result view and hides
                    // the header, scroll and main button. Only after that is the removed method
                    // reported to onMethodRemoved.
                    View progressView = ((SelectFragmentBinding) fragment.getBinding()).progressResultView;
                    ii.l_2.e("binding.progressResultView", progressView);
                    progressView.setVisibility(0);
                    ((SelectFragmentBinding) fragment.getBinding()).progressResultView.setState(new ProgressResultView.State.Success(R.string.paymentsdk_unbind_success_title));
                    View headerView = ((SelectFragmentBinding) fragment.getBinding()).headerView;
                    ii.l_2.e("binding.headerView", headerView);
                    headerView.setVisibility(8);
                    View scrollView = ((SelectFragmentBinding) fragment.getBinding()).scrollView;
                    ii.l_2.e("binding.scrollView", scrollView);
                    scrollView.setVisibility(8);
                    ButtonCallbacks buttonCallbacks = fragment.callbacks;
                    if (buttonCallbacks != null) {
                        buttonCallbacks.setButtonVisible(false);
                        SelectFragment.SelectCallbacks selectCallbacks = fragment.callbacks;
                        if (selectCallbacks != null) {
                            selectCallbacks.onMethodRemoved(((PaymentSelectViewModel.ViewState.MethodRemovedState) viewState).method);
                            break;
                        } else {
                            ii.l_2.m("callbacks");
                            throw null;
                        }
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                } else if (viewState instanceof PaymentSelectViewModel.ViewState.ErrorState) {
                    // ErrorState passes both the error and its message to onError and leaves every
                    // view as it is.
                    SelectFragment.SelectCallbacks selectCallbacks = fragment.callbacks;
                    if (selectCallbacks != null) {
                        PaymentSelectViewModel.ViewState.ErrorState errorState = (PaymentSelectViewModel.ViewState.ErrorState) viewState;
                        selectCallbacks.onError(errorState.error, errorState.message);
                        break;
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                }
                break;
            }
        }
    }
}
