/*
 * Stores one push-token hash per account uid in the "gcm_subscriptions" table, with the uid kept
 * in its serialized text form. Lookups and the full listing read the uid back through the matching
 * serialize and deserialize. Membership is decided by comparing against the lookup result. Writes
 * go straight to the helper's database without a transaction.
 */
package com.yandex.passport.internal.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.passport.internal.dao.PushSubscriptionDao;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.push.PushSubscription;
import com.yandex.passport.legacy.LegacyLogger;


import java.util.ArrayList;

public final class SqlSubscriptionDao implements PushSubscriptionDao {
    public final PassportDatabaseHelper database;

    public SqlSubscriptionDao(PassportDatabaseHelper passportDatabaseHelper) {
        this.database = passportDatabaseHelper;
    }

    @Override
    public final PushSubscription find(Uid uid) {
        PushSubscription pushSubscription;
        // Table and column names are fixed literals formatted into the SQL, and only the uid is
        // bound. The result is built from the first row for that uid, or is null when there is
        // none.
        Cursor cursor = this.database.getReadableDatabase().rawQuery(String.format("SELECT %s FROM %s WHERE %s = ?", "gcm_token_hash", "gcm_subscriptions", "uid"), new String[]{uid.serialize()});
        try {
            if (cursor.moveToFirst()) {
                pushSubscription = new PushSubscription(uid, cursor.getString(cursor.getColumnIndexOrThrow("gcm_token_hash")));
            } else {
                pushSubscription = null;
            }
        } catch (Throwable error) {
            try {
                cursor.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        cursor.close();
        return pushSubscription;
    }

    @Override
    public final void delete(Uid uid) {
        // Removes every row for the uid. When there is no such row, nothing changes.
        this.database.getReadableDatabase().delete("gcm_subscriptions", "uid = ?", new String[]{uid.serialize()});
    }

    @Override
    public final void insert(PushSubscription pushSubscription) {
        SQLiteDatabase writableDatabase = this.database.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("uid", pushSubscription.uid.serialize());
        contentValues.put("gcm_token_hash", pushSubscription.tokenHash);
        // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so a failure
        // here is only logged.
        if (writableDatabase.insert("gcm_subscriptions", null, contentValues) == -1) {
            LegacyLogger.error("insertSubscription: insert failed");
        } else {
            LegacyLogger.debug("insertSubscription: done");
        }
    }

    @Override
    public final boolean contains(PushSubscription pushSubscription) {
        // Returns true only when a row exists for the uid and equals matches it, so a stored row
        // with a different hash gives false. With no row, equals receives null, which gives false.
        return pushSubscription.equals(find(pushSubscription.uid));
    }

    @Override
    public final ArrayList getAll() {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = this.database.getReadableDatabase().query("gcm_subscriptions", new String[]{"uid", "gcm_token_hash"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                String uidString = cursor.getString(cursor.getColumnIndexOrThrow("uid"));
                String gcmTokenHash = cursor.getString(cursor.getColumnIndexOrThrow("gcm_token_hash"));
                // Rows whose uid text does not deserialize are skipped instead of failing the
                // whole listing.
                Uid uid = Uid.UidCompanion.deserialize(uidString);
                if (uid != null) {
                    arrayList.add(new PushSubscription(uid, gcmTokenHash));
                }
            }
        } catch (Throwable error) {
            try {
                cursor.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        cursor.close();
        return arrayList;
    }
}
