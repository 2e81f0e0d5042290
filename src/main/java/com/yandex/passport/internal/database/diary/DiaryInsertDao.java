/*
 * Declares the two single-row inserts for diary data. The constructor only null-checks the
 * database and keeps no reference, so each implementation stores its own.
 */
package com.yandex.passport.internal.database.diary;

import com.yandex.passport.internal.database.PassportDatabase;
import kotlin.jvm.internal.Intrinsics;

public abstract class DiaryInsertDao {
  public DiaryInsertDao(PassportDatabase db) {
    Intrinsics.checkNotNullParameter(db, "db");
  }

  public abstract long insertMethod(DiaryMethodEntity entity);

  public abstract long insertParameter(DiaryParameterEntity entity);
}
