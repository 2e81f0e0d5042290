/*
 * Runs the sync of one account on the base class's own worker thread and turns synchronizer
 * failures into SyncResult counters that the sync manager reads.
 */
package com.yandex.passport.internal.core.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.network.exception.NetworkResponseException;

import java.io.IOException;

import org.json.JSONException;

/**
 * The system's background sync of one account: the account is brought up to date through the
 * account synchronizer, a sync the user asked for even when it was refreshed a moment ago.
 */
public final class SyncAdapter extends AbstractThreadedSyncAdapter {
    public final AccountSynchronizer accountSynchronizer;

    public SyncAdapter(Context context, AccountSynchronizer accountSynchronizer) {
        // autoInitialize is true, so when an initialize request comes for an account whose
        // syncable state is unknown, the base class answers it by marking the account syncable.
        super(context, true);
        this.accountSynchronizer = accountSynchronizer;
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        try {
            // Scheduled syncs carry no SYNC_EXTRAS_MANUAL key, and getBoolean then returns false.
            this.accountSynchronizer.synchronize(account, extras.getBoolean(ContentResolver.SYNC_EXTRAS_MANUAL));
        } catch (IOException | NetworkResponseException e) {
            // The I/O counter marks a soft error, which the sync manager retries later; the parse
            // and auth counters below mark hard errors. Unchecked exceptions are not caught here.
            syncResult.stats.numIoExceptions++;
        } catch (JSONException e) {
            syncResult.stats.numParseExceptions++;
        } catch (InvalidTokenException e) {
            syncResult.stats.numAuthExceptions++;
        }
    }
}
