/*
 * Reusable UPDATE that stamps an upload id onto pending diary_parameter rows issued within an
 * inclusive time window; rows already stamped stay as they are.
 */
package com.yandex.passport.internal.database.diary;

import com.yandex.passport.internal.database.PassportDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkParametersUploadedStatement extends SharedSQLiteStatement {
  public MarkParametersUploadedStatement(PassportDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE diary_parameter set uploadId = ? WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ?";
  }
}
