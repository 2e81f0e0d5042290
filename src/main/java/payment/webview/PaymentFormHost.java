/*
 * Host contract giving an error-dialog tracker and an Intent built for a Uri.
 */
package payment.webview;

import android.content.Intent;
import android.net.Uri;

import widgets.ErrorDialogCallback;

public interface PaymentFormHost {

    ErrorDialogCallback getTracker();

    Intent buildIntentForUri(Uri uri);
}
