/*
 * Shows an error for a context, taking a callback that receives a WebContainerView.
 */
package widgets;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ErrorDialogCallback {
    void showError(Context context, Function1<? super WebContainerView, Unit> webViewReadyCallback);
}
