/*
 * Reusable UPDATE that stamps an upload id onto pending diary_method rows issued within an
 * inclusive time window; rows already stamped are left unchanged.
 */
package com.yandex.passport.internal.database.diary;

import com.yandex.passport.internal.database.PassportDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkMethodsUploadedStatement extends SharedSQLiteStatement {
  public MarkMethodsUploadedStatement(PassportDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE diary_method set uploadId = ? WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ?";
  }
}
