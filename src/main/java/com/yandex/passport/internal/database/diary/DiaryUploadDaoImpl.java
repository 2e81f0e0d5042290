/*
 * Runs the diary upload queries on the Room database. Pending rows are those with a null uploadId.
 * getMethodCounts and getParameterCounts aggregate pending rows within an inclusive issuedAt
 * window, and insertUpload records an upload row and returns its id. markMethodsUploaded and
 * markParametersUploaded then stamp that id onto the same kind of window, so those rows drop out
 * of later counts. For that to work, they must be called with the same bounds that were counted.
 * The delete methods remove stamped rows up to a cutoff. Write methods run in a transaction; read
 * methods query directly and close the cursor in finally.
 */
package com.yandex.passport.internal.database.diary;

import android.database.Cursor;

import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.report.diary.DiaryMethodStats;
import com.yandex.passport.internal.report.diary.DiaryParameterStats;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final class DiaryUploadDaoImpl extends DiaryUploadDao {
  public final RoomDatabase database;

  /**
   * Built once and reused for every upload insert; Room caches the compiled INSERT inside the
   * adapter.
   */
  public final DiaryUploadInsertionAdapter uploadInsertionAdapter;

  /**
   * Room's shared statements hand out a cached compiled statement when it is free and a fresh one
   * otherwise. Each acquire must be paired with a release, as every write method here does in
   * finally.
   */
  public final MarkMethodsUploadedStatement markMethodsStatement;

  public final MarkParametersUploadedStatement markParametersStatement;

  public final DeleteUploadedMethodsStatement deleteMethodsStatement;

  public final DeleteUploadedParametersStatement deleteParametersStatement;

  public DiaryUploadDaoImpl(PassportDatabase database) {
    super(database);
    this.database = database;
    this.uploadInsertionAdapter = new DiaryUploadInsertionAdapter(database);
    this.markMethodsStatement = new MarkMethodsUploadedStatement(database);
    this.markParametersStatement = new MarkParametersUploadedStatement(database);
    this.deleteMethodsStatement = new DeleteUploadedMethodsStatement(database);
    this.deleteParametersStatement = new DeleteUploadedParametersStatement(database);
  }

  @Override
  public long insertUpload(DiaryUploadEntity entity) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // With id 0, nullif makes SQLite assign the next id, and that id is returned. A nonzero id
      // is inserted as given, and OR ABORT makes a duplicate fail.
      long _result = this.uploadInsertionAdapter.insertAndReturnId(entity);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void markMethodsUploaded(long startTime, long endTime, long uploadId) {
    this.database.assertNotMainThread();
    SharedSQLiteStatement __statement = this.markMethodsStatement;
    SupportSQLiteStatement _stmt = __statement.acquire();
    // Placeholders follow the UPDATE text: upload id first, then window start and end. That order
    // differs from this method's parameter order.
    _stmt.bindLong(1, uploadId);
    _stmt.bindLong(2, startTime);
    _stmt.bindLong(3, endTime);
    this.database.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell how many rows were stamped;
      // rows already stamped are untouched because of the uploadId is null filter.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Release runs after the transaction ends, even when the update throws, so the shared
      // statement can be handed out again.
      __statement.release(_stmt);
    }
  }

  @Override
  public void markParametersUploaded(long startTime, long endTime, long uploadId) {
    this.database.assertNotMainThread();
    SharedSQLiteStatement __statement = this.markParametersStatement;
    SupportSQLiteStatement _stmt = __statement.acquire();
    // Same binding order as markMethodsUploaded: upload id, then start, then end.
    _stmt.bindLong(1, uploadId);
    _stmt.bindLong(2, startTime);
    _stmt.bindLong(3, endTime);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      __statement.release(_stmt);
    }
  }

  @Override
  public void deleteUploadedMethodsBefore(long time) {
    this.database.assertNotMainThread();
    SharedSQLiteStatement __statement = this.deleteMethodsStatement;
    SupportSQLiteStatement _stmt = __statement.acquire();
    // The cutoff is inclusive. For example, with time 1000, a row issued at 1000 with uploadId 5
    // is deleted, while a row issued at 900 with a null uploadId is kept.
    _stmt.bindLong(1, time);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      __statement.release(_stmt);
    }
  }

  @Override
  public void deleteUploadedParametersBefore(long time) {
    this.database.assertNotMainThread();
    SharedSQLiteStatement __statement = this.deleteParametersStatement;
    SupportSQLiteStatement _stmt = __statement.acquire();
    // Same inclusive cutoff as deleteUploadedMethodsBefore; pending parameter rows are never
    // removed, whatever their age.
    _stmt.bindLong(1, time);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      __statement.release(_stmt);
    }
  }

  @Override
  public DiaryUploadEntity getUpload(long id) {
    final String _sql = "SELECT * from diary_upload WHERE id = ?";
    // Pooled query object sized for one argument; it goes back to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    this.database.assertNotMainThread();
    final Cursor _cursor = this.database.query(_statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUploadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedAt");
      final DiaryUploadEntity _result;
      // The lookup matches on id, so only the first row is read; no match yields null rather than
      // an exception.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUploadedAt;
        _tmpUploadedAt = _cursor.getLong(_cursorIndexOfUploadedAt);
        _result = new DiaryUploadEntity(_tmpId,_tmpUploadedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getEarliestMethodTime() {
    // Scans every method row, uploaded or pending, so the result can be earlier than any pending
    // row.
    final String _sql = "SELECT min(issuedAt) FROM diary_method";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = this.database.query(_statement);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        // min() over an empty table returns one row holding NULL rather than no row, so this
        // branch is what yields null for an empty diary_method.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getLatestUploadTime() {
    // Null when no upload has been recorded, through the same NULL aggregate row as
    // getEarliestMethodTime.
    final String _sql = "SELECT max(uploadedAt) FROM diary_upload";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = this.database.query(_statement);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList getMethodCounts(long startTime, long endTime) {
    // Counts only pending rows in the inclusive window, one entry per distinct name. For example,
    // pending rows (a,100), (a,200) and (b,150) with window 100..150 give (a,1) and (b,1).
    final String _sql = "SELECT name, COUNT(name) as count FROM diary_method WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ? GROUP BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, startTime);
    _statement.bindLong(2, endTime);
    this.database.assertNotMainThread();
    final Cursor _cursor = this.database.query(_statement);
    try {
      // Column positions are fixed by the SELECT list, not looked up by name, so changing the
      // query's column order breaks this mapping.
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfCount = 1;
      // Presized to the number of groups. An empty window returns an empty list, never null.
      final ArrayList<DiaryMethodStats> _result = new ArrayList<DiaryMethodStats>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiaryMethodStats _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item = new DiaryMethodStats(_tmpName,_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Groups by name, methodName and value, so each entry counts one distinct combination.
   * COUNT(*) counts rows whose value is NULL too.
   */
  @Override
  public ArrayList getParameterCounts(long startTime, long endTime) {
    // For example, two pending rows (p, m, "1") and one (p, m, null) inside the window give two
    // entries with counts 2 and 1.
    final String _sql = "SELECT name, methodName, value, COUNT(*) as count FROM diary_parameter WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ? GROUP BY name, methodName, value";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, startTime);
    _statement.bindLong(2, endTime);
    this.database.assertNotMainThread();
    final Cursor _cursor = this.database.query(_statement);
    try {
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfMethodName = 1;
      final int _cursorIndexOfValue = 2;
      final int _cursorIndexOfCount = 3;
      final ArrayList<DiaryParameterStats> _result = new ArrayList<DiaryParameterStats>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiaryParameterStats _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpMethodName;
        if (_cursor.isNull(_cursorIndexOfMethodName)) {
          _tmpMethodName = null;
        } else {
          _tmpMethodName = _cursor.getString(_cursorIndexOfMethodName);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        // DiaryParameterStats takes the count as its first argument, unlike the column order of
        // the query.
        _item = new DiaryParameterStats(_tmpCount,_tmpName,_tmpMethodName,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
