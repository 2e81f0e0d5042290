/*
 * Revokes an account's master token on the backend of the account's environment and reports
 * failure instead of throwing. A response code outside the accepted range and any exception are
 * both logged when debug logging is on and sent to analytics, so revokeToken always returns
 * normally.
 */
package com.yandex.passport.internal.core.tokens;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.network.client.ClientChooser;

import java.util.Map;

import logging.DebugLogger;
import logging.LogLevel;

import o9.l0_2;

import kotlin.Pair;

public final class ClientTokenRevoker {
    public final ClientChooser clientChooser;
    public final EventReporter2 eventReporter;

    // databaseHelper is accepted but not kept.
    public ClientTokenRevoker(
            PassportDatabaseHelper databaseHelper,
            ClientChooser clientChooser,
            EventReporter2 eventReporter
    ) {
        this.clientChooser = clientChooser;
        this.eventReporter = eventReporter;
    }

    /**
     * Callers get no result; success or failure is visible only through logs and analytics.
     */
    public final void revokeToken(final PassportAccount account) {
        try {
            int responseCode = clientChooser.getBackendClient(account.getUid().environment).revokeToken(account.getMasterToken());
            // Codes from 200 through 300 inclusive count as success: 204 and 300 pass, 199 and 301
            // are reported.
            if (!(responseCode >= 200 && responseCode <= 300)) {
                if (DebugLogger.isEnabled()) {
                    DebugLogger.logDefault(DebugLogger.INSTANCE, LogLevel.ERROR, null, "revoke token failed with response code " + responseCode, 8);
                }
                AnalyticsEvent.ErrorEvent event = AnalyticsEvent.ErrorEvent.REVOKE_TOKEN_FAILED;
                Map<String, String> params = l0_2.t(new Pair<>("response_code", String.valueOf(responseCode)));
                eventReporter.analyticsTracker.trackEvent(event, params);
            }
        } catch (Exception e) {
            // Catches every Exception, including runtime ones, so a failing network call or a
            // missing client never reaches the caller.
            eventReporter.analyticsTracker.trackError(AnalyticsEvent.ErrorEvent.REVOKE_TOKEN_EXCEPTION, e);
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(LogLevel.ERROR, null, "revoke token failed with exception", e);
            }
        }
    }

}
