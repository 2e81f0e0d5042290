/*
 * Robolectric tests that open BouncerActivity over an AccountsSaverTest store, plus shared helpers
 * the other bouncer tests reuse. request builds the login request and save stores an account. open
 * puts a hand-built BouncerModel into the activity through a proxy installed in PassportDi, runs
 * the lifecycle, then polls the main looper until the model leaves its loading state. opened
 * combines these into a one-account chooser with the web flow switched off. The test stores two
 * accounts and checks that the chooser's account entries carry exactly their uids.
 */
package com.yandex.passport.internal.ui.bouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.DaggerPassportProcessGlobalComponent;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.features.ChildrenInfoFeature;
import com.yandex.passport.internal.features.SlothFeature;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.bouncer.model.AdditionalInfoSaver;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvents;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModelComponent;
import com.yandex.passport.internal.ui.bouncer.model.BouncerReducer;
import com.yandex.passport.internal.ui.bouncer.model.UiState;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerActors;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeFinishMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeStartMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteBlockedMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.LoadAccountsMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessEventActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessFallbackResultMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RestartMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RouteActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectAccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SetCurrentAccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ShowMansionMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SortAccountsMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.StartSlothMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.VerifyResultActor;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWishMapper;
import com.yandex.passport.internal.usecase.BouncerAccountsUseCase;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase;
import com.yandex.passport.internal.usecase.GetChildrenByParentNameUseCase;
import com.yandex.passport.internal.usecase.LoadAccountsUseCase;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The account chooser: the bouncer opened with stored accounts offers them in its list. */
@RunWith(RobolectricTestRunner.class)
public class BouncerActivityTest {

    /**
     * The filter sets production as the primary environment. open turns the request into intent
     * extras through toBundle, and every call builds a fresh instance.
     */
    public static LoginProperties request() {
        return new LoginProperties.Builder()
                .setFilter(new AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build();
    }

    /** Opens the bouncer for the request, its model built over the given account store. */
    public static BouncerActivity open(AccountsSaverTest store, LoginProperties properties) throws Exception {
        // Both actors are passed as null, and model then fills each with an unbuilt instance.
        return open(store, properties, null, null);
    }

    /** Opens the bouncer whose model gets client tokens and checks results with the given actors. */
    public static BouncerActivity open(AccountsSaverTest store, LoginProperties properties,
            GetClientTokenActor clientToken, VerifyResultActor verifyResult) throws Exception {
        // The request as the login router puts it.
        ActivityController<BouncerActivity> controller = Robolectric.buildActivity(BouncerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BouncerActivity.class).putExtras(properties.toBundle()));
        // get() hands over the activity before any lifecycle call. That lets it serve as the
        // Context for the model's preference storage and database helpers before onCreate asks the
        // DI for its components.
        BouncerActivity activity = controller.get();
        // The model is built before the proxy so the proxy's lambda captures this exact instance.
        // The polling loop below reads this same model.
        BouncerModel model = model(store, activity, clientToken, verifyResult);
        // The activity's screens come from the account module's graph; the model is built over the test's store.
        PassportProcessGlobalComponent graph = DaggerPassportProcessGlobalComponent.builder()
                .setApplicationContext(RuntimeEnvironment.getApplication())
                .setIReporterInternal(YandexMetricaInternal.getReporter(RuntimeEnvironment.getApplication(), "test"))
                .setProperties(new AuthProperties.Builder().build()).build();
        // The proxy answers only two methods. createLoginModelComponent returns a component that
        // yields the prepared model. createBouncerActivityComponent is delegated to the real graph
        // with the activity module passed as args[0]. Every other method of the component returns
        // null.
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(
                BouncerActivityTest.class.getClassLoader(), new Class<?>[]{PassportProcessGlobalComponent.class},
                (proxy, method, args) -> method.getName().equals("createLoginModelComponent") ? (BouncerModelComponent) () -> model
                        : method.getName().equals("createBouncerActivityComponent") ? graph.createBouncerActivityComponent((BouncerActivityModule) args[0])
                        : null);
        // This is counted down only after the assignment above, so anything that waits on the
        // latch finds the proxy already in place.
        PassportDi.latch.countDown();
        // setup drives the activity through create, start and resume, and that is when the proxied
        // components are requested.
        controller.setup();
        // The accounts are read off the main thread: wait until the model has left its loading screen.
        long deadline = System.currentTimeMillis() + 10_000;
        // Each pass runs the main looper's posted work and then checks the state. A null, Loading
        // or Idle state keeps waiting, and any other state ends the loop. After ten seconds the
        // method returns without failing, so callers assert on whatever state was reached. With
        // stored accounts the loop normally stops at Roundabout.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            UiState ui = model.actions.getValue().uiState;
            if (ui != null && !(ui instanceof UiState.Loading) && !(ui instanceof UiState.Idle)) {
                break;
            }
            // The 20 ms pause gives the background dispatcher time to progress between idles,
            // which allows roughly 500 passes before the deadline.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < deadline);
        return activity;
    }

