/*
 * Checks the diary tables through a Room PassportDatabase. DiaryInsertDao records method calls and
 * parameter values with timestamps. DiaryUploadDao counts rows in a time window, records uploads,
 * tags counted rows with an upload id and deletes uploaded rows. Counts cover only rows not yet
 * tagged.
 */
package com.yandex.passport.internal.database.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.report.diary.DiaryMethodStats;
import com.yandex.passport.internal.report.diary.DiaryParameterStats;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiaryDaoTest {
    private PassportDatabase database;

    @Before
    public void openDatabase() {
        // allowMainThreadQueries lets the test call the DAOs directly on its own thread; each test
        // builds the database afresh and closes it afterwards.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), PassportDatabase.class, "passport-database")
                .allowMainThreadQueries().build();
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    @Test
    public void recordedMethodsAreCountedOnceAndDeletedAfterUpload() {
        DiaryInsertDao insertDao = database.getDiaryEntryDao();
        DiaryUploadDao uploadDao = database.getDiaryDao();
        // Both are null on an empty database rather than zero.
        assertNull(uploadDao.getEarliestMethodTime());
        assertNull(uploadDao.getLatestUploadTime());

        insertDao.insertMethod(new DiaryMethodEntity("getToken", false, 1_000L));
        insertDao.insertMethod(new DiaryMethodEntity("getToken", false, 2_000L));
        insertDao.insertMethod(new DiaryMethodEntity("login", true, 3_000L));
        insertDao.insertMethod(new DiaryMethodEntity("logout", false, 9_000L));
        insertDao.insertParameter(new DiaryParameterEntity("uid", "getToken", "42", 1_000L));

        assertEquals(Long.valueOf(1_000L), uploadDao.getEarliestMethodTime());
        // The window from 0 to 5000 holds the two getToken calls and the login; the logout at 9000
        // lies outside it.
        List<DiaryMethodStats> counts = uploadDao.getMethodCounts(0L, 5_000L);
        assertEquals(Arrays.asList(new DiaryMethodStats("getToken", 2), new DiaryMethodStats("login", 1)), counts);

        // insertUpload returns the row id, and getUpload gives back the entity under that id.
        long uploadId = uploadDao.insertUpload(new DiaryUploadEntity(0L, 5_000L));
        assertEquals(new DiaryUploadEntity(uploadId, 5_000L), uploadDao.getUpload(uploadId));
        assertEquals(Long.valueOf(5_000L), uploadDao.getLatestUploadTime());
        uploadDao.markMethodsUploaded(0L, 5_000L, uploadId);
        uploadDao.markParametersUploaded(0L, 5_000L, uploadId);

        // Tagged rows no longer count, so the same window now yields nothing for methods or
        // parameters.
        assertEquals(0, uploadDao.getMethodCounts(0L, 5_000L).size());
        assertEquals(0, uploadDao.getParameterCounts(0L, 5_000L).size());
        // Widening the window to 10000 picks up the untagged logout call.
        assertEquals(Arrays.asList(new DiaryMethodStats("logout", 1)), uploadDao.getMethodCounts(0L, 10_000L));

        // Only uploaded rows go; the logout call that was never uploaded stays, however old.
        uploadDao.deleteUploadedMethodsBefore(20_000L);
        assertEquals(Long.valueOf(9_000L), uploadDao.getEarliestMethodTime());
    }

    @Test
    public void eachValueOfAParameterIsCountedApart() {
        DiaryInsertDao insertDao = database.getDiaryEntryDao();
        insertDao.insertParameter(new DiaryParameterEntity("uid", "getToken", "42", 1_000L));
        insertDao.insertParameter(new DiaryParameterEntity("uid", "getToken", "42", 2_000L));
        insertDao.insertParameter(new DiaryParameterEntity("uid", "getToken", "7", 3_000L));

        // DiaryParameterStats takes the count first: the two 42 values form one group and 7 forms
        // its own; the results are compared as sets because order is not asserted.
        assertEquals(new HashSet<>(Arrays.asList(new DiaryParameterStats(2, "uid", "getToken", "42"), new DiaryParameterStats(1, "uid", "getToken", "7"))),
                new HashSet<>(database.getDiaryDao().getParameterCounts(0L, 5_000L)));
    }
}
