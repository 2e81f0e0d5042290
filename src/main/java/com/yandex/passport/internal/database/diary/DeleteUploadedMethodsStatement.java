/*
 * Holds a reusable Room DELETE that removes diary_method rows already stamped with an upload id
 * and issued at or before a bound cutoff time.
 */
package com.yandex.passport.internal.database.diary;

import com.yandex.passport.internal.database.PassportDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUploadedMethodsStatement extends SharedSQLiteStatement {
  public DeleteUploadedMethodsStatement(PassportDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM diary_method WHERE uploadId is not null AND issuedAt <= ?";
  }
}
