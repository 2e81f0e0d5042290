/*
 * Room implementation of the diary database: it declares the three tables, hooks up the
 * invalidation tracker when the database opens, and creates each DAO lazily.
 */
package com.yandex.passport.internal.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.yandex.passport.internal.database.diary.DiaryInsertDao;
import com.yandex.passport.internal.database.diary.DiaryInsertDaoImpl;
import com.yandex.passport.internal.database.diary.DiaryUploadDao;
import com.yandex.passport.internal.database.diary.DiaryUploadDaoImpl;

/**
 * What Room's compiler makes of PassportDatabase: the schema and the DAO instances.
 */
public final class PassportDatabase_Impl extends PassportDatabase {
    /**
     * Volatile, so the double-checked getters below publish fully built DAOs to other threads.
     */
    private volatile DiaryUploadDao diaryUploadDao;
    private volatile DiaryInsertDao diaryInsertDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version that Room opens this database with.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets these statements run against an existing file without
                // failing. Ids autoincrement, and uploadId has no NOT NULL, so it may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `diary_method` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `isUiMethod` INTEGER NOT NULL, `issuedAt` INTEGER NOT NULL, `uploadId` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `diary_parameter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `methodName` TEXT NOT NULL, `value` TEXT NOT NULL, `issuedAt` INTEGER NOT NULL, `uploadId` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `diary_upload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uploadedAt` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this when it recreates the database destructively, so it must name
                // every table created above.
                db.execSQL("DROP TABLE IF EXISTS `diary_method`");
                db.execSQL("DROP TABLE IF EXISTS `diary_parameter`");
                db.execSQL("DROP TABLE IF EXISTS `diary_upload`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Each time the database opens, the open connection is recorded and the
                // invalidation tracker is set up on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Always reports the schema as valid, so no table or column check is made on open.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "diary");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the tables above for change notifications to cover them.
        return new InvalidationTracker(this, "diary_method", "diary_parameter", "diary_upload");
    }

    @Override
    public void clearAllTables() {
        // The three deletes commit together or not at all; on an exception, endTransaction rolls
        // them back.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `diary_method`");
            db.execSQL("DELETE FROM `diary_parameter`");
            db.execSQL("DELETE FROM `diary_upload`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public DiaryUploadDao getDiaryDao() {
        // Double-checked locking: the unlocked read skips the monitor once the field is set, and
        // the locked re-check stops two threads from each building an instance, so at most one DAO
        // exists per database.
        if (this.diaryUploadDao == null) {
            synchronized (this) {
                if (this.diaryUploadDao == null) {
                    this.diaryUploadDao = new DiaryUploadDaoImpl(this);
                }
            }
        }
        return this.diaryUploadDao;
    }

    @Override
    public DiaryInsertDao getDiaryEntryDao() {
        // Same pattern as getDiaryDao, with its own field but the same monitor.
        if (this.diaryInsertDao == null) {
            synchronized (this) {
                if (this.diaryInsertDao == null) {
                    this.diaryInsertDao = new DiaryInsertDaoImpl(this);
                }
            }
        }
        return this.diaryInsertDao;
    }
}
