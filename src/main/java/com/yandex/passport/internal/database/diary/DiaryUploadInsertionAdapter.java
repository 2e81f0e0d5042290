/*
 * Binds a DiaryUploadEntity into a diary_upload INSERT that Room compiles once and reuses for each
 * insert.
 */
package com.yandex.passport.internal.database.diary;

import com.yandex.passport.internal.database.PassportDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DiaryUploadInsertionAdapter extends EntityInsertionAdapter {
  public DiaryUploadInsertionAdapter(PassportDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // An id of 0 becomes NULL so SQLite assigns one; any other id is inserted as is, and OR ABORT
    // fails on a duplicate.
    return "INSERT OR ABORT INTO `diary_upload` (`id`,`uploadedAt`) VALUES (nullif(?, 0),?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object o) {
    DiaryUploadEntity entity = (DiaryUploadEntity) o;
    statement.bindLong(1, entity.id);
    statement.bindLong(2, entity.uploadedAt);
  }
}
