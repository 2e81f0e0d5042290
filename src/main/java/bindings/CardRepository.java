/*
 * Binds and unbinds cards and SBP tokens, and verifies SBP tokens and bound cards. Every interface
 * method other than cancel and release builds a request and runs it in one of three ways: through
 * paymentState.client.retry with RetryPolicy.retryOnce, through PollingRequests.poll on
 * paymentService, or through bindingApi followed by further steps. That method then passes the
 * resulting promise to an analytics event's sendAsync before returning it. bindCard and
 * confirmPayment reject at once with BindingException(3, 1, ...) when settings.oauthToken is null.
 * pollBinding keeps its cancellation flag in the shared cancellation field, which cancel and
 * release flip and clear.
 */
package bindings;

import analytics.AnalyticsEvent;
import async.CardBinder;
import async.DefaultCardBinder;
import async.DispatchedHandler;
import app.async.EventParamsBuilder;
import app.async.ExceptionEvent;
import async.Job;
import app.async.MutableFlag;
import app.async.Outcome;
import async.PendingPromise;
import app.async.Promise;
import async.Promises;
import async.Scopes;
import async.Values;
import callbacks.BindSbpCallback;
import callbacks.CardBindingCallbacks;
import cards.Ids;
import settings.SettingsHolder;

public final class CardRepository implements BindingService {
    public final SettingsHolder settings;
    public final androidx.appcompat.widget.m_2 ownerInfo;
    public final CardBinder cardBinder;
    public final BindingApi bindingApi;
    public final PaymentState paymentState;

    public final PaymentService paymentService;

    /**
     * Sent alongside each cardId in confirmPayment's VerifyBindingRequest.
     */
    public final String bindingId;

    /**
     * Passed as the last field of BindCardRequest in bindNewCard.
     */
    public final int maxRetries;

    /**
     * Supplies the scheduler and executor that the polling Job in pollBinding runs on.
     */
    public final Dispatcher tokenSource;
    /**
     * Flag of the most recent pollBinding call; null before the first call and after cancel.
     */
    public MutableFlag cancellation;

    public CardRepository(SettingsHolder publicSettings, androidx.appcompat.widget.m_2 ownerInfo, DefaultCardBinder cardBinder, BindingApi bindingApi, PaymentState stateRetrier, PaymentService paymentService, String bindingId, int maxRetries, Dispatcher tokenSource) {
        this.settings = publicSettings;
        this.ownerInfo = ownerInfo;
        this.cardBinder = cardBinder;
        this.bindingApi = bindingApi;
        this.paymentState = stateRetrier;
        this.paymentService = paymentService;
        this.bindingId = bindingId;
        this.maxRetries = maxRetries;
        this.tokenSource = tokenSource;
    }

    /**
     * Polls the binding status of cardId. A fresh flag is created and stored on the repository,
     * replacing any earlier one without flipping it, and is handed to a Job built on tokenSource
     * so that cancel can reach this poll. CheckBindingPaymentAction produces each poll request and
     * ResponseAdapter feeds the responses to result. PollMapper then maps the outcome, PollError
     * converts errors, and PollCancel runs last.
     */
    public static final Promise pollBinding(CardRepository repository, String cardId, PaymentApiClient result) {
        MutableFlag cancellation = new MutableFlag();
        repository.cancellation = cancellation;
        Dispatcher source = repository.tokenSource;
        Job binder = new Job(null, new DispatchedHandler(source.scheduler), source.executor, cancellation);
        
        Promise poll = Scopes.poll(new CheckBindingPaymentAction(repository, cardId), new ResponseAdapter(result), binder);
        
        return poll.map(PollMapper.INSTANCE).flatMapError(PollError.INSTANCE).finallyDo(new PollCancel(repository));
    }

    @Override
    public final Promise<GuessResult> verifySbpToken(String tokenId, String verificationId, String guess, ChallengeType callback) {
        ii.l_2.f("verificationId", verificationId);
        ii.l_2.f("guess", guess);
        
        EventParamsBuilder params = new EventParamsBuilder(null);
        params.setNullableString("sbp_token_id", tokenId);
        params.setNullableString("verification_id", verificationId);
        AnalyticsEvent event = AnalyticsEvents.EventFactory.createEvent("verify_sbp_token", params);
        
        SbpVerifyRequest request = new SbpVerifyRequest(tokenId, verificationId, guess, callback);
        
        PaymentState state = this.paymentState;
        // getClass throws NullPointerException here if paymentState is null, before any request is
        // sent.
        state.getClass();
        RetryPolicy policy = RetryPolicy.retryOnce;
        Promise result = state.client.retry(request, SbpVerifyResponseParser.INSTANCE, policy).map(SbpVerifyMapper.INSTANCE);
        
        event.sendAsync(result);
        return result;
    }

