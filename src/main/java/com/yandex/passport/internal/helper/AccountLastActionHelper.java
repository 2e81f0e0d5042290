/*
 * Records in an SQLite table the last action seen for each account, one row per serialized uid,
 * with its time in milliseconds. applyChanges stamps a batch of local changes with one clock
 * reading. put stores a single action with a time given from outside, and readAll returns every
 * row as a map. Each entry point first makes sure the table exists, so no call order is needed,
 * and all writes go through write, where a newer write for a uid replaces the older row.
 */
package com.yandex.passport.internal.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.AccountsChanges;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.entities.Uid;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps, per account uid, the last thing that happened to it on this device (added, updated or
 * removed) and when, so that single sign-on between apps can tell the newer state of an account.
 */
public final class AccountLastActionHelper {
    public static final String TABLE = "accounts_last_action";
    public static final String ACTION_ADD = "add";
    public static final String ACTION_UPDATE = "update";
    public static final String ACTION_DELETE = "delete";

    public final PassportDatabaseHelper databaseHelper;
    public final TimeUtils clock;

    public AccountLastActionHelper(PassportDatabaseHelper databaseHelper, TimeUtils clock) {
        this.databaseHelper = databaseHelper;
        this.clock = clock;
    }

    /**
     * Every uid in the batch gets the same timestamp. The lists are written add, then update, then
     * delete, so a uid found in more than one list keeps the last one: a uid in both added and
     * removed ends with action "delete".
     */
    public final void applyChanges(AccountsChanges changes) {
        SQLiteDatabase database = this.databaseHelper.getWritableDatabase();
        ensureTable(database);
        long timestamp = this.clock.currentTimeMillis();
        write(database, changes.added, ACTION_ADD, timestamp);
        write(database, changes.updated, ACTION_UPDATE, timestamp);
        write(database, changes.removed, ACTION_DELETE, timestamp);
    }

    private static void write(SQLiteDatabase database, List<Uid> uids, String action, long timestamp) {
        for (Uid uid : uids) {
            ContentValues values = new ContentValues();
            values.put("uid", uid.serialize());
            values.put("action", action);
            values.put("timestamp", timestamp);
            // uid is the primary key, so CONFLICT_REPLACE swaps out any older row for the uid
            // instead of failing, and the table holds at most one row per account.
            database.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    private static void ensureTable(SQLiteDatabase database) {
        // IF NOT EXISTS makes this a no-op once the table is there, which is why every public
        // method can call it first.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (uid TEXT PRIMARY KEY, action TEXT, timestamp INTEGER)");
    }

    /** The last action of each account that has one, by uid. */
    public final Map<Uid, LastAction> readAll() {
        // A writable handle is taken even for reading because ensureTable may have to create the
        // table.
        SQLiteDatabase database = this.databaseHelper.getWritableDatabase();
        ensureTable(database);
        HashMap<Uid, LastAction> actions = new HashMap<>();
        try (Cursor cursor = database.query(TABLE, new String[]{"uid", "action", "timestamp"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                // Indexes 0, 1 and 2 follow the projection order above: uid, action, timestamp.
                LastAction action = new LastAction(Uid.Factory.deserialize(cursor.getString(0)), cursor.getString(1), cursor.getLong(2));
                actions.put(action.uid, action);
            }
        }
        return actions;
    }

    /** Keeps an action that happened elsewhere (in another app) with its own time. */
    public final void put(LastAction action) {
        SQLiteDatabase database = this.databaseHelper.getWritableDatabase();
        ensureTable(database);
        // The given timestamp is stored as is, not the local clock. The row replaces the current
        // one for that uid whatever that row's time.
        write(database, java.util.Collections.singletonList(action.uid), action.action, action.timestamp);
    }

    public static final class LastAction {
        public final Uid uid;
        public final String action;
        public final long timestamp;

        public LastAction(Uid uid, String action, long timestamp) {
            this.uid = uid;
            this.action = action;
            this.timestamp = timestamp;
        }
    }
}
