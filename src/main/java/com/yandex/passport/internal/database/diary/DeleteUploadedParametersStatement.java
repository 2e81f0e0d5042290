/*
 * Holds a reusable Room DELETE that removes diary_parameter rows already stamped with an upload id
 * and issued at or before a bound cutoff.
 */
package com.yandex.passport.internal.database.diary;

import com.yandex.passport.internal.database.PassportDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUploadedParametersStatement extends SharedSQLiteStatement {
  public DeleteUploadedParametersStatement(PassportDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM diary_parameter WHERE uploadId is not null AND issuedAt <= ?";
  }
}
