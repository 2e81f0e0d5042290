/*
 * Applies a sign-in outcome to a ConnectionHelper that still has state 0. When the result's f() is
 * true, it must carry a resolution whose own result's f() is also true; then the account accessor,
 * scopes and inProgress flag are stored and notifyConnected is called. Any other result restarts
 * and notifies when autoResolve is set and e() is false, and fails the manager otherwise.
 */
package api.connection;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import internal.AccountAccessor;
import internal.AccountAccessorProxy;
import internal.AccountResolution;
import internal.Checks;
import signin.internal.SignInOutcome;

/**
 * Handles the sign-in response for the connecting manager.
 */
public final class SignInResultTask extends BaseSignInTask {

	public final SignInOutcome response;

	public final ConnectionHelper manager;

	public SignInResultTask(ConnectionHelper taskHelper, ConnectionHelper connectionHelper,
	                        SignInOutcome outcome) {
		super(taskHelper);
		manager = connectionHelper;
		response = outcome;
	}

	@Override
	public final void execute() {

		ConnectionHelper manager = this.manager;

		// Outcomes that arrive after the manager has left state 0 are ignored.
		if (!manager.hasState(0)) {
			return;
		}

		SignInOutcome response = this.response;
		ConnectionResult result = response.result;

		boolean success;

		if (!result.f()) {
			success = (manager.autoResolve && !result.e());
		}
		else {
			AccountResolution resolveResult = response.resolution;
			Checks.checkNotNull(resolveResult);

			final ConnectionResult subResult = resolveResult.result;
			if (!subResult.f()) {
				String valueOf = String.valueOf(subResult);
				Exception exception = new Exception();
				Log.wtf("GACConnecting", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exception);
				manager.fail(subResult);
				return;
			}

			manager.resolving = true;
			IBinder binder = resolveResult.binder;

			AccountAccessor accessor;
			// Without a binder, the accessor stays null when it reaches the not-null check.
			if (binder == null) {
				accessor = null;
			}
			else {
				// Reading the field initializes the stub class.
				int stubCode = AccountAccessor.Stub.code;
				IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
				// A local interface of the right type is used directly; otherwise calls go through
				// an AccountAccessorProxy that wraps the binder.
				accessor = localInterface instanceof AccountAccessor
					? (AccountAccessor) localInterface : new AccountAccessorProxy(binder);
			}
			Checks.checkNotNull(accessor);
			manager.accountAccessor = accessor;

			manager.scopes = resolveResult.scopes;
			manager.inProgress = resolveResult.inProgress;
			manager.notifyConnected();
			return;
		}

		if (success) {
			manager.restart();
			manager.notifyConnected();
		}
		else {
			manager.fail(result);
		}
	}
}
