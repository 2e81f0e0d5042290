/*
 * Binds a DiaryParameterEntity into the six placeholders of a diary_parameter INSERT, following
 * the query's column order. Room reuses the compiled statement and calls bind once per entity.
 */
package com.yandex.passport.internal.database.diary;

import com.yandex.passport.internal.database.PassportDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DiaryParameterInsertionAdapter extends EntityInsertionAdapter {
  public DiaryParameterInsertionAdapter(PassportDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // A row id of 0 becomes NULL through nullif, so SQLite assigns the id. OR ABORT fails the
    // insert on a constraint violation.
    return "INSERT OR ABORT INTO `diary_parameter` (`id`,`name`,`methodName`,`value`,`issuedAt`,`uploadId`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object o) {
    DiaryParameterEntity entity = (DiaryParameterEntity) o;
    statement.bindLong(1, entity.rowId);
    String _tmpName = entity.name;
    if (_tmpName == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _tmpName);
    }

    String _tmpMethodName = entity.methodName;
    if (_tmpMethodName == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmpMethodName);
    }

    // value is the only field the entity constructor lets be null, so this branch stores NULL for
    // parameters without a value.
    String _tmpValue = entity.value;
    if (_tmpValue == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmpValue);
    }

    statement.bindLong(5, entity.issuedAt);
    Long _tmpUploadId = entity.uploadId;
    if (_tmpUploadId == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, _tmpUploadId);
    }}
}