    @Override
    public final Promise bindCard(NewCard card, CardBindingCallbacks.BindCardCallback callback) {
        AnalyticsEvents.EventFactory.createSimpleEvent("card_bound").send();
        
        String cardNumber = card.number;
        AnalyticsEvent event = AnalyticsEvents.EventFactory.cardBinding(Ids.forCardNumber(cardNumber), 2);
        
        Promise result;
        String userInfo = (String) this.settings.oauthToken;
        if (userInfo == null) {
            result = Promises.rejected(new BindingException(3, 1, null, "Unable to bind a new card: OAuth token is empty."));
        } else {
            // The card fields go to cardBinder.prepare, whose success value is the string given to
            // bindingApi.bind; a failed outcome rejects with its own error, and bindingApi is then
            // never called.
            EventParamsBuilder builder = new EventParamsBuilder(null);
            builder.setNullableString("cvn", card.cvn);
            builder.setNullableString("card_number", cardNumber);
            builder.setNullableString("expiration_year", card.expirationYear);
            builder.setNullableString("expiration_month", card.expirationMonth);
            
            Outcome outcome = this.cardBinder.prepare(builder);
            if (outcome.isFailure()) {
                ExceptionEvent e = outcome.error;
                Values.checkPresent(e);
                result = Promises.rejected(e);
            } else {
                // Wraps the caller's callback; only the last step of the chain receives it.
                PaymentApiClient req = new PaymentApiClient(callback);
                PendingPromise step1 = this.bindingApi.bind((String) outcome.requireValue());
                
                // The three steps are chained in this order, each taking the previous step's
                // value.
                result = step1.flatMap(new NewCardBindingLambda(this))
                              .flatMap(new CardVerifyLambda(this))
                              .flatMap(new BindCardVerifyHandler(this, req));
            }
        }
        event.sendAsync(result);
        return result;
    }

    @Override
    public final Promise<UnbindResult> unbindSbpToken(String tokenId) {
        ii.l_2.f("tokenId", tokenId);
        SbpTokenRequest request = new SbpTokenRequest(tokenId, 1);
        
        EventParamsBuilder params = new EventParamsBuilder(null);
        params.setString("sbp_token_id", tokenId);
        AnalyticsEvent event = AnalyticsEvents.EventFactory.createEvent("unbind_sbp_token", params);
        
        PaymentState state = this.paymentState;
        state.getClass();
        RetryPolicy policy = RetryPolicy.retryOnce;
        Promise result = state.client.retry(request, UnbindSbpMapper.INSTANCE, policy);
        
        event.sendAsync(result);
        return result;
    }

    @Override
    public final void cancel() {
        MutableFlag flag = this.cancellation;
        if (flag != null) {
            flag.value = true;
        }
        this.cancellation = null;
    }

    @Override
    public final Promise<BindResponse> bindNewCard(NewCard card) {
        AnalyticsEvents.EventFactory.createSimpleEvent("card_bound").send();
        
        BindCardRequest request = new BindCardRequest(
            (String) this.settings.oauthToken,
            (String) this.ownerInfo.a,
            card.number,
            card.expirationMonth,
            card.expirationYear,
            card.cvn,
            this.maxRetries
        );
        
        AnalyticsEvent event = AnalyticsEvents.EventFactory.cardBinding(Ids.forCardNumber(card.number), 1);
        Promise result = PollingRequests.poll("bind_new_card", new BindNewCardAction(this.paymentService, request)).map(BindCardMapper.INSTANCE);
        
        event.sendAsync(result);
        return result;
    }

    @Override
    public final Promise<kotlin.Unit> unbindCard(String cardId) {
        UnbindCardRequest request = new UnbindCardRequest((String) this.settings.oauthToken, cardId);
        
        EventParamsBuilder params = new EventParamsBuilder(null);
        params.setString("card_id", cardId);
        AnalyticsEvent event = AnalyticsEvents.EventFactory.createEvent("unbind_card", params);
        
        Promise result = PollingRequests.poll("unbind_card", new UnbindCardAction(this.paymentService, request)).map(UnbindCardMapper.INSTANCE);
        event.sendAsync(result);
        return result;
    }
    
    @Override
    public final void release() {
        this.cancel();
    }

    @Override
    public final Promise bindSbpToken(String url, BindSbpCallback callback) {
        AnalyticsEvent event = AnalyticsEvents.EventFactory.createSimpleEvent("bind_sbp_token");
        SbpTokenRequest request = new SbpTokenRequest(url, 0);
        
        PaymentState state = this.paymentState;
        state.getClass();
        RetryPolicy policy = RetryPolicy.retryOnce;
        Promise result = state.client.retry(request, BindSbpMapper.INSTANCE, policy).flatMap(new SbpBindHandler(callback, this));
        
        event.sendAsync(result);
        return result;
    }

    @Override
    public final Promise confirmPayment(String cardId, CardBindingCallbacks.BindCardCallback callback) {
        EventParamsBuilder params = new EventParamsBuilder(null);
        params.setNullableString("card_id", cardId);
        AnalyticsEvent event = AnalyticsEvents.EventFactory.createEvent("verify_card", params);
        Promise result;
        if ((String) this.settings.oauthToken == null) {
            result = Promises.rejected(new BindingException(3, 1, null, "Unable to bind a new card: OAuth token is empty."));
        } else {
            VerifyBindingRequest request = new VerifyBindingRequest(cardId, this.bindingId);
            PaymentApiClient req = new PaymentApiClient(callback);
            RetryPolicy policy = RetryPolicy.retryOnce;
            result = this.paymentState.client.retry(request, OrderItemMapper.INSTANCE, policy).flatMap(new BindCardHandler(this, req));
        }
        event.sendAsync(result);
        return result;
    }
}
