/*
 * Defines one call that asks for an in-app review from an Activity.
 */
package app.api;

import android.app.Activity;

import uh.u_2;

public interface ActivityPaymentStarter {
    kotlin.Unit requestReview(Activity activity);
}
