/*
 * Value object for one recorded parameter: its name, the method it belongs to, an optional value,
 * and its issue time. DiaryParameterInsertionAdapter writes it to diary_parameter.
 * getParameterCounts later groups pending rows by name, method name and value.
 */
package com.yandex.passport.internal.database.diary;

import payment.kit.TriggerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DiaryParameterEntity {

  /**
   * Fixed at 0, so the insert's nullif lets SQLite pick the row id.
   */
  public final long rowId = 0L;
  public final String name;
  public final String methodName;
  /**
   * May be null, unlike name and methodName, which the constructor null-checks. When counted, all
   * null values fall into one group per name and method name.
   */
  public final String value;
  public final long issuedAt;
  /**
   * Always null at construction, which marks the row as not yet uploaded.
   */
  public final Long uploadId;

  public DiaryParameterEntity(String name, String methodName, String value, long issuedAt) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(methodName, "methodName");

    this.name = name;
    this.methodName = methodName;
    this.value = value;
    this.issuedAt = issuedAt;
    this.uploadId = null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof DiaryParameterEntity))
      return false;

    DiaryParameterEntity other = (DiaryParameterEntity) o;
    if (rowId != other.rowId)
      return false;

    if (!Intrinsics.areEqual(this.name, ((DiaryParameterEntity) o).name))
      return false;

    if (!Intrinsics.areEqual(this.methodName, ((DiaryParameterEntity) o).methodName))
      return false;

    if (!Intrinsics.areEqual(this.value, ((DiaryParameterEntity) o).value))
      return false;

    if (issuedAt != ((DiaryParameterEntity) o).issuedAt)
      return false;

    if (!Intrinsics.areEqual(this.uploadId, ((DiaryParameterEntity) o).uploadId))
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = Long.hashCode(rowId) * 31;
    result = TriggerUtils.hashMix(name, result, 31);
    result = TriggerUtils.hashMix(methodName, result, 31);
    result = TriggerUtils.hashMix(value, result, 31);
    result = (Long.hashCode(issuedAt) + result) * 31;
    result = result + (uploadId == null ? 0 : uploadId.hashCode());

    return result;
  }

  @Override
  public String toString() {
    return "DiaryParameterEntity(id=" + this.rowId + ", name=" + this.name + ", methodName=" + this.methodName + ", value=" + this.value + ", issuedAt=" + this.issuedAt + ", uploadId=" + this.uploadId + ")";
  }
}
