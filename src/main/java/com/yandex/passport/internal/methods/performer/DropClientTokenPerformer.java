/*
 * Drops a client token value passed in through a drop-token method call. It removes the token from
 * the legacy store and from the tokens table, matches it to the account that held it, and reports
 * an invalidate event. The lambda gets provider dependencies and the call, and works through the
 * TokenDropper's legacy helper, database provider, accounts retriever and event reporter. The
 * account lookup has to run before the delete, because it reads each account's token from the same
 * table the delete clears.
 */
package com.yandex.passport.internal.methods.performer;

import android.database.Cursor;

import java.io.Closeable;

import com.yandex.passport.common.util.PassportUtils;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsUtils;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.tokens.TokenDropper;
import com.yandex.passport.internal.database.PassportDatabaseProvider;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;
import logging.DebugLogger;
import logging.LogLevel;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.io.CloseableKt;
import kotlin.Unit;

/**
 * A two-argument function used as a legacy performer; it keeps no state, so the one shared
 * INSTANCE serves every call.
 */
public final class DropClientTokenPerformer extends Lambda implements Function2 {

    public static final DropClientTokenPerformer INSTANCE = new DropClientTokenPerformer();

    public DropClientTokenPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProviderDependencies providerDependencies = (ProviderDependencies) obj;
        MethodCall methodCall = (MethodCall) obj2;
        Intrinsics.checkNotNullParameter("$this$legacyPerformer", providerDependencies);
        Intrinsics.checkNotNullParameter("it", methodCall);

        // The cast assumes the call is a DropTokenMethod; any other MethodCall here throws
        // ClassCastException.
        final String str = ((ClientToken) ((MethodCall.DropTokenMethod) methodCall).param.value).value;

        TokenDropper tokenDropper = providerDependencies.tokenProvider;
        tokenDropper.getClass();
        Intrinsics.checkNotNullParameter("clientTokenValue", str);
        // The legacy store is cleared first, whether or not a matching account is found later.
        tokenDropper.legacyDatabaseHelper.dropClientToken(str);

        tokenDropper.databaseHelper.getClass();
        PassportDatabaseProvider passportDatabaseProvider = tokenDropper.databaseHelper.provider;
        passportDatabaseProvider.getClass();
        final DebugLogger debugLogger = DebugLogger.INSTANCE;
        debugLogger.getClass();
        final LogLevel logLevel2 = LogLevel.DEBUG;

        if (DebugLogger.isEnabled()) {
            // Only the token's length goes into the log, never its value.
            final String concat = "dropClientToken: tokenValue.length=" + str.length();
            DebugLogger.log(debugLogger, logLevel2, null, concat, 8);
        }

        // Finds the account whose stored client token is the dropped one
        PassportAccount account = null;
        // Linear scan that runs one query per account and stops at the first match; with three
        // accounts and a match on the second, two queries run and the third is never read.
        for (Object element : tokenDropper.accountsRetriever.retrieve().getAccounts()) {
            PassportAccount next = (PassportAccount) element;
            Uid uid = next.getUid();
            Intrinsics.checkNotNullParameter("uid", uid);
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(debugLogger, logLevel2, null, "getClientToken: uid=" + uid, 8);
            }
            String clientToken;
            Closeable closeable = (Closeable) passportDatabaseProvider.readableDatabase.invoke()
                    .query("tokens", PassportUtils.CLIENT_TOKEN_NAMES, "uid = ?", new String[]{uid.asString()}, null, null,
                    null);
            try {
                Cursor cursor = (Cursor) closeable;
                // Only the first row for the uid is read; with no row, clientToken stays null,
                // which never equals the non-null str, so the scan goes on.
                if (cursor.moveToNext()) {
                    clientToken = cursor.getString(cursor.getColumnIndexOrThrow("client_token"));
                } else {
                    if (DebugLogger.isEnabled()) {
                        DebugLogger.log(debugLogger, logLevel2, null, "getClientToken: no token for uid " + uid, 8);
                    }
                    clientToken = null;
                }
            } catch (Throwable throwable) {
                // Rethrows the failure after closing the cursor with the throwable attached, so a
                // failed read still releases the cursor.
                try {
                    throw throwable;
                } finally {
                    CloseableKt.closeFinally(closeable, throwable);
                }
            }
            // Normal-path close, reached only when the try block finished without throwing.
            CloseableKt.closeFinally(closeable, null);
            if (Intrinsics.areEqual(clientToken, str)) {
                account = next;
                break;
            }
        }

        // Deletes every row holding this value under any uid, so the count can be above one, or
        // zero if no row had it.
        final int delete = passportDatabaseProvider.writableDatabase.invoke().delete("tokens", "client_token = ?", new String[]{str});
        if (DebugLogger.isEnabled()) {
            final String concat2 = "dropClientToken(tokenValue): rows=".concat(String.valueOf(delete));
            DebugLogger.log(debugLogger, logLevel2, null, concat2, 8);
        }

        // The account-level drop runs only if a stored token matched before the delete.
        if (account != null) {
            tokenDropper.dropClientToken(account);
        }

        EventReporter2 eventReporter2 = tokenDropper.eventReporter;
        // The invalidate event is reported on every path, even when zero rows were deleted.
        eventReporter2.reporter.report(AnalyticsEvent.CoreEvent.INVALIDATE, AnalyticsUtils.newParams(eventReporter2));
        return Unit.INSTANCE;
    }
}
