/*
 * Abstract Room database whose implementation supplies the two diary DAOs; callers reach the DAOs
 * only through these getters, and each getter returns one shared instance.
 */
package com.yandex.passport.internal.database;

import androidx.room.RoomDatabase;

import com.yandex.passport.internal.database.diary.DiaryInsertDao;
import com.yandex.passport.internal.database.diary.DiaryUploadDao;

/**
 * The Room database of the method diary: tables diary_method, diary_parameter and diary_upload.
 * Room's builder makes it as PassportDatabase_Impl.
 */
public abstract class PassportDatabase extends RoomDatabase {

    public abstract DiaryUploadDao getDiaryDao();

    public abstract DiaryInsertDao getDiaryEntryDao();
}
