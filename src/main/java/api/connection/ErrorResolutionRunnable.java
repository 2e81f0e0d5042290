/*
 * Picks one way to handle a failed connection held by a ResolutionFragment, trying four branches
 * in order and taking the first that applies. If the result's e() is true, its pending intent is
 * launched through GoogleApiActivity with request code 1. Else, if the availability helper gives a
 * resolution intent for result.b, an error dialog is shown. Else code 18 gets a progress dialog
 * plus an update callback. Otherwise the pending result is cleared and onError is called.
 */
package api.connection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import common.PlayServicesAvailability;
import internal.Checks;
import internal.ErrorStrings;

/**
 * Tries to resolve a connection error: starts the resolution activity,
 * shows an error dialog, or shows the updating dialog.
 */
public final class ErrorResolutionRunnable implements Runnable {

	public final ResolutionFragment owner;

	public final ConnectionResultHolder result;

	public ErrorResolutionRunnable(ResolutionFragment fragment, ConnectionResultHolder holder) {
		owner = fragment; result = holder;
	}

	@Override
	public final void run() {

		ResolutionFragment owner = this.owner;

		// When the fragment is not started, the result is neither resolved nor reported.
		if (!owner.started) {
			return;
		}

		final ConnectionResult result = this.result.result;
		if (result.e()) {

			LifecycleCallback callback = owner;
			LifecycleHost host = callback.a;
			Activity activity = callback.b();
			PendingIntent resolution = result.c;
			Checks.checkNotNull(resolution);
			int clientId = this.result.errorCode;
			// Reading the field initializes the activity class.
			int activityCode = GoogleApiActivity.b;
			Intent intent = new Intent(activity, GoogleApiActivity.class);
			intent.putExtra("pending_intent", resolution);
			intent.putExtra("failing_client_id", clientId);
			intent.putExtra("notify_manager", false);
			host.startActivityForResult(intent, 1);
			return;
		}

		if (owner.availability.getErrorResolutionIntent(
			owner.b(), null, result.b
		) != null) {

			PlayServicesAvailability availability = owner.availability;

			availability.showErrorDialog(
				owner.b(),
				owner.a,
				result.b,
				owner
			);

			return;
		}

		if (result.b == 18) {

			Activity activity = owner.b();

			ProgressBar progressBar = new ProgressBar(
				activity, null, android.R.attr.progressBarStyleLarge
			);
			progressBar.setIndeterminate(true);
			progressBar.setVisibility(View.VISIBLE);

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setView(progressBar);
			builder.setMessage(ErrorStrings.getMessage(activity, 18));
			builder.setPositiveButton("", null);
			AlertDialog alertDialog = builder.create();
			PlayServicesAvailability.showDialog(activity, alertDialog, "GooglePlayServicesUpdatingDialog", owner);

			Context applicationContext = owner.b().getApplicationContext();

			// The cancel callback holds this runnable and the dialog. When it fires, it tells the
			// fragment the user cancelled and dismisses the dialog if it is still showing.
			PlayServicesAvailability.registerUpdateCallback(
				applicationContext,

				new DialogCancelCallback(
					this, alertDialog
				)
			);

			return;
		}

		int i = this.result.errorCode;

		// pendingResult is cleared before onError runs, so the fragment holds no pending result
		// while the error is delivered.
		owner.pendingResult.set(null);
		owner.onError(result, i);
	}
}
