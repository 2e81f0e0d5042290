/*
 * Builds one of nine object types, chosen by an integer variant, from values obtained through
 * providers when get is called. Variants 0 to 7 each read one value from each of three providers
 * and pass them to one constructor, among them ClientTokenRevoker, EventReporter and several use
 * cases. Any other variant takes the default branch, which assembles a FlagsState from two
 * preference files, the flag registry and one shared serializer. The second constructor fixes the
 * variant at 8, so it always lands in that default branch.
 */
package com.yandex.passport.internal.core.tokens;

import android.app.Activity;
import android.content.SharedPreferences;

import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequest;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.report.CommonParams;
import com.yandex.passport.internal.report.DiaryRecorder;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialog;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab;
import com.yandex.passport.internal.upgrader.GetUpgradeUrlUseCase;
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase;
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase;
import com.yandex.passport.internal.usecase.SmsCodeSendingUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.sloth.ui.SlothUiReporter;
import com.yandex.passport.sloth.ui.SlothUiController;
import com.yandex.passport.sloth.ui.WebViewComponent;
import com.yandex.passport.sloth.ui.string.StringRepository;

import api.connection.CallbackAdapter;
import app.async.OrderedValues;
import app.async.PrefsStore;
import app.flags.ConfigFlag;
import app.flags.FlagRegistry;
import app.flags.FlagsContext;
import app.flags.FlagsState;
import app.flags.FlagsStorage;
import app.flags.SharedPrefsFlagStore;
import async.ContentParser;
import async.Preferences;

import injection.FlagsModule;

import storage.PreferenceProvider;

