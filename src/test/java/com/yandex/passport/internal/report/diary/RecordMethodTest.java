/*
 * Checks that recordMethod turns a MethodCall into one diary method row plus one parameter row
 * that holds its argument. DiaryReportingDependencies bundles the clock, the entity recorder and
 * an argument recorder that shares both. Both rows therefore land in the same in-memory database.
 * The rows are read back through DiaryUploadDaoWrapper using an upload that spans 0 to
 * Long.MAX_VALUE, so any time the clock gave the rows falls inside the queried window.
 */
package com.yandex.passport.internal.report.diary;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.database.diary.DiaryUploadEntity;
import com.yandex.passport.internal.methods.MethodCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class RecordMethodTest {
    /**
     * A new in-memory database is built around each test, so the stats see only rows written here.
     */
    private PassportDatabase database;

    @Before
    public void openDatabase() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PassportDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    @Test
    public void methodCallIsRecordedWithItsFlagArgument() throws InterruptedException {
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        TimeUtils clock = new TimeUtils();
        DiaryEntityRecorder entityRecorder = new DiaryEntityRecorder(dispatchers, database.getDiaryEntryDao());
        DiaryReportingDependencies dependencies = new DiaryReportingDependencies(null, clock, entityRecorder,
                new DiaryArgumentsRecorder(clock, entityRecorder), dispatchers);
        // The boolean argument true should come back as the parameter value "true".
        MethodCall<?> call = new MethodCall.SetAutoLoginFromSmartlockDisabledMethod(true);

        // recordMethod is a top-level suspend function. From Java it is reached as a static method
        // on RecordMethodCoroutineKt, with the continuation passed last.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> RecordMethodCoroutineKt.recordMethod(call, dependencies, cont));

        DiaryUploadDaoWrapper wrapper = new DiaryUploadDaoWrapper(database.getDiaryDao(), dispatchers);
        DiaryUploadEntity upload = (DiaryUploadEntity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> wrapper.insertAndGet(new DiaryUploadEntity(0L, Long.MAX_VALUE), cont));
        List<?> methods = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> wrapper.getMethodStats(0L, Long.MAX_VALUE, upload, cont));
        // The method row is keyed by call.method.name() and counted once.
        assertEquals(Arrays.asList(new DiaryMethodStats(call.method.name(), 1)), methods);
        List<?> parameters = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> wrapper.getParameterStats(0L, Long.MAX_VALUE, upload, cont));
        assertEquals(1, parameters.size());
        // The argument is stored as text, so true reads back as the string "true".
        assertEquals("true", ((DiaryParameterStats) parameters.get(0)).value);
    }
}
