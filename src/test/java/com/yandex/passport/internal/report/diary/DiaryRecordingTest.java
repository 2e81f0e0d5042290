/*
 * Drives the diary tables of an in-memory Room database through two classes: the recorder that
 * writes method and parameter rows, and the upload wrapper that counts and purges them. Each
 * suspend call is made from Java through BuildersKt.runBlocking, whose lambda passes the
 * continuation on. The calls therefore run one after another, and each returns an Object that must
 * be cast. The upload entity returned by insertAndGet is passed to both stats queries, which tie
 * the counted rows to that upload. After that the test checks the last upload time, then deletion,
 * then the first-issue time, in that order.
 */
package com.yandex.passport.internal.report.diary;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.database.diary.DiaryMethodEntity;
import com.yandex.passport.internal.database.diary.DiaryParameterEntity;
import com.yandex.passport.internal.database.diary.DiaryUploadEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class DiaryRecordingTest {
    /**
     * A fresh in-memory database is opened before each test and closed after it, so no rows carry
     * over between tests.
     */
    private PassportDatabase database;

    @Before
    public void openDatabase() {
        // allowMainThreadQueries lets Room accept queries from the thread the test runs on.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PassportDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    @Test
    public void recordedCallsAreCountedOnceThenDeleted() throws InterruptedException {
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        DiaryEntityRecorder recorder = new DiaryEntityRecorder(dispatchers, database.getDiaryEntryDao());
        DiaryUploadDaoWrapper wrapper = new DiaryUploadDaoWrapper(database.getDiaryDao(), dispatchers);

        // Records two GetAccounts calls at 1000 and 2000 ms and one uid parameter at 1000 ms. All
        // three fall inside the 0..5000 window queried below.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> recorder.recordMethodEntity(new DiaryMethodEntity("GetAccounts", false, 1_000L), cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> recorder.recordMethodEntity(new DiaryMethodEntity("GetAccounts", false, 2_000L), cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> recorder.recordParameterEntity(new DiaryParameterEntity("uid", "GetAccounts", "42", 1_000L), cont));

        // The upload row carries 5000 as its time, and getLastUploadTimestamp returns that value
        // later.
        DiaryUploadEntity upload = (DiaryUploadEntity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> wrapper.insertAndGet(new DiaryUploadEntity(0L, 5_000L), cont));
        List<?> methods = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> wrapper.getMethodStats(0L, 5_000L, upload, cont));
        // The two GetAccounts rows are merged into one stats entry with a count of 2.
        assertEquals(Arrays.asList(new DiaryMethodStats("GetAccounts", 2)), methods);
        List<?> parameters = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> wrapper.getParameterStats(0L, 5_000L, upload, cont));
        assertEquals(1, parameters.size());

        // Counting marks the rows as uploaded: the same window counts nothing the second time.
        assertEquals(Collections.emptyList(), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> wrapper.getMethodStats(0L, 5_000L, upload, cont)));
        assertEquals(Long.valueOf(5_000L), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> wrapper.getLastUploadTimestamp(cont)));

        // Once everything uploaded up to 5000 is deleted, no row remains, so the earliest issue
        // time comes back null.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> wrapper.deleteUploaded(5_000L, cont));
        assertEquals(null, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> wrapper.getFirstIssueTimestamp(cont)));
    }
}
