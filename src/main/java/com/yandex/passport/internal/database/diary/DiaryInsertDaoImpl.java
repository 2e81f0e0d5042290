/*
 * Writes single diary method and parameter rows through Room insertion adapters, each in its own
 * transaction, and returns the new row id. Both adapters are built once from the same database and
 * reused on every call.
 */
package com.yandex.passport.internal.database.diary;

import com.yandex.passport.internal.database.PassportDatabase;

import androidx.room.RoomDatabase;

public final class DiaryInsertDaoImpl extends DiaryInsertDao {
  public final RoomDatabase database;

  public final DiaryMethodInsertionAdapter methodInsertionAdapter;

  public final DiaryParameterInsertionAdapter parameterInsertionAdapter;

  public DiaryInsertDaoImpl(PassportDatabase database) {
    super(database);
    this.database = database;
    this.methodInsertionAdapter = new DiaryMethodInsertionAdapter(database);
    this.parameterInsertionAdapter = new DiaryParameterInsertionAdapter(database);
  }

  @Override
  public long insertMethod(DiaryMethodEntity entity) {
    // Unless the database allows main-thread queries, Room throws here on the main thread, so
    // callers must run this on a background thread.
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      long _result = this.methodInsertionAdapter.insertAndReturnId(entity);
      // Success is marked only after the insert returns; if the insert throws, this is skipped and
      // endTransaction in the finally block rolls back.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public long insertParameter(DiaryParameterEntity entity) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      long _result = this.parameterInsertionAdapter.insertAndReturnId(entity);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }
}
