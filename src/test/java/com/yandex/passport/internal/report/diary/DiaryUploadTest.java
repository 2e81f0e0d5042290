/*
 * Runs the whole diary upload once, end to end. Calls are recorded into an in-memory Room
 * database. DiaryUploadUseCase then reads the stats through the DAO wrapper and reports them via
 * DiaryEventReporter onto an EventReporter whose sink keeps only event names, and afterwards it
 * purges the rows. The recorder, the wrapper and the use case share one CoroutineDispatchers and
 * one database. The flag repository is built over SharedPreferences in which the test sets no
 * values, so the upload runs on the flags' defaults. Each suspend function is called from Java
 * through BuildersKt.runBlocking with its continuation passed in, and the result comes back as an
 * Object.
 */
package com.yandex.passport.internal.report.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.Room;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.database.diary.DiaryMethodEntity;
import com.yandex.passport.internal.database.diary.DiaryParameterEntity;
import com.yandex.passport.internal.features.DearDiaryFeature;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.ExperimentOverrideFlagResolver;
import com.yandex.passport.internal.flags.FeatureFlagResolver;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.NullFlagResolver;
import com.yandex.passport.internal.flags.experiments.ExcluderHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.OverridesStorage;
import com.yandex.passport.internal.flags.experiments.RestrictionContext;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.report.CommonParams;
import com.yandex.passport.internal.report.EventReporter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class DiaryUploadTest {
    /**
     * The database is recreated before each test and closed after it, so every run starts with
     * empty diary tables.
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
    public void recordedCallsAreReportedCountedAndDeleted() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ExperimentsStorage storage = new ExperimentsStorage(new TimeUtils(), context.getSharedPreferences("experiments", 0),
                new ExcluderHolder(new RestrictionContext("client")));
        OverridesStorage overrides = new OverridesStorage(context);
        FlagRepository flags = new FlagRepository(storage, overrides, new FeatureFlagResolver(),
                new ExperimentOverrideFlagResolver(storage, overrides), new NullFlagResolver());
        List<String> events = new ArrayList<>();
        // The sink keeps only the event name and drops the parameter maps. The test therefore
        // checks which events fire and in what order, not their contents.
        EventReporter eventReporter = new EventReporter((name, map) -> events.add(name),
                new CommonParams(storage, new ContextUtils(context, new LocaleHelper(new AuthProperties.Builder().build()))),
                new ReportingFeature(flags));
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        DiaryEntityRecorder recorder = new DiaryEntityRecorder(dispatchers, database.getDiaryEntryDao());
        DiaryUploadDaoWrapper dao = new DiaryUploadDaoWrapper(database.getDiaryDao(), dispatchers);
        DiaryUploadUseCase useCase = new DiaryUploadUseCase(dispatchers, new DearDiaryFeature(flags), dao, new TimeUtils(),
                new DiaryEventReporter(eventReporter));

        // Records are stamped one hour before the wall clock, which is earlier than the moment the
        // use case runs. Using hourAgo + 1 gives the second call its own timestamp.
        long hourAgo = System.currentTimeMillis() - 60 * 60 * 1000L;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> recorder.recordMethodEntity(new DiaryMethodEntity("GetAccounts", false, hourAgo), cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> recorder.recordMethodEntity(new DiaryMethodEntity("GetAccounts", false, hourAgo + 1), cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> recorder.recordParameterEntity(new DiaryParameterEntity("uid", "GetAccounts", "42", hourAgo), cont));

        // One run returns 3, which matches the three events below: a method event for GetAccounts,
        // a parameter event for its uid, and the upload event.
        Object uploaded = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> useCase.run(cont));

        assertEquals(3, uploaded);
        // Each event name joins a prefix, the method name and, for parameters, the parameter name.
        // The order is method events, then parameter events, then the upload event.
        assertEquals(Arrays.asList("dear_diary.methods.GetAccounts", "dear_diary.params.GetAccounts.uid", "dear_diary.upload"), events);
        // A null here means the run deleted every row it reported.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.getFirstIssueTimestamp(cont)));
        // A second upload within the day reports nothing.
        Object again = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> useCase.run(cont));
        assertEquals(0, again);
    }
}
