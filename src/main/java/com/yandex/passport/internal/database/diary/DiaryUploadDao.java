/*
 * Declares the queries behind a diary upload: reading pending counts in a time window, recording
 * the upload, stamping the counted rows with its id, and deleting old stamped rows.
 */
package com.yandex.passport.internal.database.diary;

import com.yandex.passport.internal.database.PassportDatabase;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class DiaryUploadDao {
  public DiaryUploadDao(PassportDatabase db) {
    Intrinsics.checkNotNullParameter(db, "db");
  }

  public abstract long insertUpload(DiaryUploadEntity entity);

  public abstract DiaryUploadEntity getUpload(long id);

  /**
   * Null when diary_method has no rows at all.
   */
  public abstract Long getEarliestMethodTime();

  public abstract Long getLatestUploadTime();

  /**
   * Both count methods treat startTime and endTime as an inclusive range over issuedAt.
   */
  public abstract ArrayList getMethodCounts(long startTime, long endTime);

  public abstract ArrayList getParameterCounts(long startTime, long endTime);

  public abstract void markMethodsUploaded(long startTime, long endTime, long uploadId);

  public abstract void markParametersUploaded(long startTime, long endTime, long uploadId);

  public abstract void deleteUploadedMethodsBefore(long time);

  public abstract void deleteUploadedParametersBefore(long time);
}
