/*
 * Value object for one recorded method call: its name, whether it is a UI method, and its issue
 * time. DiaryMethodInsertionAdapter binds it into diary_method. Equality, hashing and toString
 * cover all five fields.
 */
package com.yandex.passport.internal.database.diary;

import payment.kit.TriggerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DiaryMethodEntity {

  /**
   * Always 0, which the insert turns into NULL through nullif so SQLite assigns the row id; the
   * assigned id is not written back to this object.
   */
  public final long rowId = 0L;
  public final String name;
  public final boolean isUiMethod;
  public final long issuedAt;
  /**
   * Always null on new objects, so inserted rows start as pending and are picked up by the count
   * and mark queries until an upload id is stamped on them.
   */
  public final Long uploadId;

  public DiaryMethodEntity(String name, boolean isUiMethod, long issuedAt) {
    Intrinsics.checkNotNullParameter(name, "name");

    this.name = name;
    this.isUiMethod = isUiMethod;
    this.issuedAt = issuedAt;
    this.uploadId = null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof DiaryMethodEntity))
      return false;

    DiaryMethodEntity other = (DiaryMethodEntity) o;
    if (rowId != other.rowId)
      return false;

    if (!Intrinsics.areEqual(this.name, ((DiaryMethodEntity) o).name))
      return false;

    if (isUiMethod != ((DiaryMethodEntity) o).isUiMethod)
      return false;

    if (issuedAt != ((DiaryMethodEntity) o).issuedAt)
      return false;

    if (!Intrinsics.areEqual(this.uploadId, ((DiaryMethodEntity) o).uploadId))
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = Long.hashCode(rowId) * 31;
    result = TriggerUtils.hashMix(name, result, 31);
    result = (result + (isUiMethod ? 1 : 0)) * 31;
    result = (Long.hashCode(issuedAt) + result) * 31;
    result = result + (uploadId == null ? 0 : uploadId.hashCode());

    return result;
  }

  @Override
  public String toString() {
    return "DiaryMethodEntity(id=" + this.rowId + ", name=" + this.name + ", isUiMethod=" + this.isUiMethod + ", issuedAt=" + this.issuedAt + ", uploadId=" + this.uploadId + ")";
  }
}
