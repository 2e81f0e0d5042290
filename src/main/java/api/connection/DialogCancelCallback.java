package api.connection;

import android.app.AlertDialog;
import android.app.Dialog;

import callback.BaseCallback;

/**
 * Callback that reports the cancellation to the resolution fragment and dismisses the dialog.
 */
public final class DialogCancelCallback extends BaseCallback {

	public final Dialog dialog;

	public final ErrorResolutionRunnable owner;

	public DialogCancelCallback(ErrorResolutionRunnable runnable, AlertDialog alertDialog) {
		owner = runnable;
		dialog = alertDialog;
	}

	@Override
	public final void onCancel() {
		// The fragment hears about the cancellation before the dialog closes. The dialog is
		// dismissed only while it is still showing.
		owner.owner.onUserCancelled();
		Dialog dialog = this.dialog;

		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
