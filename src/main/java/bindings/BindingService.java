/*
 * Every call runs asynchronously and returns a Promise. bindCard, bindSbpToken and confirmPayment
 * also report progress to a callback, and their promises are raw. verifySbpToken sends the payer's
 * guess for a challenge of a given ChallengeType and resolves with a GuessResult.
 */
package bindings;

import app.async.Promise;
import callbacks.BindSbpCallback;
import callbacks.CardBindingCallbacks;
import kotlin.Unit;

/**
 * Binding and unbinding of cards and SBP tokens for the signed-in payer.
 */
public interface BindingService {
    Promise<GuessResult> verifySbpToken(String tokenId, String verificationId, String guess, ChallengeType type);

    Promise bindCard(NewCard card, CardBindingCallbacks.BindCardCallback callback);

    Promise<UnbindResult> unbindSbpToken(String tokenId);

    void cancel();

    Promise<BindResponse> bindNewCard(NewCard card);

    Promise<Unit> unbindCard(String cardId);

    void release();

    Promise bindSbpToken(String url, BindSbpCallback callback);

    Promise confirmPayment(String cardId, CardBindingCallbacks.BindCardCallback callback);
}
