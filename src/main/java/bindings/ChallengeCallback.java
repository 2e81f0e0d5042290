/*
 * Three events reach the listener: a redirect URI to open, a ChallengeInfo to answer, and the end
 * of the check.
 */
package bindings;

import common.RedirectUri;

/**
 * Hears a binding flow that the bank checks: its 3-D Secure page, a verification challenge, and
 * the end of the check.
 */
public interface ChallengeCallback {
    void onRedirect(RedirectUri uri);

    void onChallenge(ChallengeInfo challengeInfo);

    void onFinished();
}
