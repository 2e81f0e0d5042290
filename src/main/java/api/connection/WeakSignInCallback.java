package api.connection;

import java.lang.ref.WeakReference;

import signin.internal.SignInCallbacks;
import signin.internal.SignInOutcome;

/**
 * <p>Sign-in callback that holds the manager through a {@link WeakReference}
 * and posts the response to its handler.</p>
 */
public final class WeakSignInCallback extends SignInCallbacks {

	/**
	 * Held weakly so that a pending sign-in does not keep the manager alive. If the manager has
	 * been collected, the outcome is dropped.
	 */
	public final WeakReference<ConnectionHelper> managerRef;

	public WeakSignInCallback(ConnectionHelper connectionHelper) {
		managerRef = new WeakReference<>(connectionHelper);
	}

	@Override
	public final void onSignInComplete(SignInOutcome outcome) {

		ConnectionHelper manager;

		if ((manager = managerRef.get()) == null) {
			return;
		}

		// The same manager is passed both as the task helper and as the target.
		manager.handler.post(new SignInResultTask(
			manager, manager, outcome
		));
	}
}
