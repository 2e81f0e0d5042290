/*
 * Value object for one diary_upload row: its row id and the time the upload happened. Equality and
 * hashing use both fields.
 */
package com.yandex.passport.internal.database.diary;

public final class DiaryUploadEntity {

  /**
   * 0 lets the insert hand the id to SQLite; getUpload fills in the stored id when reading back.
   */
  public final long id;
  public final long uploadedAt;

  public DiaryUploadEntity(long id, long uploadedAt) {
    this.id = id;
    this.uploadedAt = uploadedAt;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof DiaryUploadEntity))
      return false;

    DiaryUploadEntity other = (DiaryUploadEntity) o;
    if (id != other.id)
      return false;

    if (uploadedAt != ((DiaryUploadEntity) o).uploadedAt)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = Long.hashCode(id);
    result = 31 * result + Long.hashCode(uploadedAt);

    return result;
  }

  @Override
  public String toString() {
    return "DiaryUploadEntity(id=" + this.id + ", uploadedAt=" + this.uploadedAt + ")";
  }
}