    /**
     * Wires the model by hand from the store. The store's retriever feeds account loading, the
     * current-account provider, blocked-account deletion and saving. Its updater feeds deletion,
     * and its flags gate reporting, children info and the web flow.
     */
    private static BouncerModel model(AccountsSaverTest store, BouncerActivity activity,
            GetClientTokenActor clientToken, VerifyResultActor verifyResult) throws Exception {
        // One dispatchers instance is shared by every use case built below.
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        AccountReporter reporter = new AccountReporter(store.eventReporter(), new ReportingFeature(store.flags()));
        BouncerEvents events = new BouncerEvents(new AdditionalInfoSaver(), reporter);
        CurrentAccountProvider currentAccount = new CurrentAccountProvider(new PreferenceStorage(activity), store.retriever);
        // This single use case is shared by DeleteAccountActor and DeleteBlockedMiddleware. Its
        // analytics tracker is a lambda that drops every event.
        DeleteAccountUseCase deleteAccount = new DeleteAccountUseCase(dispatchers, store.updater,
                new EventReporter(new AnalyticsTracker((name, params) -> { })), new PassportDatabaseHelper(activity));
        // A null actor argument is replaced by an unbuilt instance. RestartMiddleware is passed as
        // the last member of the actors.
        BouncerActors actors = new BouncerActors(new DeleteAccountActor(deleteAccount),
                clientToken != null ? clientToken : unbuilt(GetClientTokenActor.class),
                verifyResult != null ? verifyResult : unbuilt(VerifyResultActor.class), new FinishRegistrationActor(), new ProcessEventActor(),
                new RouteActor(currentAccount), new RestartMiddleware());
        // StartSlothMiddleware and ChallengeStartMiddleware are unbuilt, so the chain contains
        // them with all their fields unset. ShowMansionMiddleware reads the web-flow flag from the
        // store's flags.
        BouncerMiddlewares middlewares = new BouncerMiddlewares(
                new LoadAccountsMiddleware(new LoadAccountsUseCase(dispatchers, store.retriever),
                        new GetChildrenByParentNameUseCase(dispatchers, new PassportDatabaseHelper(activity), new ChildrenInfoFeature(store.flags()))),
                new SortAccountsMiddleware(new BouncerAccountsUseCase(dispatchers)), new SelectAccountMiddleware(),
                new FinishRegistrationMiddleware(),
                new ShowMansionMiddleware(new SlothFeature(store.flags()), new AuthProperties.Builder().build()),
                unbuilt(StartSlothMiddleware.class), new ProcessFallbackResultMiddleware(events), unbuilt(ChallengeStartMiddleware.class),
                new ChallengeFinishMiddleware(), new SetCurrentAccountMiddleware(new SaveMasterAccountUseCase(dispatchers, store.retriever, currentAccount, store.reporter)),
                new DeleteBlockedMiddleware(store.retriever, deleteAccount));
        // The reducer, the wish mapper and the events all report through the same AccountReporter.
        return new BouncerModel(new BouncerReducer(reporter), actors, middlewares,
                new BouncerWishMapper(reporter), events);
    }

    /** A step these tests never reach (web flow, challenge, client token, result check), left without its collaborators. */
    @SuppressWarnings("unchecked")
    private static <T> T unbuilt(Class<T> type) throws Exception {
        // Unsafe's singleton is reached by reflection, so no compile-time reference to sun.misc is
        // needed. allocateInstance then creates the object without running any constructor,
        // leaving every field at its default of null, 0 or false.
        Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        return (T) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
    }

    /** The bouncer opened over one stored account, so that it shows the chooser. */
    public static BouncerActivity opened() throws Exception {
        // The web flow off: a screen's wish to log in ends at the native fallback.
        RuntimeEnvironment.getApplication().getSharedPreferences("experiments_overrides", 0).edit()
                .putString("feature_sloth", "0").commit();
        // Each call gets a new store, so the chooser holds only the account saved below.
        AccountsSaverTest store = new AccountsSaverTest();
        save(store, 42, "alice");
        return open(store, request());
    }

    /**
     * Builds user info JSON from the arguments and saves it through AccountsSaver using the
     * store's updater, retriever and reporter. The account gets a master token of "token-" plus
     * the uid and an empty stash, and the saved account is returned. For uid 42 and name alice,
     * the body reads {"uid":42,"display_name":"alice",…,"machine_readable_login":"alice"} and the
     * token is token-42.
     */
    public static MasterAccount save(AccountsSaverTest store, long uid, String name) {
        String body = "{\"uid\":" + uid + ",\"display_name\":\"" + name + "\",\"primary_alias_type\":1,\"avatar_url\":\"\",\"machine_readable_login\":\"" + name + "\"}";
        return new AccountsSaver(store.updater, store.retriever, store.reporter).save(MasterAccount.create(Environment.PRODUCTION,
                new MasterToken("token-" + uid), UserInfo.UserInfoFactory.create(body, null, 0L), new Stash(Collections.emptyMap()), null),
                new AnalyticsEvent.Event("test"), true);
    }

    /**
     * Two accounts with uids 42 and 43 are stored, so the chooser should list both.
     */
    @Test
    public void openedWithStoredAccountsOffersThemInTheList() throws Exception {
        AccountsSaverTest store = new AccountsSaverTest();
        MasterAccount alice = save(store, 42, "alice");
        MasterAccount bob = save(store, 43, "bob");

        BouncerActivity activity = open(store, request());

        // The model is reached through the activity's view model rather than a local reference,
        // which also shows that the activity received the injected model.
        UiState ui = activity.viewModel.loginModelComponent.getModel().actions.getValue().uiState;
        // On failure the message is the state's string form, for example Loading if the poll timed
        // out.
        assertTrue(String.valueOf(ui), ui instanceof UiState.Roundabout);
        Set<Object> offered = new HashSet<>();
        for (BouncerAccountModel account : ((UiState.Roundabout) ui).accounts) {
            // Only account entries are collected, and any other kind of row in the list is
            // skipped.
            if (account instanceof BouncerAccountModel.AccountModel) {
                offered.add(((BouncerAccountModel.AccountModel) account).account.getUid());
            }
        }
        // A set comparison ignores order, so {42, 43} matches whichever order the sorting
        // produced.
        assertEquals(new HashSet<>(java.util.Arrays.asList(alice.uid, bob.uid)), offered);
    }
}
