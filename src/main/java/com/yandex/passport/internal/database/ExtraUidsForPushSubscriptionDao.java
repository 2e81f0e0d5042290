/*
 * Keeps a set of extra account uids for each app id in the "extra_uids_for_subscription" table.
 * Database handles are fetched through the two constructor functions on every call, so no
 * connection is held in a field. Reads return the uids for one app id, or for all app ids when no
 * argument is given. Writes replace the whole set for one app id inside a single transaction.
 */
package com.yandex.passport.internal.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import bj.b_2;

import com.yandex.passport.internal.database.tables.UidTable;
import com.yandex.passport.internal.entities.Uid;

import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Set;

import o9.c1_2;

import kotlin.collections.EmptyList;

public final class ExtraUidsForPushSubscriptionDao {
    public final Function0<SQLiteDatabase> readableDatabase;
    public final Function0<SQLiteDatabase> writableDatabase;

    public ExtraUidsForPushSubscriptionDao(ReadableDatabaseRef readableRef, WritableDatabaseRef writableRef) {
        this.readableDatabase = readableRef;
        this.writableDatabase = writableRef;
    }

    /**
     * A null appIdArgs means no WHERE clause. Otherwise its element is bound to the single app_id
     * placeholder.
     */
    public final List<Uid> getExtraUids(String[] appIdArgs) {
        String selection;
        SQLiteDatabase database = this.readableDatabase.invoke();
        String[] columns = UidTable.COLUMNS;
        if (appIdArgs != null) {
            selection = "app_id = ?";
        } else {
            selection = null;
        }
        Cursor cursor = database.query("extra_uids_for_subscription", columns, selection, appIdArgs, null, null, null);
        List result;
        try {
            // An empty result returns the shared empty list instead of building a new one.
            if (!cursor.moveToFirst()) {
                result = EmptyList.INSTANCE;
            } else {
                wh.a_2<Uid> builder = new wh.a_2<>();
                while (!cursor.isAfterLast()) {
                    // Uids are stored as decimal text, so "42" parses to the long 42. A null
                    // column skips the row, and non-numeric text throws NumberFormatException out
                    // of this method.
                    String uidString = b_2.h(cursor, "uid");
                    Uid uid;
                    if (uidString != null) {
                        long parsedUid = Long.parseLong(uidString);
                        uid = Uid.UidCompanion.fromValue(parsedUid);
                    } else {
                        uid = null;
                    }
                    // Rows that yield no uid are left out, so the list can be shorter than the row
                    // count.
                    if (uid != null) {
                        builder.add(uid);
                    }
                    cursor.moveToNext();
                }
                // Seal the builder into a read-only list.
                if (builder.e != null) {
                    throw new IllegalStateException();
                }
                builder.m();
                builder.d = true;
                result = builder;
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                c1_2.k(cursor, error);
            }
        }
        c1_2.k(cursor, null);
        return result;
    }

    /**
     * Old rows for appId are deleted before the new ones are inserted. If any step throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back, keeping the previous set.
     * An empty set only clears the rows for that app id.
     */
    public final void replaceExtraUids(String appId, Set set) {
        SQLiteDatabase database = this.writableDatabase.invoke();
        database.beginTransaction();
        try {
            database.delete("extra_uids_for_subscription", "app_id = ?", new String[]{appId});
            for (Uid uid : (Set<Uid>) set) {
                ContentValues contentValues = new ContentValues();
                // The numeric uid value is written as text, matching the Long.parseLong read in
                // getExtraUids.
                contentValues.put("uid", String.valueOf(uid.value));
                contentValues.put("app_id", appId);
                b_2.m(database, "extra_uids_for_subscription", null, contentValues);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
