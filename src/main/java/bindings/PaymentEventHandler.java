/*
 * Owners of a running payment implement this interface, and each event calls exactly one of these
 * methods.
 */
package bindings;

import common.RedirectUri;

/**
 * Hears a running payment: the bank's 3-D Secure page, a challenge to answer, and a cancel.
 */
public interface PaymentEventHandler {
    void onRedirect(RedirectUri uri);

    void onChallenge(ChallengeData challengeInfo);

    void onCancelled();
}
