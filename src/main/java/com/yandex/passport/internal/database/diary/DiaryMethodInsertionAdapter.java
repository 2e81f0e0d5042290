/*
 * Binds a DiaryMethodEntity into a positional INSERT for diary_method; Room's
 * EntityInsertionAdapter caches the compiled statement and calls bind before each execution.
 */
package com.yandex.passport.internal.database.diary;

import com.yandex.passport.internal.database.PassportDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DiaryMethodInsertionAdapter extends EntityInsertionAdapter {
  public DiaryMethodInsertionAdapter(PassportDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns a row id of 0 into NULL so SQLite auto-assigns the id; OR ABORT makes a
    // constraint clash fail the insert.
    return "INSERT OR ABORT INTO `diary_method` (`id`,`name`,`isUiMethod`,`issuedAt`,`uploadId`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object o) {
    DiaryMethodEntity entity = (DiaryMethodEntity) o;
    statement.bindLong(1, entity.rowId);
    String _tmpName = entity.name;
    if (_tmpName == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _tmpName);
    }

    // SQLite has no boolean type, so the flag is stored as 1 or 0.
    statement.bindLong(3, ((long)(entity.isUiMethod? 1 : 0)));
    statement.bindLong(4, entity.issuedAt);
    Long _tmpUploadId = entity.uploadId;
    if (_tmpUploadId == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, _tmpUploadId);
    }}
}
