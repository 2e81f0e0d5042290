/*
 * Keeps the binding service used for card operations and supplies a listener that turns binding
 * flow events into CardBindingResult values for a UriResultCallback. BindingFlowListener does not
 * call the completion directly: each finish or redirect event becomes a Function0 posted to
 * Dispatcher, and the completion runs when Dispatcher runs that task.
 */
package app.card.bind;

import bindings.BindingService;
import bindings.CardRepository;
import bindings.ChallengeCallback;
import bindings.ChallengeInfo;
import common.RedirectUri;
import ixvolia.Callback;
import ixvolia.Dispatcher;
import paymentkit.CardBindingResult;
import payment.kit.PaymentError;

public final class CardBindingRouter {
    /**
     * Public so that CardBindingPresenter can call cancel and unbindCard on it directly.
     */
    public final BindingService service;

    public CardBindingRouter(CardRepository service) {
        this.service = service;
    }

    // Forwards the binding flow's redirect and finish events to the result callback on the dispatcher
    public static final class BindingFlowListener implements ChallengeCallback, callbacks.CardBindingCallbacks.BindCardCallback {
        /**
         * Typed as the general Callback, but only a UriResultCallback can be passed in, so every
         * result is sorted into openUrl, onBindingFinished or the bound card completion.
         */
        public final Callback<CardBindingResult, PaymentError> completion;

        public BindingFlowListener(CardBindingPresenter.UriResultCallback completion) {
            this.completion = completion;
        }

        @Override
        public final void onFinished() {
            final class FinishedAction extends ii.m_2 implements kotlin.jvm.functions.Function0 {
                public FinishedAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    // Finished is a shared singleton; UriResultCallback tests for it with l_2.a
                    // before it calls onBindingFinished.
                    BindingFlowListener.this.completion.onSuccess(CardBindingResult.Finished.INSTANCE);
                    return uh.u_2.a;
                }
            }
            Dispatcher.post(new FinishedAction());
        }

        @Override
        public final void onRedirect(RedirectUri uri) {
            ii.l_2.f("uri", uri);
            final class RedirectAction extends ii.m_2 implements kotlin.jvm.functions.Function0 {
                public RedirectAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    // Only the URL string of the captured RedirectUri goes into the result;
                    // UriResultCallback parses it back into a Uri.
                    BindingFlowListener.this.completion.onSuccess(new CardBindingResult.Redirect(uri.getUrl()));
                    return uh.u_2.a;
                }
            }
            Dispatcher.post(new RedirectAction());
        }

        // The card verification's redirect: the same result as a binding flow's redirect.
        @Override
        public final void onRedirect(String url) {
            Dispatcher.post(() -> {
                // The plain string is wrapped as is, so this produces the same Redirect that the
                // RedirectUri overload builds.
                completion.onSuccess(new CardBindingResult.Redirect(url));
                return kotlin.Unit.INSTANCE;
            });
        }

        @Override
        public final void onChallenge(ChallengeInfo challengeInfo) {
            ii.l_2.f("challengeInfo", challengeInfo);
        }
    }
}
