/*
 * Checks the diary upload path from PassportFacade through the content provider to
 * SendDiaryPerformer, over an in-memory Room database. The test records a method entry and a
 * parameter entry dated 26 hours back, then calls the upload twice. The first call returns 2 and
 * emits events; the second returns 0 and emits none. The provider is wired by setting PassportDi's
 * global component to a proxy that returns the dispatcher for every method and by counting down
 * its latch. tearDown closes the database and resets the static state, so later tests do not see
 * this component.
 */
package com.yandex.passport.internal.methods.performer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.database.diary.DiaryMethodEntity;
import com.yandex.passport.internal.database.diary.DiaryParameterEntity;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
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
import com.yandex.passport.internal.impl.PassportFacade;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.provider.InternalProvider;
import com.yandex.passport.internal.report.CommonParams;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.diary.DiaryEntityRecorder;
import com.yandex.passport.internal.report.diary.DiaryEventReporter;
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies;
import com.yandex.passport.internal.report.diary.DiaryUploadDaoWrapper;
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The diary upload call through the provider reports the recorded counts as events, and only once a day. */
@RunWith(RobolectricTestRunner.class)
public class DiaryUploadPerformerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * allowMainThreadQueries lets Room run DAO calls on the test thread instead of rejecting them.
     */
    private final PassportDatabase database = Room.inMemoryDatabaseBuilder(context, PassportDatabase.class).allowMainThreadQueries().build();

    @After
    public void tearDown() {
        database.close();
        // Both are static, so if they were left set the next test in this process would see this
        // component and provider flag.
        PassportDi.passportProcessGlobalComponent = null;
        InternalProvider.isInPassportProcess = false;
    }

    @Test
    public void uploadReportsTheRecordedCountsOnceADay() throws Exception {
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        OverridesStorage overrides = new OverridesStorage(context);
        ExperimentsStorage experiments = new ExperimentsStorage(new TimeUtils(), context.getSharedPreferences("experiments", 0),
                new ExcluderHolder(new RestrictionContext("client")));
        // Both DearDiaryFeature and ReportingFeature read this flag repository.
        FlagRepository flags = new FlagRepository(experiments, overrides, new FeatureFlagResolver(),
                new ExperimentOverrideFlagResolver(experiments, overrides), new NullFlagResolver());
        List<String> events = new ArrayList<>();
        // The reporter keeps only event names, and the assertions read this list.
        EventReporter events2 = new EventReporter((name, params) -> events.add(name),
                new CommonParams(experiments, new ContextUtils(context, new LocaleHelper(new AuthProperties.Builder().build()))), new ReportingFeature(flags));
        // 26 * 60 * 60 * 1000 = 93,600,000 ms before now; the 1000L makes the product a long
        // before the subtraction.
        long dayAgo = System.currentTimeMillis() - 26 * 60 * 60 * 1000L;
        DiaryEntityRecorder recorder = new DiaryEntityRecorder(dispatchers, database.getDiaryEntryDao());
        // runBlocking waits for each suspend record call to finish, so both rows exist before the
        // upload starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> recorder.recordMethodEntity(new DiaryMethodEntity("GetAccounts", false, dayAgo), cont));
        // This parameter row names GetAccounts, the same method as the row above, and has the same
        // timestamp.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> recorder.recordParameterEntity(new DiaryParameterEntity("uid", "GetAccounts", "42", dayAgo), cont));
        // The upload reads through the DAO wrapper, checks DearDiaryFeature and reports through
        // DiaryEventReporter into the list above.
        DiaryUploadUseCase upload = new DiaryUploadUseCase(dispatchers, new DearDiaryFeature(flags),
                new DiaryUploadDaoWrapper(database.getDiaryDao(), dispatchers), new TimeUtils(), new DiaryEventReporter(events2));
        // The dispatcher's first public constructor is invoked reflectively with 29 arguments. All
        // of them are null except slot 1 and slot 2 + 16.
        Object[] arguments = new Object[29];
        arguments[1] = new DiaryReportingDependencies(new DearDiaryFeature(flags), new TimeUtils(), null, null, dispatchers);
        // Slot 2 + 16 receives the performer under test.
        arguments[2 + 16] = new SendDiaryPerformer(upload);
        MethodPerformDispatcher dispatcher = (MethodPerformDispatcher) MethodPerformDispatcher.class.getConstructors()[0].newInstance(arguments);
        // The proxy ignores which component method is called and always returns the dispatcher.
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PassportProcessGlobalComponent.class}, (proxy, method, args) -> dispatcher);
        // Releases any thread waiting on PassportDi.latch for the component to be set.
        PassportDi.latch.countDown();
        // Registers InternalProvider under the facade's authority so that facade calls reach it.
        Robolectric.setupContentProvider(InternalProvider.class, PassportFacade.getProviderUri(context).getAuthority());
        PassportFacade facade = new PassportFacade(context);

        // The first upload, after the two records above, returns 2 and emits a dear_diary.methods
        // event and dear_diary.upload.
        assertEquals(Integer.valueOf(2), facade.call(MethodCall.UploadDiaryMethod.INSTANCE));
        assertTrue(events.stream().anyMatch(name -> name.startsWith("dear_diary.methods")));
        assertTrue(events.contains("dear_diary.upload"));

        events.clear();
        // An immediate second upload returns 0 and reports nothing, because of the once-a-day
        // limit.
        assertEquals(Integer.valueOf(0), facade.call(MethodCall.UploadDiaryMethod.INSTANCE));
        assertTrue(events.isEmpty());
    }
}
