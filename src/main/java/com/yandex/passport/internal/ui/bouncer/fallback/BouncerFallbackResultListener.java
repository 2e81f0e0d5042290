/*
 * Turns the result of the fallback activity into a bouncer wish for the owning FallbackSlab. Each
 * result is first reported with its code and the intent's extras. The code then picks the wish: a
 * cancelled result becomes a back or cancel wish, and any other code is forwarded with its data.
 */
package com.yandex.passport.internal.ui.bouncer.fallback;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.yandex.passport.internal.report.Bouncer;
import com.yandex.passport.internal.report.BundleReportParam;
import com.yandex.passport.internal.report.GenericReportParam;
import com.yandex.passport.internal.report.ReportParameter;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;
import com.yandex.passport.internal.ui.bouncer.model.UiState;

import logging.DebugLogger;
import logging.LogLevel;

public final class BouncerFallbackResultListener implements ActivityResultCallback {
    /**
     * Owning slab; every result reads its reporter, its current fallback state and its wish
     * source.
     */
    public final FallbackSlab host;

    public BouncerFallbackResultListener(FallbackSlab fallbackSlab) {
        this.host = fallbackSlab;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        FallbackSlab fallbackSlab = this.host;
        DebugLogger debugLogger = DebugLogger.INSTANCE;
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(debugLogger, LogLevel.DEBUG, null, "activityResult: " + activityResult, 8);
        }
        int resultCode = activityResult.getResultCode();
        Intent data = activityResult.getData();
        // Extras are reported as null when the result has no intent.
        fallbackSlab.reporter.reportWithParams(Bouncer.BouncerFallback.BouncerFallbackResult.INSTANCE, new ReportParameter[]{new GenericReportParam(resultCode), new BundleReportParam(data != null ? data.getExtras() : null)});
        // A cancelled result goes back, or cancels the bouncer when going back is not allowed
        if (resultCode == 0) {
            UiState.Fallback fallback = fallbackSlab.fallback;
            // 0 is Activity.RESULT_CANCELED. With no current fallback state, z2 stays false and
            // the cancel becomes a back wish.
            boolean z2 = false;
            if (fallback != null && !fallback.canGoBack) {
                z2 = true;
            }
            fallbackSlab.wishSource.send(z2 ? BouncerWish.CancelBouncerWish.INSTANCE : BouncerWish.BackBouncerWish.INSTANCE);
            return;
        }
        // Example: RESULT_OK (-1) sends ActivityResultWish(data, -1), and data may be null here.
        fallbackSlab.wishSource.send(new BouncerWish.ActivityResultWish(data, resultCode));
    }
}