import validation.DefaultFlagValidator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory {
    /**
     * Selects the branch of get; it is set once in a constructor and never changes.
     */
    public final int variant;
    /**
     * Holds a Provider when built by the first constructor and the FlagsModule when built by the
     * second, and each branch of get casts it to match.
     */
    public final Object thirdDependency;
    public final Provider firstProvider;
    public final Provider secondProvider;

    /**
     * Stores providers only; nothing is resolved until get is called.
     */
    public ServiceFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdDependency = thirdProvider;
    }

    /**
     * Variant 8 has no case of its own, so get handles it in the default branch.
     */
    public ServiceFactory(FlagsModule module, Provider prefsProviderProvider, Provider paramsProvider) {
        this.variant = 8;
        this.thirdDependency = module;
        this.firstProvider = prefsProviderProvider;
        this.secondProvider = paramsProvider;
    }

    @Override
    public final Object get() {
        // Each call resolves the providers again, so objects are built fresh unless the providers
        // themselves return shared instances.
        switch (variant) {
            case 0:
                {
                    PassportDatabaseHelper databaseHelper = (PassportDatabaseHelper) firstProvider.get();
                    ClientChooser clientChooser = (ClientChooser) secondProvider.get();
                    // Unlike firstProvider and secondProvider, the third dependency has to be cast
                    // to Provider before use.
                    EventReporter2 eventReporter = (EventReporter2) ((Provider) thirdDependency).get();
                    return new ClientTokenRevoker(databaseHelper, clientChooser, eventReporter);
                }
            case 1:
                {
                    DiaryRecorder diaryRecorder = (DiaryRecorder) firstProvider.get();
                    CommonParams commonParamsProvider = (CommonParams) secondProvider.get();
                    ReportingFeature reportingFeature = (ReportingFeature) ((Provider) thirdDependency).get();
                    return new EventReporter(diaryRecorder, commonParamsProvider, reportingFeature);
                }
            case 2:
                {
                    Activity activity = (Activity) firstProvider.get();
                    BouncerWishSource wishSource = (BouncerWishSource) secondProvider.get();
                    DeleteAccountDialog roundaboutSettings = (DeleteAccountDialog) ((Provider) thirdDependency).get();
                    return new AccountSlab(activity, wishSource, roundaboutSettings);
                }
            case 3:
                {
                    AccountsRetriever accountsRetriever = (AccountsRetriever) firstProvider.get();
                    CompleteStatusRequest completeStatusRequest = (CompleteStatusRequest) secondProvider.get();
                    ContextUtils contextUtils = (ContextUtils) ((Provider) thirdDependency).get();
                    return new GetUpgradeUrlUseCase(accountsRetriever, completeStatusRequest, contextUtils);
                }
            case 4:
                {
                    DispatcherProvider dispatcherProvider = (DispatcherProvider) firstProvider.get();
                    FetchMasterAccountUseCase fetchMasterAccountUseCase = (FetchMasterAccountUseCase) secondProvider.get();
                    AccountsSaver accountsSaver = (AccountsSaver) ((Provider) thirdDependency).get();
                    return new FetchAndSaveMasterAccountUseCase(dispatcherProvider, fetchMasterAccountUseCase, accountsSaver);
                }
            case 5:
                {
                    DispatcherProvider dispatcherProvider = (DispatcherProvider) firstProvider.get();
                    SmsCodeSendingRequest smsCodeSendingRequest = (SmsCodeSendingRequest) secondProvider.get();
                    ClientCredentials clientCredentials = (ClientCredentials) ((Provider) thirdDependency).get();
                    return new SmsCodeSendingUseCase(dispatcherProvider, smsCodeSendingRequest, clientCredentials);
                }
            case 6:
                {
                    DispatcherProvider dispatcherProvider = (DispatcherProvider) firstProvider.get();
                    FetchAndSaveMasterAccountUseCase fetchAndSaveMasterAccountUseCase = (FetchAndSaveMasterAccountUseCase) secondProvider.get();
                    GetMasterTokenByCookieRequest getMasterTokenByCookieRequest = (GetMasterTokenByCookieRequest) ((Provider) thirdDependency).get();
                    return new AuthByCookieUseCase(dispatcherProvider, fetchAndSaveMasterAccountUseCase, getMasterTokenByCookieRequest);
                }
            case 7:
                {
                    WebViewComponent webViewComponent = (WebViewComponent) firstProvider.get();
                    StringRepository stringRepository = (StringRepository) secondProvider.get();
                    SlothUiReporter slothReporter = (SlothUiReporter) ((Provider) thirdDependency).get();
                    return new SlothUiController(webViewComponent, stringRepository, slothReporter);
                }
            default:
                {
                    // In this branch the third dependency is the module itself, cast directly
                    // rather than through a Provider.
                    FlagsModule module = (FlagsModule) thirdDependency;
                    PreferenceProvider prefsProvider = (PreferenceProvider) firstProvider.get();
                    Map params = (Map) secondProvider.get();
                    // A new validator, serializer and holder are created on every call, so
                    // separate FlagsState objects never share them.
                    DefaultFlagValidator exposureListener = new DefaultFlagValidator();
                    // One JSON serializer is shared, through cacheHolder, by the exposure logger
                    // and the dev-settings flags.
                    ContentParser cache = new ContentParser();
                    CallbackAdapter cacheHolder = new CallbackAdapter(cache);
                    // Exposure logs and dev-settings overrides are kept in two different
                    // preference files from the same provider.
                    SharedPreferences exposedLogsPrefs = prefsProvider.getPreferences("xmail_exposed_flag_logs");
                    SharedPrefsFlagStore exposedFlagLogs = new SharedPrefsFlagStore(new PrefsStore(exposedLogsPrefs));
                    // Flags are read from the registry singleton at the moment get runs, so flags
                    // registered later are not included.
                    LinkedHashMap flagsByGroup = FlagRegistry.INSTANCE.getFlags();
                    ArrayList list = new ArrayList<>();
                    // Only the name of each registered flag is kept, in registration order. An
                    // empty registry yields no keys.
                    for (ConfigFlag entry : (Iterable<ConfigFlag>) flagsByGroup.values()) {
                        list.add(entry.name);
                    }
                    OrderedValues flagsList = new OrderedValues<>(list);
                    // The exposure logger gets the flag names, the exposure store, the validator
                    // and the shared serializer holder.
                    FlagsContext exposedFlagsLogger = new FlagsContext(flagsList, exposedFlagLogs, exposureListener, cacheHolder);
                    SharedPreferences devSettingsPrefs = prefsProvider.getPreferences("xmail_flags_dev_settings");
                    // The dev-settings storage uses the same cacheHolder as the exposure logger.
                    FlagsStorage devSettingsFlags = new FlagsStorage(new Preferences(devSettingsPrefs), cacheHolder);
                    // FlagsState takes the dev-settings storage first and the exposure logger
                    // second.
                    return new FlagsState(devSettingsFlags, exposedFlagsLogger);
                }
        }
    }
}
