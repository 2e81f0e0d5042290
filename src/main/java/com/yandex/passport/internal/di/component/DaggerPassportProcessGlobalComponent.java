package com.yandex.passport.internal.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.SocialBrowserReporter;
import com.yandex.passport.internal.analytics.SyncReporter;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.sync.SyncAdapter;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.database.ExtraUidsForPushSubscriptionDao;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.di.module.AppModule;
import com.yandex.passport.internal.di.module.DatabaseModule;
import com.yandex.passport.internal.di.module.ModuleHolder;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.features.MegaUserInfoFeature;
import com.yandex.passport.internal.features.SlothFeature;
import com.yandex.passport.internal.flags.experiments.ExperimentsUpdater;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.methods.performer.DeviceAuthorizationPerformer;
import com.yandex.passport.internal.methods.performer.GetCodeByUidPerformer;
import com.yandex.passport.internal.methods.performer.GetCurrentAccountPerformer;
import com.yandex.passport.internal.methods.performer.GetExtraUidsPerformer;
import com.yandex.passport.internal.network.UrlRestorer;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest;
import com.yandex.passport.internal.network.backend.requests.ExperimentsRequest;
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest;
import com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest;
import com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest;
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequest;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequest;
import com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequest;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest;
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest;
import com.yandex.passport.internal.network.backend.requests.UpdateAvatarRequest;
import com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberRequest;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeRequest;
import com.yandex.passport.internal.network.backend.requests.token.TokenRequest;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.push.PushDependencies;
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter;
import com.yandex.passport.internal.report.reporters.FeatureReporter;
import com.yandex.passport.internal.sloth.SlothAuthDelegateImpl;
import com.yandex.passport.internal.sloth.SlothBaseUrlProvider;
import com.yandex.passport.internal.sloth.WebAmEulaSupport;
import com.yandex.passport.internal.sloth.SlothReporter;
import com.yandex.passport.internal.sloth.SlothUrlProviderImpl;
import com.yandex.passport.internal.sloth.SlothWebParamsProviderImpl;
import com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.ClientCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetExperimentsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.SaveLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuFlowHolder;
import com.yandex.passport.internal.sloth.performers.webcard.SetPopupSizeCommandPerformer;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardSlothPerformBinder;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoBootstrapHelper;
import com.yandex.passport.internal.sso.SsoContentProviderClient;
import com.yandex.passport.internal.sso.SsoAccountsBundle;
import com.yandex.passport.internal.sso.SsoEnabledChecker;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.internal.ui.bouncer.model.sloth.PrimarySlothPerformConfiguration;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.ui.lang.UiLanguageProviderImpl;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothPerformBinder;
import com.yandex.passport.internal.upgrader.UpgradeStatusUseCase;
import com.yandex.passport.internal.upgrader.UpgradeStashUpdater;
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase;
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase;
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;
import com.yandex.passport.internal.usecase.AuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase;
import com.yandex.passport.internal.usecase.ShowAuthCodeUseCase;
import com.yandex.passport.internal.usecase.SmsCodeSendingUseCase;
import com.yandex.passport.internal.usecase.SocialRegistrationStartUseCase;
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase;
import com.yandex.passport.internal.usecase.StartRegistrationUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase;
import com.yandex.passport.internal.usecase.GetChildrenInfoUseCase;
import com.yandex.passport.internal.usecase.UserMenuUrlUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.analytics.IdentifiersProvider;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.common.coroutine.ActivityDispatchersImpl;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.common.permission.PermissionChecker;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.common.ApplicationDetailsProviderImpl;
import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.core.accounts.AccountsFactory;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever;
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer;
import com.yandex.passport.internal.core.announcing.AnnouncingProvider;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.core.tokens.ClientTokenRevoker;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.dao.PushSubscriptionDao;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.NullFlagResolver;
import com.yandex.passport.internal.flags.FeatureFlagResolver;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.ExperimentOverrideFlagResolver;
import com.yandex.passport.internal.flags.experiments.ExcluderHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.OverridesStorage;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.DefaultBaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManagerImpl;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequestBuilderFactory;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequestFactory;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.BrowserClient;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.push.GreatAgainPushSubscriptionManager;
import com.yandex.passport.internal.push.PassportPushRegistrationUseCase;
import com.yandex.passport.internal.push.PushSettings;
import com.yandex.passport.internal.push.PushSubscriber;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.push.PushSubscriptionTimeDispatcher;
import com.yandex.passport.internal.report.CommonParams;
import com.yandex.passport.internal.report.DiaryRecorder;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.MetricaEventReporter;
import com.yandex.passport.internal.report.reporters.FeatureEventReporter;
import com.yandex.passport.internal.report.reporters.WebAmEventReporter;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl;
import com.yandex.passport.internal.util.Sha256Base64Hasher;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.SyncReporterFactory;
import com.yandex.passport.internal.core.accounts.CorruptedAccountRepairer;
import com.yandex.passport.internal.core.accounts.LegacyAccountUpgrader;
import com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequestBuilderFactory;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequestFactory;
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequestBuilderFactory;
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequestFactory;
import com.yandex.passport.internal.report.reporters.ErrorReporter;
import com.yandex.passport.internal.analytics.ServiceProvider;
import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.network.backend.requests.DisablePhonishRequest;
import com.yandex.passport.internal.network.backend.requests.GetCodeByCookieParamsFactory;
import com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequestFactory;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsParamsFactory;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequestFactory;
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishParamsFactory;
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequestFactory;
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishResponseTransformerFactory;
import com.yandex.passport.internal.network.backend.requests.SmsCodeSendingParamsFactory;
import com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequestFactory;
import com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartParamsFactory;
import com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequestFactory;
import com.yandex.passport.internal.report.diary.DiaryUploadDaoWrapper;
import com.yandex.passport.internal.sloth.performers.SlothPerformer;
import com.yandex.passport.internal.analytics.AnalyticsFactory;
import com.yandex.passport.internal.analytics.SocialAuthReporter;
import com.yandex.passport.internal.analytics.StatusReporter;
import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.authsdk.AccountsHolder;
import com.yandex.passport.internal.core.accounts.IconBinder;
import com.yandex.passport.internal.core.auth.Authenticator;
import com.yandex.passport.internal.core.tokens.ClientTokenFetcher;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.features.Features;
import com.yandex.passport.internal.flags.experiments.ExperimentsFetcher;
import com.yandex.passport.internal.flags.experiments.ExperimentsComponent;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.methods.performer.MethodPerformDispatcher;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequest;
import com.yandex.passport.internal.network.requester.ImageLoadingClient;
import com.yandex.passport.internal.provider.ProviderDependencies;
import com.yandex.passport.internal.push.PushNotifier;
import com.yandex.passport.internal.push.PushPayloadFactory;
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies;
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase;
import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.report.reporters.AccountUriReporter;
import com.yandex.passport.internal.sloth.SlothDependencyProvider;
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuFlowHolder;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardFlowHolder;
import com.yandex.passport.internal.sloth.smartlock.SmartLockInterface;
import com.yandex.passport.internal.social.SmartLockDelegate;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper;
import com.yandex.passport.internal.ui.sloth.PerformBinderHolder;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuPerformConfiguration;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothPerformBinderHolder;
import com.yandex.passport.internal.ui.tv.TvAuthViewModel;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory;
import com.yandex.passport.internal.usecase.LoadAccountsUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase;
import com.yandex.passport.internal.util.DebugInfoUtil;
import android.app.Activity;
import com.yandex.passport.internal.common.CommonProviderFactory;
import com.yandex.passport.internal.core.accounts.AccountsCombinedFactory;
import com.yandex.passport.internal.ui.ActivityOrientationController;
import com.yandex.passport.internal.ui.SlothUiModule;
import com.yandex.passport.internal.ui.UiModuleFactory;
import com.yandex.passport.internal.ui.challenge.ChallengeProviderFactory;
import com.yandex.passport.internal.ui.challenge.ChallengeUi;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityComponent;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityModule;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityComponent;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityModule;
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivityComponent;
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivityModule;
import com.yandex.passport.internal.ui.common.web.WebUrlChecker;
import com.yandex.passport.internal.ui.common.web.WebViewController;
import com.yandex.passport.internal.ui.common.web.WebViewSlab;
import com.yandex.passport.internal.ui.common.web.WebViewLayout;
import com.yandex.passport.internal.ui.sloth.DebugInfoDelegate;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactoryProvider;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkModuleFactory;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothActivityModule;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothComponent;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothSlab;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothUi;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityComponent;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityModule;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityUi;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuOrientationLockerImpl;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuOrientationLockerImplFactory;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.SlothComponent;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuUiController;
import com.yandex.passport.internal.ui.sloth.ActivityFinisher;
import com.yandex.passport.sloth.ui.string.StringRepository;
import com.yandex.passport.internal.account.AccountComponentProvider;
import com.yandex.passport.internal.core.accounts.ActivityWishFactory;
import com.yandex.passport.internal.core.announcing.AnnouncingFactory;
import com.yandex.passport.internal.report.WebCardSlabFactory;
import com.yandex.passport.internal.ui.SlothUiModule;
import com.yandex.passport.internal.ui.bouncer.model.NetworkStatus;
import com.yandex.passport.internal.ui.domik.di.ZentavioFactoryProvider;
import com.yandex.passport.internal.ui.domik.di.ZentavioSlothDependencyProvider;
import com.yandex.passport.internal.ui.domik.di.ZentavioSlothProvider;
import com.yandex.passport.internal.ui.sloth.ActivityFinisher;
import com.yandex.passport.internal.ui.sloth.DebugInfoDelegate;
import com.yandex.passport.internal.ui.sloth.OrientationLocker;
import com.yandex.passport.internal.ui.sloth.SlothComponent;
import com.yandex.passport.internal.ui.sloth.SlothParamsReader;
import com.yandex.passport.internal.ui.sloth.SlothSlab;
import com.yandex.passport.internal.ui.sloth.SlothStringRepository;
import com.yandex.passport.internal.ui.sloth.SlothScreen;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlab;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothArguments;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSloth;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothDependencies;
import com.yandex.passport.sloth.data.SlothParams;
import androidx.activity.ComponentActivity;
import com.yandex.passport.internal.analytics.BouncerWishMapperFactory;
import com.yandex.passport.internal.core.announcing.GetChildrenByParentNameUseCaseFactory;
import com.yandex.passport.internal.network.backend.DeleteBlockedMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityComponent;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityRenderer;
import com.yandex.passport.internal.ui.bouncer.BouncerViewModel;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlab;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabView;
import com.yandex.passport.internal.ui.bouncer.error.BouncerErrorView;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi;
import com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingSlab;
import com.yandex.passport.internal.ui.bouncer.loading.MainBackgroundLoadingView;
import com.yandex.passport.internal.ui.bouncer.loading.NetworkStateCollector;
import com.yandex.passport.internal.ui.bouncer.model.AdditionalInfoSaver;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvents;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModelComponent;
import com.yandex.passport.internal.ui.bouncer.model.BouncerReducer;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWishMapper;
import com.yandex.passport.internal.ui.bouncer.model.ModelProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerActors;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeFinishMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeFinishMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeStartMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteBlockedMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationActorFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationProcessorFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.LoadAccountsMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessEventActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessEventMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessFallbackResultMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectAccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RestartMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RouteActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectChildMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SetCurrentAccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ShowMansionMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SortAccountsMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.StartSlothMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.VerifyResultActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.VerifyResultActorFactory;
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothConfiguration;
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialog;
import com.yandex.passport.internal.ui.bouncer.roundabout.AvatarSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutProcessor;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomsheetUi;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab2;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.PhonishSlabItem;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.UserAvatarItem;
import com.yandex.passport.internal.usecase.BouncerAccountsUseCase;
import com.yandex.passport.internal.usecase.GetChildrenByParentNameUseCase;
import scoping.ProviderWrapper;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountComponent;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountModel;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountViewModel;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.di.ZentavioComponent;
import com.yandex.passport.internal.ui.domik.di.ZentavioDependencies;
import com.yandex.passport.internal.ui.domik.lite.MagicLinkViewModel;
import com.yandex.passport.internal.ui.domik.neophonishlegal.NeoPhonishLegalViewModel;
import com.yandex.passport.internal.ui.zentavio.password.PasswordZentavioPresenter;
import com.yandex.passport.internal.ui.domik.password_creation.PasswordCreationViewModel;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberViewModel;
import com.yandex.passport.internal.ui.domik.relogin.ReloginViewModel;
import com.yandex.passport.internal.ui.domik.sms.SmsViewModel;
import com.yandex.passport.internal.ui.domik.sms.neophonishauth.NeoPhonishAuthViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;
import com.yandex.passport.internal.ui.domik.social.chooselogin.SocialRegChooseLoginViewModel;
import com.yandex.passport.internal.ui.domik.social.choosepassword.SocialRegChoosePasswordViewModel;
import com.yandex.passport.internal.ui.domik.social.password_creation.SocialRegPasswordCreationViewModel;
import com.yandex.passport.internal.ui.domik.social.phone.SocialRegPhoneNumberViewModel;
import com.yandex.passport.internal.ui.domik.social.sms.SocialRegSmsViewModel;
import com.yandex.passport.internal.ui.domik.social.start.SocialRegStartViewModel;
import com.yandex.passport.internal.ui.domik.social.username.SocialUsernameInputViewModel;
import com.yandex.passport.internal.ui.domik.totp.TotpViewModel;
import com.yandex.passport.internal.ui.domik.turbo.TurboAuthViewModel;
import com.yandex.passport.internal.ui.domik.username.UsernameInputViewModel;
import com.yandex.passport.api.BuilderRequirements;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponent;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverModel;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverModelImpl_Factory;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverViewModel;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverWebCaseFactory;
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour;
import com.yandex.passport.internal.ui.challenge.logout.LogoutComponent;
import com.yandex.passport.internal.ui.challenge.logout.LogoutModel;
import com.yandex.passport.internal.ui.challenge.logout.LogoutModelImpl_Factory;
import com.yandex.passport.internal.ui.challenge.logout.LogoutViewModel;
import dagger.internal.InstanceFactory;

public final class DaggerPassportProcessGlobalComponent {
  private DaggerPassportProcessGlobalComponent() {
  }

  public static PassportProcessGlobalComponent.Builder builder() {
    return new Builder();
  }


  /**
   * Holds one provider field per binding; each field is filled once during construction and only
   * read afterwards.
   */
  public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {

    /**
     * Self-reference kept as a field so nested builders and providers created inside this
     * component can reach the same instance.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl = this;

    private javax.inject.Provider<com.yandex.passport.internal.usecase.GetClientTokenUseCase> getClientTokenUseCaseProvider;
    private javax.inject.Provider<com.yandex.passport.internal.sloth.performers.CustomEulaStringsCommandPerformer> getCustomEulaStringsCommandPerformerProvider;
    private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest> getDeviceCodeRequestProvider;
    private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.token.TokenRequest> getMasterTokenByCodeRequestProvider;
    private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest> getMasterTokenByCookieRequestProvider;
    private javax.inject.Provider<com.yandex.passport.internal.sloth.performers.GetOtpCommandPerformer> getOtpCommandPerformerProvider;
    private javax.inject.Provider<com.yandex.passport.internal.sloth.performers.PhoneRegionCodeCommandPerformer> getPhoneRegionCodeCommandPerformerProvider;
    private javax.inject.Provider<com.yandex.passport.internal.sloth.performers.GetSmsCommandPerformer> getSmsCommandPerformerProvider;
    private javax.inject.Provider<com.yandex.passport.internal.upgrader.GetUpgradeUrlUseCase> getUpgradeUrlUseCaseProvider;
    private javax.inject.Provider<GetUserInfoRequest> getUserInfoRequestProvider;
    private javax.inject.Provider<SlothPerformer> getXTokenClientIdCommandPerformerProvider;
    private javax.inject.Provider<LegacyAccountUpgrader> legacyAccountUpgraderProvider;
    private javax.inject.Provider<com.yandex.passport.internal.core.linkage.LinkageCandidateFinder> linkageCandidateFinderProvider;
    private javax.inject.Provider<com.yandex.passport.internal.core.linkage.LinkagePerformer> linkagePerformerProvider;
    private javax.inject.Provider<com.yandex.passport.internal.core.linkage.LinkageRefresher> linkageRefresherProvider;
    private javax.inject.Provider<com.yandex.passport.internal.core.linkage.LinkageUpdater> linkageUpdaterProvider;
    private javax.inject.Provider<LoginSuggestionsRequest> loginSuggestionsRequestProvider;
    private javax.inject.Provider<LoginValidationRequest> loginValidationRequestProvider;
    private javax.inject.Provider<com.yandex.passport.internal.usecase.LogoutUseCase> logoutUseCaseProvider;
    private javax.inject.Provider<MagicLinkStatusRequest> magicLinkStatusRequestProvider;
    private javax.inject.Provider<com.yandex.passport.internal.sloth.performers.PrimarySlothPerformBinder> primarySlothPerformBinderProvider;
    private javax.inject.Provider<com.yandex.passport.internal.usecase.SaveAccountUseCase> processAuthorizationResultUseCaseProvider;
    private javax.inject.Provider<com.yandex.passport.internal.dao.ClientTokenDao> provideClientTokenDaoProvider;
    private javax.inject.Provider<com.yandex.passport.internal.clipboard.ClipboardController> provideClipboardControllerProvider;
    private javax.inject.Provider provideDataStoreManagerProvider;
    private javax.inject.Provider provideDataStoreProvider;
    private javax.inject.Provider provideDiaryMethodDaoProvider;
    private javax.inject.Provider provideDiaryUploadDaoProvider;
    private javax.inject.Provider provideExperimentsExcluderProvider;
    private javax.inject.Provider<PushSubscriptionDao> provideGcmSubscriptionsDaoProvider;
    private javax.inject.Provider<com.yandex.passport.internal.core.accounts.ModernAccountRefresher> provideModernAccountRefresherProvider;
    private javax.inject.Provider<PassportDatabase> providePassportDatabaseProvider;
    private javax.inject.Provider<PermissionChecker> providePermissionManagerProvider;
    private javax.inject.Provider<BackendClient> provideProductionBackendClientProvider;
    private javax.inject.Provider<BrowserClient> provideProductionFrontendClientProvider;
    private javax.inject.Provider<BackendClient> provideRcBackendClientProvider;
    private javax.inject.Provider<BrowserClient> provideRcFrontendClientProvider;
    private javax.inject.Provider<DiaryRecorder> provideReporterProvider;
    private javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider;
    private javax.inject.Provider<SmartLockDelegate> provideSmartLockDelegateProvider;
    private javax.inject.Provider<SmartLockInterface> provideSmartLockInterfaceProvider;
    private javax.inject.Provider<SyncHelper> provideSyncHelperProvider;
    private javax.inject.Provider<BrowserClient> provideTeamFrontendClientProvider;
    private javax.inject.Provider<BackendClient> provideTeamProductionBackendClientProvider;
    private javax.inject.Provider<BackendClient> provideTeamTestingBackendClientProvider;
    private javax.inject.Provider<BrowserClient> provideTeamTestingFrontendClientProvider;
    private javax.inject.Provider<BackendClient> provideTestingBackendClientProvider;
    private javax.inject.Provider<BrowserClient> provideTestingFrontendClientProvider;
    private javax.inject.Provider provideTwoFactorOtpProvider;
    private javax.inject.Provider<PushSettings> pushAvailabilityDetectorProvider;
    private javax.inject.Provider<WebAmEventReporter> pushReporterProvider;
    private javax.inject.Provider<PushSubscribeRequest> pushSubscribeRequestProvider;
    private javax.inject.Provider<com.yandex.passport.internal.push.PushSubscriber> pushSubscriberProvider;
    private javax.inject.Provider<PushSubscriptionScheduler> pushSubscriptionSchedulerProvider;
    private javax.inject.Provider<PushSubscriptionTimeDispatcher> pushSubscriptionTimeDispatcherProvider;
    private javax.inject.Provider<PushUnsubscribeRequest> pushUnsubscribeRequestProvider;
    private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequest> registerPhonishRequestProvider;
    private javax.inject.Provider<com.yandex.passport.internal.usecase.RegisterPhonishUseCase> registerPhonishUseCaseProvider;
    private javax.inject.Provider<com.yandex.passport.internal.features.ReportingFeature> reportingFeatureProvider;
    private javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider;
    private javax.inject.Provider<PushSubscribeRequest.RequestFactory> requestFactoryProvider;

    private javax.inject.Provider<ShowAuthCodeUseCase> showAuthCodeUseCaseProvider;
        private javax.inject.Provider<GetChildCodeByUidParentRequest> getChildCodeByUidParentRequestProvider;

    private Provider<PassportDatabaseHelper> provideDatabaseHelperProvider;

    private Provider<EventReporter2> provideEventReporterProvider;

    private javax.inject.Provider<MegaUserInfoFeature> megaUserInfoFeatureProvider;

    private Provider<ClientCredentials> bindApplicationDetailsProvider;

    private javax.inject.Provider<ExtraUidsForPushSubscriptionDao> provideExtraUidsForPushSubscriptionDaoProvider;

    private javax.inject.Provider<SlothAuthDelegateImpl> slothAuthDelegateImplProvider;

    private javax.inject.Provider<SlothUrlProviderImpl> slothUrlProviderImplProvider;

    private javax.inject.Provider<WebCardSlothPerformBinder> webCardSlothPerformBinderProvider;

    private javax.inject.Provider<SlothWebParamsProviderImpl> slothWebParamsProviderImplProvider;

    private javax.inject.Provider<SlothDependencyProvider> slothDependenciesFactoryProvider;

    private javax.inject.Provider<SlothReporter> slothReportDelegateImplProvider;

    private javax.inject.Provider<SyncAdapter> syncAdapterProvider;
        private Provider<AccountUpgradeReporter> accountUpgradeReporterProvider;
        private Provider<AccountsSaver> accountsSaverProvider;

    private Provider<AuthByCookieUseCase> authByCookieUseCaseProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase> authorizeByCodeUseCaseProvider;
        private Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider;

    private Provider<CurrentAccountProvider> currentAccountManagerProvider;
        private javax.inject.Provider<DeviceAuthorizationCommitRequest> deviceAuthorizationCommitRequestProvider;

    private Provider<DeviceAuthorizationHelper> deviceAuthorizationHelperProvider;
        private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest> deviceAuthorizationSubmitRequestProvider;
        private Provider<GetMegaUserInfoUseCase> getAllUserInfoUseCaseProvider;

    private javax.inject.Provider<GetCodeByCookieRequest> getCodeByCookieRequestProvider;
        private Provider<GetCodeByMasterTokenRequest> getCodeByMasterTokenRequestProvider;

    private javax.inject.Provider<GetMasterTokenByDeviceCodeRequest> getMasterTokenByDeviceCodeRequestProvider;

    private javax.inject.Provider<UpgradeStatusUseCase> getUpgradeStatusUseCaseProvider;

    private Provider<LoginController> loginControllerProvider;
        private Provider<Credentials> masterCredentialsProvider;
        private Provider<AccountsRetriever> provideAccountsRetrieverProvider;
        private Provider<AccountsUpdater> provideAccountsUpdaterProvider;

    private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

    private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest.RequestFactory> requestFactoryProvider10;

    private javax.inject.Provider<SendAuthToTrackRequest.RequestFactory> requestFactoryProvider11;

    private javax.inject.Provider<GetDeviceCodeRequest.RequestFactory> requestFactoryProvider12;

    private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest.RequestFactory> requestFactoryProvider13;

    private javax.inject.Provider<GetCodeByMasterTokenRequest.RequestFactory> requestFactoryProvider14;

    private javax.inject.Provider<GetChallengeRequest.RequestFactory> requestFactoryProvider15;

    private javax.inject.Provider<GetClientTokenByMasterTokenRequest.RequestFactory> requestFactoryProvider16;

    private javax.inject.Provider<GetCodeByCookieRequest.RequestFactory> requestFactoryProvider17;

    private javax.inject.Provider<GetMasterTokenByDeviceCodeRequest.RequestFactory> requestFactoryProvider18;

    private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.token.TokenRequest.RequestParams> requestFactoryProvider19;

    private javax.inject.Provider<PushUnsubscribeRequest.RequestFactory> requestFactoryProvider2;

    private javax.inject.Provider<UpdateAvatarRequest.RequestFactory> requestFactoryProvider20;

    private javax.inject.Provider<DeviceAuthorizationSubmitRequest.RequestFactory> requestFactoryProvider21;

    private javax.inject.Provider<DeviceAuthorizationCommitRequest.RequestFactory> requestFactoryProvider22;

    private javax.inject.Provider<GetChildCodeByUidParentRequest.RequestFactory> requestFactoryProvider23;

    private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequest.RequestFactory> requestFactoryProvider24;

    private javax.inject.Provider<PushSubscribeRequest.RequestFactory> requestFactoryProvider25;

    private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequest.RequestFactory> requestFactoryProvider26;

    private javax.inject.Provider<SmsCodeSendingRequest.RequestFactory> requestFactoryProvider27;

    private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest.RequestFactory> requestFactoryProvider28;

    private javax.inject.Provider<SocialRegistrationStartRequest.RequestFactory> requestFactoryProvider29;

    private javax.inject.Provider<CompleteStatusRequest.RequestFactory> requestFactoryProvider3;

    private javax.inject.Provider<LoginValidationRequest.RequestFactory> requestFactoryProvider30;

    private javax.inject.Provider<SmsCodeVerificationRequest.RequestFactory> requestFactoryProvider31;

    private javax.inject.Provider<MagicLinkStatusRequest.RequestFactory> requestFactoryProvider32;

    private javax.inject.Provider<ValidatePhoneNumberRequest.RequestFactory> requestFactoryProvider33;

    private javax.inject.Provider<GetUserInfoRequest.RequestFactory> requestFactoryProvider4;

    private javax.inject.Provider<GetChildrenInfoRequest.RequestFactory> requestFactoryProvider5;

    private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest.RequestFactory> requestFactoryProvider6;

    private javax.inject.Provider<SuggestedLanguageRequest.RequestFactory> requestFactoryProvider7;

    private javax.inject.Provider<ExperimentsRequest.ExperimentsRequestFactory> requestFactoryProvider8;

    private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest.RequestFactory> requestFactoryProvider9;

    private javax.inject.Provider<RequestLoginCredentialsCommandPerformer> requestLoginCredentialsCommandPerformerProvider;

    private javax.inject.Provider<ClientCredentialsCommandPerformer> requestMagicLinkParamsCommandPerformerProvider;

    private javax.inject.Provider<GetExperimentsCommandPerformer> requestSavedExperimentsCommandPerformerProvider;

    private javax.inject.Provider<RequestSmsUseCase<AuthTrack>> requestSmsUseCaseProvider;

    private javax.inject.Provider<RequestSmsUseCase<RegTrack>> requestSmsUseCaseProvider2;

    private javax.inject.Provider<RequestSmsUseCase<SocialRegistrationTrack>> requestSmsUseCaseProvider3;

    private javax.inject.Provider<RequestSmsUseCase<ZentavioTrack>> requestSmsUseCaseProvider4;

    private javax.inject.Provider<GetUserInfoRequest.ResponseTransformer> responseTransformerProvider;

    private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequest.ResponseTransformer> responseTransformerProvider2;

    private javax.inject.Provider<GetDeviceCodeRequest.ResultTransformer> resultTransformerProvider;

    private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest.ResultTransformer> resultTransformerProvider2;

    private javax.inject.Provider<GetClientTokenByMasterTokenRequest.ResultTransformer> resultTransformerProvider3;

    private javax.inject.Provider<com.yandex.passport.internal.usecase.AuthQrUseCase.AuthQrRetryingUseCase> retryingProvider;

    private javax.inject.Provider<ShowAuthCodeUseCase.ShowAuthCodeAsyncUseCase> retryingProvider2;

    private javax.inject.Provider<UserMenuUrlUseCase.UserMenuUrlAsyncUseCase> retryingProvider3;

    private javax.inject.Provider<SaveLoginCredentialsCommandPerformer> saveLoginCredentialsCommandPerformerProvider;

    private javax.inject.Provider<ExperimentsComponent> savedExperimentsProvider;

    private javax.inject.Provider<AuthorizationUrlUseCase> scopeUrlUseCaseProvider;

    private javax.inject.Provider<SendAuthToTrackRequest> sendAuthToTrackRequestProvider;

    private javax.inject.Provider<Context> setApplicationContextProvider;

    private javax.inject.Provider<SaveMasterAccountUseCase> setCurrentAccountUseCaseProvider;

    private javax.inject.Provider<IReporterInternal> setIReporterInternalProvider;

    private javax.inject.Provider<SetPopupSizeCommandPerformer> setPopupSizeCommandPerformerProvider;

    private javax.inject.Provider<AuthProperties> setPropertiesProvider;

    private javax.inject.Provider<SlothBaseUrlProvider> slothBaseUrlProviderImplProvider;

    private javax.inject.Provider<PrimarySlothPerformConfiguration> slothBouncerPerformConfigurationProvider;

    private javax.inject.Provider<WebAmEulaSupport> slothEulaSupportProvider;

    private javax.inject.Provider<SlothFeature> slothFeatureProvider;

    private javax.inject.Provider<PerformBinderHolder> slothStandalonePerformConfigurationProvider;

    private javax.inject.Provider<UserMenuPerformConfiguration> slothUserMenuPerformConfigurationProvider;

    private javax.inject.Provider<WebCardSlothPerformBinderHolder> slothWebCardPerformConfigurationProvider;

    private javax.inject.Provider<SmsCodeSendingRequest> smsCodeSendingRequestProvider;

    private javax.inject.Provider<SmsCodeSendingUseCase> smsCodeSendingUseCaseProvider;

    private javax.inject.Provider<SmsCodeVerificationRequest> smsCodeVerificationRequestProvider;

    private javax.inject.Provider<SmsRetrieverHelper> smsRetrieverHelperProvider;

    private Provider<SocialBrowserReporter> socialBrowserReporterProvider;

    private javax.inject.Provider<SocialRegistrationStartRequest> socialRegistrationStartRequestProvider;

    private javax.inject.Provider<SocialRegistrationStartUseCase> socialRegistrationStartUseCaseProvider;

    private javax.inject.Provider<SocialAuthReporter> socialReporterProvider;

    private javax.inject.Provider<SsoAccountsSyncHelper> ssoAccountsSyncHelperProvider;

    private javax.inject.Provider<SsoAnnouncer> ssoAnnouncerProvider;

    private javax.inject.Provider<SsoApplicationsResolver> ssoApplicationsResolverProvider;

    private javax.inject.Provider<SsoBootstrapHelper> ssoBootstrapHelperProvider;

    private javax.inject.Provider<SsoContentProviderClient> ssoContentProviderClientProvider;

    private javax.inject.Provider<SsoAccountsBundle> ssoContentProviderHelperProvider;

    private javax.inject.Provider<SsoEnabledChecker> ssoDisablerProvider;

    private javax.inject.Provider<StartAuthorizationUseCase> startAuthorizationUseCaseProvider;

    private javax.inject.Provider<StartRegistrationUseCase> startRegistrationUseCaseProvider;

    private javax.inject.Provider<PushDependencies> subscriptionEnqueuePerformerProvider;

    private javax.inject.Provider<SuggestedLanguageRequest> suggestedLanguageRequestProvider;

    private javax.inject.Provider<SuggestedLanguageUseCase> suggestedLanguageUseCaseProvider;

    private javax.inject.Provider<SyncReporter> syncReporterProvider;

    private javax.inject.Provider<TldResolver> tldResolverProvider;

    private javax.inject.Provider<UiLanguageProviderImpl> uiLanguageProviderImplProvider;

    private javax.inject.Provider<UpdateAvatarRequest> updateAvatarRequestProvider;

    private javax.inject.Provider<UpdateAvatarUseCase> updateAvatarUseCaseProvider;

    private javax.inject.Provider<GetChildrenInfoUseCase> updateChildrenInfoUseCaseProvider;

    private javax.inject.Provider<ExperimentsUpdater.UpdateEnqueuePerformer> updateEnqueuePerformerProvider;

    private javax.inject.Provider<UpgradeStashUpdater> upgradeStatusStashUpdaterProvider;

    private javax.inject.Provider<UrlRestorer> urlRestorerProvider;

    private javax.inject.Provider<FeatureReporter> userInfoReporterProvider;

    private javax.inject.Provider<UserMenuFlowHolder> userMenuEventSenderProvider;

    private javax.inject.Provider<UserMenuSlothPerformBinder> userMenuSlothPerformBinderProvider;

    private javax.inject.Provider<UserMenuUrlUseCase> userMenuUrlUseCaseProvider;

    private javax.inject.Provider<ValidatePhoneNumberRequest> validatePhoneNumberRequestProvider;

    private javax.inject.Provider<WebCardFlowHolder> webCardEventSenderProvider;

    /**
     * Passed in when the component is built and returned as is. It is not wrapped in a Provider,
     * so every call sees the same AuthProperties object.
     */
    private final AuthProperties setProperties;

    /**
     * Held directly, like setProperties, because other bindings such as UrlRestorer need the
     * application Context itself rather than a Provider of it.
     */
    private final Context setApplicationContext;

    private PassportProcessGlobalComponentImpl(AppModule appModuleParam,
        DatabaseModule coreModuleParam, ModuleHolder moduleHolderParam,
        ServiceModule serviceModuleParam, Context setApplicationContextParam,
        IReporterInternal setIReporterInternalParam, AuthProperties setPropertiesParam) {

      // setProperties and setApplicationContext are stored as plain fields before the initialize
      // calls, so methods such as getCodeByUidPerformer can pass them directly without a provider
      // lookup.
      this.setProperties = setPropertiesParam;
      this.setApplicationContext = setApplicationContextParam;
      initialize(appModuleParam, coreModuleParam, moduleHolderParam, serviceModuleParam, setApplicationContextParam, setIReporterInternalParam, setPropertiesParam);
      // The four initialize calls run in this order because later provider fields are built from
      // ones assigned earlier; a provider read before its initialize step runs is still null.
      initialize2(appModuleParam, coreModuleParam, moduleHolderParam, serviceModuleParam, setApplicationContextParam, setIReporterInternalParam, setPropertiesParam);
      initialize3(appModuleParam, coreModuleParam, moduleHolderParam, serviceModuleParam, setApplicationContextParam, setIReporterInternalParam, setPropertiesParam);
      initialize4(appModuleParam, coreModuleParam, moduleHolderParam, serviceModuleParam, setApplicationContextParam, setIReporterInternalParam, setPropertiesParam);

    }

    /**
     * Each performer factory below builds a new performer on every call; only the dependencies
     * fetched through a provider's get() may be shared, depending on how that provider was set up.
     */
    private com.yandex.passport.internal.methods.performer.AuthByCookiePerformer authorizeByCookiePerformer() {
      return new com.yandex.passport.internal.methods.performer.AuthByCookiePerformer(authByCookieUseCaseProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.AuthorizeByUserCredentialsPerformer authorizeByUserCredentialsPerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.AuthorizeByUserCredentialsPerformer(loginControllerProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.GetAccountByNamePerformer getAccountByNamePerformer(
        ) {
      // The account lookup performers here all share provideAccountsRetrieverProvider and differ
      // only in the performer type.
      return new com.yandex.passport.internal.methods.performer.GetAccountByNamePerformer(provideAccountsRetrieverProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.GetAccountByUidPerformer getAccountByUidPerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.GetAccountByUidPerformer(provideAccountsRetrieverProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.GetAccountPerformer getAccountByMachineReadableLoginPerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.GetAccountPerformer(provideAccountsRetrieverProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.GetUidByNormalizedLoginPerformer getUidByNormalizedLoginPerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.GetUidByNormalizedLoginPerformer(provideAccountsRetrieverProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.GetAccountsPerformer getAccountsListPerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.GetAccountsPerformer(provideAccountsRetrieverProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.AuthorizeByTrackIdPerformer authorizeByTrackIdPerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.AuthorizeByTrackIdPerformer(getAuthorizeByTrackIdUseCase());
    }

    /**
     * Built fresh on each call rather than through a provider field, so every caller gets its own
     * FetchMasterAccountUseCase while its seven dependencies come from the shared providers.
     */
    private FetchMasterAccountUseCase fetchMasterAccountUseCase() {
      return new FetchMasterAccountUseCase(provideCoroutineDispatchersProvider.get(), getAllUserInfoUseCaseProvider.get(), provideEventReporterProvider.get(), megaUserInfoFeatureProvider.get(), provideDatabaseHelperProvider.get(), bindUiLanguageProvider.get(), provideAccountsUpdaterProvider.get());
    }

    /**
     * Composes the fetch step with AccountsSaver; a new FetchMasterAccountUseCase is created for
     * each FetchAndSaveMasterAccountUseCase.
     */
    private FetchAndSaveMasterAccountUseCase fetchAndSaveMasterAccountUseCase() {
      return new FetchAndSaveMasterAccountUseCase(provideCoroutineDispatchersProvider.get(), fetchMasterAccountUseCase(), accountsSaverProvider.get());
    }

    /**
     * Chains three factory levels: this call creates a new FetchAndSaveMasterAccountUseCase, which
     * in turn creates a new FetchMasterAccountUseCase.
     */
    private com.yandex.passport.internal.usecase.authorize.AuthorizeByDeviceCodeUseCase authorizeByDeviceCodeUseCase() {
      return new com.yandex.passport.internal.usecase.authorize.AuthorizeByDeviceCodeUseCase(provideCoroutineDispatchersProvider.get(), fetchAndSaveMasterAccountUseCase(), getMasterTokenByDeviceCodeRequestProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.AcceptDeviceAuthorizationPerformer acceptDeviceAuthorizationPerformer(
        ) {
      // Needs both the submit and commit requests, plus MasterCredentials and the UI language
      // provider.
      return new com.yandex.passport.internal.methods.performer.AcceptDeviceAuthorizationPerformer(provideAccountsRetrieverProvider.get(), bindUiLanguageProvider.get(), deviceAuthorizationSubmitRequestProvider.get(), deviceAuthorizationCommitRequestProvider.get(), masterCredentialsProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.GetAccountUpgradeStatusPerformer getAccountUpgradeStatusPerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.GetAccountUpgradeStatusPerformer(provideAccountsRetrieverProvider.get(), getUpgradeStatusUseCaseProvider.get(), accountUpgradeReporterProvider.get());
    }

    /**
     * Receives AuthProperties as the field captured at construction, not via
     * setPropertiesProvider.
     */
    private GetCodeByUidPerformer getCodeByUidPerformer() {
      return new GetCodeByUidPerformer(provideAccountsRetrieverProvider.get(), provideAccountsUpdaterProvider.get(), getCodeByMasterTokenRequestProvider.get(), setProperties);
    }

    private com.yandex.passport.internal.methods.performer.LogoutPerformer logoutPerformer() {
      return new com.yandex.passport.internal.methods.performer.LogoutPerformer(getChallengeUseCaseProvider.get(), logoutUseCaseProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.UpdateAvatarPerformer updateAvatarPerformer() {
      return new com.yandex.passport.internal.methods.performer.UpdateAvatarPerformer(updateAvatarUseCaseProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.SendDiaryPerformer uploadDiaryPerformer() {
      return new com.yandex.passport.internal.methods.performer.SendDiaryPerformer(diaryUploadUseCaseProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.SetCurrentAccountPerformer setCurrentAccountPerformer() {
      return new com.yandex.passport.internal.methods.performer.SetCurrentAccountPerformer(setCurrentAccountUseCaseProvider.get());
    }

    private GetCurrentAccountPerformer getCurrentAccountPerformer() {
      return new GetCurrentAccountPerformer(currentAccountManagerProvider.get());
    }

    private DeviceAuthorizationPerformer getDeviceCodePerformer() {
      return new DeviceAuthorizationPerformer(deviceAuthorizationHelperProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.AuthorizeByCodePerformer authorizeByCodePerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.AuthorizeByCodePerformer(authorizeByCodeUseCaseProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.AuthorizeByRawJsonPerformer authorizeByRawJsonPerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.AuthorizeByRawJsonPerformer(loginControllerProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.AuthorizeByDeviceCodePerformer authorizeByDeviceCodePerformer(
        ) {
      // Each performer gets its own use case chain built by authorizeByDeviceCodeUseCase.
      return new com.yandex.passport.internal.methods.performer.AuthorizeByDeviceCodePerformer(authorizeByDeviceCodeUseCase());
    }

    private com.yandex.passport.internal.methods.performer.GetChildCodePerformer getChildCodeByUidParentPerformer(
        ) {
      // Each performer gets its own GetChildCodeByUidParentUseCase instance.
      return new com.yandex.passport.internal.methods.performer.GetChildCodePerformer(getChildCodeByUidParentUseCase());
    }

    /**
     * Like getCodeByUidPerformer, reads setProperties directly from the field.
     */
    private com.yandex.passport.internal.usecase.GetChildCodeByUidParentUseCase getChildCodeByUidParentUseCase() {
      return new com.yandex.passport.internal.usecase.GetChildCodeByUidParentUseCase(provideCoroutineDispatchersProvider.get(), getChildCodeByUidParentRequestProvider.get(), setProperties, provideAccountsRetrieverProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.GetCodeByCookiePerformer getCodeByCookiePerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.GetCodeByCookiePerformer(getCodeByCookieRequestProvider.get());
    }

    /**
     * Combines client credentials with the DAO of extra UIDs for push subscription.
     */
    private GetExtraUidsPerformer getUidsForPushSubscriptionPerformer() {
      return new GetExtraUidsPerformer(bindApplicationDetailsProvider.get(), provideExtraUidsForPushSubscriptionDaoProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.DeviceAuthPerformer sendAuthToTrackPerformer() {
      return new com.yandex.passport.internal.methods.performer.DeviceAuthPerformer(deviceAuthorizationHelperProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.MasterTokenTombstonePerformer isMasterTokenValidPerformer() {
      return new com.yandex.passport.internal.methods.performer.MasterTokenTombstonePerformer(provideAccountsRetrieverProvider.get(), masterTokenTombstoneManagerImplProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.UpdatePushSubscriptionPerformer setUidsForPushSubscriptionPerformer() {
      return new com.yandex.passport.internal.methods.performer.UpdatePushSubscriptionPerformer(provideAccountsRetrieverProvider.get(), bindApplicationDetailsProvider.get(), provideExtraUidsForPushSubscriptionDaoProvider.get(), greatAgainPushSubscriptionManagerProvider);
    }

    private com.yandex.passport.internal.methods.performer.RefuseUpgradePerformer onAccountUpgradeDeclinedPerformer() {
      return new com.yandex.passport.internal.methods.performer.RefuseUpgradePerformer(new com.yandex.passport.internal.upgrader.PostponeUpgradeUseCase(provideCoroutineDispatchersProvider.get(), provideAccountsRetrieverProvider.get(), upgradeStatusStashUpdaterProvider.get(), accountUpgradeReporterProvider.get()));
    }

    @Override
    public com.yandex.passport.internal.usecase.SuspiciousUrlUseCase getSuspiciousUrlUseCase() {
      return new com.yandex.passport.internal.usecase.SuspiciousUrlUseCase(provideCoroutineDispatchersProvider.get(), provideAccountsRetrieverProvider.get(), provideBackendClientChooserProvider.get(), bindUiLanguageProvider.get(), tldResolverProvider.get(), personProfileHelperProvider.get());
    }

        private Provider<AccountLastActionHelper> accountLastActionHelperProvider;
        private Provider<AccountsBackuper> accountsBackuperProvider;
        private Provider<AccountsChangesAnnouncer> accountsChangesAnnouncerProvider;
        private Provider<AnnouncingFactory> accountsChangesSelfAnnouncerProvider;
        private Provider<AccountsFactory> accountsRemoverProvider;

    private Provider<AnnouncingProvider> announcingHelperProvider;
        private Provider<ApplicationDetailsProviderImpl> applicationDetailsProviderImplProvider;
        private Provider<DefaultBaseUrlDispatcher> baseUrlDispatcherImplProvider;
        private Provider<CommonBackendQuery> commonBackendQueryProvider;
        private Provider<CommonParams> commonParamsProvider;

    private Provider<ContextUtils> contextUtilsProvider;
        private Provider<CoroutineDispatchers> coroutineDispatchersImplProvider;
        private Provider<ActivityDispatchersImpl> coroutineScopesImplProvider;
        private Provider<DataStoreManagerImpl> dataStoreManagerImplProvider;
        private Provider<NullFlagResolver> debugPanelFlagResolverProvider;
        private Provider<EventReporter> eventReporterProvider;
        private Provider<ExcluderHolder> experimentsFilterProvider;

    private Provider<OverridesStorage> experimentsOverridesProvider;
        private Provider<FeatureFlagResolver> featureFlagResolverProvider;

    private Provider<FlagRepository> flagRepositoryProvider;
        private Provider<GreatAgainPushSubscriptionManager> greatAgainPushSubscriptionManagerProvider;
        private Provider<Sha256Base64Hasher> hashEncoderProvider;
        private Provider<ImmediateAccountsRetriever> immediateAccountsRetrieverProvider;

    private Provider<LocaleHelper> localeHelperProvider;
        private Provider<Map<Integer, BackendClient>> mapOfIntegerAndBackendClientProvider;
        private Provider<Map<Integer, BrowserClient>> mapOfIntegerAndFrontendClientProvider;

    private Provider<FeatureEventReporter> masterTokenActionReporterProvider;

    private Provider<IconBinder> masterTokenEncrypterProvider;

    private Provider<ClientTokenRevoker> masterTokenRevokerProvider;
        private Provider<MasterTokenTombstoneManagerImpl> masterTokenTombstoneManagerImplProvider;
        private Provider<MetricaEventReporter> metricaReporterProvider;
        private Provider<ExperimentOverrideFlagResolver> overrideFeatureFlagResolverProvider;
        private Provider<PassportPushRegistrationUseCase> passportPushRegistrationUseCaseProvider;

    private Provider<PreferenceStorage> preferenceStorageProvider;
        private Provider<IdentifiersProvider> provideAnalyticalIdentifiersProvider;
        private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
        private Provider<AnalyticsTracker> provideAnalyticsTrackerWrapperProvider;
        private Provider<AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider;

    private Provider<ClientChooser> provideBackendClientChooserProvider;

    private Provider<BackendParser> provideBackendParserProvider;

    private Provider<AuthReporter> provideBackendReporterProvider;
        private Provider<BaseOkHttpUseCase> provideBaseOkHttpUseCaseProvider;
        private Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider;

    private Provider<TimeUtils> provideClockProvider;

        // Wires the provider graph; delegate factories break dependency cycles and get their delegates at the end.
        private void initialize(AppModule bindingModule, DatabaseModule daoModule, ModuleHolder moduleHolder,
                ServiceModule serviceModule, Context applicationContextInstance,
                IReporterInternal iReporterInternalInstance, AuthProperties propertiesInstance) {
            // The application context is the root of most of the graph. Everything below that
            // needs a Context reads it back from setApplicationContextProvider rather than
            // capturing the argument directly.
            dagger.internal.Factory applicationContextFactory = InstanceFactory.create(applicationContextInstance);
            this.setApplicationContextProvider = applicationContextFactory;
            // The database helper is a single instance, so all DAOs built from it below share one
            // helper. Creation is deferred until first use.
            this.provideDatabaseHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.common.CommonProvidersFactory(daoModule, applicationContextFactory));
            Provider<Context> setApplicationContextProvider = this.setApplicationContextProvider;
            // The trailing number chooses which object this factory class builds. The same class
            // with 1 builds the master token tombstone manager further down, so the number must
            // match the intended binding.
            provideLegacyDatabaseHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.LegacyDatabaseAndTombstoneFactory(daoModule,
                    setApplicationContextProvider, 0));
            dagger.internal.Factory propertiesFactory = (dagger.internal.Factory) (this.setPropertiesProvider = InstanceFactory.create(propertiesInstance));
            // Key 1 marks the production entry in both client maps below. It is boxed here so the
            // same Integer can be passed to both map builders.
            Integer productionKey = 1;
            // The trailing 1 selects the OkHttpClient variant of this shared factory. Further
            // down, the same class with 2 builds the EventReporter2, so swapping the numbers would
            // hand the wrong type to every consumer.
            this.provideOkHttpClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.CoreServicesFactory(moduleHolder, propertiesFactory, 1));
            // The clock is a single instance shared by experiments, parsing, sync, accounts and
            // push timing. Code that compares times from these parts therefore reads the same
            // source.
            Provider clockProvider = this.provideClockProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.BouncerActivityFactory(0, serviceModule));
            Provider<Context> setApplicationContextProvider1 = this.setApplicationContextProvider;
            // Left unscoped, so each request builds a fresh excluder. The filter below wraps this
            // factory directly rather than a cached instance.
            com.yandex.passport.internal.di.module.ContextAndDatabaseProvider experimentsExcluderFactory = (com.yandex.passport.internal.di.module.ContextAndDatabaseProvider) (provideExperimentsExcluderProvider = new com.yandex.passport.internal.di.module.ContextAndDatabaseProvider(serviceModule,
                    setApplicationContextProvider1, 1));
            // Also unscoped. Only the experiments holder, which is cached, keeps the filter it
            // receives for its own lifetime.
            com.yandex.passport.internal.analytics.WishSourceFactory experimentsFilterFactory = (com.yandex.passport.internal.analytics.WishSourceFactory) (experimentsFilterProvider = new com.yandex.passport.internal.analytics.WishSourceFactory(experimentsExcluderFactory,
                    1));
            // Experiments depend on the context, the clock and the filter. The holder has to be
            // wired before the flag resolvers and the analytics tracker, because those read it.
            this.provideExperimentsHolderProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ExperimentsHolderAndTrackerFactory(serviceModule,
                    setApplicationContextProvider1, clockProvider, experimentsFilterFactory, 1));
            Provider<Context> setApplicationContextProvider2 = this.setApplicationContextProvider;
            // The same factory class with 2 builds the LocaleHelper from the properties. Here 1
            // builds the experiments overrides from the context.
            this.experimentsOverridesProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ActivityContextFactory(setApplicationContextProvider2,
                    1));
            // This binding needs no inputs, so it is backed by a shared stateless factory
            // instance. DoubleCheck still keeps it to one object per component.
            this.featureFlagResolverProvider = DoubleCheck.provider(com.yandex.passport.internal.flags.FeatureFlagResolverProvider.FeatureFlagResolverHolder.INSTANCE);
            Provider<ExperimentsStorage> provideExperimentsHolderProvider = this.provideExperimentsHolderProvider;
            Provider<OverridesStorage> experimentsOverridesProvider = this.experimentsOverridesProvider;
            // The override resolver combines the experiments holder with local overrides. It must
            // exist before the flag repository, which takes it as an input.
            this.overrideFeatureFlagResolverProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.sync.OverrideResolverAndTimeDispatcherFactory(provideExperimentsHolderProvider,
                    experimentsOverridesProvider, 1));
            // The debug panel resolver also takes no inputs. It is the last resolver the flag
            // repository needs.
            Provider debugPanelResolverProvider = debugPanelFlagResolverProvider = DoubleCheck.provider(com.yandex.passport.internal.flags.NullFlagResolverProvider.NullFlagResolverHolder.INSTANCE);
            Provider<ExperimentsStorage> provideExperimentsHolderProvider1 = this.provideExperimentsHolderProvider;
            Provider<OverridesStorage> experimentsOverridesProvider1 = this.experimentsOverridesProvider;
            Provider<FeatureFlagResolver> featureFlagResolverProvider = this.featureFlagResolverProvider;
            Provider<ExperimentOverrideFlagResolver> overrideFeatureFlagResolverProvider = this.overrideFeatureFlagResolverProvider;
            // The flag repository merges experiments, overrides and the three resolvers. Base URL
            // choice, reporting, push timing and SSO disabling all read flags through it, so it
            // must be wired before any of them.
            Provider flagRepository = this.flagRepositoryProvider = DoubleCheck.provider(new com.yandex.passport.internal.flags.FlagComponentFactory(provideExperimentsHolderProvider1,
                    experimentsOverridesProvider1, featureFlagResolverProvider, overrideFeatureFlagResolverProvider,
                    debugPanelResolverProvider, 0));
            Provider<AuthProperties> setPropertiesProvider = this.setPropertiesProvider;
            // Left unscoped. Only the dispatcher built from it on the next line is cached, so the
            // concrete dispatcher object is created once through that wrapper.
            com.yandex.passport.internal.common.CommonProvidersFactory baseUrlDispatcherFactory = (com.yandex.passport.internal.common.CommonProvidersFactory) (baseUrlDispatcherImplProvider = new com.yandex.passport.internal.common.CommonProvidersFactory(setPropertiesProvider,
                    flagRepository, 1));
            // This is the cached base URL dispatcher that every backend and frontend client
            // shares. It depends on the flag repository, so URLs can vary with flags.
            this.provideBaseUrlDispatcherProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.DaoAndNetworkFactory(moduleHolder, baseUrlDispatcherFactory, 1));
            // The metrica reporter instance passed in by the caller. Both the analytics tracker
            // and the metrica event reporter read it.
            this.setIReporterInternalProvider = InstanceFactory.create(iReporterInternalInstance);
            Provider<AuthProperties> setPropertiesProvider1 = this.setPropertiesProvider;
            // Key 2 marks the team production entry in both client maps.
            Integer teamProductionKey = 2;
            Provider localeHelper = localeHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ActivityContextFactory(setPropertiesProvider1,
                    2));
            Provider<Context> setApplicationContextProvider3 = this.setApplicationContextProvider;
            // Context utilities combine the context with the locale helper. The locale helper
            // therefore has to be wired first.
            Provider contextUtils = this.contextUtilsProvider = DoubleCheck.provider(new com.yandex.passport.internal.DependencyFactory(setApplicationContextProvider3,
                    localeHelper, 0));
            Provider<IReporterInternal> setIReporterInternalProvider = this.setIReporterInternalProvider;
            Provider<ExperimentsStorage> provideExperimentsHolderProvider2 = this.provideExperimentsHolderProvider;
            // The same factory class with 1 builds the experiments holder, and with 0 builds the
            // analytics tracker. The tracker needs the reporter, the experiments and the context
            // utilities.
            Provider analyticsTrackerWrapper = this.provideAnalyticsTrackerWrapperProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ExperimentsHolderAndTrackerFactory(serviceModule,
                    setIReporterInternalProvider, provideExperimentsHolderProvider2, contextUtils, 0));
            Provider<TimeUtils> provideClockProvider = this.provideClockProvider;
            // The backend parser reports through the tracker and stamps times with the shared
            // clock.
            this.provideBackendParserProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.TrackerAndConfigFactory(moduleHolder, analyticsTrackerWrapper,
                    provideClockProvider, 0));
            Provider<AnalyticsTracker> provideAnalyticsTrackerWrapperProvider = this.provideAnalyticsTrackerWrapperProvider;
            // The same factory class with 0 builds the ClientCredentials binding further down.
            // Here 2 builds the AuthReporter from the tracker.
            this.provideBackendReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.MiscServicesProvider(moduleHolder,
                    provideAnalyticsTrackerWrapperProvider, 2));
            // The dispatcher set takes no inputs. Both the activity scopes and the
            // DispatcherProvider binding wrap this one instance.
            Provider coroutineDispatchersImpl = this.coroutineDispatchersImplProvider = DoubleCheck.provider(com.yandex.passport.common.coroutine.CoroutineDispatchersFactory.InstanceHolder.INSTANCE);
            // The activity scopes are built on top of the shared dispatchers, so they run on the
            // same dispatchers as the rest of the graph.
            Provider coroutineScopesImpl = coroutineScopesImplProvider = DoubleCheck.provider(new com.yandex.passport.common.coroutine.ProviderFactory(coroutineDispatchersImpl, 0));
            // Exposes the scopes under the ActivityDispatchers type. The same factory class with 7
            // builds PreferenceStorage instead.
            this.provideCoroutineScopesProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(coroutineScopesImpl, 2));
            Provider<CoroutineDispatchers> coroutineDispatchersImplProvider = this.coroutineDispatchersImplProvider;
            // Exposes the same dispatchers under the DispatcherProvider type. All network and push
            // code below reads the dispatchers through this binding.
            Provider coroutineDispatchers = this.provideCoroutineDispatchersProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ServiceProvider(coroutineDispatchersImplProvider,
                    1));
            Provider<Context> setApplicationContextProvider4 = this.setApplicationContextProvider;
            Provider<ActivityDispatchers> provideCoroutineScopesProvider = this.provideCoroutineScopesProvider;
            // The analytical identifiers need the context, the scopes and the dispatchers. Both
            // the analytics helper and the common backend query read them.
            Provider analyticalIdentifiers = this.provideAnalyticalIdentifiersProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.AnalyticalIdentifiersFactory(serviceModule,
                    setApplicationContextProvider4, provideCoroutineScopesProvider, coroutineDispatchers));
            Provider<Context> setApplicationContextProvider5 = this.setApplicationContextProvider;
            Provider<AuthProperties> setPropertiesProvider2 = this.setPropertiesProvider;
            // The analytics helper is shared by every backend and frontend client below. It has to
            // be wired before any of them.
            this.provideAnalyticsHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.ServiceProviderFactory(serviceModule,
                    setApplicationContextProvider5, analyticalIdentifiers, setPropertiesProvider2));
            Provider<Context> setApplicationContextProvider6 = this.setApplicationContextProvider;
            Provider<AuthProperties> setPropertiesProvider3 = this.setPropertiesProvider;
            // Builds application details from the context and the properties. The next line
            // exposes them under the ClientCredentials type.
            Provider applicationDetailsProviderImpl = applicationDetailsProviderImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.common.CommonProvidersFactory(setApplicationContextProvider6,
                    setPropertiesProvider3, 0));
            this.bindApplicationDetailsProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.MiscServicesProvider(bindingModule, applicationDetailsProviderImpl, 0));
            Provider<AuthProperties> setPropertiesProvider4 = this.setPropertiesProvider;
            // The master credentials come only from the properties. Every client receives the same
            // cached instance.
            Provider masterCredentials = this.masterCredentialsProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.SocialReporterProvider(setPropertiesProvider4,
                    1));
            Provider<OkHttpClient> provideOkHttpClientProvider = this.provideOkHttpClientProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider = this.provideBaseUrlDispatcherProvider;
            Provider<BackendParser> provideBackendParserProvider = this.provideBackendParserProvider;
            Provider<AuthReporter> provideBackendReporterProvider = this.provideBackendReporterProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider = this.provideAnalyticsHelperProvider;
            Provider<ContextUtils> contextUtilsProvider = this.contextUtilsProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider = this.bindApplicationDetailsProvider;
            // Each of the five backend client providers is cached separately, so only the
            // environments actually looked up get a client built. They all share one OkHttpClient,
            // one dispatcher, one parser, one reporter and one set of credentials.
            provideProductionBackendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.NetworkClientFactory(moduleHolder,
                    provideOkHttpClientProvider, provideBaseUrlDispatcherProvider, provideBackendParserProvider,
                    provideBackendReporterProvider, provideAnalyticsHelperProvider, contextUtilsProvider,
                    bindApplicationDetailsProvider, masterCredentials));
            Provider<OkHttpClient> provideOkHttpClientProvider1 = this.provideOkHttpClientProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider1 = this.provideBaseUrlDispatcherProvider;
            Provider<BackendParser> provideBackendParserProvider1 = this.provideBackendParserProvider;
            Provider<AuthReporter> provideBackendReporterProvider1 = this.provideBackendReporterProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider1 = this.provideAnalyticsHelperProvider;
            Provider<ContextUtils> contextUtilsProvider1 = this.contextUtilsProvider;
            Provider<AuthProperties> setPropertiesProvider5 = this.setPropertiesProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider1 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider = this.masterCredentialsProvider;
            // Unlike production, testing and RC, the team variants also receive the properties.
            provideTeamProductionBackendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ClientAndPaymentSdkFactory(moduleHolder, provideOkHttpClientProvider1,
                    provideBaseUrlDispatcherProvider1, provideBackendParserProvider1, provideBackendReporterProvider1,
                    provideAnalyticsHelperProvider1, contextUtilsProvider1, setPropertiesProvider5,
                    bindApplicationDetailsProvider1, masterCredentialsProvider, 0));
            Provider<OkHttpClient> provideOkHttpClientProvider2 = this.provideOkHttpClientProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider2 = this.provideBaseUrlDispatcherProvider;
            Provider<BackendParser> provideBackendParserProvider2 = this.provideBackendParserProvider;
            Provider<AuthReporter> provideBackendReporterProvider2 = this.provideBackendReporterProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider2 = this.provideAnalyticsHelperProvider;
            Provider<ContextUtils> contextUtilsProvider2 = this.contextUtilsProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider2 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider1 = this.masterCredentialsProvider;
            provideTestingBackendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ClientAndUseCaseFactory(moduleHolder,
                    provideOkHttpClientProvider2, provideBaseUrlDispatcherProvider2, provideBackendParserProvider2,
                    provideBackendReporterProvider2, provideAnalyticsHelperProvider2, contextUtilsProvider2,
                    bindApplicationDetailsProvider2, masterCredentialsProvider1, 0));
            Provider<OkHttpClient> provideOkHttpClientProvider3 = this.provideOkHttpClientProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider3 = this.provideBaseUrlDispatcherProvider;
            Provider<BackendParser> provideBackendParserProvider3 = this.provideBackendParserProvider;
            Provider<AuthReporter> provideBackendReporterProvider3 = this.provideBackendReporterProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider3 = this.provideAnalyticsHelperProvider;
            Provider<ContextUtils> contextUtilsProvider3 = this.contextUtilsProvider;
            Provider<AuthProperties> setPropertiesProvider6 = this.setPropertiesProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider3 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider2 = this.masterCredentialsProvider;
            provideTeamTestingBackendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ProvideBackendClientFactory(moduleHolder,
                    provideOkHttpClientProvider3, provideBaseUrlDispatcherProvider3, provideBackendParserProvider3,
                    provideBackendReporterProvider3, provideAnalyticsHelperProvider3, contextUtilsProvider3,
                    setPropertiesProvider6, bindApplicationDetailsProvider3, masterCredentialsProvider2));
            Provider<OkHttpClient> provideOkHttpClientProvider4 = this.provideOkHttpClientProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider4 = this.provideBaseUrlDispatcherProvider;
            Provider<BackendParser> provideBackendParserProvider4 = this.provideBackendParserProvider;
            Provider<AuthReporter> provideBackendReporterProvider4 = this.provideBackendReporterProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider4 = this.provideAnalyticsHelperProvider;
            Provider<ContextUtils> contextUtilsProvider4 = this.contextUtilsProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider4 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider3 = this.masterCredentialsProvider;
            provideRcBackendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.FeaturesAndNetworkFactory(moduleHolder,
                    provideOkHttpClientProvider4, provideBaseUrlDispatcherProvider4, provideBackendParserProvider4,
                    provideBackendReporterProvider4, provideAnalyticsHelperProvider4, contextUtilsProvider4,
                    bindApplicationDetailsProvider4, masterCredentialsProvider3));
            // Read from the map factory class and not used below.
            int mapFactoryConstant = rh.f_2.b;
            rh.f_2.a_2 backendClientsBuilder = new rh.f_2.a_2<>();
            // Keys: 1 production, 2 team production, 3 testing, 4 team testing, 5 RC. The chooser
            // below looks clients up by these Integers, so both maps must use the same numbers for
            // the same environment.
            backendClientsBuilder.a(productionKey, provideProductionBackendClientProvider);
            backendClientsBuilder.a(teamProductionKey, provideTeamProductionBackendClientProvider);
            backendClientsBuilder.a(3, provideTestingBackendClientProvider);
            backendClientsBuilder.a(4, provideTeamTestingBackendClientProvider);
            backendClientsBuilder.a(5, provideRcBackendClientProvider);
            LinkedHashMap backendClients = backendClientsBuilder.a;
            // Wraps the builder's map. The map holds providers rather than clients, so no client
            // is built until its key is resolved.
            this.mapOfIntegerAndBackendClientProvider = new rh.f_2<>(backendClients);
            // The TLD resolver takes no inputs. Only the frontend clients use it.
            Provider tldResolver = this.tldResolverProvider = DoubleCheck.provider(com.yandex.passport.internal.common.TldResolverFactory.InstanceHolder.INSTANCE);
            Provider<ContextUtils> contextUtilsProvider5 = this.contextUtilsProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider5 = this.provideAnalyticsHelperProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider5 = this.provideBaseUrlDispatcherProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider5 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider4 = this.masterCredentialsProvider;
            // The frontend clients mirror the backend ones, but they take the TLD resolver and
            // need no OkHttp client, parser or reporter.
            provideProductionFrontendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.AccountNetworkClientFactory(moduleHolder,
                    contextUtilsProvider5, provideAnalyticsHelperProvider5, tldResolver, provideBaseUrlDispatcherProvider5,
                    bindApplicationDetailsProvider5, masterCredentialsProvider4));
            Provider<ContextUtils> contextUtilsProvider6 = this.contextUtilsProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider6 = this.provideAnalyticsHelperProvider;
            Provider<TldResolver> tldResolverProvider = this.tldResolverProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider6 = this.provideBaseUrlDispatcherProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider6 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider5 = this.masterCredentialsProvider;
            provideTestingFrontendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ClientAndMiddlewareFactory(moduleHolder,
                    contextUtilsProvider6, provideAnalyticsHelperProvider6, tldResolverProvider,
                    provideBaseUrlDispatcherProvider6, bindApplicationDetailsProvider6, masterCredentialsProvider5, 0));
            Provider<ContextUtils> contextUtilsProvider7 = this.contextUtilsProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider7 = this.provideAnalyticsHelperProvider;
            Provider<TldResolver> tldResolverProvider1 = this.tldResolverProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider7 = this.provideBaseUrlDispatcherProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider7 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider6 = this.masterCredentialsProvider;
            provideTeamFrontendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ProvideDefaultClientFactory(moduleHolder,
                    contextUtilsProvider7, provideAnalyticsHelperProvider7, tldResolverProvider1,
                    provideBaseUrlDispatcherProvider7, bindApplicationDetailsProvider7, masterCredentialsProvider6));
            Provider<ContextUtils> contextUtilsProvider8 = this.contextUtilsProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider8 = this.provideAnalyticsHelperProvider;
            Provider<TldResolver> tldResolverProvider2 = this.tldResolverProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider8 = this.provideBaseUrlDispatcherProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider8 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider7 = this.masterCredentialsProvider;
            provideTeamTestingFrontendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ProvideAlternateClientFactory(moduleHolder,
                    contextUtilsProvider8, provideAnalyticsHelperProvider8, tldResolverProvider2,
                    provideBaseUrlDispatcherProvider8, bindApplicationDetailsProvider8, masterCredentialsProvider7));
            Provider<ContextUtils> contextUtilsProvider9 = this.contextUtilsProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider9 = this.provideAnalyticsHelperProvider;
            Provider<TldResolver> tldResolverProvider3 = this.tldResolverProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider9 = this.provideBaseUrlDispatcherProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider9 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider8 = this.masterCredentialsProvider;
            provideRcFrontendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.challenge.logout.RcFrontendClientFactory(moduleHolder,
                    contextUtilsProvider9, provideAnalyticsHelperProvider9, tldResolverProvider3,
                    provideBaseUrlDispatcherProvider9, bindApplicationDetailsProvider9, masterCredentialsProvider8));
            rh.f_2.a_2 frontendClientsBuilder = new rh.f_2.a_2<>();
            // Entries are added in the order 1, 3, 2, 4, 5. A LinkedHashMap keeps that order for
            // iteration, but lookup by key is unaffected.
            frontendClientsBuilder.a(productionKey, provideProductionFrontendClientProvider);
            frontendClientsBuilder.a(3, provideTestingFrontendClientProvider);
            frontendClientsBuilder.a(teamProductionKey, provideTeamFrontendClientProvider);
            frontendClientsBuilder.a(4, provideTeamTestingFrontendClientProvider);
            frontendClientsBuilder.a(5, provideRcFrontendClientProvider);
            LinkedHashMap frontendClients = frontendClientsBuilder.a;
            rh.f_2 frontendClientsFactory = (rh.f_2) (mapOfIntegerAndFrontendClientProvider = new rh.f_2<>(frontendClients));
            Provider<Map<Integer, BackendClient>> mapOfIntegerAndBackendClientProvider = this.mapOfIntegerAndBackendClientProvider;
            // The chooser maps an environment key to its backend and frontend clients. Any key
            // missing from either map has no client.
            this.provideBackendClientChooserProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.announcing.ClientChooserAndAnnouncingFactory(moduleHolder,
                    mapOfIntegerAndBackendClientProvider, frontendClientsFactory));
            Provider<Context> setApplicationContextProvider7 = this.setApplicationContextProvider;
            // The trailing 7 selects PreferenceStorage in a factory class that also builds the
            // activity scopes (2). Preferences are a single instance shared by token encryption,
            // the account manager helper, push and backups.
            Provider preferenceStorage = this.preferenceStorageProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(setApplicationContextProvider7,
                    7));
            Provider<Context> setApplicationContextProvider8 = this.setApplicationContextProvider;
            // The encrypter depends on preference storage. It must be a single instance so that
            // everything saving or reading master tokens uses the same state.
            this.masterTokenEncrypterProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.ActivityWishFactory(setApplicationContextProvider8,
                    preferenceStorage, 0));
            Provider<AnalyticsTracker> provideAnalyticsTrackerWrapperProvider1 = this.provideAnalyticsTrackerWrapperProvider;
            // The same factory class built the OkHttpClient with 1 and builds the EventReporter2
            // here with 2 from the analytics tracker.
            this.provideEventReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.CoreServicesFactory(serviceModule,
                    provideAnalyticsTrackerWrapperProvider1, 2));
            Provider<Context> setApplicationContextProvider9 = this.setApplicationContextProvider;
            // Three layers follow: the data store, a manager implementation over it, and that
            // manager exposed under its interface type. The tombstone manager consumes only the
            // outermost one.
            Provider dataStore = provideDataStoreProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.StorageProvider(setApplicationContextProvider9,
                    2));
            Provider dataStoreManagerImpl = dataStoreManagerImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.StorageProvider(dataStore,
                    5));
            Provider dataStoreManager = provideDataStoreManagerProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.announcing.ProvidingFactory(dataStoreManagerImpl,
                    1));
            Provider<ClientCredentials> bindApplicationDetailsProvider10 = this.bindApplicationDetailsProvider;
            // The tombstone manager keeps its state in the data store and needs the client
            // credentials. The same factory class with 2 builds the SSO disabler.
            Provider masterTokenTombstoneManagerImpl = masterTokenTombstoneManagerImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.TombstoneAndSsoDisablerFactory(dataStoreManager,
                    bindApplicationDetailsProvider10, 0));
            this.provideMasterTokenTombstoneManagerProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.LegacyDatabaseAndTombstoneFactory(moduleHolder,
                    masterTokenTombstoneManagerImpl, 1));
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider = this.provideDatabaseHelperProvider;
            // The same factory class with 1 built the base URL dispatcher. Here 0 builds the DAO
            // for the extra push UIDs over the shared database helper.
            Provider extraUidsForPushSubscriptionDao = this.provideExtraUidsForPushSubscriptionDaoProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.DaoAndNetworkFactory(daoModule,
                    provideDatabaseHelperProvider, 0));
            Provider<Context> setApplicationContextProvider10 = this.setApplicationContextProvider;
            Provider<IconBinder> masterTokenEncrypterProvider = this.masterTokenEncrypterProvider;
            Provider<EventReporter2> provideEventReporterProvider = this.provideEventReporterProvider;
            Provider<PreferenceStorage> preferenceStorageProvider = this.preferenceStorageProvider;
            Provider<TimeUtils> provideClockProvider1 = this.provideClockProvider;
            Provider<MasterTokenTombstoneManager> provideMasterTokenTombstoneManagerProvider = this.provideMasterTokenTombstoneManagerProvider;
            // The Android account manager helper is a single instance that several parts share.
            // Account updating, backing up and SSO sync all reach system accounts through it.
            this.provideAndroidAccountManagerHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelperFactory(serviceModule,
                    setApplicationContextProvider10, masterTokenEncrypterProvider, provideEventReporterProvider,
                    preferenceStorageProvider, provideClockProvider1, provideMasterTokenTombstoneManagerProvider, extraUidsForPushSubscriptionDao));
            Provider<Context> setApplicationContextProvider11 = this.setApplicationContextProvider;
            Provider<TimeUtils> provideClockProvider2 = this.provideClockProvider;
            // The sync helper needs only the context and the clock. The backuper delegate at the
            // end uses it.
            this.provideSyncHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.SyncHelperFactory(serviceModule,
                    setApplicationContextProvider11, provideClockProvider2, 1));
            Provider<Context> setApplicationContextProvider12 = this.setApplicationContextProvider;
            Provider<TimeUtils> provideClockProvider3 = this.provideClockProvider;
            Provider<EventReporter2> provideEventReporterProvider1 = this.provideEventReporterProvider;
            // The same factory class with 0 builds the announcing provider. Without the number it
            // builds the client chooser.
            this.announcingHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.announcing.ClientChooserAndAnnouncingFactory(setApplicationContextProvider12,
                    provideClockProvider3, provideEventReporterProvider1, 0));
            // This is a placeholder, because the backuper and the changes announcer need each
            // other. Calling get() on it before setDelegate at the end of this method fails.
            this.accountsBackuperProvider = new DelegateFactory<>();
            Provider<Context> setApplicationContextProvider13 = this.setApplicationContextProvider;
            // Permission checks feed only the push subscription scheduler.
            this.providePermissionManagerProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ClipboardAndPermissionProvider(serviceModule,
                    setApplicationContextProvider13, 1));
            // The bouncer's error slab copies its details through the clipboard controller.
            this.provideClipboardControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ClipboardAndPermissionProvider(serviceModule,
                    DoubleCheck.provider(new com.yandex.passport.common.coroutine.ProviderFactory(
                            new com.yandex.passport.internal.di.module.ClipboardAndReporterProvider(serviceModule, setApplicationContextProvider13, 0), 1)), 0));
            Provider provideCoroutineDispatchersProvider = this.provideCoroutineDispatchersProvider;
            Provider<OkHttpClient> provideOkHttpClientProvider5 = this.provideOkHttpClientProvider;
            // This is the plain OkHttp use case on the shared client. The retrying use case below
            // wraps it, and the push requests use only the retrying one.
            Provider baseOkHttpUseCase = provideBaseOkHttpUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.push.OkHttpUseCaseAndRegistrationFactory(moduleHolder,
                    provideCoroutineDispatchersProvider, provideOkHttpClientProvider5));
            Provider provideCoroutineDispatchersProvider1 = this.provideCoroutineDispatchersProvider;
            this.provideRetryingOkHttpUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.CommonNetworkFactory(moduleHolder,
                    provideCoroutineDispatchersProvider1, baseOkHttpUseCase, 0));
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider10 = this.provideBaseUrlDispatcherProvider;
            // The request creator builds URLs through the shared base URL dispatcher. The trailing
            // 4 selects this binding in a factory class that also builds reporting feature (3) and
            // push availability (5).
            this.requestCreatorProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ServiceProvider(provideBaseUrlDispatcherProvider10, 4));
            Provider<IdentifiersProvider> provideAnalyticalIdentifiersProvider = this.provideAnalyticalIdentifiersProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider11 = this.bindApplicationDetailsProvider;
            // Common query parameters combine the analytical identifiers with the client
            // credentials. Both push request builders attach them.
            Provider commonBackendQuery = this.commonBackendQueryProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountComponentProvider(() -> provideAnalyticalIdentifiersProvider.get().getIdentifiers(),
                    bindApplicationDetailsProvider11, 3));
            Provider<BaseUrlRequestFactory> requestCreatorProvider = this.requestCreatorProvider;
            // Left unscoped, so each use builds a new request builder. Only the request wrapping
            // it is cached.
            PushSubscribeRequestBuilderFactory pushSubscribeRequestFactory = (PushSubscribeRequestBuilderFactory) (requestFactoryProvider = new PushSubscribeRequestBuilderFactory(requestCreatorProvider, commonBackendQuery));
            Provider provideCoroutineDispatchersProvider2 = this.provideCoroutineDispatchersProvider;
            Provider<OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider5 = this.provideBackendReporterProvider;
            // The subscribe and unsubscribe requests share the retrying use case, the dispatchers
            // and the backend reporter. They differ only in the builder they receive.
            this.pushSubscribeRequestProvider = DoubleCheck.provider(new PushSubscribeRequestFactory(provideCoroutineDispatchersProvider2,
                    provideRetryingOkHttpUseCaseProvider, provideBackendReporterProvider5, pushSubscribeRequestFactory));
            Provider<BaseUrlRequestFactory> requestCreatorProvider1 = this.requestCreatorProvider;
            Provider<CommonBackendQuery> commonBackendQueryProvider = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.ParamsProvider_Factory pushUnsubscribeRequestFactory = (com.yandex.passport.internal.network.backend.requests.ParamsProvider_Factory) (requestFactoryProvider2 = new com.yandex.passport.internal.network.backend.requests.ParamsProvider_Factory(requestCreatorProvider1, commonBackendQueryProvider));
            Provider provideCoroutineDispatchersProvider3 = this.provideCoroutineDispatchersProvider;
            Provider<OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider1 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider6 = this.provideBackendReporterProvider;
            this.pushUnsubscribeRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.ExperimentsRequestBuilder_Factory(provideCoroutineDispatchersProvider3,
                    provideRetryingOkHttpUseCaseProvider1, provideBackendReporterProvider6, pushUnsubscribeRequestFactory));
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider1 = this.provideDatabaseHelperProvider;
            // The GCM subscriptions DAO shares the single database helper with the extra UID DAO.
            this.provideGcmSubscriptionsDaoProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.GcmSubscriptionsDaoFactory(daoModule,
                    provideDatabaseHelperProvider1, 0));
            // This is a second placeholder in the same cycle. The accounts updater below receives
            // it before its delegate is set, so the updater must not call get() while it is being
            // constructed.
            this.accountsChangesAnnouncerProvider = new DelegateFactory<>();
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider2 = this.provideDatabaseHelperProvider;
            Provider<ClientChooser> provideBackendClientChooserProvider = this.provideBackendClientChooserProvider;
            Provider<EventReporter2> provideEventReporterProvider2 = this.provideEventReporterProvider;
            // The token revoker needs the client chooser, so all environment clients must be wired
            // first. The same factory class with 1 builds the EventReporter.
            this.masterTokenRevokerProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.tokens.ServiceFactory(provideDatabaseHelperProvider2,
                    provideBackendClientChooserProvider, provideEventReporterProvider2, 0));
            Provider<IReporterInternal> setIReporterInternalProvider1 = this.setIReporterInternalProvider;
            // The same factory class with 3 builds the metrica reporter from the caller's reporter
            // instance.
            Provider metricaReporter = metricaReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.announcing.ProvidingFactory(setIReporterInternalProvider1,
                    3));
            this.provideReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ClipboardAndReporterProvider(serviceModule, metricaReporter, 1));
            Provider<ExperimentsStorage> provideExperimentsHolderProvider3 = this.provideExperimentsHolderProvider;
            Provider<ContextUtils> contextUtilsProvider10 = this.contextUtilsProvider;
            this.commonParamsProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.WebCardSlabFactory(provideExperimentsHolderProvider3,
                    contextUtilsProvider10, 0));
            Provider<FlagRepository> flagRepositoryProvider = this.flagRepositoryProvider;
            // The reporting feature reads the flag repository. It gates the event reporter, the
            // master token action reporter and the push reporter.
            Provider reportingFeature = this.reportingFeatureProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ServiceProvider(flagRepositoryProvider, 3));
            Provider<DiaryRecorder> provideReporterProvider = this.provideReporterProvider;
            Provider<CommonParams> commonParamsProvider = this.commonParamsProvider;
            // This EventReporter is a separate binding from EventReporter2. It sends through the
            // diary recorder with the common parameters, and only when the reporting feature
            // allows it.
            Provider eventReporter = this.eventReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.tokens.ServiceFactory(provideReporterProvider,
                    commonParamsProvider, reportingFeature, 1));
            Provider<ReportingFeature> reportingFeatureProvider = this.reportingFeatureProvider;
            Provider masterTokenActionReporter = this.masterTokenActionReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.DependencyFactory(eventReporter,
                    reportingFeatureProvider, 3));
            Provider<AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider = this.provideAndroidAccountManagerHelperProvider;
            Provider<AccountsChangesAnnouncer> accountsChangesAnnouncerProvider = this.accountsChangesAnnouncerProvider;
            Provider<EventReporter2> provideEventReporterProvider3 = this.provideEventReporterProvider;
            Provider<ClientTokenRevoker> masterTokenRevokerProvider = this.masterTokenRevokerProvider;
            // The accounts updater holds the still-empty announcer placeholder. It can only
            // announce changes once the delegate is set at the end of this method.
            this.provideAccountsUpdaterProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.AccountsUpdaterFactory(serviceModule,
                    provideAndroidAccountManagerHelperProvider, accountsChangesAnnouncerProvider,
                    provideEventReporterProvider3, masterTokenRevokerProvider, masterTokenActionReporter, 0));
            Provider<TimeUtils> provideClockProvider4 = this.provideClockProvider;
            Provider<FlagRepository> flagRepositoryProvider1 = this.flagRepositoryProvider;
            // The same factory class with 1 built the override flag resolver. Here 2 builds the
            // push timing dispatcher from the clock and the flags.
            this.pushSubscriptionTimeDispatcherProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.sync.OverrideResolverAndTimeDispatcherFactory(provideClockProvider4,
                    flagRepositoryProvider1, 2));
            this.hashEncoderProvider = DoubleCheck.provider(com.yandex.passport.internal.util.HasherSupplier.Holder.instance);
            Provider<EventReporter> eventReporterProvider = this.eventReporterProvider;
            Provider<ReportingFeature> reportingFeatureProvider1 = this.reportingFeatureProvider;
            Provider pushReporter = this.pushReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.diary.SlabFactory(eventReporterProvider,
                    reportingFeatureProvider1, 1));
            Provider<PushSubscribeRequest> pushSubscribeRequestProvider = this.pushSubscribeRequestProvider;
            Provider<PushUnsubscribeRequest> pushUnsubscribeRequestProvider = this.pushUnsubscribeRequestProvider;
            Provider<PushSubscriptionDao> provideGcmSubscriptionsDaoProvider = this.provideGcmSubscriptionsDaoProvider;
            Provider<AccountsUpdater> provideAccountsUpdaterProvider = this.provideAccountsUpdaterProvider;
            Provider<Context> pushTokenContextProvider = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.push.PushTokenProvider> pushTokenProvider = () -> new com.yandex.passport.internal.push.PushTokenProvider(pushTokenContextProvider.get());
            Provider<Sha256Base64Hasher> hashEncoderProvider = this.hashEncoderProvider;
            Provider<PreferenceStorage> preferenceStorageProvider1 = this.preferenceStorageProvider;
            // The subscriber receives both requests, the DAO, the updater, the push token source,
            // the hashing and the preferences. It must be wired before the subscription manager.
            this.pushSubscriberProvider = DoubleCheck.provider(new com.yandex.passport.internal.push.UseCaseProvider(pushSubscribeRequestProvider,
                    pushUnsubscribeRequestProvider, provideGcmSubscriptionsDaoProvider, provideAccountsUpdaterProvider,
                    pushTokenProvider, hashEncoderProvider, preferenceStorageProvider1, pushReporter, 0));
            // This is a placeholder for the accounts retriever. The current account provider and
            // the push subscription manager both capture it here.
            this.provideAccountsRetrieverProvider = new DelegateFactory<>();
            Provider<Context> setApplicationContextProvider14 = this.setApplicationContextProvider;
            // Push availability depends only on the context.
            this.pushAvailabilityDetectorProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ServiceProvider(setApplicationContextProvider14, 5));
            Provider<PreferenceStorage> preferenceStorageProvider2 = this.preferenceStorageProvider;
            Provider<AccountsRetriever> provideAccountsRetrieverProvider = this.provideAccountsRetrieverProvider;
            // The current account provider reads the retriever through its placeholder. The same
            // factory class with 3 built the common backend query and with 8 builds the SSO
            // applications resolver.
            Provider currentAccountManager = currentAccountManagerProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountComponentProvider(preferenceStorageProvider2,
                    provideAccountsRetrieverProvider, 0));
            Provider<AuthProperties> setPropertiesProvider7 = this.setPropertiesProvider;
            Provider<PushSubscriber> pushSubscriberProvider = this.pushSubscriberProvider;
            Provider<AccountsRetriever> provideAccountsRetrieverProvider1 = this.provideAccountsRetrieverProvider;
            Provider<PushSubscriptionDao> provideGcmSubscriptionsDaoProvider1 = this.provideGcmSubscriptionsDaoProvider;
            Provider<ExtraUidsForPushSubscriptionDao> provideExtraUidsForPushSubscriptionDaoProvider = this.provideExtraUidsForPushSubscriptionDaoProvider;
            Provider<Sha256Base64Hasher> hashEncoderProvider1 = this.hashEncoderProvider;
            Provider<PushSettings> pushAvailabilityDetectorProvider = this.pushAvailabilityDetectorProvider;
            Provider<WebAmEventReporter> pushReporterProvider = this.pushReporterProvider;
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider3 = this.provideDatabaseHelperProvider;
            Provider<FlagRepository> flagRepositoryProvider2 = this.flagRepositoryProvider;
            // The subscription manager draws together push, account, database and flag state. Both
            // the registration use case and, through the enqueue performer, the scheduler depend
            // on it.
            Provider greatAgainPushSubscriptionManager = greatAgainPushSubscriptionManagerProvider = DoubleCheck.provider(new com.yandex.passport.internal.push.PushManagerFactory(setPropertiesProvider7,
                    pushAvailabilityDetectorProvider, provideAccountsRetrieverProvider1, provideGcmSubscriptionsDaoProvider1,
                    provideExtraUidsForPushSubscriptionDaoProvider, hashEncoderProvider1,
                    pushSubscriberProvider, currentAccountManager, pushReporterProvider, provideDatabaseHelperProvider3,
                    flagRepositoryProvider2));
            Provider provideCoroutineDispatchersProvider4 = this.provideCoroutineDispatchersProvider;
            Provider<PreferenceStorage> preferenceStorageProvider3 = this.preferenceStorageProvider;
            // The same factory class without the trailing number builds the base OkHttp use case.
            // Here 0 builds the registration use case.
            Provider passportPushRegistrationUseCase = passportPushRegistrationUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.push.OkHttpUseCaseAndRegistrationFactory(provideCoroutineDispatchersProvider4,
                    preferenceStorageProvider3, greatAgainPushSubscriptionManager, 0));
            Provider<Context> setApplicationContextProvider15 = this.setApplicationContextProvider;
            Provider<ActivityDispatchers> provideCoroutineScopesProvider1 = this.provideCoroutineScopesProvider;
            Provider provideCoroutineDispatchersProvider5 = this.provideCoroutineDispatchersProvider;
            // The enqueue performer runs registration on the shared scopes and dispatchers.
            Provider subscriptionEnqueuePerformer = subscriptionEnqueuePerformerProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.ServiceProviderFactory(setApplicationContextProvider15,
                    provideCoroutineScopesProvider1, provideCoroutineDispatchersProvider5, passportPushRegistrationUseCase, 1));
            Provider<Context> setApplicationContextProvider16 = this.setApplicationContextProvider;
            Provider<AuthProperties> setPropertiesProvider8 = this.setPropertiesProvider;
            Provider<PermissionChecker> providePermissionManagerProvider = this.providePermissionManagerProvider;
            Provider<FlagRepository> flagRepositoryProvider3 = this.flagRepositoryProvider;
            // The same factory class with 0 built the flag repository. Here 1 builds the
            // scheduler, which the changes announcer delegate below needs.
            Provider pushSubscriptionLauncher = DoubleCheck.provider(new com.yandex.passport.internal.flags.FlagComponentFactory(setApplicationContextProvider16,
                    setPropertiesProvider8, providePermissionManagerProvider, flagRepositoryProvider3, subscriptionEnqueuePerformer, 1));
            this.pushSubscriptionSchedulerProvider = DoubleCheck.provider(new com.yandex.passport.internal.push.DependencyProvider(provideCoroutineDispatchersProvider5,
                    preferenceStorageProvider3, pushSubscriptionLauncher, 0));
            Provider<Context> setApplicationContextProvider17 = this.setApplicationContextProvider;
            // The self-announcer needs only the context. It is an input to the changes announcer.
            this.accountsChangesSelfAnnouncerProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.announcing.ProvidingFactory(setApplicationContextProvider17,
                    0));
            Provider<Context> setApplicationContextProvider18 = this.setApplicationContextProvider;
            Provider<EventReporter2> provideEventReporterProvider4 = this.provideEventReporterProvider;
            this.ssoApplicationsResolverProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountComponentProvider(setApplicationContextProvider18,
                    provideEventReporterProvider4, 8));
            Provider<AuthProperties> setPropertiesProvider9 = this.setPropertiesProvider;
            Provider<FlagRepository> flagRepositoryProvider4 = this.flagRepositoryProvider;
            // The SSO disabler decides from the properties and the flags. The content provider
            // client, the sync helper and the announcer all share it.
            this.ssoDisablerProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.TombstoneAndSsoDisablerFactory(setPropertiesProvider9,
                    flagRepositoryProvider4, 2));
            Provider<Context> setApplicationContextProvider19 = this.setApplicationContextProvider;
            Provider<EventReporter2> provideEventReporterProvider5 = this.provideEventReporterProvider;
            Provider<SsoApplicationsResolver> ssoApplicationsResolverProvider = this.ssoApplicationsResolverProvider;
            this.ssoContentProviderClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.AccountsSaverAndSsoClientFactory(setApplicationContextProvider19,
                    provideEventReporterProvider5, ssoApplicationsResolverProvider, 1));
            // This is the placeholder for the immediate accounts retriever. The saver, the remover
            // and the SSO sync helper each capture it.
            DelegateFactory immediateAccountsRetrieverDelegate = (DelegateFactory) (this.immediateAccountsRetrieverProvider = new DelegateFactory<>());
            Provider<AccountsUpdater> provideAccountsUpdaterProvider1 = this.provideAccountsUpdaterProvider;
            Provider<EventReporter2> provideEventReporterProvider6 = this.provideEventReporterProvider;
            // The same factory class with 1 built the SSO content provider client. Here 0 builds
            // the accounts saver.
            this.accountsSaverProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.AccountsSaverAndSsoClientFactory(provideAccountsUpdaterProvider1,
                    immediateAccountsRetrieverDelegate, provideEventReporterProvider6, 0));
            Provider<Context> setApplicationContextProvider20 = this.setApplicationContextProvider;
            Provider<ImmediateAccountsRetriever> immediateAccountsRetrieverProvider = this.immediateAccountsRetrieverProvider;
            Provider<AccountsUpdater> provideAccountsUpdaterProvider2 = this.provideAccountsUpdaterProvider;
            Provider<EventReporter2> provideEventReporterProvider7 = this.provideEventReporterProvider;
            this.accountsRemoverProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.AccountsRemoverFactory(setApplicationContextProvider20,
                    immediateAccountsRetrieverProvider, provideAccountsUpdaterProvider2, provideEventReporterProvider7,
                    0));
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider4 = this.provideDatabaseHelperProvider;
            Provider<TimeUtils> provideClockProvider5 = this.provideClockProvider;
            // The same factory class with 0 built the context utilities and with 3 the master
            // token action reporter. Here 2 builds the last-action helper.
            Provider accountLastActionHelper = this.accountLastActionHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.DependencyFactory(provideDatabaseHelperProvider4,
                    provideClockProvider5, 2));
            Provider<AccountsSaver> accountsSaverProvider = this.accountsSaverProvider;
            Provider<AccountsFactory> accountsRemoverProvider = this.accountsRemoverProvider;
            Provider<ImmediateAccountsRetriever> immediateAccountsRetrieverProvider1 = this.immediateAccountsRetrieverProvider;
            Provider<SsoContentProviderClient> ssoContentProviderClientProvider = this.ssoContentProviderClientProvider;
            Provider<SsoEnabledChecker> ssoDisablerProvider = this.ssoDisablerProvider;
            Provider<EventReporter2> provideEventReporterProvider8 = this.provideEventReporterProvider;
            Provider<FeatureEventReporter> masterTokenActionReporterProvider = this.masterTokenActionReporterProvider;
            // SSO account sync saves, removes and reads accounts through the providers above. The
            // last-action helper and the disabler are also inputs.
            Provider ssoAccountsSyncHelper = ssoAccountsSyncHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.sso.announcing.SsoAnnouncingFactory(accountsSaverProvider,
                    accountsRemoverProvider, immediateAccountsRetrieverProvider1, accountLastActionHelper,
                    ssoContentProviderClientProvider, ssoDisablerProvider, provideEventReporterProvider8,
                    masterTokenActionReporterProvider, 0));
            Provider<Context> setApplicationContextProvider21 = this.setApplicationContextProvider;
            Provider<SsoApplicationsResolver> ssoApplicationsResolverProvider1 = this.ssoApplicationsResolverProvider;
            Provider<SsoEnabledChecker> ssoDisablerProvider1 = this.ssoDisablerProvider;
            Provider<EventReporter2> provideEventReporterProvider9 = this.provideEventReporterProvider;
            Provider<SsoContentProviderClient> ssoContentProviderClientProvider1 = this.ssoContentProviderClientProvider;
            // The same factory class with 0 builds the backuper at the end. Here 1 builds the SSO
            // announcer.
            Provider ssoAnnouncer = ssoAnnouncerProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.AccountsBackuperAndSsoAnnouncerFactory(setApplicationContextProvider21,
                    ssoApplicationsResolverProvider1, ssoDisablerProvider1, provideEventReporterProvider9,
                    ssoContentProviderClientProvider1, ssoAccountsSyncHelper, 1));
            Provider<AccountsChangesAnnouncer> accountsChangesAnnouncerProvider1 = this.accountsChangesAnnouncerProvider;
            Provider<AnnouncingProvider> announcingHelperProvider = this.announcingHelperProvider;
            Provider<AccountsBackuper> accountsBackuperProvider = this.accountsBackuperProvider;
            Provider<PushSubscriptionScheduler> pushSubscriptionSchedulerProvider = this.pushSubscriptionSchedulerProvider;
            Provider<AnnouncingFactory> accountsChangesSelfAnnouncerProvider = this.accountsChangesSelfAnnouncerProvider;
            Provider<AccountLastActionHelper> accountLastActionHelperProvider = this.accountLastActionHelperProvider;
            // This closes the cycle on the announcer side. The announcer's own factory holds the
            // backuper placeholder, which is still unset at this point. That is harmless because
            // DoubleCheck builds nothing here.
            DelegateFactory.setDelegate(accountsChangesAnnouncerProvider1,
                    DoubleCheck.provider(new com.yandex.passport.internal.core.announcing.AnnouncingDependencyProvider(announcingHelperProvider,
                    accountsBackuperProvider, pushSubscriptionLauncher, accountsChangesSelfAnnouncerProvider,
                    ssoAnnouncer, accountLastActionHelperProvider, 0)));
            Provider<AccountsBackuper> accountsBackuperProvider1 = this.accountsBackuperProvider;
            Provider<AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider1 = this.provideAndroidAccountManagerHelperProvider;
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider5 = this.provideDatabaseHelperProvider;
            Provider<SyncHelper> provideSyncHelperProvider = this.provideSyncHelperProvider;
            Provider<AccountsChangesAnnouncer> accountsChangesAnnouncerProvider2 = this.accountsChangesAnnouncerProvider;
            Provider<PreferenceStorage> preferenceStorageProvider4 = this.preferenceStorageProvider;
            Provider<EventReporter2> provideEventReporterProvider10 = this.provideEventReporterProvider;
            // This sets the backuper delegate, which needs the now-complete announcer placeholder.
            // After this line both placeholders can be used, and any get() on them before it would
            // fail.
            DelegateFactory.setDelegate(accountsBackuperProvider1,
                    DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.AccountsBackuperAndSsoAnnouncerFactory(provideAndroidAccountManagerHelperProvider1,
                    provideDatabaseHelperProvider5, provideSyncHelperProvider, accountsChangesAnnouncerProvider2,
                    preferenceStorageProvider4, provideEventReporterProvider10, 0)));
        }

        private Provider<com.yandex.passport.internal.core.accounts.AccountSynchronizer> accountSynchronizerProvider;
        private Provider<com.yandex.passport.legacy.analytics.AccountTracker> accountTrackerProvider;

    private Provider<StatusReporter> appBindReporterProvider;

    private Provider<TrackIdReporter> authByTrackReporterProvider;

    private Provider<AccountsHolder> authSdkProviderHelperProvider;
        private Provider<com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest> authXTokenRequestProvider;

    private Provider<Authenticator> authenticatorProvider;
        private Provider<com.yandex.passport.internal.helper.AuthorizationInTrackHelper> authorizationInTrackHelperProvider;
        private Provider<com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest> authorizeByPasswordRequestProvider;
        private Provider<com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase> authorizeByPasswordUseCaseProvider;
        private Provider<com.yandex.passport.internal.autologin.AutoLoginController> autoLoginControllerProvider;

    private Provider<BindPhoneHelper> bindPhoneHelperProvider;
        private Provider<com.yandex.passport.internal.helper.BootstrapHelper> bootstrapHelperProvider;
        private javax.inject.Provider<com.yandex.passport.internal.core.tokens.TokenDropper> clientTokenDroppingInteractorProvider;

    private Provider<ClientTokenFetcher> clientTokenGettingInteractorProvider;
        private Provider<CompleteStatusRequest> completeStatusRequestProvider;
        private Provider<CorruptedAccountRepairer> corruptedAccountRepairerProvider;
        private Provider<CountrySuggestionRequest> countrySuggestionRequestProvider;
        private Provider<com.yandex.passport.internal.usecase.GetCountrySuggestionUseCase> countrySuggestionUseCaseProvider;

    private Provider<AnalyticsFactory> currentAccountAnalyticsHelperProvider;
        private Provider<com.yandex.passport.internal.features.DearDiaryFeature> dearDiaryFeatureProvider;
        private Provider<com.yandex.passport.internal.report.diary.DiaryArgumentsRecorder> diaryArgumentsRecorderProvider;
        private Provider<com.yandex.passport.internal.report.diary.DiaryEntityRecorder> diaryEntityRecorderProvider;

    private Provider<DiaryReportingDependencies> diaryRecorderProvider;
        private Provider<ZentavioStatefulReporter> zentavioStatefulReporterProvider;
        private Provider<ErrorReporter> experimentReporterProvider;

    private Provider<ExperimentsFetcher> experimentsFetcherProvider;
        private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsParser> experimentsParserProvider;
        private Provider<ExperimentsRequest> experimentsRequestProvider;

    private Provider<ExperimentsUpdater> experimentsUpdaterProvider;
        private Provider<com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase> fetchAndSaveMasterAccountUseCaseProvider;
        private Provider<com.yandex.passport.internal.usecase.FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider;
        private Provider<com.yandex.passport.internal.usecase.FindMasterAccountUseCase> findMasterAccountUseCaseProvider;
        private Provider<GetChallengeRequest> getChallengeRequestProvider;
        private Provider<GetChildrenInfoRequest> getChildrenInfoRequestProvider;
        private Provider<GetClientTokenByMasterTokenRequest> getClientTokenByMasterTokenRequestProvider;

        /**
         * Second stage of wiring the process-wide object graph. It only assigns providers and
         * builds no objects, because each DoubleCheck wrapper creates its value on the first
         * get(). Every field read into a local here must already be assigned, either earlier in
         * this method or in an earlier stage. A field that is still unassigned is captured as
         * null, and the failure only shows up later, when the dependent provider is first used.
         */
        private void initialize2(AppModule commonModule,
                DatabaseModule databaseModule, ModuleHolder serviceModule,
                ServiceModule coreServicesModule, Context context, IReporterInternal reporterInternal,
                AuthProperties properties) {
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider = this.provideAccountsUpdaterProvider;
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider = this.provideBackendClientChooserProvider;
            Provider<com.yandex.passport.internal.database.AccountDatabaseHelper> provideLegacyDatabaseHelperProvider = this.provideLegacyDatabaseHelperProvider;
            Provider<EventReporter2> provideEventReporterProvider = this.provideEventReporterProvider;
            // The repairer has to exist before the ImmediateAccountsRetriever binding below,
            // because that binding takes repairerProvider as an argument. The same provider is
            // stored in the field so that AccountSynchronizer gets the identical single repairer.
            Provider repairerProvider = this.corruptedAccountRepairerProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.CorruptedAccountRepairerFactory(provideAccountsUpdaterProvider,
                    provideBackendClientChooserProvider, provideLegacyDatabaseHelperProvider,
                    provideEventReporterProvider, 0));
            // This field holds a DelegateFactory placeholder created in an earlier stage. Anything
            // that captured it before setDelegate runs is resolved through the placeholder.
            // Calling get() on it before the delegate is set throws an exception.
            Provider<ImmediateAccountsRetriever> immediateAccountsRetrieverProvider = this.immediateAccountsRetrieverProvider;
            Provider<com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider = this.provideAndroidAccountManagerHelperProvider;
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider = this.provideDatabaseHelperProvider;
            Provider<AccountsBackuper> accountsBackuperProvider = this.accountsBackuperProvider;
            Provider<EventReporter2> provideEventReporterProvider1 = this.provideEventReporterProvider;
            Provider<TimeUtils> provideClockProvider = this.provideClockProvider;
            // Binds the delegate that was created earlier to break the dependency cycle.
            DelegateFactory.setDelegate(immediateAccountsRetrieverProvider,
                    DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.ImmediateAccountsRetrieverFactory(provideAndroidAccountManagerHelperProvider,
                    provideDatabaseHelperProvider, accountsBackuperProvider, repairerProvider, provideEventReporterProvider1,
                    provideClockProvider, 0)));
            Provider<com.yandex.passport.internal.sso.SsoApplicationsResolver> ssoApplicationsResolverProvider = this.ssoApplicationsResolverProvider;
            Provider<com.yandex.passport.internal.sso.announcing.SsoAnnouncer> ssoAnnouncerProvider = this.ssoAnnouncerProvider;
            Provider<com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper> ssoAccountsSyncHelperProvider = this.ssoAccountsSyncHelperProvider;
            // The trailing int tells the shared LinkageComponentsFactory class which binding to
            // build. The same class appears elsewhere with 0 for LinkagePerformer, so changing the
            // number changes the type produced.
            Provider ssoBootstrapHelper = ssoBootstrapHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.linkage.LinkageComponentsFactory(ssoApplicationsResolverProvider,
                    ssoAnnouncerProvider, ssoAccountsSyncHelperProvider, 1));
            Provider<Context> setApplicationContextProvider = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.storage.PreferenceStorage> preferenceStorageProvider = this.preferenceStorageProvider;
            Provider<SsoEnabledChecker> ssoDisablerProvider = this.ssoDisablerProvider;
            // BootstrapHelper receives the local ssoBootstrapHelper provider directly. Rebuilding
            // that provider here instead would give it a second instance, separate from the one
            // stored in the field.
            Provider bootstrapHelper = bootstrapHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.BootstrapHelperFactory(setApplicationContextProvider,
                    preferenceStorageProvider, ssoBootstrapHelper, ssoDisablerProvider, 0));
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider = this.provideAccountsRetrieverProvider;
            Provider<ImmediateAccountsRetriever> immediateAccountsRetrieverProvider1 = this.immediateAccountsRetrieverProvider;
            // This completes the placeholder for AccountsRetriever. DelegateFactory.setDelegate
            // may run only once per placeholder; a second call throws. Every later
            // provideAccountsRetrieverProvider read in this method gets this same wrapper. The
            // binding depends on BootstrapHelper, so bootstrapHelper has to be built first.
            DelegateFactory.setDelegate(provideAccountsRetrieverProvider,
                    DoubleCheck.provider(new com.yandex.passport.internal.di.module.ModuleProvidersFactory(coreServicesModule, immediateAccountsRetrieverProvider1,
                    bootstrapHelper, 0)));
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider1 = this.provideDatabaseHelperProvider;
            Provider<com.yandex.passport.internal.database.AccountDatabaseHelper> provideLegacyDatabaseHelperProvider1 = this.provideLegacyDatabaseHelperProvider;
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider1 = this.provideBackendClientChooserProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider1 = this.provideAccountsUpdaterProvider;
            Provider<EventReporter2> provideEventReporterProvider2 = this.provideEventReporterProvider;
            // The single ClientTokenGettingInteractor is shared by Authenticator below and,
            // through the field, by AutoLoginController and InternalProviderHelper.
            Provider clientTokenGettingInteractor = this.clientTokenGettingInteractorProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.tokens.TokenUseCaseFactory(provideDatabaseHelperProvider1,
                    provideLegacyDatabaseHelperProvider1, provideBackendClientChooserProvider1,
                    provideAccountsUpdaterProvider1, provideEventReporterProvider2, 0));
            Provider<Context> setApplicationContextProvider1 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider1 = this.provideAccountsRetrieverProvider;
            Provider<ClientTokenRevoker> masterTokenRevokerProvider = this.masterTokenRevokerProvider;
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider2 = this.provideDatabaseHelperProvider;
            // Authenticator uses the AccountsRetriever placeholder just completed above. Moving
            // this above the setDelegate call still compiles, but any get() that runs before the
            // delegate is set would fail.
            authenticatorProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.auth.AuthenticatorFactory(setApplicationContextProvider1,
                    provideAccountsRetrieverProvider1, masterTokenRevokerProvider, provideDatabaseHelperProvider2, clientTokenGettingInteractor));
            Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider = this.commonBackendQueryProvider;
            // Request builder factories are stored unscoped, so each get() makes a fresh builder.
            // Only the request object that wraps a builder is memoised.
            com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest_RequestFactory_Factory completeStatusRequestBuilder = new com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest_RequestFactory_Factory(requestCreatorProvider,
                    commonBackendQueryProvider);
            requestFactoryProvider3 = completeStatusRequestBuilder;
            Provider provideCoroutineDispatchersProvider = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider = this.provideBackendReporterProvider;
            Provider<com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager> provideMasterTokenTombstoneManagerProvider = this.provideMasterTokenTombstoneManagerProvider;
            // CompleteStatusRequest must be assigned before the local read below that feeds
            // UpgradeStatusUseCase. Otherwise that use case would capture a null provider.
            this.completeStatusRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest_Factory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, provideBackendReporterProvider, completeStatusRequestBuilder,
                    provideMasterTokenTombstoneManagerProvider));
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider2 = this.provideAccountsUpdaterProvider;
            Provider<TimeUtils> provideClockProvider1 = this.provideClockProvider;
            // AccountComponentProvider is one class that serves several bindings, selected by the
            // trailing int: 15 here, 1 for LegacyAccountUpgrader, 5 for ExperimentReporter, 2 for
            // the linkage candidate finder and 4 for the diary entity recorder. The int must match
            // the expected type.
            this.upgradeStatusStashUpdaterProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountComponentProvider(provideAccountsUpdaterProvider2,
                    provideClockProvider1, 15));
            Provider<EventReporter> eventReporterProvider = this.eventReporterProvider;
            Provider<com.yandex.passport.internal.features.ReportingFeature> reportingFeatureProvider = this.reportingFeatureProvider;
            // The local accountUpgradeReporter is passed straight into UpgradeStatusUseCase.
            // Both this field and that use case therefore see one reporter.
            Provider accountUpgradeReporter = accountUpgradeReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.BackendReportersFactory(eventReporterProvider,
                    reportingFeatureProvider, 1));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider1 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider2 = this.provideAccountsRetrieverProvider;
            // These locals read fields assigned a few lines earlier in this method. That is why
            // this block must stay below lines 157 and 162.
            Provider<CompleteStatusRequest> completeStatusRequestProvider = this.completeStatusRequestProvider;
            Provider<com.yandex.passport.internal.ContextUtils> contextUtilsProvider = this.contextUtilsProvider;
            Provider<com.yandex.passport.internal.upgrader.UpgradeStashUpdater> upgradeStatusStashUpdaterProvider = this.upgradeStatusStashUpdaterProvider;
            this.getUpgradeStatusUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.challenge.GetUpgradeStatusUseCaseFactory(provideCoroutineDispatchersProvider1,
                    provideAccountsRetrieverProvider2, completeStatusRequestProvider, contextUtilsProvider,
                    upgradeStatusStashUpdaterProvider, accountUpgradeReporter, 2));
            Provider<TimeUtils> provideClockProvider2 = this.provideClockProvider;
            // The transformer factory is stored in a field and also kept typed locally, so
            // GetUserInfoRequest gets it without a cast from the raw field.
            com.yandex.passport.internal.network.backend.requests.CommonArgsFactory userInfoResponseTransformer = (com.yandex.passport.internal.network.backend.requests.CommonArgsFactory) (responseTransformerProvider = new com.yandex.passport.internal.network.backend.requests.CommonArgsFactory(provideClockProvider2));
            Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider1 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider1 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.ProfileHostRequestFactory userInfoRequestBuilder = (com.yandex.passport.internal.network.backend.requests.ProfileHostRequestFactory) (requestFactoryProvider4 = new com.yandex.passport.internal.network.backend.requests.ProfileHostRequestFactory(requestCreatorProvider1,
                    commonBackendQueryProvider1));
            Provider provideCoroutineDispatchersProvider2 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider1 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider1 = this.provideBackendReporterProvider;
            Provider<com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager> provideMasterTokenTombstoneManagerProvider1 = this.provideMasterTokenTombstoneManagerProvider;
            // GetUserInfoRequest is memoised. GetMegaUserInfoUseCase and the modern account
            // refresher both read this field afterwards and share the one instance.
            this.getUserInfoRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.ProfileRequestFactory(provideCoroutineDispatchersProvider2,
                    provideRetryingOkHttpUseCaseProvider1, provideBackendReporterProvider1, userInfoResponseTransformer,
                    provideMasterTokenTombstoneManagerProvider1, userInfoRequestBuilder));
            Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider2 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider2 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest_RequestFactory_Factory childrenInfoRequestBuilder = (com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest_RequestFactory_Factory) (requestFactoryProvider5 = new com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest_RequestFactory_Factory(requestCreatorProvider2,
                    commonBackendQueryProvider2));
            Provider provideCoroutineDispatchersProvider3 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider2 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider2 = this.provideBackendReporterProvider;
            Provider<com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager> provideMasterTokenTombstoneManagerProvider2 = this.provideMasterTokenTombstoneManagerProvider;
            // The local childrenInfoRequest feeds UpdateChildrenInfoUseCase directly, so that use
            // case shares this memoised request.
            Provider childrenInfoRequest = getChildrenInfoRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest_Factory(provideCoroutineDispatchersProvider3,
                    provideRetryingOkHttpUseCaseProvider2, provideBackendReporterProvider2, childrenInfoRequestBuilder,
                    provideMasterTokenTombstoneManagerProvider2));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider4 = this.provideCoroutineDispatchersProvider;
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider3 = this.provideDatabaseHelperProvider;
            // This binding is not wrapped in DoubleCheck, so each get() returns a new
            // UpdateChildrenInfoUseCase. Only the request and database helper inside it are
            // shared.
            this.updateChildrenInfoUseCaseProvider = new com.yandex.passport.internal.core.announcing.UpdateChildrenInfoUseCaseFactory(provideCoroutineDispatchersProvider4,
                    childrenInfoRequest, provideDatabaseHelperProvider3, 4);
            Provider<AnalyticsTracker> provideAnalyticsTrackerWrapperProvider = this.provideAnalyticsTrackerWrapperProvider;
            this.syncReporterProvider = DoubleCheck.provider(new SyncReporterFactory(provideAnalyticsTrackerWrapperProvider, 0));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider5 = this.provideCoroutineDispatchersProvider;
            Provider<GetUserInfoRequest> getUserInfoRequestProvider = this.getUserInfoRequestProvider;
            // The trailing 5 tells the shared InternalComponentsFactory which binding to build;
            // the same class is used with 1 for the linkage refresher.
            this.getAllUserInfoUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.DependencyFactory(provideCoroutineDispatchersProvider5,
                    getUserInfoRequestProvider, 5));
            Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider = this.flagRepositoryProvider;
            this.megaUserInfoFeatureProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.SocialReporterProvider(flagRepositoryProvider,
                    2));
            Provider<Context> setApplicationContextProvider2 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.helper.LocaleHelper> localeHelperProvider = this.localeHelperProvider;
            // The concrete UI language provider is built first, then bound to its interface
            // through commonModule. The field bindUiLanguageProvider holds the interface binding
            // that later consumers read.
            Provider uiLanguageProviderImpl = uiLanguageProviderImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.sync.SyncComponentsFactory(setApplicationContextProvider2,
                    localeHelperProvider, 5));
            Provider uiLanguage = this.bindUiLanguageProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.LanguageAndDiaryProvider(commonModule, uiLanguageProviderImpl,
                    0));
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider3 = this.provideAccountsUpdaterProvider;
            Provider<TimeUtils> provideClockProvider3 = this.provideClockProvider;
            Provider provideCoroutineDispatchersProvider6 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.internal.upgrader.UpgradeStatusUseCase> getUpgradeStatusUseCaseProvider = this.getUpgradeStatusUseCaseProvider;
            Provider<GetUserInfoRequest> getUserInfoRequestProvider1 = this.getUserInfoRequestProvider;
            Provider<GetChildrenInfoUseCase> updateChildrenInfoUseCaseProvider = this.updateChildrenInfoUseCaseProvider;
            Provider<com.yandex.passport.internal.analytics.SyncReporter> syncReporterProvider = this.syncReporterProvider;
            Provider<GetMegaUserInfoUseCase> getAllUserInfoUseCaseProvider = this.getAllUserInfoUseCaseProvider;
            Provider<com.yandex.passport.internal.features.MegaUserInfoFeature> megaUserInfoFeatureProvider = this.megaUserInfoFeatureProvider;
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider4 = this.provideDatabaseHelperProvider;
            // The refresher takes eleven providers, all assigned above this point. Its last
            // argument is the local uiLanguage rather than a field read, but that local is the
            // same provider object that was stored in the field.
            this.provideModernAccountRefresherProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.AccountsUpdaterProvider(coreServicesModule,
                    provideAccountsUpdaterProvider3, provideClockProvider3, provideCoroutineDispatchersProvider6,
                    getUpgradeStatusUseCaseProvider, getUserInfoRequestProvider1, updateChildrenInfoUseCaseProvider,
                    new com.yandex.passport.internal.analytics.ServiceProvider(provideAnalyticsTrackerWrapperProvider, 0), getAllUserInfoUseCaseProvider, megaUserInfoFeatureProvider,
                    provideDatabaseHelperProvider4, uiLanguage));
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider4 = this.provideAccountsUpdaterProvider;
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider2 = this.provideBackendClientChooserProvider;
            this.legacyAccountUpgraderProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountComponentProvider(provideAccountsUpdaterProvider4,
                    provideBackendClientChooserProvider2, 1));
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider5 = this.provideAccountsUpdaterProvider;
            // The linkage updater is kept only as a local and a field. Its sole use in this method
            // is as an input to the linkage refresher that follows.
            Provider linkageUpdater = linkageUpdaterProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.StorageProvider(provideAccountsUpdaterProvider5,
                    1));
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider3 = this.provideBackendClientChooserProvider;
            Provider linkageRefresher = this.linkageRefresherProvider = DoubleCheck.provider(new com.yandex.passport.internal.DependencyFactory(provideBackendClientChooserProvider3,
                    linkageUpdater, 1));
            Provider<Context> setApplicationContextProvider3 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider1 = this.provideAndroidAccountManagerHelperProvider;
            Provider<com.yandex.passport.internal.core.accounts.ModernAccountRefresher> provideModernAccountRefresherProvider = this.provideModernAccountRefresherProvider;
            Provider<LegacyAccountUpgrader> legacyAccountUpgraderProvider = this.legacyAccountUpgraderProvider;
            Provider<CorruptedAccountRepairer> corruptedAccountRepairerProvider = this.corruptedAccountRepairerProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider3 = this.provideAccountsRetrieverProvider;
            Provider<com.yandex.passport.internal.analytics.SyncReporter> syncReporterProvider1 = this.syncReporterProvider;
            // AccountSynchronizer is memoised. The sync component below and PersonProfileHelper
            // both reach it through this provider, so account sync state lives in one instance.
            Provider accountSynchronizer = this.accountSynchronizerProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.AccountSynchronizerFactory(setApplicationContextProvider3,
                    provideAndroidAccountManagerHelperProvider1, provideModernAccountRefresherProvider,
                    legacyAccountUpgraderProvider, corruptedAccountRepairerProvider, linkageRefresher,
                    provideAccountsRetrieverProvider3, syncReporterProvider1));
            Provider<Context> setApplicationContextProvider4 = this.setApplicationContextProvider;
            syncAdapterProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.sync.SyncComponentsFactory(setApplicationContextProvider4,
                    accountSynchronizer, 0));
            Provider provideCoroutineDispatchersProvider7 = this.provideCoroutineDispatchersProvider;
            Provider<AccountsSaver> accountsSaverProvider = this.accountsSaverProvider;
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider5 = this.provideDatabaseHelperProvider;
            Provider<EventReporter2> provideEventReporterProvider3 = this.provideEventReporterProvider;
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> coroutineDispatchers;
            // coroutineDispatchers is just an alias of provideCoroutineDispatchersProvider7. The
            // password use case and the fetch-master-account use case below reuse it, so they use
            // the same dispatcher provider as this factory.
            com.yandex.passport.internal.core.accounts.AuthorizationUseCasesFactory processAuthorizationResultUseCase = (com.yandex.passport.internal.core.accounts.AuthorizationUseCasesFactory) (processAuthorizationResultUseCaseProvider = new com.yandex.passport.internal.core.accounts.AuthorizationUseCasesFactory(coroutineDispatchers = provideCoroutineDispatchersProvider7,
                    accountsSaverProvider, provideDatabaseHelperProvider5, provideEventReporterProvider3, 1));
            Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider3 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider3 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.CheckRequestFactory authorizeByPasswordRequestBuilder = (com.yandex.passport.internal.network.backend.requests.CheckRequestFactory) (requestFactoryProvider6 = new com.yandex.passport.internal.network.backend.requests.CheckRequestFactory(requestCreatorProvider3,
                    commonBackendQueryProvider3));
            Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider3 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider3 = this.provideBackendReporterProvider;
            // The password request is unscoped, so a new request object is built for each use-case
            // instance.
            com.yandex.passport.internal.network.backend.requests.PartitionRequestFactory authorizeByPasswordRequest = (com.yandex.passport.internal.network.backend.requests.PartitionRequestFactory) (authorizeByPasswordRequestProvider = new com.yandex.passport.internal.network.backend.requests.PartitionRequestFactory(provideCoroutineDispatchersProvider7,
                    provideRetryingOkHttpUseCaseProvider3, provideBackendReporterProvider3, authorizeByPasswordRequestBuilder));
            Provider<AuthProperties> setPropertiesProvider = this.setPropertiesProvider;
            com.yandex.passport.internal.core.accounts.AuthorizationUseCasesFactory authorizeByPasswordUseCase;
            // This is also unscoped. Each get() builds a new AuthorizeByPasswordUseCase around a
            // new result processor and a new request.
            this.authorizeByPasswordUseCaseProvider = authorizeByPasswordUseCase = new com.yandex.passport.internal.core.accounts.AuthorizationUseCasesFactory(coroutineDispatchers, processAuthorizationResultUseCase,
                    authorizeByPasswordRequest, setPropertiesProvider, 2);
            Provider<GetMegaUserInfoUseCase> getAllUserInfoUseCaseProvider1 = this.getAllUserInfoUseCaseProvider;
            Provider<com.yandex.passport.internal.features.MegaUserInfoFeature> megaUserInfoFeatureProvider1 = this.megaUserInfoFeatureProvider;
            Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider = this.bindUiLanguageProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider6 = this.provideAccountsUpdaterProvider;
            com.yandex.passport.internal.ui.challenge.logout.FetchMasterAccountUseCaseFactory fetchMasterAccountUseCase;
            // This is unscoped as well. It reuses the locals provideEventReporterProvider3 and
            // provideDatabaseHelperProvider5 from the processing use case above, which are the
            // same field values read once.
            this.fetchMasterAccountUseCaseProvider = fetchMasterAccountUseCase = new com.yandex.passport.internal.ui.challenge.logout.FetchMasterAccountUseCaseFactory(coroutineDispatchers,
                    getAllUserInfoUseCaseProvider1, provideEventReporterProvider3, megaUserInfoFeatureProvider1,
                    provideDatabaseHelperProvider5, bindUiLanguageProvider, provideAccountsUpdaterProvider6, 1);
            // The request creator and backend query locals from the password request block are
            // reused here. They are the same field values, so no re-read is needed.
            SuggestedLanguageRequestBuilderFactory suggestedLanguageRequestBuilder = (SuggestedLanguageRequestBuilderFactory) (requestFactoryProvider7 = new SuggestedLanguageRequestBuilderFactory(requestCreatorProvider3, commonBackendQueryProvider3));
            Provider suggestedLanguageRequest = suggestedLanguageRequestProvider = DoubleCheck.provider(new SuggestedLanguageRequestFactory(provideCoroutineDispatchersProvider7,
                    provideRetryingOkHttpUseCaseProvider3, provideBackendReporterProvider3, suggestedLanguageRequestBuilder));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider8 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider1 = this.bindUiLanguageProvider;
            // SuggestedLanguageUseCase is passed to LoginController as a local. It is also stored
            // in the field, which BindPhoneHelper reads later, so both share it.
            Provider suggestedLanguageUseCase = this.suggestedLanguageUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.HelperComponentsFactory(provideCoroutineDispatchersProvider8,
                    bindUiLanguageProvider1, suggestedLanguageRequest, 3));
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider4 = this.provideBackendClientChooserProvider;
            Provider<AccountsSaver> accountsSaverProvider1 = this.accountsSaverProvider;
            Provider<AuthProperties> setPropertiesProvider1 = this.setPropertiesProvider;
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider6 = this.provideDatabaseHelperProvider;
            Provider<EventReporter2> provideEventReporterProvider4 = this.provideEventReporterProvider;
            Provider<com.yandex.passport.internal.network.BaseUrlDispatcher> provideBaseUrlDispatcherProvider = this.provideBaseUrlDispatcherProvider;
            Provider<com.yandex.passport.internal.network.BackendParser> provideBackendParserProvider = this.provideBackendParserProvider;
            Provider<com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase> authorizeByPasswordUseCaseProvider = this.authorizeByPasswordUseCaseProvider;
            Provider<com.yandex.passport.internal.usecase.FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider = this.fetchMasterAccountUseCaseProvider;
            // LoginController needs the two unscoped use-case providers assigned just above.
            // Placing this line before them would capture nulls.
            this.loginControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AuthControllerProvider(provideBackendClientChooserProvider4,
                    accountsSaverProvider1, setPropertiesProvider1, provideDatabaseHelperProvider6,
                    provideEventReporterProvider4, provideBaseUrlDispatcherProvider, provideBackendParserProvider,
                    authorizeByPasswordUseCaseProvider, fetchMasterAccountUseCaseProvider, suggestedLanguageUseCase, 0));
            Provider<EventReporter2> provideEventReporterProvider5 = this.provideEventReporterProvider;
            Provider<Context> setApplicationContextProvider5 = this.setApplicationContextProvider;
            provideSmartLockDelegateProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ModuleProvidersFactory(serviceModule,
                    provideEventReporterProvider5, setApplicationContextProvider5, 2));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider9 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider4 = this.provideAccountsRetrieverProvider;
            loadAccountsUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.WebCardSlabFactory(provideCoroutineDispatchersProvider9,
                    provideAccountsRetrieverProvider4, 6));
            Provider<okhttp3.OkHttpClient> provideOkHttpClientProvider = this.provideOkHttpClientProvider;
            provideImageLoadingClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.RepositoryFactory(serviceModule,
                    provideOkHttpClientProvider, 1));
            Provider<com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider2 = this.provideAndroidAccountManagerHelperProvider;
            Provider<EventReporter2> provideEventReporterProvider6 = this.provideEventReporterProvider;
            Provider<com.yandex.passport.common.analytics.AnalyticsHelper> provideAnalyticsHelperProvider = this.provideAnalyticsHelperProvider;
            accountTrackerProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.HelperComponentsFactory(provideAndroidAccountManagerHelperProvider2,
                    provideEventReporterProvider6, provideAnalyticsHelperProvider, 4));
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider5 = this.provideAccountsRetrieverProvider;
            authSdkProviderHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(provideAccountsRetrieverProvider5,
                    1));
            Provider<Context> setApplicationContextProvider6 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.storage.PreferenceStorage> preferenceStorageProvider1 = this.preferenceStorageProvider;
            smsRetrieverHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.common.SmsRetrieverHelperFactory(setApplicationContextProvider6,
                    preferenceStorageProvider1, 3));
            Provider<Context> setApplicationContextProvider7 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider6 = this.provideAccountsRetrieverProvider;
            Provider<EventReporter2> provideEventReporterProvider7 = this.provideEventReporterProvider;
            Provider<WebAmEventReporter> pushReporterProvider = this.pushReporterProvider;
            Provider<com.yandex.passport.common.analytics.IdentifiersProvider> provideAnalyticalIdentifiersProvider = this.provideAnalyticalIdentifiersProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider = this.bindApplicationDetailsProvider;
            Provider<com.yandex.passport.internal.push.PushSubscriber> pushSubscriberProvider = this.pushSubscriberProvider;
            this.notificationHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.push.SwitchingProviderFactory(setApplicationContextProvider7,
                    provideAccountsRetrieverProvider6, provideEventReporterProvider7, pushReporterProvider,
                    provideAnalyticalIdentifiersProvider, bindApplicationDetailsProvider, pushSubscriberProvider, 0));
            Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider4 = this.requestCreatorProvider;
            Provider<com.yandex.passport.common.analytics.AnalyticsHelper> provideAnalyticsHelperProvider1 = this.provideAnalyticsHelperProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider1 = this.bindApplicationDetailsProvider;
            com.yandex.passport.internal.network.backend.requests.RequestFactory_Factory experimentsRequestBuilder = (com.yandex.passport.internal.network.backend.requests.RequestFactory_Factory) (requestFactoryProvider8 = new com.yandex.passport.internal.network.backend.requests.RequestFactory_Factory(requestCreatorProvider4,
                    provideAnalyticsHelperProvider1, bindApplicationDetailsProvider1));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider10 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider4 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider4 = this.provideBackendReporterProvider;
            this.experimentsRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.ExperimentsResponseTransformer_Factory(provideCoroutineDispatchersProvider10,
                    provideRetryingOkHttpUseCaseProvider4, provideBackendReporterProvider4, experimentsRequestBuilder));
            Provider<EventReporter> eventReporterProvider1 = this.eventReporterProvider;
            Provider<com.yandex.passport.internal.features.ReportingFeature> reportingFeatureProvider1 = this.reportingFeatureProvider;
            // The single ExperimentReporter is shared by the parser and the fetcher below. It is
            // passed as the local, not as the field.
            Provider experimentReporter = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountComponentProvider(eventReporterProvider1,
                    reportingFeatureProvider1, 5));
            experimentReporterProvider = experimentReporter;
            // The parser is unscoped, so each get() builds a new parser; they all share the
            // reporter above.
            com.yandex.passport.internal.analytics.SocialReporterProvider experimentsParser = (com.yandex.passport.internal.analytics.SocialReporterProvider) (experimentsParserProvider = new com.yandex.passport.internal.analytics.SocialReporterProvider(experimentReporter,
                    3));
            Provider<ExperimentsRequest> experimentsRequestProvider = this.experimentsRequestProvider;
            Provider<com.yandex.passport.internal.flags.experiments.ExperimentsStorage> provideExperimentsHolderProvider = this.provideExperimentsHolderProvider;
            Provider<com.yandex.passport.common.analytics.IdentifiersProvider> provideAnalyticalIdentifiersProvider1 = this.provideAnalyticalIdentifiersProvider;
            // TokensFactory is selected by the trailing int, with 1 here and 0 for
            // ClientTokenDroppingInteractor.
            experimentsFetcherProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.tokens.TokensFactory(experimentsRequestProvider,
                    provideExperimentsHolderProvider, experimentsParser, experimentReporter, provideAnalyticalIdentifiersProvider1, 1));
            Provider<Context> setApplicationContextProvider8 = this.setApplicationContextProvider;
            Provider<ActivityDispatchers> provideCoroutineScopesProvider = this.provideCoroutineScopesProvider;
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider11 = this.provideCoroutineDispatchersProvider;
            // The enqueue performer is unscoped and feeds only ExperimentsUpdater. Every updater
            // get() sees the same memoised updater, so in practice only one performer is built
            // through it.
            com.yandex.passport.internal.flags.experiments.ExperimentsLoaderFactory updateEnqueuePerformer = (com.yandex.passport.internal.flags.experiments.ExperimentsLoaderFactory) (updateEnqueuePerformerProvider = new com.yandex.passport.internal.flags.experiments.ExperimentsLoaderFactory(setApplicationContextProvider8,
                    provideCoroutineScopesProvider, (Provider) provideCoroutineDispatchersProvider11));
            Provider<com.yandex.passport.internal.flags.experiments.ExperimentsStorage> provideExperimentsHolderProvider1 = this.provideExperimentsHolderProvider;
            Provider<TimeUtils> provideClockProvider4 = this.provideClockProvider;
            Provider<com.yandex.passport.common.permission.PermissionChecker> providePermissionManagerProvider = this.providePermissionManagerProvider;
            experimentsUpdaterProvider = DoubleCheck.provider(new com.yandex.passport.internal.flags.experiments.ExperimentsProviderFactory(provideExperimentsHolderProvider1,
                    provideClockProvider4, providePermissionManagerProvider, updateEnqueuePerformer));
            Provider<AnalyticsTracker> provideAnalyticsTrackerWrapperProvider1 = this.provideAnalyticsTrackerWrapperProvider;
            zentavioStatefulReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.WishSourceFactory(provideAnalyticsTrackerWrapperProvider1,
                    0));
            Provider<Context> setApplicationContextProvider9 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.common.analytics.AnalyticsHelper> provideAnalyticsHelperProvider2 = this.provideAnalyticsHelperProvider;
            Provider<com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider3 = this.provideAndroidAccountManagerHelperProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider7 = this.provideAccountsRetrieverProvider;
            Provider<com.yandex.passport.internal.flags.experiments.ExperimentsStorage> provideExperimentsHolderProvider2 = this.provideExperimentsHolderProvider;
            this.provideDebugInfoUtilProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.DebugInfoUtilFactory(coreServicesModule,
                    setApplicationContextProvider9, provideAnalyticsHelperProvider2,
                    provideAndroidAccountManagerHelperProvider3, provideAccountsRetrieverProvider7,
                    provideExperimentsHolderProvider2, 1));
            Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider5 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider4 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequestBuilderFactory countrySuggestionRequestBuilder = (com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequestBuilderFactory) (requestFactoryProvider9 = new com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequestBuilderFactory(requestCreatorProvider5,
                    commonBackendQueryProvider4));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider12 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider5 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider5 = this.provideBackendReporterProvider;
            Provider countrySuggestionRequest = countrySuggestionRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequestFactory(provideCoroutineDispatchersProvider12,
                    provideRetryingOkHttpUseCaseProvider5, provideBackendReporterProvider5, countrySuggestionRequestBuilder));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider13 = this.provideCoroutineDispatchersProvider;
            Provider countrySuggestionUseCase = countrySuggestionUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.sync.SyncComponentsFactory(provideCoroutineDispatchersProvider13,
                    countrySuggestionRequest, 6));
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider5 = this.provideBackendClientChooserProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider8 = this.provideAccountsRetrieverProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider7 = this.provideAccountsUpdaterProvider;
            Provider<SuggestedLanguageUseCase> suggestedLanguageUseCaseProvider = this.suggestedLanguageUseCaseProvider;
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider14 = this.provideCoroutineDispatchersProvider;
            // countrySuggestionUseCase comes from the local, and the suggested-language use case
            // comes from the field. Both are memoised, so BindPhoneHelper shares them with other
            // consumers.
            bindPhoneHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.BindPhoneHelperFactory(provideBackendClientChooserProvider5,
                    provideAccountsRetrieverProvider8, provideAccountsUpdaterProvider7,
                    suggestedLanguageUseCaseProvider, countrySuggestionUseCase, provideCoroutineDispatchersProvider14, 2));
            Provider<Context> setApplicationContextProvider10 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.storage.PreferenceStorage> preferenceStorageProvider2 = this.preferenceStorageProvider;
            Provider<CurrentAccountProvider> currentAccountManagerProvider = this.currentAccountManagerProvider;
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider7 = this.provideDatabaseHelperProvider;
            Provider<EventReporter2> provideEventReporterProvider8 = this.provideEventReporterProvider;
            Provider<AuthProperties> setPropertiesProvider2 = this.setPropertiesProvider;
            Provider<com.yandex.passport.internal.database.AccountDatabaseHelper> provideLegacyDatabaseHelperProvider2 = this.provideLegacyDatabaseHelperProvider;
            Provider<TimeUtils> provideClockProvider5 = this.provideClockProvider;
            currentAccountAnalyticsHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.AnalyticsTrackerFactory(setApplicationContextProvider10,
                    preferenceStorageProvider2, currentAccountManagerProvider, provideDatabaseHelperProvider7,
                    provideEventReporterProvider8, setPropertiesProvider2, provideLegacyDatabaseHelperProvider2,
                    provideClockProvider5));
            Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider6 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider5 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.AuthXTokenRequestBuilderFactory authXTokenRequestBuilder = (com.yandex.passport.internal.network.backend.requests.AuthXTokenRequestBuilderFactory) (requestFactoryProvider10 = new com.yandex.passport.internal.network.backend.requests.AuthXTokenRequestBuilderFactory(requestCreatorProvider6,
                    commonBackendQueryProvider5));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider15 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider6 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider6 = this.provideBackendReporterProvider;
            // AuthXTokenRequest is unscoped, so PersonProfileHelper gets a new request per get().
            this.authXTokenRequestProvider = new com.yandex.passport.internal.network.backend.requests.AuthXTokenRequestFactory(provideCoroutineDispatchersProvider15,
                    provideRetryingOkHttpUseCaseProvider6, provideBackendReporterProvider6, authXTokenRequestBuilder);
            Provider<EventReporter> eventReporterProvider2 = this.eventReporterProvider;
            Provider<com.yandex.passport.internal.features.ReportingFeature> reportingFeatureProvider2 = this.reportingFeatureProvider;
            Provider userInfoReporter = userInfoReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.sync.SyncComponentsFactory(eventReporterProvider2,
                    reportingFeatureProvider2, 3));
            Provider<Context> setApplicationContextProvider11 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider9 = this.provideAccountsRetrieverProvider;
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider6 = this.provideBackendClientChooserProvider;
            // This reads the AccountSynchronizer field assigned earlier at line 251. Keep this
            // block below that assignment.
            Provider<com.yandex.passport.internal.core.accounts.AccountSynchronizer> accountSynchronizerProvider = this.accountSynchronizerProvider;
            Provider<com.yandex.passport.internal.storage.PreferenceStorage> preferenceStorageProvider3 = this.preferenceStorageProvider;
            Provider<TimeUtils> provideClockProvider6 = this.provideClockProvider;
            Provider<com.yandex.passport.internal.ContextUtils> contextUtilsProvider1 = this.contextUtilsProvider;
            Provider<EventReporter2> provideEventReporterProvider9 = this.provideEventReporterProvider;
            Provider<com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest> authXTokenRequestProvider = this.authXTokenRequestProvider;
            // The user-info reporter is passed as a local. It is stored in the field too, and both
            // refer to one memoised instance.
            this.personProfileHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.HelperProviderFactory(setApplicationContextProvider11,
                    provideAccountsRetrieverProvider9, provideBackendClientChooserProvider6,
                    accountSynchronizerProvider, preferenceStorageProvider3, provideClockProvider6,
                    contextUtilsProvider1, provideEventReporterProvider9, authXTokenRequestProvider, userInfoReporter));
            Provider<com.yandex.passport.internal.sso.SsoApplicationsResolver> ssoApplicationsResolverProvider1 = this.ssoApplicationsResolverProvider;
            Provider<com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper> ssoAccountsSyncHelperProvider1 = this.ssoAccountsSyncHelperProvider;
            Provider<FeatureEventReporter> masterTokenActionReporterProvider = this.masterTokenActionReporterProvider;
            ssoContentProviderHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.HelperComponentsFactory(ssoApplicationsResolverProvider1,
                    ssoAccountsSyncHelperProvider1, masterTokenActionReporterProvider, 1));
            Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider7 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider6 = this.commonBackendQueryProvider;
            SendAuthToTrackRequestBuilderFactory sendAuthToTrackRequestBuilder = (SendAuthToTrackRequestBuilderFactory) (requestFactoryProvider11 = new SendAuthToTrackRequestBuilderFactory(requestCreatorProvider7, commonBackendQueryProvider6));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider16 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider7 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider7 = this.provideBackendReporterProvider;
            Provider<com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager> provideMasterTokenTombstoneManagerProvider3 = this.provideMasterTokenTombstoneManagerProvider;
            this.sendAuthToTrackRequestProvider = DoubleCheck.provider(new SendAuthToTrackRequestFactory(provideCoroutineDispatchersProvider16,
                    provideRetryingOkHttpUseCaseProvider7, provideBackendReporterProvider7, sendAuthToTrackRequestBuilder,
                    provideMasterTokenTombstoneManagerProvider3));
            Provider<AnalyticsTracker> provideAnalyticsTrackerWrapperProvider2 = this.provideAnalyticsTrackerWrapperProvider;
            com.yandex.passport.internal.network.backend.requests.DeviceCodeResultTransformerFactory deviceCodeResultTransformer = (com.yandex.passport.internal.network.backend.requests.DeviceCodeResultTransformerFactory) (resultTransformerProvider = new com.yandex.passport.internal.network.backend.requests.DeviceCodeResultTransformerFactory(provideAnalyticsTrackerWrapperProvider2));
            Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider8 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider7 = this.commonBackendQueryProvider;
            Provider<com.yandex.passport.internal.credentials.Credentials> masterCredentialsProvider = this.masterCredentialsProvider;
            com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequestBuilderFactory deviceCodeRequestBuilder = (com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequestBuilderFactory) (requestFactoryProvider12 = new com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequestBuilderFactory(requestCreatorProvider8,
                    commonBackendQueryProvider7, masterCredentialsProvider));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider17 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider8 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider8 = this.provideBackendReporterProvider;
            // The device-code request combines a result transformer and a request builder that are
            // both unscoped. The request itself is memoised, so only one of each is pulled through
            // it.
            Provider getDeviceCodeRequest = getDeviceCodeRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequestFactory(provideCoroutineDispatchersProvider17,
                    provideRetryingOkHttpUseCaseProvider8, provideBackendReporterProvider8, deviceCodeResultTransformer, deviceCodeRequestBuilder));
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider7 = this.provideBackendClientChooserProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider10 = this.provideAccountsRetrieverProvider;
            Provider<SendAuthToTrackRequest> sendAuthToTrackRequestProvider = this.sendAuthToTrackRequestProvider;
            this.deviceAuthorizationHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.ServiceProviderFactory(provideBackendClientChooserProvider7,
                    provideAccountsRetrieverProvider10, sendAuthToTrackRequestProvider, getDeviceCodeRequest, 0));
            Provider<AnalyticsTracker> provideAnalyticsTrackerWrapperProvider3 = this.provideAnalyticsTrackerWrapperProvider;
            appBindReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(provideAnalyticsTrackerWrapperProvider3,
                    0));
            Provider<AnalyticsTracker> provideAnalyticsTrackerWrapperProvider4 = this.provideAnalyticsTrackerWrapperProvider;
            socialBrowserReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.SocialBrowserReporterFactory(provideAnalyticsTrackerWrapperProvider4,
                    0));
            Provider<AnalyticsTracker> provideAnalyticsTrackerWrapperProvider5 = this.provideAnalyticsTrackerWrapperProvider;
            authByTrackReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.StorageProvider(provideAnalyticsTrackerWrapperProvider5,
                    0));
            Provider provideCoroutineDispatchersProvider18 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.internal.usecase.FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider1 = this.fetchMasterAccountUseCaseProvider;
            Provider<AccountsSaver> accountsSaverProvider2 = this.accountsSaverProvider;
            // FetchAndSaveMasterAccountUseCase is unscoped. AuthByCookieUseCase is memoised, so it
            // holds one instance of it.
            this.fetchAndSaveMasterAccountUseCaseProvider = new com.yandex.passport.internal.core.tokens.ServiceFactory(provideCoroutineDispatchersProvider18,
                    fetchMasterAccountUseCaseProvider1, accountsSaverProvider2, 4);
            Provider<AnalyticsTracker> provideAnalyticsTrackerWrapperProvider6 = this.provideAnalyticsTrackerWrapperProvider;
            com.yandex.passport.internal.network.backend.requests.token.ErrorMapperProvider masterTokenByCookieResultTransformer = (com.yandex.passport.internal.network.backend.requests.token.ErrorMapperProvider) (resultTransformerProvider2 = new com.yandex.passport.internal.network.backend.requests.token.ErrorMapperProvider(provideAnalyticsTrackerWrapperProvider6));
            Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider9 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider8 = this.commonBackendQueryProvider;
            Provider<com.yandex.passport.internal.credentials.Credentials> masterCredentialsProvider1 = this.masterCredentialsProvider;
            com.yandex.passport.internal.network.backend.requests.token.LegacyTokenRequestProvider masterTokenByCookieRequestBuilder = (com.yandex.passport.internal.network.backend.requests.token.LegacyTokenRequestProvider) (requestFactoryProvider13 = new com.yandex.passport.internal.network.backend.requests.token.LegacyTokenRequestProvider(requestCreatorProvider9,
                    commonBackendQueryProvider8, masterCredentialsProvider1));
            Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider9 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider9 = this.provideBackendReporterProvider;
            // provideCoroutineDispatchersProvider18 is reused from the fetch-and-save block. It is
            // the same dispatcher provider that was read from the field once.
            Provider getMasterTokenByCookieRequest = getMasterTokenByCookieRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.token.TokenRequestWithPolicyProvider(provideCoroutineDispatchersProvider18,
                    provideRetryingOkHttpUseCaseProvider9, provideBackendReporterProvider9, masterTokenByCookieResultTransformer, masterTokenByCookieRequestBuilder));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider19 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase> fetchAndSaveMasterAccountUseCaseProvider = this.fetchAndSaveMasterAccountUseCaseProvider;
            authByCookieUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.tokens.ServiceFactory(provideCoroutineDispatchersProvider19,
                    fetchAndSaveMasterAccountUseCaseProvider, getMasterTokenByCookieRequest, 6));
            Provider<AnalyticsTracker> provideAnalyticsTrackerWrapperProvider7 = this.provideAnalyticsTrackerWrapperProvider;
            socialReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.SocialReporterProvider(provideAnalyticsTrackerWrapperProvider7,
                    0));
            Provider<ClientTokenFetcher> clientTokenGettingInteractorProvider = this.clientTokenGettingInteractorProvider;
            Provider<com.yandex.passport.internal.storage.PreferenceStorage> preferenceStorageProvider4 = this.preferenceStorageProvider;
            Provider<AuthProperties> setPropertiesProvider3 = this.setPropertiesProvider;
            // AutoLoginController reads the ClientTokenGettingInteractor field set at line 139. It
            // therefore shares the same interactor as Authenticator.
            this.autoLoginControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.autologin.SwitchingProvider(clientTokenGettingInteractorProvider,
                    preferenceStorageProvider4, setPropertiesProvider3, 0));
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider8 = this.provideDatabaseHelperProvider;
            Provider<com.yandex.passport.internal.database.AccountDatabaseHelper> provideLegacyDatabaseHelperProvider3 = this.provideLegacyDatabaseHelperProvider;
            Provider<EventReporter2> provideEventReporterProvider10 = this.provideEventReporterProvider;
            Provider<com.yandex.passport.internal.push.PushSubscriptionScheduler> pushSubscriptionSchedulerProvider = this.pushSubscriptionSchedulerProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider11 = this.provideAccountsRetrieverProvider;
            this.clientTokenDroppingInteractorProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.tokens.TokensFactory(provideDatabaseHelperProvider8,
                    provideLegacyDatabaseHelperProvider3, provideEventReporterProvider10,
                    pushSubscriptionSchedulerProvider, provideAccountsRetrieverProvider11, 0));
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider12 = this.provideAccountsRetrieverProvider;
            Provider<TimeUtils> provideClockProvider7 = this.provideClockProvider;
            this.linkageCandidateFinderProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountComponentProvider(provideAccountsRetrieverProvider12,
                    provideClockProvider7, 2));
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider13 = this.provideAccountsRetrieverProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider8 = this.provideAccountsUpdaterProvider;
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider8 = this.provideBackendClientChooserProvider;
            this.linkagePerformerProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.linkage.LinkageComponentsFactory(provideAccountsRetrieverProvider13,
                    provideAccountsUpdaterProvider8, provideBackendClientChooserProvider8, 0));
            Provider<Context> setApplicationContextProvider12 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider9 = this.provideBackendClientChooserProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider14 = this.provideAccountsRetrieverProvider;
            Provider authorizationInTrackHelper;
            // The helper is also kept as a local because InternalProviderHelper receives that
            // local rather than a re-read of the field.
            authorizationInTrackHelperProvider = authorizationInTrackHelper = DoubleCheck.provider(new com.yandex.passport.internal.helper.HelperComponentsFactory(setApplicationContextProvider12,
                    provideBackendClientChooserProvider9, provideAccountsRetrieverProvider14, 0));
            Provider<com.yandex.passport.internal.storage.PreferenceStorage> preferenceStorageProvider5 = this.preferenceStorageProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider15 = this.provideAccountsRetrieverProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider9 = this.provideAccountsUpdaterProvider;
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider10 = this.provideBackendClientChooserProvider;
            Provider<AuthProperties> setPropertiesProvider4 = this.setPropertiesProvider;
            Provider<com.yandex.passport.internal.account.LoginController> loginControllerProvider = this.loginControllerProvider;
            Provider<com.yandex.passport.internal.autologin.AutoLoginController> autoLoginControllerProvider = this.autoLoginControllerProvider;
            Provider<EventReporter2> provideEventReporterProvider11 = this.provideEventReporterProvider;
            Provider<ClientTokenFetcher> clientTokenGettingInteractorProvider1 = this.clientTokenGettingInteractorProvider;
            Provider<com.yandex.passport.internal.core.tokens.TokenDropper> clientTokenDroppingInteractorProvider = this.clientTokenDroppingInteractorProvider;
            Provider notificationHelperProvider = this.notificationHelperProvider;
            Provider<com.yandex.passport.internal.push.PushSubscriptionScheduler> pushSubscriptionSchedulerProvider1 = this.pushSubscriptionSchedulerProvider;
            Provider<com.yandex.passport.internal.core.linkage.LinkageCandidateFinder> linkageCandidateFinderProvider = this.linkageCandidateFinderProvider;
            Provider<com.yandex.passport.internal.core.linkage.LinkagePerformer> linkagePerformerProvider = this.linkagePerformerProvider;
            Provider<com.yandex.passport.internal.util.DebugInfoUtil> provideDebugInfoUtilProvider = this.provideDebugInfoUtilProvider;
            Provider<AccountsFactory> accountsRemoverProvider = this.accountsRemoverProvider;
            Provider<com.yandex.passport.internal.helper.PersonProfileHelper> personProfileHelperProvider = this.personProfileHelperProvider;
            Provider<com.yandex.passport.internal.core.linkage.LinkageRefresher> linkageRefresherProvider = this.linkageRefresherProvider;
            Provider<com.yandex.passport.internal.helper.DeviceAuthorizationHelper> deviceAuthorizationHelperProvider = this.deviceAuthorizationHelperProvider;
            Provider<com.yandex.passport.internal.flags.experiments.OverridesStorage> experimentsOverridesProvider = this.experimentsOverridesProvider;
            // InternalProviderHelper has the widest fan-in in this method. Every provider it takes
            // must be assigned above, which is why this stays near the end. Adding a dependency
            // means first making sure its binding is created earlier.
            internalProviderHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.provider.ProviderDependenciesFactory(preferenceStorageProvider5,
                    provideAccountsRetrieverProvider15, provideAccountsUpdaterProvider9,
                    provideBackendClientChooserProvider10, setPropertiesProvider4, loginControllerProvider,
                    autoLoginControllerProvider, provideEventReporterProvider11, clientTokenGettingInteractorProvider1,
                    clientTokenDroppingInteractorProvider, notificationHelperProvider,
                    pushSubscriptionSchedulerProvider1, linkageCandidateFinderProvider, linkagePerformerProvider,
                    provideDebugInfoUtilProvider, accountsRemoverProvider, personProfileHelperProvider,
                    linkageRefresherProvider, deviceAuthorizationHelperProvider, authorizationInTrackHelper, experimentsOverridesProvider));
            Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider1 = this.flagRepositoryProvider;
            this.dearDiaryFeatureProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.announcing.ProvidingFactory(flagRepositoryProvider1,
                    2));
            Provider<Context> setApplicationContextProvider13 = this.setApplicationContextProvider;
            // There is one memoised database instance, and the diary DAO is derived from it.
            // Building the DAO before this line would leave its input null.
            Provider passportDatabase = providePassportDatabaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.CoreServicesFactory(databaseModule,
                    setApplicationContextProvider13, 0));
            Provider diaryMethodDao = provideDiaryMethodDaoProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.LanguageAndDiaryProvider(databaseModule,
                    passportDatabase, 1));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider20 = this.provideCoroutineDispatchersProvider;
            // The diary entity recorder is memoised. The arguments recorder and DiaryRecorder both
            // receive this one instance: one through the local, one through the field.
            Provider diaryEntityRecorder = this.diaryEntityRecorderProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountComponentProvider(provideCoroutineDispatchersProvider20,
                    diaryMethodDao, 4));
            Provider<TimeUtils> provideClockProvider8 = this.provideClockProvider;
            Provider diaryArgumentsRecorder = diaryArgumentsRecorderProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.WebCardSlabFactory(provideClockProvider8,
                    diaryEntityRecorder, 1));
            Provider<com.yandex.passport.internal.features.DearDiaryFeature> dearDiaryFeatureProvider = this.dearDiaryFeatureProvider;
            Provider<TimeUtils> provideClockProvider9 = this.provideClockProvider;
            Provider<com.yandex.passport.internal.report.diary.DiaryEntityRecorder> diaryEntityRecorderProvider = this.diaryEntityRecorderProvider;
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider21 = this.provideCoroutineDispatchersProvider;
            // DiaryRecorder is given the entity recorder directly and again inside the arguments
            // recorder. Both paths lead to the same memoised instance.
            diaryRecorderProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.diary.DiaryProvider(dearDiaryFeatureProvider,
                    provideClockProvider9, diaryEntityRecorderProvider, diaryArgumentsRecorder, provideCoroutineDispatchersProvider21, 0));
            Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider10 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider9 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequestBuilderFactory codeByMasterTokenRequestBuilder = (com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequestBuilderFactory) (requestFactoryProvider14 = new com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequestBuilderFactory(requestCreatorProvider10,
                    commonBackendQueryProvider9));
            Provider provideCoroutineDispatchersProvider22 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider10 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider10 = this.provideBackendReporterProvider;
            getCodeByMasterTokenRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.LinkRequestFactory(provideCoroutineDispatchersProvider22,
                    provideRetryingOkHttpUseCaseProvider10, provideBackendReporterProvider10, codeByMasterTokenRequestBuilder));
            Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider11 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider10 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.TokenRequestFactory challengeRequestBuilder = (com.yandex.passport.internal.network.backend.requests.TokenRequestFactory) (requestFactoryProvider15 = new com.yandex.passport.internal.network.backend.requests.TokenRequestFactory(requestCreatorProvider11,
                    commonBackendQueryProvider10));
            Provider provideCoroutineDispatchersProvider23 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider11 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider11 = this.provideBackendReporterProvider;
            // GetChallengeRequest is unscoped, so each get() builds a new request. Its builder is
            // unscoped too.
            getChallengeRequestProvider = new com.yandex.passport.internal.network.backend.requests.SessionRequestFactory(provideCoroutineDispatchersProvider23,
                    provideRetryingOkHttpUseCaseProvider11, provideBackendReporterProvider11, challengeRequestBuilder);
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider16 = this.provideAccountsRetrieverProvider;
            // This reuses the dispatcher local from the challenge block. The trailing 8 selects
            // which binding FindMasterAccountUseCaseFactory builds.
            findMasterAccountUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.FindMasterAccountUseCaseFactory(provideCoroutineDispatchersProvider23,
                    provideAccountsRetrieverProvider16, 8));
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider9 = this.provideDatabaseHelperProvider;
            // The client token DAO comes from DatabaseHelper through databaseModule, not from the
            // database built at line 564.
            provideClientTokenDaoProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.RepositoryFactory(databaseModule,
                    provideDatabaseHelperProvider9, 0));
            Provider<AnalyticsTracker> provideAnalyticsTrackerWrapperProvider8 = this.provideAnalyticsTrackerWrapperProvider;
            com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest_ResultTransformer_Factory clientTokenResultTransformer = (com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest_ResultTransformer_Factory) (resultTransformerProvider3 = new com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest_ResultTransformer_Factory(provideAnalyticsTrackerWrapperProvider8));
            Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider12 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider11 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest_RequestFactory_Factory clientTokenRequestBuilder = (com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest_RequestFactory_Factory) (requestFactoryProvider16 = new com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest_RequestFactory_Factory(requestCreatorProvider12,
                    commonBackendQueryProvider11));
            Provider provideCoroutineDispatchersProvider24 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider12 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider12 = this.provideBackendReporterProvider;
            // The client-token request is memoised. Its transformer and builder are unscoped, but
            // both are only pulled once, when this request is first created.
            getClientTokenByMasterTokenRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest_Factory(provideCoroutineDispatchersProvider24,
                    provideRetryingOkHttpUseCaseProvider12, provideBackendReporterProvider12, clientTokenResultTransformer, clientTokenRequestBuilder));
        }
        private javax.inject.Provider<com.yandex.passport.internal.features.AdvancedLogoutFeature> advancedLogoutFeatureProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.AuthQrUseCase> authQrUseCaseProvider;
        private javax.inject.Provider<com.yandex.passport.internal.sloth.performers.webcard.BeginChangePasswordFlowCommandPerformer> beginChangePasswordFlowCommandPerformerProvider;

    private Provider<AccountReporter> bouncerReporterProvider;
        private javax.inject.Provider<com.yandex.passport.internal.features.ChallengeFeature> challengeFeatureProvider;
        private javax.inject.Provider<com.yandex.passport.internal.ui.challenge.ChallengeHelper> challengeHelperProvider;
        private javax.inject.Provider<com.yandex.passport.internal.report.reporters.FeatureGatedReporterThree> challengeReporterProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.SuspiciousUrlUseCase> changePasswordUseCaseProvider;
        private javax.inject.Provider<com.yandex.passport.internal.features.ChildrenInfoFeature> childrenInfoFeatureProvider;
        private javax.inject.Provider<com.yandex.passport.internal.sloth.performers.AppSignatureCommandPerformer> debugOnlyGetSmsVerificationHashPerformerProvider;
        private javax.inject.Provider<com.yandex.passport.internal.features.DeleteAccountFeature> deleteAccountFeatureProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.DeleteAccountUseCase> deleteAccountUseCaseProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.DeletePhonishForeverUseCase> deletePhonishForeverUseCaseProvider;
        private javax.inject.Provider<com.yandex.passport.internal.report.diary.DiaryEventReporter> diaryReporterProvider;
        private javax.inject.Provider<DiaryUploadDaoWrapper> diaryUploadDaoWrapperProvider;

    private Provider<DiaryUploadUseCase> diaryUploadUseCaseProvider;
        private javax.inject.Provider<DisablePhonishRequest> disablePhonishRequestProvider;
        private javax.inject.Provider<com.yandex.passport.internal.helper.ZentavioLoginHelper> zentavioLoginHelperProvider;

    private Provider<Features> featuresProvider;
        private javax.inject.Provider<com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer> finishWithItemCommandPerformerProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase> getAuthorizationUrlUseCaseProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.GetChallengeUseCase> getChallengeUseCaseProvider;

        // Wires the use-case, backend request and sloth performer providers.
        private void initialize3(AppModule appModule,
                DatabaseModule databaseModule, ModuleHolder holderModule,
                com.yandex.passport.internal.di.module.ServiceModule serviceModule, Context context, IReporterInternal internal,
                com.yandex.passport.internal.properties.AuthProperties authProperties) {
            // Each dependency is copied into a local before use. Some of these fields are
            // reassigned later in this method, so a local captures the value the field holds at
            // this point.
            javax.inject.Provider provideCoroutineDispatchersProvider = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.properties.AuthProperties> setPropertiesProvider = this.setPropertiesProvider;
            javax.inject.Provider<com.yandex.passport.internal.dao.ClientTokenDao> provideClientTokenDaoProvider = this.provideClientTokenDaoProvider;
            javax.inject.Provider<com.yandex.passport.internal.database.AccountDatabaseHelper> provideLegacyDatabaseHelperProvider = this.provideLegacyDatabaseHelperProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider = this.provideAccountsUpdaterProvider;
            javax.inject.Provider<EventReporter2> provideEventReporterProvider = this.provideEventReporterProvider;
            javax.inject.Provider<GetClientTokenByMasterTokenRequest> getClientTokenByMasterTokenRequestProvider = this.getClientTokenByMasterTokenRequestProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlDispatcher> provideBaseUrlDispatcherProvider = this.provideBaseUrlDispatcherProvider;
            javax.inject.Provider<com.yandex.passport.internal.database.PassportDatabaseHelper> provideDatabaseHelperProvider = this.provideDatabaseHelperProvider;
            javax.inject.Provider<com.yandex.passport.internal.push.PushSubscriptionScheduler> pushSubscriptionSchedulerProvider = this.pushSubscriptionSchedulerProvider;
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider = this.flagRepositoryProvider;
            // The client-token use case is kept in a local as well as the field so the challenge
            // use case below can take it directly. This step must come before the challenge use
            // case is built.
            javax.inject.Provider clientTokenUseCase = getClientTokenUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.usecase.UseCaseFactory(provideCoroutineDispatchersProvider,
                    setPropertiesProvider, provideClientTokenDaoProvider, provideLegacyDatabaseHelperProvider,
                    provideAccountsUpdaterProvider, provideEventReporterProvider,
                    getClientTokenByMasterTokenRequestProvider, provideBaseUrlDispatcherProvider,
                    provideDatabaseHelperProvider, pushSubscriptionSchedulerProvider, flagRepositoryProvider, 0));
            javax.inject.Provider provideCoroutineDispatchersProvider1 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<GetChallengeRequest> getChallengeRequestProvider = this.getChallengeRequestProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlDispatcher> provideBaseUrlDispatcherProvider1 = this.provideBaseUrlDispatcherProvider;
            javax.inject.Provider<com.yandex.passport.internal.usecase.FindMasterAccountUseCase> findMasterAccountUseCaseProvider = this.findMasterAccountUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.common.common.ClientCredentials> bindApplicationDetailsProvider = this.bindApplicationDetailsProvider;
            // Needs getChallengeRequestProvider and findMasterAccountUseCaseProvider to be set
            // already; they are only read here, never assigned.
            this.getChallengeUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.usecase.GetChildrenUseCaseFactory(provideCoroutineDispatchersProvider1,
                    getChallengeRequestProvider, provideBaseUrlDispatcherProvider1, findMasterAccountUseCaseProvider,
                    clientTokenUseCase, bindApplicationDetailsProvider));
            javax.inject.Provider provideCoroutineDispatchersProvider2 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider = this.provideAccountsRetrieverProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.tokens.TokenDropper> clientTokenDroppingInteractorProvider = this.clientTokenDroppingInteractorProvider;
            javax.inject.Provider<com.yandex.passport.internal.autologin.AutoLoginController> autoLoginControllerProvider = this.autoLoginControllerProvider;
            javax.inject.Provider<com.yandex.passport.internal.account.CurrentAccountProvider> currentAccountManagerProvider = this.currentAccountManagerProvider;
            javax.inject.Provider<com.yandex.passport.internal.push.PushSubscriber> pushSubscriberProvider = this.pushSubscriberProvider;
            javax.inject.Provider<com.yandex.passport.internal.push.PushSubscriptionScheduler> pushSubscriptionSchedulerProvider1 = this.pushSubscriptionSchedulerProvider;
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider1 = this.flagRepositoryProvider;
            javax.inject.Provider<EventReporter2> provideEventReporterProvider1 = this.provideEventReporterProvider;
            // Logout draws on token dropping, auto-login, the current account, push subscription
            // and flags. All of these must already be wired, because this method does not assign
            // them.
            logoutUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.di.module.ClientAndUseCaseFactory(provideCoroutineDispatchersProvider2,
                    provideAccountsRetrieverProvider, clientTokenDroppingInteractorProvider,
                    autoLoginControllerProvider, currentAccountManagerProvider, pushSubscriberProvider,
                    pushSubscriptionSchedulerProvider1, flagRepositoryProvider1, provideEventReporterProvider1));
            javax.inject.Provider provideCoroutineDispatchersProvider3 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider1 = this.provideAccountsRetrieverProvider;
            javax.inject.Provider<com.yandex.passport.internal.account.CurrentAccountProvider> currentAccountManagerProvider1 = this.currentAccountManagerProvider;
            javax.inject.Provider<EventReporter2> provideEventReporterProvider2 = this.provideEventReporterProvider;
            // ServiceProviderFactory is also used for the account-deletion use case further down
            // with other arguments. The trailing number tells the two targets apart, so it must
            // match the argument list passed.
            setCurrentAccountUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.helper.ServiceProviderFactory(provideCoroutineDispatchersProvider3,
                    provideAccountsRetrieverProvider1, currentAccountManagerProvider1, provideEventReporterProvider2, 3));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider = this.commonBackendQueryProvider;
            javax.inject.Provider<com.yandex.passport.internal.credentials.Credentials> masterCredentialsProvider = this.masterCredentialsProvider;
            // The params factory is stored in the field and also passed straight into the request
            // factory. Both therefore refer to the same params instance, and it is not passed
            // through rh.c_2.a like the request is.
            GetCodeByCookieParamsFactory codeByCookieParams = new GetCodeByCookieParamsFactory(requestCreatorProvider, commonBackendQueryProvider, masterCredentialsProvider);
            requestFactoryProvider17 = codeByCookieParams;
            javax.inject.Provider provideCoroutineDispatchersProvider4 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider = this.provideBackendReporterProvider;
            getCodeByCookieRequestProvider = rh.c_2.a(new GetCodeByCookieRequestFactory(provideCoroutineDispatchersProvider4,
                    provideRetryingOkHttpUseCaseProvider, provideBackendReporterProvider, codeByCookieParams));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider1 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider1 = this.commonBackendQueryProvider;
            javax.inject.Provider<com.yandex.passport.internal.credentials.Credentials> masterCredentialsProvider1 = this.masterCredentialsProvider;
            // Same pattern as the cookie request: one params factory instance feeds both
            // requestFactoryProvider18 and the device-code request.
            com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeParamsFactory deviceCodeParams = (com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeParamsFactory) (requestFactoryProvider18 = new com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeParamsFactory(requestCreatorProvider1,
                    commonBackendQueryProvider1, masterCredentialsProvider1));
            javax.inject.Provider provideCoroutineDispatchersProvider5 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider1 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider1 = this.provideBackendReporterProvider;
            getMasterTokenByDeviceCodeRequestProvider = rh.c_2.a(new com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeRequestFactory(provideCoroutineDispatchersProvider5,
                    provideRetryingOkHttpUseCaseProvider1, provideBackendReporterProvider1, deviceCodeParams));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider2 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider2 = this.commonBackendQueryProvider;
            // This variant takes no master credentials, unlike the device-code and track-id params
            // factories.
            com.yandex.passport.internal.network.backend.requests.token.AuthRequestParamsProvider masterTokenByCodeParams = (com.yandex.passport.internal.network.backend.requests.token.AuthRequestParamsProvider) (requestFactoryProvider19 = new com.yandex.passport.internal.network.backend.requests.token.AuthRequestParamsProvider(requestCreatorProvider2,
                    commonBackendQueryProvider2));
            javax.inject.Provider provideCoroutineDispatchersProvider6 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider2 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider2 = this.provideBackendReporterProvider;
            // Kept in a local because the authorize-by-code use case is built from it next. The
            // request must exist before that step.
            javax.inject.Provider masterTokenByCodeRequest = getMasterTokenByCodeRequestProvider = rh.c_2.a(new com.yandex.passport.internal.network.backend.requests.token.TokenRequestProvider(provideCoroutineDispatchersProvider6,
                    provideRetryingOkHttpUseCaseProvider2, provideBackendReporterProvider2, masterTokenByCodeParams));
            javax.inject.Provider provideCoroutineDispatchersProvider7 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase> fetchAndSaveMasterAccountUseCaseProvider = this.fetchAndSaveMasterAccountUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.credentials.Credentials> masterCredentialsProvider2 = this.masterCredentialsProvider;
            authorizeByCodeUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.usecase.authorize.AuthorizeUseCaseFactory(provideCoroutineDispatchersProvider7,
                    fetchAndSaveMasterAccountUseCaseProvider, masterTokenByCodeRequest, masterCredentialsProvider2));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider3 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider3 = this.commonBackendQueryProvider;
            // The cast only narrows the assignment expression back to the concrete type, so the
            // same instance can be handed to the request factory.
            com.yandex.passport.internal.network.backend.requests.ParamsFactory updateAvatarParams = (com.yandex.passport.internal.network.backend.requests.ParamsFactory) (requestFactoryProvider20 = new com.yandex.passport.internal.network.backend.requests.ParamsFactory(requestCreatorProvider3, commonBackendQueryProvider3));
            javax.inject.Provider provideCoroutineDispatchersProvider8 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider3 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider3 = this.provideBackendReporterProvider;
            // The avatar request factory is stored without rh.c_2.a, and the same object goes into
            // the update-avatar use case below.
            com.yandex.passport.internal.network.backend.requests.ExperimentsRequestFactory_Factory updateAvatarRequest = (com.yandex.passport.internal.network.backend.requests.ExperimentsRequestFactory_Factory) (updateAvatarRequestProvider = new com.yandex.passport.internal.network.backend.requests.ExperimentsRequestFactory_Factory(provideCoroutineDispatchersProvider8,
                    provideRetryingOkHttpUseCaseProvider3, provideBackendReporterProvider3, updateAvatarParams));
            javax.inject.Provider<Context> setApplicationContextProvider = this.setApplicationContextProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider2 = this.provideAccountsRetrieverProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountSynchronizer> accountSynchronizerProvider = this.accountSynchronizerProvider;
            // DiaryUseCaseFactory with trailing 2 builds the update-avatar use case. The same
            // class with 0 builds the diary upload use case and with 1 the scope-URL use case,
            // each with a different argument list. The dispatcher local from the request step is
            // reused here.
            updateAvatarUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.report.diary.UseCaseProviderFactory(setApplicationContextProvider,
                    provideCoroutineDispatchersProvider8, updateAvatarRequest, provideAccountsRetrieverProvider2,
                    accountSynchronizerProvider, 2));
            javax.inject.Provider<PassportDatabase> providePassportDatabaseProvider = this.providePassportDatabaseProvider;
            // databaseModule is one of the method arguments. The trailing 1 selects the
            // diary-upload DAO out of MiscServicesProvider.
            javax.inject.Provider diaryUploadDao = provideDiaryUploadDaoProvider = rh.c_2.a(new com.yandex.passport.internal.di.module.MiscServicesProvider(databaseModule,
                    providePassportDatabaseProvider, 1));
            javax.inject.Provider provideCoroutineDispatchersProvider9 = this.provideCoroutineDispatchersProvider;
            // This must run before the diary upload use case below reads
            // diaryUploadDaoWrapperProvider back from the field.
            this.diaryUploadDaoWrapperProvider = rh.c_2.a(new com.yandex.passport.internal.report.diary.SlabFactory(diaryUploadDao,
                    provideCoroutineDispatchersProvider9, 0));
            javax.inject.Provider<EventReporter> eventReporterProvider = this.eventReporterProvider;
            // The diary reporter is kept in a local because the upload use case takes it directly
            // rather than from the field.
            javax.inject.Provider diaryReporter = diaryReporterProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.ReporterProvider(eventReporterProvider,
                    5));
            javax.inject.Provider provideCoroutineDispatchersProvider10 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.DearDiaryFeature> dearDiaryFeatureProvider = this.dearDiaryFeatureProvider;
            // Reads the wrapper assigned a few lines above. Moving this read before that
            // assignment would capture the old field value.
            javax.inject.Provider<DiaryUploadDaoWrapper> diaryUploadDaoWrapperProvider = this.diaryUploadDaoWrapperProvider;
            javax.inject.Provider<com.yandex.passport.common.TimeUtils> provideClockProvider = this.provideClockProvider;
            // Combines the DearDiary feature flag, the upload DAO wrapper, the clock and the diary
            // reporter. It depends on all three steps above.
            diaryUploadUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.report.diary.UseCaseProviderFactory(provideCoroutineDispatchersProvider10,
                    dearDiaryFeatureProvider, diaryUploadDaoWrapperProvider, provideClockProvider, diaryReporter, 0));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider4 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider4 = this.commonBackendQueryProvider;
            // Device authorization is wired as two separate requests: submit here, and commit
            // below. Each has its own params factory.
            com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitParamsFactory deviceAuthorizationSubmitParams = (com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitParamsFactory) (requestFactoryProvider21 = new com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitParamsFactory(requestCreatorProvider4,
                    commonBackendQueryProvider4));
            javax.inject.Provider provideCoroutineDispatchersProvider11 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider4 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider4 = this.provideBackendReporterProvider;
            deviceAuthorizationSubmitRequestProvider = rh.c_2.a(new com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequestFactory(provideCoroutineDispatchersProvider11,
                    provideRetryingOkHttpUseCaseProvider4, provideBackendReporterProvider4, deviceAuthorizationSubmitParams));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider5 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider5 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest_RequestFactory_Factory deviceAuthorizationCommitParams = (com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest_RequestFactory_Factory) (requestFactoryProvider22 = new com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest_RequestFactory_Factory(requestCreatorProvider5,
                    commonBackendQueryProvider5));
            javax.inject.Provider provideCoroutineDispatchersProvider12 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider5 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider5 = this.provideBackendReporterProvider;
            deviceAuthorizationCommitRequestProvider = rh.c_2.a(new com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest_Factory(provideCoroutineDispatchersProvider12,
                    provideRetryingOkHttpUseCaseProvider5, provideBackendReporterProvider5, deviceAuthorizationCommitParams));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider6 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider6 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentParamsFactory childCodeParams = (com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentParamsFactory) (requestFactoryProvider23 = new com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentParamsFactory(requestCreatorProvider6,
                    commonBackendQueryProvider6));
            javax.inject.Provider provideCoroutineDispatchersProvider13 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider6 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider6 = this.provideBackendReporterProvider;
            getChildCodeByUidParentRequestProvider = rh.c_2.a(new com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequestFactory(provideCoroutineDispatchersProvider13,
                    provideRetryingOkHttpUseCaseProvider6, provideBackendReporterProvider6, childCodeParams));
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider3 = this.provideAccountsRetrieverProvider;
            javax.inject.Provider<CompleteStatusRequest> completeStatusRequestProvider = this.completeStatusRequestProvider;
            javax.inject.Provider<com.yandex.passport.internal.ContextUtils> contextUtilsProvider = this.contextUtilsProvider;
            // The upgrade-URL use case takes the complete-status request and context utils. Both
            // fields must be set before this method runs.
            getUpgradeUrlUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.core.tokens.ServiceFactory(provideAccountsRetrieverProvider3,
                    completeStatusRequestProvider, contextUtilsProvider, 3));
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider2 = this.flagRepositoryProvider;
            // The feature objects below are built from the flag repository. They must all be
            // assigned before featuresProvider reads them back from their fields.
            this.slothFeatureProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.ReporterProvider(flagRepositoryProvider2,
                    4));
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider3 = this.flagRepositoryProvider;
            this.challengeFeatureProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.ReporterProvider(flagRepositoryProvider3,
                    3));
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider4 = this.flagRepositoryProvider;
            // StorageProvider is reused throughout with different inputs and trailing numbers: 3
            // here, 4 for the SMS hash performer, 7 and 8 for perform configurations.
            this.childrenInfoFeatureProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.StorageProvider(flagRepositoryProvider4,
                    3));
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider5 = this.flagRepositoryProvider;
            this.advancedLogoutFeatureProvider = rh.c_2.a(new ServiceProvider(flagRepositoryProvider5, 2));
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider6 = this.flagRepositoryProvider;
            // The delete-account feature is kept in a local and passed directly into the Features
            // factory; the other features are passed via their fields.
            javax.inject.Provider deleteAccountFeature = deleteAccountFeatureProvider = rh.c_2.a(new com.yandex.passport.common.coroutine.ProviderFactory(flagRepositoryProvider6,
                    2));
            javax.inject.Provider<com.yandex.passport.internal.flags.FeatureFlagResolver> featureFlagResolverProvider = this.featureFlagResolverProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.SlothFeature> slothFeatureProvider = this.slothFeatureProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.ChallengeFeature> challengeFeatureProvider = this.challengeFeatureProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.ChildrenInfoFeature> childrenInfoFeatureProvider = this.childrenInfoFeatureProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.DearDiaryFeature> dearDiaryFeatureProvider1 = this.dearDiaryFeatureProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.AdvancedLogoutFeature> advancedLogoutFeatureProvider = this.advancedLogoutFeatureProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.ReportingFeature> reportingFeatureProvider = this.reportingFeatureProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.MegaUserInfoFeature> megaUserInfoFeatureProvider = this.megaUserInfoFeatureProvider;
            // Needs the sloth, challenge, children-info, advanced-logout and delete-account
            // features from just above. It also needs the DearDiary, reporting and mega-user-info
            // features set earlier.
            featuresProvider = rh.c_2.a(new com.yandex.passport.internal.di.module.FeaturesAndNetworkFactory(featureFlagResolverProvider,
                    slothFeatureProvider, challengeFeatureProvider, childrenInfoFeatureProvider,
                    dearDiaryFeatureProvider1, advancedLogoutFeatureProvider, reportingFeatureProvider, deleteAccountFeature,
                    megaUserInfoFeatureProvider));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider7 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider7 = this.commonBackendQueryProvider;
            javax.inject.Provider<com.yandex.passport.internal.credentials.Credentials> masterCredentialsProvider3 = this.masterCredentialsProvider;
            com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdParamsFactory trackIdParams = (com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdParamsFactory) (requestFactoryProvider24 = new com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdParamsFactory(requestCreatorProvider7,
                    commonBackendQueryProvider7, masterCredentialsProvider3));
            javax.inject.Provider provideCoroutineDispatchersProvider14 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider7 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider7 = this.provideBackendReporterProvider;
            getMasterTokenByTrackIdRequestProvider = rh.c_2.a(new com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequestFactory(provideCoroutineDispatchersProvider14,
                    provideRetryingOkHttpUseCaseProvider7, provideBackendReporterProvider7, trackIdParams));
            javax.inject.Provider<com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase> authByCookieUseCaseProvider = this.authByCookieUseCaseProvider;
            // The sloth auth delegate wraps the cookie-auth use case. It must exist before the
            // sloth dependencies are built.
            this.slothAuthDelegateImplProvider = rh.c_2.a(new com.yandex.passport.common.coroutine.ProviderFactory(authByCookieUseCaseProvider,
                    3));
            javax.inject.Provider provideCoroutineDispatchersProvider15 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider4 = this.provideAccountsRetrieverProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlDispatcher> provideBaseUrlDispatcherProvider2 = this.provideBaseUrlDispatcherProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest> authXTokenRequestProvider = this.authXTokenRequestProvider;
            // Assigned before scope-URL, user-menu, sloth-URL and challenge-helper wiring, all of
            // which read this field.
            this.getAuthorizationUrlUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCaseFactory(provideCoroutineDispatchersProvider15,
                    provideAccountsRetrieverProvider4, provideBaseUrlDispatcherProvider2, authXTokenRequestProvider));
            javax.inject.Provider<Context> setApplicationContextProvider1 = this.setApplicationContextProvider;
            javax.inject.Provider<com.yandex.passport.common.analytics.AnalyticsHelper> provideAnalyticsHelperProvider = this.provideAnalyticsHelperProvider;
            javax.inject.Provider<com.yandex.passport.internal.helper.LocaleHelper> localeHelperProvider = this.localeHelperProvider;
            javax.inject.Provider<com.yandex.passport.common.common.ClientCredentials> bindApplicationDetailsProvider1 = this.bindApplicationDetailsProvider;
            // The URL restorer is stored without rh.c_2.a. The same factory instance then feeds
            // the QR auth use case.
            com.yandex.passport.internal.network.SwitchingProvider urlRestorerFactory = (com.yandex.passport.internal.network.SwitchingProvider) (this.urlRestorerProvider = new com.yandex.passport.internal.network.SwitchingProvider(setApplicationContextProvider1,
                    provideAnalyticsHelperProvider, localeHelperProvider, bindApplicationDetailsProvider1, 0));
            javax.inject.Provider provideCoroutineDispatchersProvider16 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.helper.PersonProfileHelper> personProfileHelperProvider = this.personProfileHelperProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.tokens.TokenDropper> clientTokenDroppingInteractorProvider1 = this.clientTokenDroppingInteractorProvider;
            // NetworkProviderFactory with trailing 0 builds the URL restorer and with 1 the QR
            // auth use case. The argument lists differ accordingly.
            javax.inject.Provider authQrUseCase = authQrUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.network.SwitchingProvider(provideCoroutineDispatchersProvider16,
                    urlRestorerFactory, personProfileHelperProvider, clientTokenDroppingInteractorProvider1, 1));
            javax.inject.Provider provideCoroutineDispatchersProvider17 = this.provideCoroutineDispatchersProvider;
            // Retrying wrapper around the QR use case. It takes the use case local directly, so it
            // must follow the line above.
            this.retryingProvider = new com.yandex.passport.internal.usecase.CoroutineUseCaseFactory(provideCoroutineDispatchersProvider17,
                    authQrUseCase);
            javax.inject.Provider<com.yandex.passport.internal.network.UrlRestorer> urlRestorerProvider = this.urlRestorerProvider;
            javax.inject.Provider<com.yandex.passport.internal.helper.PersonProfileHelper> personProfileHelperProvider1 = this.personProfileHelperProvider;
            // Reads urlRestorerProvider back from the field, which was set at the URL restorer
            // step. The dispatcher local from the QR step is reused here.
            javax.inject.Provider showAuthCodeUseCase = showAuthCodeUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.ui.bouncer.model.middleware.AuthCodeMiddlewareFactory(provideCoroutineDispatchersProvider17,
                    urlRestorerProvider, personProfileHelperProvider1, 1));
            javax.inject.Provider provideCoroutineDispatchersProvider18 = this.provideCoroutineDispatchersProvider;
            this.retryingProvider2 = new com.yandex.passport.internal.usecase.ShowAuthCodeAsyncUseCaseFactory(provideCoroutineDispatchersProvider18,
                    showAuthCodeUseCase);
            javax.inject.Provider<com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase> getAuthorizationUrlUseCaseProvider = this.getAuthorizationUrlUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider = this.bindUiLanguageProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlDispatcher> provideBaseUrlDispatcherProvider3 = this.provideBaseUrlDispatcherProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.tokens.TokenDropper> clientTokenDroppingInteractorProvider2 = this.clientTokenDroppingInteractorProvider;
            // Reuses the dispatcher local taken for the show-auth-code retrying wrapper.
            this.scopeUrlUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.report.diary.UseCaseProviderFactory(provideCoroutineDispatchersProvider18,
                    getAuthorizationUrlUseCaseProvider, bindUiLanguageProvider, provideBaseUrlDispatcherProvider3,
                    clientTokenDroppingInteractorProvider2, 1));
            javax.inject.Provider provideCoroutineDispatchersProvider19 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.account.CurrentAccountProvider> currentAccountManagerProvider2 = this.currentAccountManagerProvider;
            javax.inject.Provider<com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase> getAuthorizationUrlUseCaseProvider1 = this.getAuthorizationUrlUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider1 = this.bindUiLanguageProvider;
            javax.inject.Provider userMenuUrlUseCase = userMenuUrlUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.core.accounts.UserMenuUrlUseCaseFactory(provideCoroutineDispatchersProvider19,
                    currentAccountManagerProvider2, getAuthorizationUrlUseCaseProvider1, bindUiLanguageProvider1, 1));
            javax.inject.Provider provideCoroutineDispatchersProvider20 = this.provideCoroutineDispatchersProvider;
            // The user-menu retrying factory is assigned to retryingProvider3 and also kept in a
            // local. The sloth URL provider takes the local.
            com.yandex.passport.internal.usecase.UserMenuUrlAsyncUseCaseFactory userMenuUrlRetrying = (com.yandex.passport.internal.usecase.UserMenuUrlAsyncUseCaseFactory) (retryingProvider3 = new com.yandex.passport.internal.usecase.UserMenuUrlAsyncUseCaseFactory(provideCoroutineDispatchersProvider20,
                    userMenuUrlUseCase));
            javax.inject.Provider<com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase> getAuthorizationUrlUseCaseProvider2 = this.getAuthorizationUrlUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.usecase.AuthQrUseCase.AuthQrRetryingUseCase> retryingProvider = this.retryingProvider;
            javax.inject.Provider<ShowAuthCodeUseCase.ShowAuthCodeAsyncUseCase> retryingProvider2 = this.retryingProvider2;
            javax.inject.Provider<AuthorizationUrlUseCase> scopeUrlUseCaseProvider = this.scopeUrlUseCaseProvider;
            // The sloth URL provider aggregates the authorization-URL, QR-retrying,
            // auth-code-retrying, scope-URL and user-menu-retrying sources. All five must be built
            // above.
            this.slothUrlProviderImplProvider = rh.c_2.a(new com.yandex.passport.internal.sloth.SlothUseCasesFactory(getAuthorizationUrlUseCaseProvider2,
                    retryingProvider, retryingProvider2, scopeUrlUseCaseProvider, userMenuUrlRetrying));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlDispatcher> provideBaseUrlDispatcherProvider4 = this.provideBaseUrlDispatcherProvider;
            this.slothBaseUrlProviderImplProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.WishSourceFactory(provideBaseUrlDispatcherProvider4,
                    2));
            javax.inject.Provider<Context> setApplicationContextProvider2 = this.setApplicationContextProvider;
            javax.inject.Provider<com.yandex.passport.internal.properties.AuthProperties> setPropertiesProvider1 = this.setPropertiesProvider;
            // One EULA support instance is read both by the sloth dependencies and by the
            // custom-EULA-strings performer.
            this.slothEulaSupportProvider = new com.yandex.passport.internal.account.AccountComponentProvider(setApplicationContextProvider2,
                    setPropertiesProvider1, 6);
            javax.inject.Provider<DiaryRecorder> provideReporterProvider = this.provideReporterProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.ReportingFeature> reportingFeatureProvider1 = this.reportingFeatureProvider;
            this.slothReportDelegateImplProvider = rh.c_2.a(new com.yandex.passport.internal.core.accounts.ActivityWishFactory(provideReporterProvider,
                    reportingFeatureProvider1, 2));
            javax.inject.Provider<com.yandex.passport.common.analytics.AnalyticsHelper> provideAnalyticsHelperProvider1 = this.provideAnalyticsHelperProvider;
            javax.inject.Provider<com.yandex.passport.common.common.ClientCredentials> bindApplicationDetailsProvider2 = this.bindApplicationDetailsProvider;
            javax.inject.Provider slothWebParamsProvider = slothWebParamsProviderImplProvider = rh.c_2.a(new com.yandex.passport.internal.DependencyFactory(provideAnalyticsHelperProvider1,
                    bindApplicationDetailsProvider2, 4));
            javax.inject.Provider<Context> setApplicationContextProvider3 = this.setApplicationContextProvider;
            javax.inject.Provider provideCoroutineDispatchersProvider21 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.SlothAuthDelegateImpl> slothAuthDelegateImplProvider = this.slothAuthDelegateImplProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.SlothUrlProviderImpl> slothUrlProviderImplProvider = this.slothUrlProviderImplProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.SlothBaseUrlProvider> slothBaseUrlProviderImplProvider = this.slothBaseUrlProviderImplProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.WebAmEulaSupport> slothEulaSupportProvider = this.slothEulaSupportProvider;
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider7 = this.flagRepositoryProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.SlothReporter> slothReportDelegateImplProvider = this.slothReportDelegateImplProvider;
            javax.inject.Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider2 = this.bindUiLanguageProvider;
            // Collects the auth delegate, URL provider, base-URL provider, EULA support, report
            // delegate and web params built above. This must come after all of them.
            slothDependenciesFactoryProvider = rh.c_2.a(new com.yandex.passport.internal.sloth.SlothDependencyProviderFactory(setApplicationContextProvider3,
                    provideCoroutineDispatchersProvider21, slothAuthDelegateImplProvider, slothUrlProviderImplProvider,
                    slothBaseUrlProviderImplProvider, slothEulaSupportProvider, flagRepositoryProvider7,
                    slothReportDelegateImplProvider, bindUiLanguageProvider2, slothWebParamsProvider));
            javax.inject.Provider<com.yandex.passport.internal.sloth.WebAmEulaSupport> slothEulaSupportProvider1 = this.slothEulaSupportProvider;
            this.getCustomEulaStringsCommandPerformerProvider = new com.yandex.passport.internal.core.announcing.ProvidingFactory(slothEulaSupportProvider1,
                    4);
            javax.inject.Provider<com.yandex.passport.internal.properties.AuthProperties> setPropertiesProvider2 = this.setPropertiesProvider;
            // serviceModule is one of the method arguments. The OTP provider built here is passed
            // on to the OTP command performer.
            javax.inject.Provider twoFactorOtp = provideTwoFactorOtpProvider = rh.c_2.a(new com.yandex.passport.internal.di.module.ServiceFactory(serviceModule,
                    setPropertiesProvider2, 2));
            this.getOtpCommandPerformerProvider = new com.yandex.passport.common.coroutine.ProviderFactory(twoFactorOtp, 4);
            // This application-context local is reused by the phone-region, SMS, SMS-hash and
            // smart-lock steps below.
            javax.inject.Provider<Context> setApplicationContextProvider4 = this.setApplicationContextProvider;
            this.getPhoneRegionCodeCommandPerformerProvider = new com.yandex.passport.internal.analytics.WishSourceFactory(setApplicationContextProvider4,
                    3);
            javax.inject.Provider<com.yandex.passport.internal.smsretriever.SmsRetrieverHelper> smsRetrieverHelperProvider = this.smsRetrieverHelperProvider;
            javax.inject.Provider<ZentavioStatefulReporter> zentavioStatefulReporterProvider = this.zentavioStatefulReporterProvider;
            javax.inject.Provider<ActivityDispatchers> provideCoroutineScopesProvider = this.provideCoroutineScopesProvider;
            this.getSmsCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.AuthorizationUrlPerformer(setApplicationContextProvider4,
                    smsRetrieverHelperProvider, zentavioStatefulReporterProvider, provideCoroutineScopesProvider, 0);
            this.debugOnlyGetSmsVerificationHashPerformerProvider = new com.yandex.passport.internal.analytics.StorageProvider(setApplicationContextProvider4,
                    4);
            javax.inject.Provider<com.yandex.passport.internal.properties.AuthProperties> setPropertiesProvider3 = this.setPropertiesProvider;
            this.getXTokenClientIdCommandPerformerProvider = new com.yandex.passport.internal.analytics.SocialReporterProvider(setPropertiesProvider3,
                    4);
            javax.inject.Provider<EventReporter2> provideEventReporterProvider3 = this.provideEventReporterProvider;
            // holderModule is one of the method arguments. The smart-lock interface is shared by
            // the request-login-credentials and save-login-credentials performers.
            javax.inject.Provider smartLockInterface = rh.c_2.a(new com.yandex.passport.internal.helper.RoundaboutAccountProcessingFactory(holderModule, provideEventReporterProvider3,
                    setApplicationContextProvider4));
            provideSmartLockInterfaceProvider = smartLockInterface;
            com.yandex.passport.internal.analytics.ReporterProvider requestLoginCredentialsPerformer = (com.yandex.passport.internal.analytics.ReporterProvider) (this.requestLoginCredentialsCommandPerformerProvider = new com.yandex.passport.internal.analytics.ReporterProvider(smartLockInterface,
                    6));
            javax.inject.Provider<com.yandex.passport.internal.properties.AuthProperties> setPropertiesProvider4 = this.setPropertiesProvider;
            javax.inject.Provider<com.yandex.passport.common.analytics.AnalyticsHelper> provideAnalyticsHelperProvider2 = this.provideAnalyticsHelperProvider;
            com.yandex.passport.internal.report.diary.SlabFactory requestMagicLinkParamsPerformer = (com.yandex.passport.internal.report.diary.SlabFactory) (requestMagicLinkParamsCommandPerformerProvider = new com.yandex.passport.internal.report.diary.SlabFactory(setPropertiesProvider4,
                    provideAnalyticsHelperProvider2, 2));
            javax.inject.Provider<com.yandex.passport.internal.flags.experiments.OverridesStorage> experimentsOverridesProvider = this.experimentsOverridesProvider;
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider8 = this.flagRepositoryProvider;
            // Saved experiments combine experiment overrides with the flag repository. They feed
            // the request-saved-experiments performer.
            com.yandex.passport.internal.core.accounts.ActivityWishFactory savedExperiments = (com.yandex.passport.internal.core.accounts.ActivityWishFactory) (savedExperimentsProvider = new com.yandex.passport.internal.core.accounts.ActivityWishFactory(experimentsOverridesProvider,
                    flagRepositoryProvider8, 1));
            com.yandex.passport.internal.core.announcing.ProvidingFactory requestSavedExperimentsPerformer = (com.yandex.passport.internal.core.announcing.ProvidingFactory) (this.requestSavedExperimentsCommandPerformerProvider = new com.yandex.passport.internal.core.announcing.ProvidingFactory(savedExperiments,
                    5));
            com.yandex.passport.common.coroutine.ProviderFactory saveLoginCredentialsPerformer = (com.yandex.passport.common.coroutine.ProviderFactory) (saveLoginCredentialsCommandPerformerProvider = new com.yandex.passport.common.coroutine.ProviderFactory(smartLockInterface,
                    5));
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.CustomEulaStringsCommandPerformer> getCustomEulaStringsCommandPerformerProvider = this.getCustomEulaStringsCommandPerformerProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.GetOtpCommandPerformer> getOtpCommandPerformerProvider = this.getOtpCommandPerformerProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.PhoneRegionCodeCommandPerformer> getPhoneRegionCodeCommandPerformerProvider = this.getPhoneRegionCodeCommandPerformerProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.GetSmsCommandPerformer> getSmsCommandPerformerProvider = this.getSmsCommandPerformerProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.AppSignatureCommandPerformer> debugOnlyGetSmsVerificationHashPerformerProvider = this.debugOnlyGetSmsVerificationHashPerformerProvider;
            javax.inject.Provider<SlothPerformer> getXTokenClientIdCommandPerformerProvider = this.getXTokenClientIdCommandPerformerProvider;
            // The primary binder registers ten command performers. The last four are passed as
            // locals, the others via fields assigned above, so all of them must exist first.
            javax.inject.Provider primarySlothPerformBinder = primarySlothPerformBinderProvider = rh.c_2.a(new com.yandex.passport.internal.account.AuthControllerProvider(getCustomEulaStringsCommandPerformerProvider,
                    getOtpCommandPerformerProvider, getPhoneRegionCodeCommandPerformerProvider,
                    getSmsCommandPerformerProvider, debugOnlyGetSmsVerificationHashPerformerProvider,
                    getXTokenClientIdCommandPerformerProvider, requestLoginCredentialsPerformer, requestMagicLinkParamsPerformer,
                    requestSavedExperimentsPerformer, saveLoginCredentialsPerformer, 1));
            // The standalone perform configuration is built on top of the primary binder, so it
            // must follow that binder.
            slothStandalonePerformConfigurationProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.StorageProvider(primarySlothPerformBinder,
                    7));
            // A single shared event-sender instance is used by the change-password and popup-size
            // web-card performers.
            this.webCardEventSenderProvider = rh.c_2.a(com.yandex.passport.internal.sloth.performers.webcard.WebCardFlowProvider.InstanceHolder.INSTANCE);
            javax.inject.Provider provideCoroutineDispatchersProvider22 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider5 = this.provideAccountsRetrieverProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider = this.provideBackendClientChooserProvider;
            javax.inject.Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider3 = this.bindUiLanguageProvider;
            javax.inject.Provider<com.yandex.passport.internal.common.TldResolver> tldResolverProvider = this.tldResolverProvider;
            javax.inject.Provider<com.yandex.passport.internal.helper.PersonProfileHelper> personProfileHelperProvider2 = this.personProfileHelperProvider;
            // The change-password use case is kept in a local for the begin-change-password
            // performer.
            javax.inject.Provider changePasswordUseCase = changePasswordUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.core.announcing.AnnouncingUseCaseFactory(provideCoroutineDispatchersProvider22,
                    provideAccountsRetrieverProvider5, provideBackendClientChooserProvider, bindUiLanguageProvider3,
                    tldResolverProvider, personProfileHelperProvider2, 1));
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.webcard.WebCardFlowHolder> webCardEventSenderProvider = this.webCardEventSenderProvider;
            com.yandex.passport.internal.report.WebCardSlabFactory beginChangePasswordFlowPerformer = (com.yandex.passport.internal.report.WebCardSlabFactory) (beginChangePasswordFlowCommandPerformerProvider = new com.yandex.passport.internal.report.WebCardSlabFactory(webCardEventSenderProvider,
                    changePasswordUseCase, 3));
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider9 = this.flagRepositoryProvider;
            com.yandex.passport.internal.account.AccountComponentProvider setPopupSizePerformer = (com.yandex.passport.internal.account.AccountComponentProvider) (setPopupSizeCommandPerformerProvider = new com.yandex.passport.internal.account.AccountComponentProvider(webCardEventSenderProvider,
                    flagRepositoryProvider9, 7));
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.PhoneRegionCodeCommandPerformer> getPhoneRegionCodeCommandPerformerProvider1 = this.getPhoneRegionCodeCommandPerformerProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.GetExperimentsCommandPerformer> requestSavedExperimentsCommandPerformerProvider = this.requestSavedExperimentsCommandPerformerProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.CustomEulaStringsCommandPerformer> getCustomEulaStringsCommandPerformerProvider1 = this.getCustomEulaStringsCommandPerformerProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer> requestLoginCredentialsCommandPerformerProvider = this.requestLoginCredentialsCommandPerformerProvider;
            // The web-card binder reuses the phone-region, saved-experiments, custom-EULA and
            // login-credential performers that the primary binder also uses.
            javax.inject.Provider webCardSlothPerformBinder = webCardSlothPerformBinderProvider = rh.c_2.a(new com.yandex.passport.internal.sloth.performers.webcard.WebCardCommandPerformerFactory(beginChangePasswordFlowPerformer,
                    setPopupSizePerformer, getPhoneRegionCodeCommandPerformerProvider1, requestSavedExperimentsCommandPerformerProvider,
                    getCustomEulaStringsCommandPerformerProvider1, requestLoginCredentialsCommandPerformerProvider));
            slothWebCardPerformConfigurationProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.StorageProvider(webCardSlothPerformBinder, 8));
            // The user menu wiring runs in order: event sender, then finish-with-item performer,
            // then binder, then configuration. Each step takes the previous one's local.
            javax.inject.Provider userMenuEventSender = userMenuEventSenderProvider = rh.c_2.a(com.yandex.passport.internal.sloth.performers.usermenu.UserMenuFlowProvider.InstanceHolder.INSTANCE);
            com.yandex.passport.internal.analytics.WishSourceFactory finishWithItemPerformer = (com.yandex.passport.internal.analytics.WishSourceFactory) (finishWithItemCommandPerformerProvider = new com.yandex.passport.internal.analytics.WishSourceFactory(userMenuEventSender,
                    4));
            javax.inject.Provider userMenuSlothPerformBinder = userMenuSlothPerformBinderProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.ActivityContextFactory(finishWithItemPerformer,
                    11));
            slothUserMenuPerformConfigurationProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.SocialReporterProvider(userMenuSlothPerformBinder,
                    8));
            javax.inject.Provider<EventReporter> eventReporterProvider1 = this.eventReporterProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.ReportingFeature> reportingFeatureProvider2 = this.reportingFeatureProvider;
            bouncerReporterProvider = rh.c_2.a(new com.yandex.passport.internal.common.LoadingSlabFactory(eventReporterProvider1,
                    reportingFeatureProvider2, 2));
            javax.inject.Provider<EventReporter> eventReporterProvider2 = this.eventReporterProvider;
            linkHandlingReporterProvider = rh.c_2.a(new ServiceProvider(eventReporterProvider2, 6));
            javax.inject.Provider<EventReporter> eventReporterProvider3 = this.eventReporterProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.ReportingFeature> reportingFeatureProvider3 = this.reportingFeatureProvider;
            // The challenge reporter is kept in a local because the challenge helper takes it
            // directly.
            javax.inject.Provider challengeReporter = challengeReporterProvider = rh.c_2.a(new com.yandex.passport.internal.report.WebCardSlabFactory(eventReporterProvider3,
                    reportingFeatureProvider3, 2));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlDispatcher> provideBaseUrlDispatcherProvider5 = this.provideBaseUrlDispatcherProvider;
            javax.inject.Provider<com.yandex.passport.internal.usecase.GetChallengeUseCase> getChallengeUseCaseProvider = this.getChallengeUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase> getAuthorizationUrlUseCaseProvider3 = this.getAuthorizationUrlUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider4 = this.bindUiLanguageProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.ChallengeFeature> challengeFeatureProvider1 = this.challengeFeatureProvider;
            // Needs getChallengeUseCaseProvider and getAuthorizationUrlUseCaseProvider, which are
            // assigned earlier in this method, plus the challenge feature.
            challengeHelperProvider = rh.c_2.a(new com.yandex.passport.internal.ui.challenge.ChallengeDelegate(provideBaseUrlDispatcherProvider5,
                    getChallengeUseCaseProvider, getAuthorizationUrlUseCaseProvider3, bindUiLanguageProvider4,
                    challengeFeatureProvider1, challengeReporter, 0));
            javax.inject.Provider provideCoroutineDispatchersProvider23 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider1 = this.provideAccountsUpdaterProvider;
            javax.inject.Provider provideEventReporterProvider4 = () -> new com.yandex.passport.internal.analytics.EventReporter(this.provideAnalyticsTrackerWrapperProvider.get());
            javax.inject.Provider<com.yandex.passport.internal.database.PassportDatabaseHelper> provideDatabaseHelperProvider1 = this.provideDatabaseHelperProvider;
            // ServiceProviderFactory with trailing 2 builds account deletion, from the accounts
            // updater, event reporter and database helper.
            deleteAccountUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.helper.ServiceProviderFactory(provideCoroutineDispatchersProvider23,
                    provideAccountsUpdaterProvider1, provideEventReporterProvider4, provideDatabaseHelperProvider1, 2));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider8 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider8 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.DisablePhonishParamsFactory disablePhonishParams = (com.yandex.passport.internal.network.backend.requests.DisablePhonishParamsFactory) (requestFactoryProvider25 = new com.yandex.passport.internal.network.backend.requests.DisablePhonishParamsFactory(requestCreatorProvider8,
                    commonBackendQueryProvider8));
            javax.inject.Provider provideCoroutineDispatchersProvider24 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider8 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider8 = this.provideBackendReporterProvider;
            // The disable-phonish request is kept in a local for the delete-phonish-forever use
            // case that follows.
            javax.inject.Provider disablePhonishRequest = disablePhonishRequestProvider = rh.c_2.a(new com.yandex.passport.internal.network.backend.requests.DisablePhonishRequestFactory(provideCoroutineDispatchersProvider24,
                    provideRetryingOkHttpUseCaseProvider8, provideBackendReporterProvider8, disablePhonishParams));
            javax.inject.Provider provideCoroutineDispatchersProvider25 = this.provideCoroutineDispatchersProvider;
            deletePhonishForeverUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.common.LoadingSlabFactory(provideCoroutineDispatchersProvider25,
                    disablePhonishRequest, 6));
            javax.inject.Provider<com.yandex.passport.common.TimeUtils> provideClockProvider1 = this.provideClockProvider;
            // The response transformer is clock-based. It is passed with the params factory into
            // the register-phonish request.
            RegisterPhonishResponseTransformerFactory registerPhonishResponseTransformer = (RegisterPhonishResponseTransformerFactory) (responseTransformerProvider2 = new RegisterPhonishResponseTransformerFactory(provideClockProvider1));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider9 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider9 = this.commonBackendQueryProvider;
            RegisterPhonishParamsFactory registerPhonishParams = (RegisterPhonishParamsFactory) (requestFactoryProvider26 = new RegisterPhonishParamsFactory(requestCreatorProvider9, commonBackendQueryProvider9));
            javax.inject.Provider provideCoroutineDispatchersProvider26 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider9 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider9 = this.provideBackendReporterProvider;
            javax.inject.Provider registerPhonishRequest = registerPhonishRequestProvider = rh.c_2.a(new RegisterPhonishRequestFactory(provideCoroutineDispatchersProvider26,
                    provideRetryingOkHttpUseCaseProvider9, provideBackendReporterProvider9, registerPhonishResponseTransformer, registerPhonishParams));
            javax.inject.Provider provideCoroutineDispatchersProvider27 = this.provideCoroutineDispatchersProvider;
            // The phonish registration use case feeds ZentavioLoginHelper below.
            javax.inject.Provider registerPhonishUseCase = registerPhonishUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.DependencyFactory(provideCoroutineDispatchersProvider27,
                    registerPhonishRequest, 6));
            javax.inject.Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider1 = this.provideBackendClientChooserProvider;
            javax.inject.Provider<com.yandex.passport.internal.properties.AuthProperties> setPropertiesProvider5 = this.setPropertiesProvider;
            javax.inject.Provider<com.yandex.passport.internal.account.LoginController> loginControllerProvider = this.loginControllerProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest> authorizeByPasswordRequestProvider = this.authorizeByPasswordRequestProvider;
            zentavioLoginHelperProvider = rh.c_2.a(new com.yandex.passport.internal.core.tokens.TokenUseCaseFactory(provideBackendClientChooserProvider1,
                    setPropertiesProvider5, loginControllerProvider, authorizeByPasswordRequestProvider, registerPhonishUseCase, 1));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider10 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider10 = this.commonBackendQueryProvider;
            SmsCodeSendingParamsFactory smsCodeSendingParams = (SmsCodeSendingParamsFactory) (requestFactoryProvider27 = new SmsCodeSendingParamsFactory(requestCreatorProvider10,
                    commonBackendQueryProvider10));
            javax.inject.Provider provideCoroutineDispatchersProvider28 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider10 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider10 = this.provideBackendReporterProvider;
            javax.inject.Provider smsCodeSendingRequest = smsCodeSendingRequestProvider = rh.c_2.a(new SmsCodeSendingRequestFactory(provideCoroutineDispatchersProvider28,
                    provideRetryingOkHttpUseCaseProvider10, provideBackendReporterProvider10, smsCodeSendingParams));
            javax.inject.Provider provideCoroutineDispatchersProvider29 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.common.ClientCredentials> bindApplicationDetailsProvider3 = this.bindApplicationDetailsProvider;
            // The SMS sending use case is stored in smsCodeSendingUseCaseProvider and in a local.
            // The two request-SMS providers below read it one way each.
            javax.inject.Provider smsCodeSendingUseCase = smsCodeSendingUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.core.tokens.ServiceFactory(provideCoroutineDispatchersProvider29,
                    smsCodeSendingRequest, bindApplicationDetailsProvider3, 5));
            javax.inject.Provider<com.yandex.passport.internal.ContextUtils> contextUtilsProvider1 = this.contextUtilsProvider;
            com.yandex.passport.internal.ui.UiHelperFactory uiHelperFactory = com.yandex.passport.internal.ui.UiHelperFactory.InstanceHolder.INSTANCE;
            // Both request-SMS providers take the same five inputs: the first gets the sending use
            // case via the local, the second via the field assigned just above. They are still two
            // separate providers built by separate rh.c_2.a calls.
            requestSmsUseCaseProvider = rh.c_2.a(com.yandex.passport.internal.core.announcing.AnnouncingUseCaseFactory.create(smsCodeSendingUseCase,
                    contextUtilsProvider1, this.suggestedLanguageUseCaseProvider, this.countrySuggestionUseCaseProvider,
                    this.provideCoroutineDispatchersProvider));
            requestSmsUseCaseProvider2 = rh.c_2.a(com.yandex.passport.internal.core.announcing.AnnouncingUseCaseFactory.create(smsCodeSendingUseCaseProvider,
                    this.contextUtilsProvider, this.suggestedLanguageUseCaseProvider,
                    this.countrySuggestionUseCaseProvider, this.provideCoroutineDispatchersProvider));
            javax.inject.Provider<com.yandex.passport.internal.account.LoginController> loginControllerProvider1 = this.loginControllerProvider;
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider10 = this.flagRepositoryProvider;
            javax.inject.Provider<SuggestedLanguageUseCase> suggestedLanguageUseCaseProvider = this.suggestedLanguageUseCaseProvider;
            javax.inject.Provider provideCoroutineDispatchersProvider30 = this.provideCoroutineDispatchersProvider;
            // The start-authorization use case uses the shared UiHelperFactory instance taken
            // above.
            startAuthorizationUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.report.diary.DiaryProvider(loginControllerProvider1,
                    flagRepositoryProvider10, uiHelperFactory, suggestedLanguageUseCaseProvider,
                    provideCoroutineDispatchersProvider30, 2));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider11 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider11 = this.commonBackendQueryProvider;
            LoginSuggestionsParamsFactory loginSuggestionsParams = (LoginSuggestionsParamsFactory) (requestFactoryProvider28 = new LoginSuggestionsParamsFactory(requestCreatorProvider11,
                    commonBackendQueryProvider11));
            javax.inject.Provider provideCoroutineDispatchersProvider31 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider11 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider11 = this.provideBackendReporterProvider;
            // This must be assigned before the social-registration use case reads
            // loginSuggestionsRequestProvider back from the field.
            this.loginSuggestionsRequestProvider = rh.c_2.a(new LoginSuggestionsRequestFactory(provideCoroutineDispatchersProvider31,
                    provideRetryingOkHttpUseCaseProvider11, provideBackendReporterProvider11, loginSuggestionsParams));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider12 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider12 = this.commonBackendQueryProvider;
            SocialRegistrationStartParamsFactory socialRegistrationStartParams = (SocialRegistrationStartParamsFactory) (requestFactoryProvider29 = new SocialRegistrationStartParamsFactory(requestCreatorProvider12,
                    commonBackendQueryProvider12));
            javax.inject.Provider provideCoroutineDispatchersProvider32 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider12 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider12 = this.provideBackendReporterProvider;
            javax.inject.Provider socialRegistrationStartRequest = socialRegistrationStartRequestProvider = rh.c_2.a(new SocialRegistrationStartRequestFactory(provideCoroutineDispatchersProvider32,
                    provideRetryingOkHttpUseCaseProvider12, provideBackendReporterProvider12, socialRegistrationStartParams));
            javax.inject.Provider provideCoroutineDispatchersProvider33 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider2 = this.provideBackendClientChooserProvider;
            javax.inject.Provider<com.yandex.passport.internal.ContextUtils> contextUtilsProvider2 = this.contextUtilsProvider;
            javax.inject.Provider<SuggestedLanguageUseCase> suggestedLanguageUseCaseProvider1 = this.suggestedLanguageUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.usecase.GetCountrySuggestionUseCase> countrySuggestionUseCaseProvider = this.countrySuggestionUseCaseProvider;
            javax.inject.Provider<LoginSuggestionsRequest> loginSuggestionsRequestProvider = this.loginSuggestionsRequestProvider;
            // Social registration start combines login suggestions with the registration-start
            // request, country and language suggestion, and context utils.
            socialRegistrationStartUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.usecase.SocialRegistrationStartUseCaseFactory(provideCoroutineDispatchersProvider33,
                    provideBackendClientChooserProvider2, contextUtilsProvider2, suggestedLanguageUseCaseProvider1,
                    countrySuggestionUseCaseProvider, loginSuggestionsRequestProvider, socialRegistrationStartRequest));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider13 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider13 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.LoginValidationRequest_RequestFactory_Factory loginValidationParams = (com.yandex.passport.internal.network.backend.requests.LoginValidationRequest_RequestFactory_Factory) (requestFactoryProvider30 = new com.yandex.passport.internal.network.backend.requests.LoginValidationRequest_RequestFactory_Factory(requestCreatorProvider13,
                    commonBackendQueryProvider13));
            javax.inject.Provider provideCoroutineDispatchersProvider34 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider13 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider13 = this.provideBackendReporterProvider;
            loginValidationRequestProvider = rh.c_2.a(new com.yandex.passport.internal.network.backend.requests.LoginValidationRequest_Factory(provideCoroutineDispatchersProvider34,
                    provideRetryingOkHttpUseCaseProvider13, provideBackendReporterProvider13, loginValidationParams));
        }

        // Wires what initialize3 leaves: the SMS-verification, magic-link and phone-validation
        // requests, the last two request-SMS use cases, registration start and the bouncer's sloth
        // perform configuration.
        private void initialize4(AppModule appModule, DatabaseModule coreModule, ModuleHolder moduleHolder,
                ServiceModule serviceModule, Context context, IReporterInternal reporterInternal,
                AuthProperties authProperties) {
            requestFactoryProvider31 = DoubleCheck.provider(() -> new SmsCodeVerificationRequest.RequestFactory(requestCreatorProvider.get(), commonBackendQueryProvider.get()));
            smsCodeVerificationRequestProvider = DoubleCheck.provider(() -> new SmsCodeVerificationRequest(provideCoroutineDispatchersProvider.get(),
                    provideRetryingOkHttpUseCaseProvider.get(), provideBackendReporterProvider.get(),
                    new SmsCodeVerificationRequest.ResultTransformer(), requestFactoryProvider31.get()));
            requestFactoryProvider32 = DoubleCheck.provider(() -> new MagicLinkStatusRequest.RequestFactory(requestCreatorProvider.get(), commonBackendQueryProvider.get()));
            magicLinkStatusRequestProvider = DoubleCheck.provider(() -> new MagicLinkStatusRequest(provideCoroutineDispatchersProvider.get(),
                    provideRetryingOkHttpUseCaseProvider.get(), provideBackendReporterProvider.get(),
                    new MagicLinkStatusRequest.ResultTransformer(), requestFactoryProvider32.get()));
            requestFactoryProvider33 = DoubleCheck.provider(() -> new ValidatePhoneNumberRequest.RequestFactory(requestCreatorProvider.get(), commonBackendQueryProvider.get()));
            validatePhoneNumberRequestProvider = DoubleCheck.provider(() -> new ValidatePhoneNumberRequest(provideCoroutineDispatchersProvider.get(),
                    provideRetryingOkHttpUseCaseProvider.get(), provideBackendReporterProvider.get(),
                    new ValidatePhoneNumberRequest.ResultTransformer(), requestFactoryProvider33.get()));
            requestSmsUseCaseProvider3 = rh.c_2.a(com.yandex.passport.internal.core.announcing.AnnouncingUseCaseFactory.create(smsCodeSendingUseCaseProvider,
                    contextUtilsProvider, suggestedLanguageUseCaseProvider, countrySuggestionUseCaseProvider, provideCoroutineDispatchersProvider));
            requestSmsUseCaseProvider4 = rh.c_2.a(com.yandex.passport.internal.core.announcing.AnnouncingUseCaseFactory.create(smsCodeSendingUseCaseProvider,
                    contextUtilsProvider, suggestedLanguageUseCaseProvider, countrySuggestionUseCaseProvider, provideCoroutineDispatchersProvider));
            startRegistrationUseCaseProvider = DoubleCheck.provider(() -> new StartRegistrationUseCase(provideBackendClientChooserProvider.get(),
                    loginControllerProvider.get(), (com.yandex.passport.internal.ui.CommonErrors) com.yandex.passport.internal.ui.UiHelperFactory.InstanceHolder.INSTANCE.get(),
                    flagRepositoryProvider.get(), smsCodeSendingUseCaseProvider.get(), provideCoroutineDispatchersProvider.get(),
                    suggestedLanguageUseCaseProvider.get(), validatePhoneNumberRequestProvider.get()));
            slothBouncerPerformConfigurationProvider = DoubleCheck.provider(() -> new PrimarySlothPerformConfiguration(primarySlothPerformBinderProvider.get()));
        }

    private Provider<GetMasterTokenByTrackIdRequest> getMasterTokenByTrackIdRequestProvider;

    private Provider<ProviderDependencies> internalProviderHelperProvider;

    private Provider<AccountUriReporter> linkHandlingReporterProvider;

    private Provider<LoadAccountsUseCase> loadAccountsUseCaseProvider;

    private Provider<PushNotifier> notificationHelperProvider;

    private Provider<PersonProfileHelper> personProfileHelperProvider;

    private Provider<ActivityDispatchers> provideCoroutineScopesProvider;

    private Provider<DebugInfoUtil> provideDebugInfoUtilProvider;

    private Provider<ExperimentsStorage> provideExperimentsHolderProvider;

    private Provider<ImageLoadingClient> provideImageLoadingClientProvider;

    private Provider<AccountDatabaseHelper> provideLegacyDatabaseHelperProvider;

    private Provider<MasterTokenTombstoneManager> provideMasterTokenTombstoneManagerProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Like the other one-line getters here, this returns whatever the matching Provider yields at
     * call time, so the result depends on that Provider's scope.
     */
    @Override
    public AnnouncingProvider getAnnouncingHelper() {
      return announcingHelperProvider.get();
    }

    @Override
    public StatusReporter getAppBindReporter() {
      return appBindReporterProvider.get();
    }

    /**
     * Returns the Context supplied at build time, with no lookup or copy.
     */
    @Override
    public Context getApplicationContext() {
      return setApplicationContext;
    }

    @Override
    public ClientCredentials getApplicationDetailsProvider() {
      // Also passed into each UrlRestorer built by getUrlRestorer().
      return bindApplicationDetailsProvider.get();
    }

    @Override
    public AuthorizeByCodeUseCase getAuthByCodeUseCase() {
      return authorizeByCodeUseCaseProvider.get();
    }

    /**
     * Also passed into each AuthInWebViewViewModel built by getAuthInWebViewViewModel().
     */
    @Override
    public AuthByCookieUseCase getAuthByCookieUseCase() {
      return authByCookieUseCaseProvider.get();
    }

    @Override
    public TrackIdReporter getAuthByTrackReporter() {
      return authByTrackReporterProvider.get();
    }

    /**
     * Builds a new view model on each call. It is not cached in a Provider, so two calls give two
     * independent instances. Its two dependencies come from the shared Providers.
     */
    @Override
    public TvAuthViewModel getAuthInWebViewViewModel() {
      return new TvAuthViewModel(authByCookieUseCaseProvider.get(), provideEventReporterProvider.get());
    }

    @Override
    public Authenticator getAuthenticator() {
      return authenticatorProvider.get();
    }

    /**
     * Builds a new use case on every call. fetchAndSaveMasterAccountUseCase() is a factory method
     * of this component, so the master-account step is also created per call. The dispatchers and
     * the track-id request come from Providers.
     */
    @Override
    public AuthorizeByTrackIdUseCase getAuthorizeByTrackIdUseCase() {
      return new AuthorizeByTrackIdUseCase(provideCoroutineDispatchersProvider.get(), fetchAndSaveMasterAccountUseCase(), getMasterTokenByTrackIdRequestProvider.get());
    }

    @Override
    public BackendParser getBackendParser() {
      return provideBackendParserProvider.get();
    }

    @Override
    public AuthReporter getBackendReporter() {
      return provideBackendReporterProvider.get();
    }

    @Override
    public BindPhoneHelper getBindPhoneHelper() {
      return bindPhoneHelperProvider.get();
    }

    @Override
    public AccountReporter getBouncerReporter() {
      return bouncerReporterProvider.get();
    }

    /**
     * Also read by getWebCaseFactory().
     */
    @Override
    public ClientChooser getClientChooser() {
      return provideBackendClientChooserProvider.get();
    }

    @Override
    public ClientTokenFetcher getClientTokenGettingInteractor() {
      return clientTokenGettingInteractorProvider.get();
    }

    @Override
    public TimeUtils getClock() {
      return provideClockProvider.get();
    }

    @Override
    public ContextUtils getContextUtils() {
      return contextUtilsProvider.get();
    }

    @Override
    public DispatcherProvider getCoroutineDispatchers() {
      // Also passed into each AuthorizeByTrackIdUseCase built by getAuthorizeByTrackIdUseCase().
      return provideCoroutineDispatchersProvider.get();
    }

    @Override
    public ActivityDispatchers getCoroutineScopes() {
      return provideCoroutineScopesProvider.get();
    }

    @Override
    public AnalyticsFactory getCurrentAccountAnalyticsHelper() {
      return currentAccountAnalyticsHelperProvider.get();
    }

    @Override
    public CurrentAccountProvider getCurrentAccountManager() {
      return currentAccountManagerProvider.get();
    }

    @Override
    public PassportDatabaseHelper getDatabaseHelper() {
      return provideDatabaseHelperProvider.get();
    }

    @Override
    public DebugInfoUtil getDebugInfoUtil() {
      return provideDebugInfoUtilProvider.get();
    }

    @Override
    public DeviceAuthorizationHelper getDeviceAuthorizationHelper() {
      return deviceAuthorizationHelperProvider.get();
    }

    /**
     * Also passed into each MethodPerformDispatcher built by getMethodPerformDispatcher().
     */
    @Override
    public DiaryReportingDependencies getDiaryRecorder() {
      return diaryRecorderProvider.get();
    }

    @Override
    public DiaryUploadUseCase getDiaryUploadUseCase() {
      return diaryUploadUseCaseProvider.get();
    }

    /**
     * Also passed into AuthInWebViewViewModel, so both draw from the same Provider binding.
     */
    @Override
    public EventReporter2 getEventReporter() {
      return provideEventReporterProvider.get();
    }

    @Override
    public ExperimentsFetcher getExperimentsFetcher() {
      return experimentsFetcherProvider.get();
    }

    @Override
    public ExperimentsStorage getExperimentsHolder() {
      return provideExperimentsHolderProvider.get();
    }

    @Override
    public OverridesStorage getExperimentsOverrides() {
      // Also read by getSavedExperimentsProvider().
      return experimentsOverridesProvider.get();
    }

    @Override
    public ExperimentsUpdater getExperimentsUpdater() {
      return experimentsUpdaterProvider.get();
    }

    @Override
    public Features getFeatures() {
      return featuresProvider.get();
    }

    /**
     * Also read by getSavedExperimentsProvider(), which combines it with the overrides.
     */
    @Override
    public FlagRepository getFlagRepository() {
      return flagRepositoryProvider.get();
    }

    @Override
    public ImageLoadingClient getImageLoadingClient() {
      return provideImageLoadingClientProvider.get();
    }

    @Override
    public AccountDatabaseHelper getLegacyDatabaseHelper() {
      return provideLegacyDatabaseHelperProvider.get();
    }

    @Override
    public AccountUriReporter getLinkHandlingReporter() {
      return linkHandlingReporterProvider.get();
    }

    @Override
    public LoadAccountsUseCase getLoadAccountsUseCase() {
      return loadAccountsUseCaseProvider.get();
    }

    /**
     * Also read by getUrlRestorer().
     */
    @Override
    public LocaleHelper getLocaleHelper() {
      return localeHelperProvider.get();
    }

    @Override
    public LoginController getLoginController() {
      return loginControllerProvider.get();
    }

    @Override
    public AccountsHolder getLoginSdkProviderHelper() {
      return authSdkProviderHelperProvider.get();
    }

    @Override
    public FeatureEventReporter getMasterTokenActionReporter() {
      return masterTokenActionReporterProvider.get();
    }

    @Override
    public IconBinder getMasterTokenEncrypter() {
      return masterTokenEncrypterProvider.get();
    }

    @Override
    public ClientTokenRevoker getMasterTokenRevoker() {
      return masterTokenRevokerProvider.get();
    }

    @Override
    public MasterTokenTombstoneManager getMasterTokenTombstoneManager() {
      return provideMasterTokenTombstoneManagerProvider.get();
    }

    /**
     * Assembles a new dispatcher on every call from the internal provider helper, the diary
     * recorder and one performer per supported method. Each performer comes from its own factory
     * method. The argument order must match the constructor's parameter order; because many
     * performers share similar types, a swap may still compile but route a method to the wrong
     * performer.
     */
    @Override
    public MethodPerformDispatcher getMethodPerformDispatcher() {
      return new MethodPerformDispatcher(internalProviderHelperProvider.get(), diaryRecorderProvider.get(), getAccountUpgradeStatusPerformer(), getCodeByUidPerformer(), onAccountUpgradeDeclinedPerformer(), logoutPerformer(), setCurrentAccountPerformer(), getUidByNormalizedLoginPerformer(), authorizeByRawJsonPerformer(), authorizeByUserCredentialsPerformer(), sendAuthToTrackPerformer(), getCodeByCookiePerformer(), authorizeByTrackIdPerformer(), getDeviceCodePerformer(), authorizeByDeviceCodePerformer(), authorizeByCookiePerformer(), authorizeByCodePerformer(), updateAvatarPerformer(), uploadDiaryPerformer(), getAccountsListPerformer(), getAccountByUidPerformer(), getAccountByNamePerformer(), getCurrentAccountPerformer(), getAccountByMachineReadableLoginPerformer(), isMasterTokenValidPerformer(), acceptDeviceAuthorizationPerformer(), getUidsForPushSubscriptionPerformer(), setUidsForPushSubscriptionPerformer(), getChildCodeByUidParentPerformer());
    }

    @Override
    public PushNotifier getNotificationHelper() {
      return notificationHelperProvider.get();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
      return provideOkHttpClientProvider.get();
    }

    @Override
    public PersonProfileHelper getPersonProfileHelper() {
      return personProfileHelperProvider.get();
    }

    @Override
    public PreferenceStorage getPreferenceStorage() {
      return preferenceStorageProvider.get();
    }

    /**
     * Returns the AuthProperties given when the component was built. It never changes for the life
     * of the component.
     */
    @Override
    public AuthProperties getProperties() {
      return setProperties;
    }

    /**
     * A plain new PushPayloadFactory with no dependencies, built on each call.
     */
    @Override
    public PushPayloadFactory getPushPayloadFactory() {
      return new PushPayloadFactory();
    }

    @Override
    public AccountsChangesAnnouncer getAccountsChangesAnnouncer() {
      return accountsChangesAnnouncerProvider.get();
    }

    @Override
    public PassportPushRegistrationUseCase getPassportPushRegistrationUseCase() {
      return passportPushRegistrationUseCaseProvider.get();
    }

    @Override
    public WebAmEventReporter getPushReporter() {
      return pushReporterProvider.get();
    }

    @Override
    public GreatAgainPushSubscriptionManager getPushSubscriptionManager() {
      return greatAgainPushSubscriptionManagerProvider.get();
    }

    @Override
    public PushSubscriptionScheduler getPushSubscriptionScheduler() {
      return pushSubscriptionSchedulerProvider.get();
    }

    /**
     * Builds a new SavedExperimentsProvider on every call from the current overrides and flag
     * repository. Any state it holds is therefore not shared between callers.
     */
    @Override
    public ExperimentsComponent getSavedExperimentsProvider() {
      return new ExperimentsComponent(experimentsOverridesProvider.get(), flagRepositoryProvider.get());
    }

    @Override
    public SlothDependencyProvider getSlothDependenciesFactory() {
      return slothDependenciesFactoryProvider.get();
    }

    @Override
    public PerformBinderHolder getSlothStandalonePerformConfiguration() {
      return slothStandalonePerformConfigurationProvider.get();
    }

    @Override
    public UserMenuPerformConfiguration getSlothUserMenuPerformConfiguration() {
      return slothUserMenuPerformConfigurationProvider.get();
    }

    @Override
    public WebCardSlothPerformBinderHolder getSlothWebCardPerformConfiguration() {
      return slothWebCardPerformConfigurationProvider.get();
    }

    @Override
    public SmartLockDelegate getSmartLockDelegate() {
      return provideSmartLockDelegateProvider.get();
    }

    @Override
    public SmartLockInterface getSmartLockInterface() {
      return provideSmartLockInterfaceProvider.get();
    }

    @Override
    public SmsRetrieverHelper getSmsRetrieverHelper() {
      return smsRetrieverHelperProvider.get();
    }

    @Override
    public SocialBrowserReporter getSocialBrowserReporter() {
      return socialBrowserReporterProvider.get();
    }

    @Override
    public SocialAuthReporter getSocialReporter() {
      return socialReporterProvider.get();
    }

    @Override
    public SsoAccountsSyncHelper getSsoAccountsSyncHelper() {
      return ssoAccountsSyncHelperProvider.get();
    }

    @Override
    public SsoAccountsBundle getSsoContentProviderHelper() {
      return ssoContentProviderHelperProvider.get();
    }

    @Override
    public ZentavioStatefulReporter getStatefulReporter() {
      return zentavioStatefulReporterProvider.get();
    }

    @Override
    public SuggestedLanguageUseCase getSuggestedLanguageUseCase() {
      return suggestedLanguageUseCaseProvider.get();
    }

    @Override
    public SyncAdapter getSyncAdapter() {
      return syncAdapterProvider.get();
    }

    @Override
    public SyncHelper getSyncHelper() {
      return provideSyncHelperProvider.get();
    }

    @Override
    public BaseUrlDispatcher getUrlDispatcher() {
      return provideBaseUrlDispatcherProvider.get();
    }

    /**
     * Builds a new UrlRestorer on every call. It uses the stored application Context plus the
     * analytics helper, the locale helper and the application details. Values the locale helper
     * returns can therefore differ between instances built at different times.
     */
    @Override
    public UrlRestorer getUrlRestorer() {
      return new UrlRestorer(setApplicationContext, provideAnalyticsHelperProvider.get(), localeHelperProvider.get(), bindApplicationDetailsProvider.get());
    }

    @Override
    public UserMenuFlowHolder getUserMenuEventSender() {
      return userMenuEventSenderProvider.get();
    }

    @Override
    public WebCardFlowHolder getWebCardEventSender() {
      return webCardEventSenderProvider.get();
    }

    /**
     * Builds a new WebCaseFactory on every call, backed by the backend client chooser.
     */
    @Override
    public WebCaseFactory getWebCaseFactory() {
      return new WebCaseFactory(provideBackendClientChooserProvider.get());
    }

    @Override
    public ZentavioComponent createZentavioComponent(ZentavioDependencies dependencies) {
      return new ZentavioComponentImpl(passportProcessGlobalComponentImpl, dependencies);
    }

    @Override
    public BouncerModelComponent createLoginModelComponent(BouncerViewModel.ModelHost host) {
      return new BouncerModelComponentImpl(passportProcessGlobalComponentImpl, host);
    }

    @Override
    public BouncerActivityComponent createBouncerActivityComponent(com.yandex.passport.internal.ui.bouncer.BouncerActivityModule module) {
      return new BouncerActivityComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public UserMenuActivityComponent createUserMenuActivityComponent(UserMenuActivityModule module) {
      return new UserMenuActivityComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public WebCardSloth createWebCardSlothComponent(WebCardSlothArguments arguments) {
      return new WebCardSlothComponentImpl(passportProcessGlobalComponentImpl, arguments);
    }

    @Override
    public SlothScreen createStandaloneSlothComponent(SlothParamsReader paramsReader) {
      return new StandaloneSlothComponentImpl(passportProcessGlobalComponentImpl, paramsReader);
    }

    @Override
    public AuthSdkSlothComponent createAuthSdkSlothComponent(AuthSdkSlothActivityModule module) {
      return new AuthSdkSlothComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public DeleteForeverComponent.Builder createDeleteForever() {
      return new DeleteForeverComponentBuilder(passportProcessGlobalComponentImpl);
    }

    @Override
    public DeleteForeverActivityComponent createDeleteForeverActivityComponent(DeleteForeverActivityModule module) {
      return new DeleteForeverActivityComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public LogoutComponent.Builder createLogout() {
      return new LogoutComponentBuilder(passportProcessGlobalComponentImpl);
    }

    @Override
    public LogoutActivityComponent createLogoutActivityComponent(LogoutActivityModule module) {
      return new LogoutActivityComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public SetCurrentAccountComponent.Builder createSetCurrentAccount() {
      return new SetCurrentAccountComponentBuilder(passportProcessGlobalComponentImpl);
    }

    @Override
    public SetCurrentAccountActivityComponent createSetCurrentAccountActivityComponent(SetCurrentAccountActivityModule module) {
      return new SetCurrentAccountActivityComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public AccountsRetriever getAccountsRetriever() {
      return provideAccountsRetrieverProvider.get();
    }

    @Override
    public AccountsUpdater getAccountsUpdater() {
      return provideAccountsUpdaterProvider.get();
    }

    @Override
    public AccountSynchronizer getAccountSynchronizer() {
      return accountSynchronizerProvider.get();
    }

    @Override
    public AnalyticsTracker getAnalyticsTrackerWrapper() {
      return provideAnalyticsTrackerWrapperProvider.get();
    }
  }



  /**
   * Per-activity graph for the user menu screen. Providers wrapped in DoubleCheck yield one
   * instance per component; the others build a new object on every get().
   */
  public static final class UserMenuActivityComponentImpl implements UserMenuActivityComponent {
    private Provider<Activity> getActivityProvider;

    private Provider<SlothParams> getSlothParamsProvider;

    private Provider<StringRepository> getStringRepositoryProvider;

    private Provider<DebugInfoDelegate> slothDebugInformationDelegateImplProvider;

    private Provider<NetworkStatus> slothNetworkStatusProvider;

    private Provider<SlothStringRepository> slothStringRepositoryImplProvider;

    private Provider<UserMenuActivityUi> userMenuActivityUiProvider;

    private Provider<UserMenuOrientationLockerImpl> userMenuOrientationLockerImplProvider;

    private Provider<SlothDependenciesFactory> userMenuSlothDependenciesFactoryProvider;

    private Provider<SlothComponent> userMenuSlothSlabProvider;

    private Provider<UserMenuUiController> userMenuUiControllerProvider;

    private Provider<ActivityFinisher> userMenuWishConsumerProvider;

    private final UserMenuActivityComponentImpl userMenuActivityComponentImpl =
        this;

    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private UserMenuActivityComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        UserMenuActivityModule userMenuActivityModuleParam) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(userMenuActivityModuleParam);
    }

    private void initialize(UserMenuActivityModule userMenuActivityModuleParam) {
      // Memoized so that every dependant in this component receives the same Activity taken from
      // the module.
      this.getActivityProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.ActivityFactory(1, userMenuActivityModuleParam));
      SlothUiModule slothUiFactory = SlothUiModule.InstanceHolder.INSTANCE;
      // Not wrapped in DoubleCheck, so each consumer of the string repository gets its own
      // instance.
      this.slothStringRepositoryImplProvider = new com.yandex.passport.internal.core.announcing.ProvidingFactory(slothUiFactory, 10);
      // The factory is a shared singleton holder; DoubleCheck still limits this component to one
      // locker instance.
      this.userMenuOrientationLockerImplProvider = DoubleCheck.provider(UserMenuOrientationLockerImplFactory.InstanceHolder.INSTANCE);
      Provider debugInfoUtilProvider = passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider;
      // Unscoped: the dependencies factory and any other consumer each receive a fresh delegate.
      this.slothDebugInformationDelegateImplProvider = new ServiceProvider(debugInfoUtilProvider, 10);
      Provider<Activity> getActivityProvider = this.getActivityProvider;
      Provider coroutineScopesProvider = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      // Unscoped network status built from the shared Activity and the process-wide coroutine
      // scopes.
      this.slothNetworkStatusProvider = new com.yandex.passport.internal.account.AccountComponentProvider(getActivityProvider, coroutineScopesProvider, 10);
      Provider<Activity> getActivityProvider1 = this.getActivityProvider;
      Provider<SlothStringRepository> slothStringRepositoryImplProvider = this.slothStringRepositoryImplProvider;
      Provider coroutineScopesProvider1 = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      Provider<UserMenuOrientationLockerImpl> userMenuOrientationLockerImplProvider = this.userMenuOrientationLockerImplProvider;
      Provider<DebugInfoDelegate> slothDebugInformationDelegateImplProvider = this.slothDebugInformationDelegateImplProvider;
      Provider<NetworkStatus> slothNetworkStatusProvider = this.slothNetworkStatusProvider;
      // The dependencies factory is unscoped, so every get() rebuilds it from the providers above.
      // All of those fields must be assigned before this line, because their current values are
      // captured here.
      this.userMenuSlothDependenciesFactoryProvider = new ChallengeProviderFactory(getActivityProvider1,
          slothStringRepositoryImplProvider, coroutineScopesProvider1, userMenuOrientationLockerImplProvider,
          slothDebugInformationDelegateImplProvider, slothNetworkStatusProvider, 1);
      Provider<Activity> getActivityProvider2 = this.getActivityProvider;
      // The wish consumer is scoped so that the slab and any other user of the consumer share one
      // instance.
      Provider wishConsumerProvider = userMenuWishConsumerProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(getActivityProvider2, 13));
      Provider<SlothDependenciesFactory> userMenuSlothDependenciesFactoryProvider = this.userMenuSlothDependenciesFactoryProvider;
      // The slab is created once and holds its dependencies factory for the whole component
      // lifetime.
      this.userMenuSlothSlabProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountComponentProvider(userMenuSlothDependenciesFactoryProvider, wishConsumerProvider, 14));
      Provider<SlothStringRepository> slothStringRepositoryImplProvider1 = this.slothStringRepositoryImplProvider;
      // The module turns the unscoped repository into a single StringRepository that is reused
      // within this component.
      Provider stringRepositoryProvider = this.getStringRepositoryProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ServiceFactory(userMenuActivityModuleParam, slothStringRepositoryImplProvider1, 3));
      Provider<SlothComponent> userMenuSlothSlabProvider = this.userMenuSlothSlabProvider;
      Provider<Activity> getActivityProvider3 = this.getActivityProvider;
      // The UI needs the slab, the Activity and the scoped string repository, so it must be wired
      // after all three.
      Provider activityUiProvider = userMenuActivityUiProvider = DoubleCheck.provider(new com.yandex.passport.internal.autologin.SwitchingProvider(userMenuSlothSlabProvider, getActivityProvider3, stringRepositoryProvider, 1));
      Provider<StringRepository> getStringRepositoryProvider = this.getStringRepositoryProvider;
      // The controller is built last because it depends on the UI and the string repository above
      // it.
      userMenuUiControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.ActivityWishFactory(activityUiProvider, getStringRepositoryProvider, 6));
      // The params come from the module that created this component and are cached after the first
      // read.
      getSlothParamsProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.BouncerActivityFactory(2, userMenuActivityModuleParam));
    }

    /**
     * Returns the same Params instance on every call during this component's lifetime.
     */
    @Override
    public SlothParams getParams() {
      return getSlothParamsProvider.get();
    }

    /**
     * Requesting the controller here is what builds the slab, the UI and their dependencies on
     * first access.
     */
    @Override
    public UserMenuUiController getUiController() {
      return userMenuUiControllerProvider.get();
    }
  }


  /**
   * Per-activity graph for the set-current-account challenge. Its wiring matches the
   * delete-forever and logout components, so a change to one should be mirrored in the others.
   */
  public static final class SetCurrentAccountActivityComponentImpl implements SetCurrentAccountActivityComponent {
    private Provider<ActivityOrientationController> activityOrientationControllerProvider;

    private Provider<ChallengeUi> challengeUiProvider;

    private Provider<Activity> getActivityProvider;

    private Provider<WebUrlChecker> webUrlCheckerProvider;

    private Provider<WebViewController> webViewControllerProvider;

    private Provider<WebViewSlab> webViewSlabProvider;

    private Provider<WebViewLayout> webViewUiProvider;

    private final SetCurrentAccountActivityComponentImpl setCurrentAccountActivityComponentImpl =
        this;

    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private SetCurrentAccountActivityComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        SetCurrentAccountActivityModule setCurrentAccountActivityModuleParam) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(setCurrentAccountActivityModuleParam);
    }

    private void initialize(SetCurrentAccountActivityModule setCurrentAccountActivityModuleParam) {
      // The Activity is read from the module once and then shared by the web view UI, the
      // orientation controller, the slab and the challenge UI.
      Provider activityProvider = this.getActivityProvider = DoubleCheck.provider(new UiModuleFactory(0, setCurrentAccountActivityModuleParam));
      Provider viewUiProvider = webViewUiProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.SocialReporterProvider(activityProvider, 7));
      // The controller wraps the scoped web view UI, so both refer to the same view.
      webViewControllerProvider = DoubleCheck.provider(new com.yandex.passport.common.coroutine.ProviderFactory(viewUiProvider, 8));
      Provider eulaSupportProvider = passportProcessGlobalComponentImpl.slothEulaSupportProvider;
      // Unscoped: a new URL checker backed by the process-wide EULA support is created for each
      // consumer.
      webUrlCheckerProvider = new com.yandex.passport.internal.core.announcing.ProvidingFactory(eulaSupportProvider, 9);
      activityOrientationControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(this.getActivityProvider, 8));
      // The slab combines the web view UI, the controller, the event reporter, the URL checker and
      // the orientation controller. It must be wired after each of these, because their provider
      // values are read at this point.
      webViewSlabProvider = DoubleCheck.provider(AccountsCombinedFactory.create(webViewUiProvider,
          this.getActivityProvider, webViewControllerProvider,
          passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider,
          activityOrientationControllerProvider));
      Provider<Activity> getActivityProvider = this.getActivityProvider;
      // The challenge UI depends only on the Activity and is independent of the web slab.
      challengeUiProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ActivityContextFactory(getActivityProvider, 8));
    }

    /**
     * Cached after the first call, so the same ChallengeUi is returned for the life of this
     * component.
     */
    @Override
    public ChallengeUi getUi() {
      return challengeUiProvider.get();
    }

    /**
     * Cached after the first call; the first call also creates the web view UI and its controller.
     */
    @Override
    public WebViewSlab getWebSlab() {
      return webViewSlabProvider.get();
    }
  }


  /**
   * Per-activity graph for the delete-forever challenge, wired the same way as set-current-account
   * but fed by its own module.
   */
  public static final class DeleteForeverActivityComponentImpl implements DeleteForeverActivityComponent {
    private Provider<ActivityOrientationController> activityOrientationControllerProvider;

    private Provider<ChallengeUi> challengeUiProvider;

    private Provider<Activity> getActivityProvider;

    private Provider<WebUrlChecker> webUrlCheckerProvider;

    private Provider<WebViewController> webViewControllerProvider;

    private Provider<WebViewSlab> webViewSlabProvider;

    private Provider<WebViewLayout> webViewUiProvider;

    private final DeleteForeverActivityComponentImpl deleteForeverActivityComponentImpl =
        this;

    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private DeleteForeverActivityComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        DeleteForeverActivityModule deleteForeverActivityModuleParam) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(deleteForeverActivityModuleParam);
    }

    private void initialize(DeleteForeverActivityModule deleteForeverActivityModuleParam) {
      // A single Activity is shared by every scoped object in this component.
      Provider activityProvider = this.getActivityProvider = DoubleCheck.provider(new UiModuleFactory(0, deleteForeverActivityModuleParam));
      Provider viewUiProvider = webViewUiProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.SocialReporterProvider(activityProvider, 7));
      webViewControllerProvider = DoubleCheck.provider(new com.yandex.passport.common.coroutine.ProviderFactory(viewUiProvider, 8));
      Provider eulaSupportProvider = passportProcessGlobalComponentImpl.slothEulaSupportProvider;
      // Unscoped URL checker; each consumer gets a new one.
      webUrlCheckerProvider = new com.yandex.passport.internal.core.announcing.ProvidingFactory(eulaSupportProvider, 9);
      activityOrientationControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(this.getActivityProvider, 8));
      // Must follow the assignments of all the providers it reads, since their current values are
      // captured here.
      webViewSlabProvider = DoubleCheck.provider(AccountsCombinedFactory.create(webViewUiProvider,
          this.getActivityProvider, webViewControllerProvider,
          passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider,
          activityOrientationControllerProvider));
      Provider<Activity> getActivityProvider = this.getActivityProvider;
      challengeUiProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ActivityContextFactory(getActivityProvider, 8));
    }

    @Override
    public ChallengeUi getUi() {
      return challengeUiProvider.get();
    }

    @Override
    public WebViewSlab getWebSlab() {
      return webViewSlabProvider.get();
    }
  }


  /**
   * Per-activity graph for the logout challenge, wired the same way as the other challenge
   * components.
   */
  public static final class LogoutActivityComponentImpl implements LogoutActivityComponent {
    private Provider<ActivityOrientationController> activityOrientationControllerProvider;

    private Provider<ChallengeUi> challengeUiProvider;

    private Provider<Activity> getActivityProvider;

    private Provider<WebUrlChecker> webUrlCheckerProvider;

    private Provider<WebViewController> webViewControllerProvider;

    private Provider<WebViewSlab> webViewSlabProvider;

    private Provider<WebViewLayout> webViewUiProvider;

    private final LogoutActivityComponentImpl logoutActivityComponentImpl =
        this;

    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private LogoutActivityComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        LogoutActivityModule logoutActivityModuleParam) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(logoutActivityModuleParam);
    }

    private void initialize(LogoutActivityModule logoutActivityModuleParam) {
      // A single Activity is shared by every scoped object in this component.
      Provider activityProvider = this.getActivityProvider = DoubleCheck.provider(new UiModuleFactory(0, logoutActivityModuleParam));
      Provider viewUiProvider = webViewUiProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.SocialReporterProvider(activityProvider, 7));
      webViewControllerProvider = DoubleCheck.provider(new com.yandex.passport.common.coroutine.ProviderFactory(viewUiProvider, 8));
      Provider eulaSupportProvider = passportProcessGlobalComponentImpl.slothEulaSupportProvider;
      // Unscoped URL checker; each consumer gets a new one.
      webUrlCheckerProvider = new com.yandex.passport.internal.core.announcing.ProvidingFactory(eulaSupportProvider, 9);
      activityOrientationControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(this.getActivityProvider, 8));
      // Must follow the assignments of all the providers it reads, since their current values are
      // captured here.
      webViewSlabProvider = DoubleCheck.provider(AccountsCombinedFactory.create(webViewUiProvider,
          this.getActivityProvider, webViewControllerProvider,
          passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider,
          activityOrientationControllerProvider));
      Provider<Activity> getActivityProvider = this.getActivityProvider;
      challengeUiProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ActivityContextFactory(getActivityProvider, 8));
    }

    @Override
    public ChallengeUi getUi() {
      return challengeUiProvider.get();
    }

    @Override
    public WebViewSlab getWebSlab() {
      return webViewSlabProvider.get();
    }
  }


  /**
   * Per-activity graph for the auth SDK sloth screen. Unlike the user menu, its orientation locker
   * is built on an Activity-based orientation controller.
   */
  public static final class AuthSdkSlothComponentImpl implements AuthSdkSlothComponent {
    private Provider<ActivityOrientationController> activityOrientationControllerProvider;

    private Provider<AuthSdkSlothSlab> authSdkSlothSlabProvider;

    private Provider<AuthSdkSlothUi> authSdkSlothUiProvider;

    private Provider<Activity> getActivityProvider;

    private Provider<SlothParams> getParametersProvider;

    private Provider<DebugInfoDelegate> slothDebugInformationDelegateImplProvider;

    private Provider<NetworkStatus> slothNetworkStatusProvider;

    private Provider<OrientationLocker> slothOrientationLockerImplProvider;

    private Provider<SlothStringRepository> slothStringRepositoryImplProvider;

    private Provider<SlothDependenciesFactory> slothUiDependenciesFactoryProvider;

    private Provider<ActivityFinisher> standaloneWishConsumerProvider;

    private final AuthSdkSlothComponentImpl authSdkSlothComponentImpl =
        this;

    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private AuthSdkSlothComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        AuthSdkSlothActivityModule authSdkSlothActivityModuleParam) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(authSdkSlothActivityModuleParam);
    }

    private void initialize(AuthSdkSlothActivityModule authSdkSlothActivityModuleParam) {
      // Memoized Activity from the auth SDK module. Everything below that needs an Activity shares
      // this one instance.
      Provider activityProvider = this.getActivityProvider = DoubleCheck.provider(new AuthSdkModuleFactory(0, authSdkSlothActivityModuleParam));
      SlothUiModule slothUiFactory = SlothUiModule.InstanceHolder.INSTANCE;
      slothStringRepositoryImplProvider = new com.yandex.passport.internal.core.announcing.ProvidingFactory(slothUiFactory, 10);
      // The orientation controller is scoped so that the locker and any other user drive the same
      // controller.
      Provider orientationControllerProvider = activityOrientationControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(activityProvider, 8));
      // Wraps the shared orientation controller, so it must be assigned after it.
      slothOrientationLockerImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(orientationControllerProvider, 11));
      Provider debugInfoUtilProvider = passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider;
      slothDebugInformationDelegateImplProvider = new ServiceProvider(debugInfoUtilProvider, 10);
      Provider<Activity> getActivityProvider = this.getActivityProvider;
      Provider coroutineScopesProvider = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      slothNetworkStatusProvider = new com.yandex.passport.internal.account.AccountComponentProvider(getActivityProvider, coroutineScopesProvider, 10);
      // Unscoped: each get() builds a new dependencies factory. All six inputs must be assigned
      // before this call.
      this.slothUiDependenciesFactoryProvider = SlothDependenciesFactoryProvider.create(this.getActivityProvider,
          slothStringRepositoryImplProvider,
          passportProcessGlobalComponentImpl.provideCoroutineScopesProvider,
          slothOrientationLockerImplProvider, slothDebugInformationDelegateImplProvider,
          slothNetworkStatusProvider);
      Provider<Activity> getActivityProvider1 = this.getActivityProvider;
      // Scoped wish consumer, shared with the slab below.
      Provider wishConsumerProvider = standaloneWishConsumerProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(getActivityProvider1, 12));
      Provider<SlothDependenciesFactory> slothUiDependenciesFactoryProvider = this.slothUiDependenciesFactoryProvider;
      // The slab is created once per component from the dependencies factory and the shared wish
      // consumer.
      Provider slabProvider = authSdkSlothSlabProvider = DoubleCheck.provider(new CommonProviderFactory(slothUiDependenciesFactoryProvider, wishConsumerProvider, 5));
      // The UI wraps the scoped slab, so requesting it also creates the slab.
      authSdkSlothUiProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ActivityContextFactory(slabProvider, 10));
      // The params come from the module and are cached after the first read.
      getParametersProvider = DoubleCheck.provider(new ZentavioFactoryProvider(1, authSdkSlothActivityModuleParam));
    }

    @Override
    public SlothParams getParams() {
      return getParametersProvider.get();
    }

    /**
     * The first call builds the slab and everything it depends on; later calls return the cached
     * UI.
     */
    @Override
    public AuthSdkSlothUi getUi() {
      return authSdkSlothUiProvider.get();
    }
  }


    /**
     * Builds one standalone sloth screen graph per instance. Accessors only call get() on
     * providers assigned in initialize, so no provider field is null after construction.
     */
    public static final class StandaloneSlothComponentImpl implements SlothScreen {
        private final StandaloneSlothComponentImpl standaloneSlothComponentImpl = this;
        private Provider<Activity> getActivityProvider;
        private Provider<SlothParams> getParametersProvider;
        private Provider<ActivityOrientationController> activityOrientationControllerProvider;
        private Provider<SlothDependenciesFactory> slothUiDependenciesFactoryProvider;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;
        private Provider<SlothComponent> standaloneSlothSlabProvider;
        private Provider<SlothStringRepository> slothStringRepositoryImplProvider;
        private Provider<OrientationLocker> slothOrientationLockerImplProvider;
        private Provider<DebugInfoDelegate> slothDebugInformationDelegateImplProvider;
        private Provider<ActivityFinisher> standaloneWishConsumerProvider;
        private Provider<NetworkStatus> slothNetworkStatusProvider;
        private Provider<SlothSlab> standaloneSlothUiProvider;

        /**
         * Assignment order matters: each provider is passed by value into the constructors of
         * later ones. A provider read here before its field is assigned would be captured as null
         * and fail only on the first get(). New providers must go after everything they take.
         */
        private void initialize(final SlothParamsReader sloth) {
            // Every provider that needs the activity reads it through this one field, so it has to
            // come first.
            this.getActivityProvider = DoubleCheck.provider(new ZentavioSlothProvider(1, sloth));
            this.slothStringRepositoryImplProvider = new com.yandex.passport.internal.core.announcing.ProvidingFactory(SlothUiModule.InstanceHolder.INSTANCE, 10);
            this.activityOrientationControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(this.getActivityProvider, 8));
            this.slothOrientationLockerImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(this.activityOrientationControllerProvider, 11));
            // The global component's providers are read from the parent field, so the constructor
            // must set that field before it calls initialize.
            this.slothDebugInformationDelegateImplProvider = new ServiceProvider(this.passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider, 10);
            this.slothNetworkStatusProvider = new AccountComponentProvider(this.getActivityProvider, this.passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, 10);
            // All six inputs must already be assigned. Both the orientation locker and the network
            // status reach the activity through getActivityProvider.
            this.slothUiDependenciesFactoryProvider = SlothDependenciesFactoryProvider.create(this.getActivityProvider, this.slothStringRepositoryImplProvider, this.passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, this.slothOrientationLockerImplProvider, this.slothDebugInformationDelegateImplProvider, this.slothNetworkStatusProvider);
            this.standaloneWishConsumerProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(this.getActivityProvider, 12));
            // Needs both the dependencies factory and the finisher, so it has to stay below both.
            this.standaloneSlothSlabProvider = DoubleCheck.provider(new AccountComponentProvider(this.slothUiDependenciesFactoryProvider, this.standaloneWishConsumerProvider, 13));
            this.standaloneSlothUiProvider = DoubleCheck.provider(new ServiceProvider(this.standaloneSlothSlabProvider, 11));
            // Nothing else in the graph takes the params provider, so its place at the end is
            // free.
            this.getParametersProvider = DoubleCheck.provider(new ZentavioSlothDependencyProvider(1, sloth));
        }

        @Override
        public SlothParams getParams() {
            return getParametersProvider.get();
        }

        @Override
        public SlothSlab getUi() {
            return standaloneSlothUiProvider.get();
        }

        /**
         * The parent must be stored before initialize runs, because initialize dereferences it.
         */
        private StandaloneSlothComponentImpl(final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, final SlothParamsReader paramsReader) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(paramsReader);
        }
    }


    /**
     * Mirrors the standalone graph up to the dependencies factory and finisher. It differs in the
     * slab and UI providers and in taking WebCardSlothArguments.
     */
    public static final class WebCardSlothComponentImpl implements WebCardSloth {
        private final WebCardSlothComponentImpl webCardSlothComponentImpl = this;
        private Provider<Activity> getActivityProvider;
        private Provider<SlothStringRepository> slothStringRepositoryImplProvider;
        private Provider<ActivityOrientationController> activityOrientationControllerProvider;
        private Provider<OrientationLocker> slothOrientationLockerImplProvider;
        private Provider<DebugInfoDelegate> slothDebugInformationDelegateImplProvider;
        private Provider<NetworkStatus> slothNetworkStatusProvider;
        private Provider<SlothDependenciesFactory> slothUiDependenciesFactoryProvider;
        private Provider<ActivityFinisher> standaloneWishConsumerProvider;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;
        private Provider<WebCardSlothDependencies> webCardSlothSlabProvider;
        private Provider<WebCardSlab> webCardSlothUiProvider;
        private Provider<SlothParams> getParametersProvider;

        /**
         * The same ordering rule applies: every provider must be assigned before any constructor
         * below takes it.
         */
        private void initialize(final WebCardSlothArguments webCardSloth) {
            this.getActivityProvider = DoubleCheck.provider(new ZentavioFactoryProvider(2, webCardSloth));
            this.slothStringRepositoryImplProvider = new com.yandex.passport.internal.core.announcing.ProvidingFactory(SlothUiModule.InstanceHolder.INSTANCE, 10);
            this.activityOrientationControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(this.getActivityProvider, 8));
            this.slothOrientationLockerImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(this.activityOrientationControllerProvider, 11));
            this.slothDebugInformationDelegateImplProvider = new ServiceProvider(this.passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider, 10);
            this.slothNetworkStatusProvider = new AccountComponentProvider(this.getActivityProvider, this.passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, 10);
            this.slothUiDependenciesFactoryProvider = SlothDependenciesFactoryProvider.create(this.getActivityProvider, this.slothStringRepositoryImplProvider, this.passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, this.slothOrientationLockerImplProvider, this.slothDebugInformationDelegateImplProvider, this.slothNetworkStatusProvider);
            this.standaloneWishConsumerProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(this.getActivityProvider, 12));
            // Depends on the dependencies factory and the finisher, which are assigned just above.
            this.webCardSlothSlabProvider = DoubleCheck.provider(new WebCardSlabFactory(this.slothUiDependenciesFactoryProvider, this.standaloneWishConsumerProvider, 5));
            // The web-card UI also takes the activity provider directly, besides the slab, so both
            // must be set first.
            this.webCardSlothUiProvider = DoubleCheck.provider(new ActivityWishFactory(this.getActivityProvider, this.webCardSlothSlabProvider, 7));
            // Nothing in this graph takes the params provider, so it can stay last.
            this.getParametersProvider = DoubleCheck.provider(new ZentavioSlothProvider(2, webCardSloth));
        }

        @Override
        public WebCardSlab getUi() {
            return this.webCardSlothUiProvider.get();
        }

        @Override
        public SlothParams getParams() {
            return this.getParametersProvider.get();
        }

        /**
         * The parent is assigned before initialize for the same reason as in the standalone
         * component.
         */
        private WebCardSlothComponentImpl(final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, final WebCardSlothArguments sloth) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(sloth);
        }
    }



    public static final class BouncerActivityComponentImpl implements BouncerActivityComponent {
        private Provider<ComponentActivity> getComponentActivityProvider;
        private Provider<Activity> getActivityProvider;
        private Provider<BouncerActivity> getBouncerActivityProvider;

        private Provider<UserAvatarItem> childSlabProvider;

        private Provider<PhonishSlabItem> phonishSlabProvider;

        private Provider<DeleteAccountDialog> accountDeleteDialogProvider;
        private Provider<AccountSlab> accountSlabProvider;
        private Provider<ActivityOrientationController> activityOrientationControllerProvider;
        private Provider<AddNewSlab> addNewSlabProvider;
        private Provider<BouncerActivityRenderer> bouncerActivityRendererProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.BouncerView> bouncerActivityUiProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.sloth.SlothUiHolder> bouncerSlothSlabProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.sloth.BouncerWishMapper> bouncerSlothWishConsumerProvider;
        private Provider<BouncerWishSource> bouncerWishSourceProvider;
        private Provider<AvatarSlab> customLogoSlabProvider;
        private Provider<ErrorSlabView> errorSlabDetailsUiProvider;
        private Provider<BouncerErrorView> errorSlabMessageUiProvider;
        private Provider<ErrorSlab> errorSlabProvider;
        private Provider<ErrorSlabUi> errorSlabUiProvider;
        private Provider<FallbackSlab> fallbackSlabProvider;
        private Provider<LoadingSlab> loadingSlabProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingScreenView> loadingUiProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingPresenter> loadingWithBackgroundSlabProvider;
        private Provider<MainBackgroundLoadingView> loadingWithBackgroundUiProvider;
        private Provider<RoundaboutProcessor> roundaboutAccountProcessingProvider;
        private Provider<RoundaboutAdapter> roundaboutAdapterProvider;
        private Provider<RoundaboutBottomsheetUi> roundaboutBottomsheetUiProvider;
        private Provider<RoundaboutSlab> roundaboutFullscreenUiProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutPresenter> roundaboutInnerSlabProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutView> roundaboutInnerUiProvider;
        private Provider<RoundaboutSlab2> roundaboutSlabProvider;
        private Provider<DebugInfoDelegate> slothDebugInformationDelegateImplProvider;
        private Provider<NetworkStatus> slothNetworkStatusProvider;
        private Provider<OrientationLocker> slothOrientationLockerImplProvider;
        private Provider<SlothStringRepository> slothStringRepositoryImplProvider;
        private Provider<com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory> slothUiDependenciesFactoryProvider;
        private Provider<NetworkStateCollector> waitConnectionSlabProvider;
        private Provider<WebUrlChecker> webUrlCheckerProvider;
        private Provider<WebViewController> webViewControllerProvider;
        private Provider<WebViewSlab> webViewSlabProvider;
        private Provider<WebViewLayout> webViewUiProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutTitle> whiteLabelLogoSlabProvider;

        private javax.inject.Provider<com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab> wrongAccountSlabProvider;
        private javax.inject.Provider<com.yandex.passport.internal.ui.bouncer.roundabout.LogoRoundaboutItem> yandexLogoSlabProvider;
        /**
         * Self-reference kept as a field so nested subcomponents and providers created from this
         * component can reach back to it without capturing the outer instance indirectly.
         */
        private final BouncerActivityComponentImpl bouncerActivityComponentImpl = this;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private BouncerActivityComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                com.yandex.passport.internal.ui.bouncer.BouncerActivityModule bouncerActivityModule) {
            // Parent component must be assigned before initialize runs, because providers built
            // there read from it.
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

            initialize(bouncerActivityModule);
        }

        // Wires up the provider graph for the bouncer activity.
        private void initialize(com.yandex.passport.internal.ui.bouncer.BouncerActivityModule bouncerActivityModule) {
            // The module-backed activity providers come first because almost every later factory
            // depends on one of them, directly or through the wish source.
            Provider componentActivityProvider = getComponentActivityProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.ui.ComponentActivityFactory(1, bouncerActivityModule));
            // The wish source is built on the component activity and is then shared by the
            // roundabout items, loading, error, fallback, wrong-account and wait-connection slabs
            // and the renderer. Because it is wrapped once here, they all receive it through this
            // single provider.
            this.bouncerWishSourceProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.analytics.WishSourceFactory(componentActivityProvider, 5));
            Provider activityProvider = this.getActivityProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.ui.bouncer.ActivityFactory(0, bouncerActivityModule));
            // The sloth UI module is a shared singleton instance rather than a constructor
            // argument, so it never needs to be supplied when building this component.
            com.yandex.passport.internal.ui.SlothUiModule slothUiModule = com.yandex.passport.internal.ui.SlothUiModule.Instance.instance;
            // Left unwrapped, unlike most providers here. Wrapping it, or any other unwrapped
            // provider below, would change how its products are shared among consumers.
            this.slothStringRepositoryImplProvider = new com.yandex.passport.internal.core.announcing.ProvidingFactory(slothUiModule, 10);
            // The orientation controller is built before the sloth orientation locker, the error
            // slab and the web view slab, which all take it. It has to be assigned before they
            // read it.
            Provider orientationControllerProvider = this.activityOrientationControllerProvider = ProviderWrapper.wrap(com.yandex.passport.internal.analytics.ReporterProvider.create(activityProvider));
            this.slothOrientationLockerImplProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.analytics.ReporterProvider(orientationControllerProvider, 11));
            Provider debugInfoUtilProvider = this.passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider;
            this.slothDebugInformationDelegateImplProvider = new ServiceProvider(debugInfoUtilProvider, 10);
            Provider<Activity> getActivityProvider = this.getActivityProvider;
            Provider coroutineScopesProvider = this.passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
            this.slothNetworkStatusProvider = new com.yandex.passport.internal.account.AccountComponentProvider(getActivityProvider, coroutineScopesProvider, 10);
            // Takes six providers, so the string repository, orientation locker, debug delegate
            // and network status must all be assigned above this call.
            this.slothUiDependenciesFactoryProvider = com.yandex.passport.internal.ui.sloth.SlothDependenciesFactoryProvider.create(this.getActivityProvider, this.slothStringRepositoryImplProvider, this.passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, this.slothOrientationLockerImplProvider, this.slothDebugInformationDelegateImplProvider, this.slothNetworkStatusProvider);
            Provider<Activity> getActivityProvider1 = this.getActivityProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider = this.bouncerWishSourceProvider;
            // The wish consumer reads the wish source, so it must come after the wish source is
            // assigned on an earlier line.
            Provider wishConsumerProvider = this.bouncerSlothWishConsumerProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.core.sync.WishSyncFactory(getActivityProvider1, bouncerWishSourceProvider, 4));
            Provider<com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory> slothUiDependenciesFactoryProvider = this.slothUiDependenciesFactoryProvider;
            this.bouncerSlothSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.report.diary.SlabFactory(slothUiDependenciesFactoryProvider, wishConsumerProvider, 6));
            // The module also exposes the activity as its concrete BouncerActivity type. The
            // bouncer view, roundabout slab and fallback slab take that type, while the remaining
            // factories take a plain Activity.
            Provider bouncerActivityProvider = getBouncerActivityProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.di.module.BouncerActivityFactory(1, bouncerActivityModule));
            this.bouncerActivityUiProvider = ProviderWrapper.wrap(new com.yandex.passport.common.coroutine.ProviderFactory(bouncerActivityProvider, 6));
            Provider<Activity> getActivityProvider2 = this.getActivityProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider1 = this.bouncerWishSourceProvider;
            // Several factory classes are reused with different trailing integers to produce
            // different types. Here and below the integer, not the class name, decides what a
            // provider builds, so copying a line means keeping its integer with it.
            this.addNewSlabProvider = new com.yandex.passport.internal.account.AccountComponentProvider(getActivityProvider2, bouncerWishSourceProvider1, 12);
            // A single wrapped delete-dialog provider is shared by the phonish slab and the
            // account slab, so both receive it through the same provider.
            Provider deleteDialogProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.core.accounts.ActivityWishFactory(getActivityProvider2, bouncerWishSourceProvider1, 3));
            this.accountDeleteDialogProvider = deleteDialogProvider;
            Provider<Activity> getActivityProvider3 = this.getActivityProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider2 = this.bouncerWishSourceProvider;
            // The phonish, account and child slab providers are also kept as locals because the
            // roundabout adapter factory takes them together with the add-new slab, in that
            // argument order.
            Provider controllerProvider = this.phonishSlabProvider = new com.yandex.passport.internal.core.accounts.CompositeFactory(getActivityProvider3, bouncerWishSourceProvider2, deleteDialogProvider, 3);
            Provider androidServicesProvider = this.accountSlabProvider = new com.yandex.passport.internal.core.tokens.ServiceFactory(getActivityProvider3, bouncerWishSourceProvider2, deleteDialogProvider, 2);
            Provider internalIntentProvider = this.childSlabProvider = new com.yandex.passport.internal.core.accounts.ActivityWishFactory(getActivityProvider3, bouncerWishSourceProvider2, 5);
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab> addNewSlabProvider = this.addNewSlabProvider;
            // The adapter feeds both the roundabout view and the account-processing provider, so
            // both receive it through this one provider.
            Provider adapterProvider = this.roundaboutAdapterProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.helper.RoundaboutAdapterFactory(addNewSlabProvider, controllerProvider, androidServicesProvider, internalIntentProvider, 1));
            Provider<Activity> getActivityProvider4 = this.getActivityProvider;
            this.roundaboutInnerUiProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.core.accounts.ActivityWishFactory(getActivityProvider4, adapterProvider, 4));
            Provider<Activity> getActivityProvider5 = this.getActivityProvider;
            this.whiteLabelLogoSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.core.announcing.ProvidingFactory(getActivityProvider5, 8));
            Provider<Activity> getActivityProvider6 = this.getActivityProvider;
            Provider uiLanguageProvider = this.passportProcessGlobalComponentImpl.bindUiLanguageProvider;
            this.yandexLogoSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.network.backend.YandexLogoFactory(getActivityProvider6, uiLanguageProvider, 4));
            Provider<Activity> getActivityProvider7 = this.getActivityProvider;
            Provider customLogoProvider = this.customLogoSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.analytics.ReporterProvider(getActivityProvider7, 10));
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutView> roundaboutInnerUiProvider = this.roundaboutInnerUiProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider3 = this.bouncerWishSourceProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutTitle> whiteLabelLogoSlabProvider = this.whiteLabelLogoSlabProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.LogoRoundaboutItem> yandexLogoSlabProvider = this.yandexLogoSlabProvider;
            // The presenter takes three logo providers: white-label, yandex and custom. All three
            // must already be assigned, together with the inner view and the wish source.
            this.roundaboutInnerSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutPresenter_Factory(roundaboutInnerUiProvider, bouncerWishSourceProvider3, whiteLabelLogoSlabProvider, yandexLogoSlabProvider, customLogoProvider));
            Provider<Activity> getActivityProvider8 = this.getActivityProvider;
            this.roundaboutFullscreenUiProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.analytics.ActivityContextFactory(getActivityProvider8, 7));
            Provider<Activity> getActivityProvider9 = this.getActivityProvider;
            this.roundaboutBottomsheetUiProvider = ProviderWrapper.wrap(new com.yandex.passport.common.coroutine.ProviderFactory(getActivityProvider9, 7));
            Provider coroutineDispatchersProvider = this.passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter> roundaboutAdapterProvider = this.roundaboutAdapterProvider;
            Provider bouncerReporterProvider = this.passportProcessGlobalComponentImpl.bouncerReporterProvider;
            // Account processing combines global dispatchers and the bouncer reporter with the
            // adapter built above. It is also kept as a local because the roundabout slab takes it
            // directly.
            Provider accountProcessingProvider = this.roundaboutAccountProcessingProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.helper.RoundaboutAccountProcessingFactory(coroutineDispatchersProvider, roundaboutAdapterProvider, bouncerReporterProvider, 2));
            Provider<BouncerActivity> getBouncerActivityProvider = this.getBouncerActivityProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutPresenter> roundaboutInnerSlabProvider = this.roundaboutInnerSlabProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab> roundaboutFullscreenUiProvider = this.roundaboutFullscreenUiProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomsheetUi> roundaboutBottomsheetUiProvider = this.roundaboutBottomsheetUiProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider4 = this.bouncerWishSourceProvider;
            Provider bouncerReporterProvider2 = this.passportProcessGlobalComponentImpl.bouncerReporterProvider;
            // The roundabout slab brings together the concrete activity, presenter, fullscreen and
            // bottom-sheet UIs, account processing, wish source and reporter. Every one of them is
            // assigned above.
            this.roundaboutSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlabFactory(getBouncerActivityProvider, roundaboutInnerSlabProvider, roundaboutFullscreenUiProvider, roundaboutBottomsheetUiProvider, accountProcessingProvider, bouncerWishSourceProvider4, bouncerReporterProvider2));
            Provider<Activity> getActivityProvider10 = this.getActivityProvider;
            // The loading screen view is kept both as a local and as a field, because the
            // wait-connection slab reads the field further down.
            Provider loadingUiFactory = this.loadingUiProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.analytics.ActivityContextFactory(getActivityProvider10, 4));
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider5 = this.bouncerWishSourceProvider;
            this.loadingSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.common.LoadingSlabFactory(loadingUiFactory, bouncerWishSourceProvider5, 4));
            Provider<Activity> getActivityProvider11 = this.getActivityProvider;
            Provider backgroundUiProvider = this.loadingWithBackgroundUiProvider = ProviderWrapper.wrap(new ServiceProvider(getActivityProvider11, 7));
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider6 = this.bouncerWishSourceProvider;
            this.loadingWithBackgroundSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.account.AccountComponentProvider(backgroundUiProvider, bouncerWishSourceProvider6, 9));
            Provider<Activity> getActivityProvider12 = this.getActivityProvider;
            // The error detail and message UIs are unwrapped, and both are passed into the wrapped
            // error slab UI. The error slab and the wrong-account slab therefore share that UI
            // through one provider.
            Provider clientIntentProvider = this.errorSlabDetailsUiProvider = new com.yandex.passport.internal.analytics.ActivityContextFactory(getActivityProvider12, 3);
            Provider errorConfigProvider = this.errorSlabMessageUiProvider = new com.yandex.passport.internal.analytics.SocialReporterProvider(getActivityProvider12, 5);
            Provider errorSlabUiProvider = this.errorSlabUiProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.core.linkage.ErrorSlabUiFactory(getActivityProvider12, clientIntentProvider, errorConfigProvider, 2));
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider7 = this.bouncerWishSourceProvider;
            Provider applicationDetailsProvider = this.passportProcessGlobalComponentImpl.bindApplicationDetailsProvider;
            Provider analyticalIdentifiersProvider = this.passportProcessGlobalComponentImpl.provideAnalyticalIdentifiersProvider;
            Provider clipboardControllerProvider = this.passportProcessGlobalComponentImpl.provideClipboardControllerProvider;
            Provider<com.yandex.passport.internal.ui.ActivityOrientationController> activityOrientationControllerProvider = this.activityOrientationControllerProvider;
            // The error slab also takes global application details, analytical identifiers, the
            // clipboard controller and the orientation controller, alongside the UI and the wish
            // source.
            this.errorSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.ui.bouncer.error.ErrorSlabFactory(errorSlabUiProvider, bouncerWishSourceProvider7, applicationDetailsProvider, analyticalIdentifiersProvider, clipboardControllerProvider, activityOrientationControllerProvider));
            Provider<BouncerActivity> getBouncerActivityProvider1 = this.getBouncerActivityProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider8 = this.bouncerWishSourceProvider;
            Provider bouncerReporterProvider3 = this.passportProcessGlobalComponentImpl.bouncerReporterProvider;
            this.fallbackSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.core.announcing.FallbackSlabFactory(getBouncerActivityProvider1, bouncerWishSourceProvider8, bouncerReporterProvider3, 1));
            Provider<Activity> getActivityProvider13 = this.getActivityProvider;
            // The web view UI is built first because both the web view controller and the web view
            // slab take it.
            Provider webViewUi = this.webViewUiProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.analytics.SocialReporterProvider(getActivityProvider13, 7));
            Provider webViewController = this.webViewControllerProvider = ProviderWrapper.wrap(new com.yandex.passport.common.coroutine.ProviderFactory(webViewUi, 8));
            Provider eventReporterProvider = this.passportProcessGlobalComponentImpl.provideEventReporterProvider;
            // The URL checker is built from the global sloth EULA support provider and is left
            // unwrapped.
            Provider urlCheckerProvider = this.webUrlCheckerProvider = new com.yandex.passport.internal.core.announcing.ProvidingFactory(this.passportProcessGlobalComponentImpl.slothEulaSupportProvider, 9);
            this.webViewSlabProvider = ProviderWrapper.wrap(com.yandex.passport.internal.core.accounts.WebViewSlabFactory.create(webViewUi, this.getActivityProvider, webViewController, eventReporterProvider, urlCheckerProvider, this.activityOrientationControllerProvider));
            Provider<com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi> errorSlabUiProvider1 = this.errorSlabUiProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider9 = this.bouncerWishSourceProvider;
            // Wrong-account slabs reuse the error slab UI provider rather than getting their own
            // UI.
            this.wrongAccountSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.report.diary.SlabFactory(errorSlabUiProvider1, bouncerWishSourceProvider9, 3));
            Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingScreenView> loadingUiProvider = this.loadingUiProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider10 = this.bouncerWishSourceProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.model.NetworkStatus> slothNetworkStatusProvider = this.slothNetworkStatusProvider;
            // Waiting for a connection reuses the loading screen view and the sloth network status
            // provider, so both must already be assigned.
            this.waitConnectionSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.core.accounts.CompositeFactory(loadingUiProvider, bouncerWishSourceProvider10, slothNetworkStatusProvider, 2));
            Provider<Activity> getActivityProvider14 = this.getActivityProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.sloth.SlothUiHolder> bouncerSlothSlabProvider = this.bouncerSlothSlabProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerView> bouncerActivityUiProvider = this.bouncerActivityUiProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider11 = this.bouncerWishSourceProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab2> roundaboutSlabProvider = this.roundaboutSlabProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingSlab> loadingSlabProvider = this.loadingSlabProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingPresenter> loadingWithBackgroundSlabProvider = this.loadingWithBackgroundSlabProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.error.ErrorSlab> errorSlabProvider = this.errorSlabProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab> fallbackSlabProvider = this.fallbackSlabProvider;
            Provider<com.yandex.passport.internal.ui.common.web.WebViewSlab> webViewSlabProvider = this.webViewSlabProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab> wrongAccountSlabProvider = this.wrongAccountSlabProvider;
            Provider bouncerReporterProvider4 = this.passportProcessGlobalComponentImpl.bouncerReporterProvider;
            // The renderer must be built last because it takes every slab provider built above,
            // plus the sloth holder, the bouncer view, the wish source and the reporter. The
            // argument order must match the factory's constructor, since several arguments are raw
            // Provider values that the compiler cannot tell apart.
            this.bouncerActivityRendererProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.ui.bouncer.BouncerActivityRendererFactory(getActivityProvider14, bouncerSlothSlabProvider, bouncerActivityUiProvider, bouncerWishSourceProvider11, roundaboutSlabProvider, loadingSlabProvider, loadingWithBackgroundSlabProvider, errorSlabProvider, fallbackSlabProvider, webViewSlabProvider, wrongAccountSlabProvider, waitConnectionSlabProvider, bouncerReporterProvider4));
        }

    @Override
    public com.yandex.passport.internal.ui.bouncer.BouncerWishSource getWishSource() {
      return bouncerWishSourceProvider.get();
    }

    @Override
    public com.yandex.passport.internal.ui.bouncer.BouncerActivityRenderer getRenderer() {
      return bouncerActivityRendererProvider.get();
    }

    @Override
    public com.yandex.passport.internal.ui.bouncer.BouncerView getUi() {
      return bouncerActivityUiProvider.get();
    }
  }


    public static final class BouncerModelComponentImpl implements BouncerModelComponent {
        private final BouncerModelComponentImpl bouncerModelComponentImpl = this;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;
        private Provider<BouncerReducer> bouncerReducerProvider;
        private Provider<DeleteAccountActor> deleteAccountActorProvider;
        private Provider<GetClientTokenActor> getClientTokenActorProvider;
        private Provider<VerifyResultActor> verifyResultActorProvider;
        private Provider<FinishRegistrationActor> finishRegistrationActorProvider;
        private Provider<ProcessEventActor> processEventActorProvider;
        private Provider<RouteActor> routeActorProvider;
        private Provider<RestartMiddleware> restartActorProvider;
        private Provider<BouncerActors> bouncerActorsProvider;
        private Provider<GetChildrenByParentNameUseCase> getChildrenInfoUseCaseProvider;
        private Provider<LoadAccountsMiddleware> loadAccountsMiddlewareProvider;
        private Provider<BouncerAccountsUseCase> accountSortUseCaseProvider;
        private Provider<SortAccountsMiddleware> sortAccountsMiddlewareProvider;
        private Provider<SelectAccountMiddleware> selectAccountMiddlewareProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationMiddleware> selectChildMiddlewareProvider;
        private Provider<ShowMansionMiddleware> showMansionMiddlewareProvider;
        private Provider<SlothConfiguration> slothSessionFactoryProvider;
        private Provider<AdditionalInfoSaver> additionalInfoSaverProvider;
        private Provider<BouncerEvents> bouncerEventsProvider;
        private Provider<StartSlothMiddleware> startSlothMiddlewareProvider;
        private Provider<ProcessFallbackResultMiddleware> processFallbackResultMiddlewareProvider;
        private Provider<ChallengeStartMiddleware> challengeStartMiddlewareProvider;
        private Provider<ChallengeFinishMiddleware> challengeFinishMiddlewareProvider;
        private Provider<SetCurrentAccountMiddleware> setCurrentAccountMiddlewareProvider;
        private Provider<DeleteBlockedMiddleware> deleteBlockedMiddlewareProvider;
        private Provider<BouncerMiddlewares> bouncerMiddlewaresProvider;
        private Provider<BouncerWishMapper> bouncerWishMapperProvider;
        private Provider<BouncerModel> bouncerModelProvider;

    private BouncerModelComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                                      BouncerViewModel.ModelHost bouncerModelModuleParam) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(bouncerModelModuleParam);

    }

    // Shared factories pick the binding they build by their trailing index.
    @SuppressWarnings("unchecked")
    private void initialize(final BouncerViewModel.ModelHost bouncerModelModuleParam) {
      // Each DoubleCheck.provider wrapper caches the first instance it builds, so every later
      // get() on this component returns that same reducer; the reducer, actors, middlewares,
      // mapper and model are therefore single instances per BouncerModelComponentImpl.
      this.bouncerReducerProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.WishSourceFactory(passportProcessGlobalComponentImpl.bouncerReporterProvider, 6));
      this.deleteAccountActorProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.announcing.ProvidingFactory(passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider, 6));
      // The factory class is shared with the reducer binding; the index 7 instead of 6 is what
      // makes it build the client token actor from the client token use case. Swapping the index
      // would hand a reducer-typed object to a GetClientTokenActor provider and fail at get().
      this.getClientTokenActorProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.WishSourceFactory(passportProcessGlobalComponentImpl.getClientTokenUseCaseProvider, 7));
      // This actor depends on three global providers; they are passed in the order the factory
      // expects and are only resolved when the provider is first asked for an instance.
      this.verifyResultActorProvider = DoubleCheck.provider(new VerifyResultActorFactory(passportProcessGlobalComponentImpl.flagRepositoryProvider, passportProcessGlobalComponentImpl.provideBaseUrlDispatcherProvider, passportProcessGlobalComponentImpl.currentAccountManagerProvider, 0));
      // Stateless factories are taken from a shared holder instance rather than created per
      // component; DoubleCheck still gives each component its own cached actor.
      this.finishRegistrationActorProvider = DoubleCheck.provider(FinishRegistrationActorFactory.ActorFactoryHolder.instance);
      this.processEventActorProvider = DoubleCheck.provider(ProcessEventMiddlewareFactory.InstanceHolder.INSTANCE);
      this.routeActorProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ServiceProvider(passportProcessGlobalComponentImpl.currentAccountManagerProvider, 8));
      this.restartActorProvider = InstanceFactory.create(new RestartMiddleware());
      // The actor providers must all be assigned above this line, because the aggregate factory
      // captures the provider fields as they are at this point. Moving this assignment higher
      // would capture null providers.
      this.bouncerActorsProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ClientAndMiddlewareFactory(deleteAccountActorProvider, getClientTokenActorProvider, verifyResultActorProvider, finishRegistrationActorProvider, processEventActorProvider, routeActorProvider, restartActorProvider));
      // This provider is not wrapped in DoubleCheck, so each get() creates a new use case; only
      // the middleware that holds it is cached.
      this.getChildrenInfoUseCaseProvider = new GetChildrenByParentNameUseCaseFactory(passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider, passportProcessGlobalComponentImpl.provideDatabaseHelperProvider, passportProcessGlobalComponentImpl.childrenInfoFeatureProvider, 3);
      this.loadAccountsMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.WebCardSlabFactory(passportProcessGlobalComponentImpl.loadAccountsUseCaseProvider, getChildrenInfoUseCaseProvider, 4));
      // The use case is built by the route actor's factory class with index 12, and it is left
      // unscoped like the children use case. The sort middleware below receives this provider, not
      // an instance.
      this.accountSortUseCaseProvider = new com.yandex.passport.internal.analytics.ServiceProvider(passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider, 12);
      // This is the same factory class as the delete account actor, but index 7 selects the sort
      // middleware, which takes the sort use case provider defined on the previous line.
      this.sortAccountsMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.announcing.ProvidingFactory(accountSortUseCaseProvider, 7));
      // The field name says select account, but the declared type is ProcessorFactory and the
      // binding comes from the finish registration processor holder. The bouncer middlewares
      // aggregate takes it in the select account position.
      this.selectAccountMiddlewareProvider = DoubleCheck.provider(FinishRegistrationProcessorFactory.ProcessorFactoryHolder.instance);
      this.selectChildMiddlewareProvider = DoubleCheck.provider(FinishRegistrationMiddlewareFactory.MiddlewareFactoryHolder.instance);
      this.showMansionMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.diary.SlabFactory(passportProcessGlobalComponentImpl.slothFeatureProvider, passportProcessGlobalComponentImpl.setPropertiesProvider, 5));
      // The sloth session factory is scoped to this component, so the start sloth middleware below
      // always receives the same session factory.
      this.slothSessionFactoryProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountComponentProvider(passportProcessGlobalComponentImpl.slothDependenciesFactoryProvider, passportProcessGlobalComponentImpl.slothBouncerPerformConfigurationProvider, 11));
      // The saver has to exist before the events binding. Both the events binding and, through
      // events, the start sloth and fallback middlewares share this single cached saver.
      this.additionalInfoSaverProvider = DoubleCheck.provider(ModelProvider.InstanceHolder.Instance);
      // Index 4 on the shared factory selects BouncerEvents instead of the mansion middleware
      // built with index 5 above. The events object is scoped, so the middlewares and the model
      // all receive the same instance.
      this.bouncerEventsProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.diary.SlabFactory(additionalInfoSaverProvider, passportProcessGlobalComponentImpl.bouncerReporterProvider, 4));
      // The children use case factory class is reused with index 2 to build the start sloth
      // middleware. It needs the session factory and events providers, so it must stay after both.
      this.startSlothMiddlewareProvider = DoubleCheck.provider(new GetChildrenByParentNameUseCaseFactory(passportProcessGlobalComponentImpl.slothFeatureProvider, slothSessionFactoryProvider, bouncerEventsProvider, 2));
      this.processFallbackResultMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.SocialReporterProvider(bouncerEventsProvider, 6));
      this.challengeStartMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.StorageProvider(passportProcessGlobalComponentImpl.challengeHelperProvider, 6));
      this.challengeFinishMiddlewareProvider = DoubleCheck.provider(ChallengeFinishMiddlewareFactory.InstanceHolder.INSTANCE);
      this.setCurrentAccountMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ReporterProvider(passportProcessGlobalComponentImpl.setCurrentAccountUseCaseProvider, 9));
      this.deleteBlockedMiddlewareProvider = DoubleCheck.provider(new DeleteBlockedMiddlewareFactory(passportProcessGlobalComponentImpl.provideAccountsRetrieverProvider, passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider, 3));
      // The arguments must stay in the positional order the aggregate factory declares, because
      // several of the providers are interchangeable generic Provider types and a swap would not
      // be caught at compile time.
      this.bouncerMiddlewaresProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.model.middleware.MiddlewareListFactory(loadAccountsMiddlewareProvider, sortAccountsMiddlewareProvider, selectAccountMiddlewareProvider, selectChildMiddlewareProvider, showMansionMiddlewareProvider, startSlothMiddlewareProvider, processFallbackResultMiddlewareProvider, challengeStartMiddlewareProvider, challengeFinishMiddlewareProvider, setCurrentAccountMiddlewareProvider, deleteBlockedMiddlewareProvider));
      this.bouncerWishMapperProvider = DoubleCheck.provider(new BouncerWishMapperFactory(passportProcessGlobalComponentImpl.bouncerReporterProvider, 5));
      // The model is assigned last because it captures the reducer, actors, middlewares, mapper
      // and events providers, and all of them must already be non-null here.
      this.bouncerModelProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.tokens.TokensFactory(bouncerReducerProvider, bouncerActorsProvider, bouncerMiddlewaresProvider, bouncerWishMapperProvider, bouncerEventsProvider, 2));
    }

    @Override
    public BouncerModel getModel() {
      return bouncerModelProvider.get();
    }

  }


  public static final class ZentavioComponentImpl implements com.yandex.passport.internal.ui.domik.di.ZentavioComponent {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final ZentavioComponentImpl zentavioComponentImpl = this;

    private javax.inject.Provider<com.yandex.passport.internal.ui.domik.CommonViewModel> getCommonViewModelProvider;

    private javax.inject.Provider<com.yandex.passport.internal.properties.LoginProperties> getLoginPropertiesProvider;

    private javax.inject.Provider<com.yandex.passport.internal.account.AccountList> getMasterAccountsProvider;

    private javax.inject.Provider<ZentavioRouter> zentavioRouterProvider;

    private javax.inject.Provider<SocialRegRouter> provideSocialRegRouterProvider;

    private javax.inject.Provider<RegRouter> regRouterProvider;

    private javax.inject.Provider<com.yandex.passport.internal.flags.experiments.FrozenExperiments> getFrozenExperimentsProvider;

    private javax.inject.Provider<com.yandex.passport.internal.ui.domik.ZentavioDesign> zentavioDesignProvider;

    private javax.inject.Provider<AuthRouter> authRouterProvider;

    private javax.inject.Provider<com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow> provideLiteRegRouterProvider;

    private ZentavioComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        com.yandex.passport.internal.ui.domik.di.ZentavioDependencies zentavioDependencies) {
      // The outer component must be stored before initialize runs, because the bindings built
      // there read its providers.
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(zentavioDependencies);

    }

    /**
     * Order matters here: each provider is built from providers assigned on earlier lines, so
     * moving a line above the ones it reads would hand a null field to its factory. The common
     * view model, login properties and master accounts providers come first because the router
     * reads them. The social-reg and lite-reg providers come after the zentavio router provider
     * because both take it.
     */
    private void initialize(
        final com.yandex.passport.internal.ui.domik.di.ZentavioDependencies zentavioDependencies) {
      // The trailing int argument selects which binding a shared factory class provides.
      this.getCommonViewModelProvider = rh.c_2.a(new com.yandex.passport.internal.ui.domik.di.ZentavioFactoryProvider(0, zentavioDependencies));
      this.getLoginPropertiesProvider = rh.c_2.a(new com.yandex.passport.internal.ui.domik.di.ZentavioSlothDependencyProvider(0, zentavioDependencies));
      this.getMasterAccountsProvider = rh.c_2.a(new com.yandex.passport.internal.ui.domik.di.ZentavioFlagsProvider(0, zentavioDependencies));
      // The zentavio router binding mixes this component's own providers with providers owned by the
      // outer process component. It must be assigned before the social-reg, lite-reg and
      // auth-related lines that read zentavioRouterProvider.
      this.zentavioRouterProvider = rh.c_2.a(new com.yandex.passport.internal.sso.announcing.SsoAnnouncingFactory(passportProcessGlobalComponentImpl.setApplicationContextProvider, getCommonViewModelProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, getLoginPropertiesProvider, passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider, getMasterAccountsProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, passportProcessGlobalComponentImpl.contextUtilsProvider, 1));
      // This takes the raw dependencies object as well as providers, so it reads the dependencies
      // directly and not only through the bindings above.
      this.provideSocialRegRouterProvider = rh.c_2.a(new com.yandex.passport.internal.network.SwitchingProvider(zentavioDependencies, getCommonViewModelProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, zentavioRouterProvider));
      this.regRouterProvider = rh.c_2.a(new com.yandex.passport.internal.report.diary.SlabFactory(getCommonViewModelProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, 7));
      // The design binding on the next line is built from this provider, so the frozen-experiments
      // line must stay above it.
      this.getFrozenExperimentsProvider = rh.c_2.a(new com.yandex.passport.internal.ui.domik.di.ZentavioSlothProvider(0, zentavioDependencies));
      this.zentavioDesignProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.ActivityContextFactory(getFrozenExperimentsProvider, 9));
      this.authRouterProvider = rh.c_2.a(new ServiceProvider(getCommonViewModelProvider, 9));
      // The lite-reg flow depends on the zentavio router provider, so it must be assigned after it.
      this.provideLiteRegRouterProvider = rh.c_2.a(new com.yandex.passport.internal.ui.domik.di.ZentavioViewModelProvider(zentavioDependencies, getCommonViewModelProvider, zentavioRouterProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, 0));
    }

    public com.yandex.passport.internal.properties.LoginProperties getLoginProperties() {
      return getLoginPropertiesProvider.get();
    }

    @Override
    public com.yandex.passport.internal.ui.domik.ZentavioRouter getZentavioRouter() {
      return zentavioRouterProvider.get();
    }

    @Override
    public com.yandex.passport.internal.ui.domik.social.SocialRegRouter getSocialRegRouter() {
      return provideSocialRegRouterProvider.get();
    }

    @Override
    public com.yandex.passport.internal.ui.domik.RegRouter getRegRouter() {
      return regRouterProvider.get();
    }

    @Override
    public com.yandex.passport.internal.flags.experiments.FrozenExperiments getFrozenExperiments() {
      return getFrozenExperimentsProvider.get();
    }

    @Override
    public com.yandex.passport.internal.ui.domik.ZentavioDesign getZentavioDesignProvider() {
      return zentavioDesignProvider.get();
    }

    /**
     * Every call builds a new view model, taking its dependencies from the providers at call time.
     * Two dependencies share the RequestSmsUseCase type and come from requestSmsUseCaseProvider
     * and requestSmsUseCaseProvider2 in that order. Because the compiler cannot tell them apart,
     * swapping the two arguments would still compile but wire the wrong binding.
     */
    @Override
    public com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel newIdentifierViewModel(
        ) {
      // Properties are passed as the stored value setProperties rather than through a provider.
      return new com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel((com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), (EventReporter2) passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), (ClientChooser) passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), (com.yandex.passport.internal.flags.FlagRepository) passportProcessGlobalComponentImpl.flagRepositoryProvider.get(), (com.yandex.passport.internal.ContextUtils) passportProcessGlobalComponentImpl.contextUtilsProvider.get(), (com.yandex.passport.common.analytics.AnalyticsHelper) passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), zentavioRouterProvider.get(), regRouterProvider.get(), authRouterProvider.get(), (com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase) passportProcessGlobalComponentImpl.authByCookieUseCaseProvider.get(), (com.yandex.passport.internal.usecase.RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), (com.yandex.passport.internal.usecase.RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(), (StartAuthorizationUseCase) passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    /**
     * This smart-lock entry point returns an EmptyIdentifierViewModel with no dependencies at all,
     * so nothing from the graph reaches it.
     */
    @Override
    public com.yandex.passport.internal.ui.domik.identifier.EmptyIdentifierViewModel newIdentifierSmartLockViewModel(
        ) {
      return new com.yandex.passport.internal.ui.domik.identifier.EmptyIdentifierViewModel();
    }

    @Override
    public com.yandex.passport.internal.ui.domik.native_to_browser.NativeToBrowserViewModel newNativeToBrowserViewModel(
        ) {
      return new com.yandex.passport.internal.ui.domik.native_to_browser.NativeToBrowserViewModel((ClientChooser) passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), (com.yandex.passport.internal.helper.PersonProfileHelper) passportProcessGlobalComponentImpl.personProfileHelperProvider.get(), (com.yandex.passport.internal.ContextUtils) passportProcessGlobalComponentImpl.contextUtilsProvider.get(), getCommonViewModelProvider.get(), (EventReporter2) passportProcessGlobalComponentImpl.provideEventReporterProvider.get());
    }

    @Override
    public com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginViewModel newChooseLoginViewModel(
        ) {
      return new com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginViewModel((ClientChooser) passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), (LoginValidationRequest) passportProcessGlobalComponentImpl.loginValidationRequestProvider.get(), regRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    /**
     * The locals are fetched in a different order than the constructor takes them, and the
     * constructor receives the reporter first. Match arguments by name, not by fetch order, when
     * editing.
     */
    @Override
    public com.yandex.passport.internal.ui.domik.choosepassword.ChoosePasswordViewModel newChoosePasswordViewModel(
        ) {
      com.yandex.passport.internal.helper.ZentavioLoginHelper zentavioLoginHelper = (com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get();
      com.yandex.passport.internal.ui.domik.ZentavioRouter zentavioRouter = zentavioRouterProvider.get();
      ZentavioStatefulReporter reporter = (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get();
      return new com.yandex.passport.internal.ui.domik.choosepassword.ChoosePasswordViewModel(reporter, zentavioLoginHelper, zentavioRouter);
    }

    @Override
    public com.yandex.passport.internal.ui.domik.captcha.CaptchaViewModel newCaptchaViewModel(
        ) {
      return new com.yandex.passport.internal.ui.domik.captcha.CaptchaViewModel((com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), (ImageLoadingClient) passportProcessGlobalComponentImpl.provideImageLoadingClientProvider.get(), (EventReporter2) passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), zentavioRouterProvider.get(), authRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    /**
     * The SMS request use case comes from requestSmsUseCaseProvider, the first of the
     * RequestSmsUseCase bindings, not from Provider2 or Provider4.
     */
    @Override
    public com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsViewModel newAuthBySmsViewModel(
        ) {
      SmsCodeVerificationRequest smsCodeVerificationRequest = (SmsCodeVerificationRequest) passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get();
      com.yandex.passport.internal.helper.ZentavioLoginHelper zentavioLoginHelper = (com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get();
      com.yandex.passport.internal.ui.domik.ZentavioRouter zentavioRouter = zentavioRouterProvider.get();
      ZentavioStatefulReporter reporter = (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get();
      com.yandex.passport.internal.usecase.RequestSmsUseCase requestSmsUseCase = (com.yandex.passport.internal.usecase.RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get();
      return new com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsViewModel(reporter, zentavioLoginHelper, smsCodeVerificationRequest, zentavioRouter, requestSmsUseCase);
    }

    @Override
    public com.yandex.passport.internal.ui.domik.accountnotfound.AccountNotFoundViewModel newAccountNotFoundViewModel(
        ) {
      return new com.yandex.passport.internal.ui.domik.accountnotfound.AccountNotFoundViewModel((ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), regRouterProvider.get(), (StartRegistrationUseCase) passportProcessGlobalComponentImpl.startRegistrationUseCaseProvider.get());
    }

    /**
     * A fresh IdentifierViewModel is created through newIdentifierViewModel for each suggestions
     * view model, so the two never share an identifier instance. This uses
     * requestSmsUseCaseProvider2, unlike the SMS auth screen, which uses the first provider.
     */
    @Override
    public com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsViewModel newAccountSuggestionsViewModel(
        ) {
      return new com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsViewModel(zentavioRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), (com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), regRouterProvider.get(), newIdentifierViewModel(), (com.yandex.passport.internal.usecase.RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get());
    }

    /**
     * The call-confirm controller gets the same SMS code verification request binding as the SMS
     * auth and lite-reg SMS screens.
     */
    @Override
    public com.yandex.passport.internal.ui.domik.call.CallZentavioController newCallConfirmViewModel(
        ) {
      return new com.yandex.passport.internal.ui.domik.call.CallZentavioController((com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), (SmsCodeVerificationRequest) passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(), zentavioRouterProvider.get(), regRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), (StartRegistrationUseCase) passportProcessGlobalComponentImpl.startRegistrationUseCaseProvider.get());
    }

    /**
     * The phone-number and SMS bind-phone view models take the same three dependencies in the same
     * order.
     */
    @Override
    public com.yandex.passport.internal.ui.bind_phone.phone_number.BindPhoneNumberViewModel newBindPhoneNumberViewModel(
        ) {
      return new com.yandex.passport.internal.ui.bind_phone.phone_number.BindPhoneNumberViewModel((com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper) passportProcessGlobalComponentImpl.bindPhoneHelperProvider.get(), zentavioRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    @Override
    public com.yandex.passport.internal.ui.bind_phone.sms.BindPhoneSmsViewModel newBindPhoneSmsViewModel(
        ) {
      return new com.yandex.passport.internal.ui.bind_phone.sms.BindPhoneSmsViewModel((com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper) passportProcessGlobalComponentImpl.bindPhoneHelperProvider.get(), zentavioRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    @Override
    public com.yandex.passport.internal.ui.domik.extaction.AuthByCookieViewModel newExternalActionViewModel(
        ) {
      return new com.yandex.passport.internal.ui.domik.extaction.AuthByCookieViewModel((com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase) passportProcessGlobalComponentImpl.authByCookieUseCaseProvider.get(), (EventReporter2) passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), zentavioRouterProvider.get(), (com.yandex.passport.common.coroutine.CoroutineDispatchers) passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    /**
     * LiteAuthStarter takes exactly the same argument list as IdentifierViewModel, including both
     * RequestSmsUseCase bindings in the same order. A change to one of the two constructors'
     * wiring usually has to be mirrored in the other.
     */
    @Override
    public com.yandex.passport.internal.ui.domik.lite.LiteAuthStarter newLiteRegistrationAccountViewModel(
        ) {
      return new com.yandex.passport.internal.ui.domik.lite.LiteAuthStarter((com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), (EventReporter2) passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), (ClientChooser) passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), (com.yandex.passport.internal.flags.FlagRepository) passportProcessGlobalComponentImpl.flagRepositoryProvider.get(), (com.yandex.passport.internal.ContextUtils) passportProcessGlobalComponentImpl.contextUtilsProvider.get(), (com.yandex.passport.common.analytics.AnalyticsHelper) passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), zentavioRouterProvider.get(), regRouterProvider.get(), authRouterProvider.get(), (com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase) passportProcessGlobalComponentImpl.authByCookieUseCaseProvider.get(), (com.yandex.passport.internal.usecase.RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), (com.yandex.passport.internal.usecase.RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(), (StartAuthorizationUseCase) passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    /**
     * The application context is passed as the stored value setApplicationContext, not through its
     * provider. Routing uses the lite-reg flow together with the zentavio router.
     */
    @Override
    public com.yandex.passport.internal.ui.domik.lite.LiteRegistrationViewModel newLiteAccountPullingViewModel(
        ) {
      return new com.yandex.passport.internal.ui.domik.lite.LiteRegistrationViewModel((com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), (TimeUtils) passportProcessGlobalComponentImpl.provideClockProvider.get(), (MagicLinkStatusRequest) passportProcessGlobalComponentImpl.magicLinkStatusRequestProvider.get(), provideLiteRegRouterProvider.get(), zentavioRouterProvider.get(), passportProcessGlobalComponentImpl.setApplicationContext, (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    /**
     * The lite-reg phone and SMS screens use requestSmsUseCaseProvider4, a binding distinct from
     * the ones used by the main zentavio screens.
     */
    @Override
    public com.yandex.passport.internal.ui.domik.litereg.phone.PhoneRegistrationViewModel newLiteRegPhoneNumberViewModel(
        ) {
      return new com.yandex.passport.internal.ui.domik.litereg.phone.PhoneRegistrationViewModel((com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), provideLiteRegRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), (com.yandex.passport.internal.usecase.RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider4.get());
    }

    /**
     * The SMS code verification request here is the same binding used by the main SMS auth screen,
     * while the SMS request use case is the lite-reg one from requestSmsUseCaseProvider4.
     */
    @Override
    public com.yandex.passport.internal.ui.domik.litereg.sms.SmsCodeViewModel newLiteRegSmsViewModel(
        ) {
      return new com.yandex.passport.internal.ui.domik.litereg.sms.SmsCodeViewModel((SmsCodeVerificationRequest) passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(), (com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), provideLiteRegRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), (com.yandex.passport.internal.usecase.RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider4.get());
    }

    /**
     * This is the lite-reg password screen, distinct from the zentavio ChoosePasswordViewModel of the
     * same simple name. It routes through the lite-reg flow rather than the zentavio router.
     */
    @Override
    public com.yandex.passport.internal.ui.domik.litereg.choosepassword.ChoosePasswordViewModel newLiteRegChoosePasswordViewModel(
        ) {
      return new com.yandex.passport.internal.ui.domik.litereg.choosepassword.ChoosePasswordViewModel((com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), provideLiteRegRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    @Override
    public com.yandex.passport.internal.ui.domik.litereg.username.UsernameViewModel newLiteRegUsernameInputViewModel(
        ) {
      return new com.yandex.passport.internal.ui.domik.litereg.username.UsernameViewModel((com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), provideLiteRegRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    @Override
    public PasswordZentavioPresenter newPasswordViewModel() {
      // The arguments follow the constructor's parameter order. Two distinct SMS use-case
      // providers are passed here in the order the constructor expects, so swapping them would
      // still compile but would wire the wrong use case. setProperties is a plain field, not a
      // provider, so every view model built here receives the same instance.
      return new PasswordZentavioPresenter(passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.flagRepositoryProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), zentavioRouterProvider.get(), regRouterProvider.get(), authRouterProvider.get(), passportProcessGlobalComponentImpl.authByCookieUseCaseProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(), passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    @Override
    public TurboAuthViewModel newTurboAuthViewModel() {
      // This builds the same kind of dependency set as newPasswordViewModel, but with the routers
      // and the two SMS use cases in a different order. Keep the order tied to this constructor,
      // not to the other one.
      return new TurboAuthViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), authRouterProvider.get(), regRouterProvider.get(), zentavioRouterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    @Override
    public ReloginViewModel newReloginViewModel() {
      // Only one of the SMS use-case providers is used here. Keep it the same provider as the
      // other relogin callers.
      return new ReloginViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), zentavioRouterProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, authRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    @Override
    public PhoneNumberViewModel newPhoneNumberViewModel() {
      // Each dependency is fetched into a named local before the constructor call. The constructor
      // takes them in a different order (reporter, router, use case) from the order of these
      // lookups.
      RegRouter regRouter = regRouterProvider.get();
      ZentavioStatefulReporter reporter = passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get();
      StartRegistrationUseCase startRegistrationUseCase = passportProcessGlobalComponentImpl.startRegistrationUseCaseProvider.get();
      return new PhoneNumberViewModel(reporter, regRouter, startRegistrationUseCase);
    }

    @Override
    public SmsViewModel newSmsViewModel() {
      return new SmsViewModel(passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), new com.yandex.passport.internal.analytics.EventReporter(passportProcessGlobalComponentImpl.provideAnalyticsTrackerWrapperProvider.get()), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), zentavioRouterProvider.get(), passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(), passportProcessGlobalComponentImpl.loginSuggestionsRequestProvider.get(), regRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get());
    }

    @Override
    public NeoPhonishLegalViewModel newNeoPhonishLegalViewModel() {
      // The lookups happen in a different order from the constructor arguments. Whether a get()
      // has side effects depends on the provider, so keep the lookups as shown.
      ZentavioRouter zentavioRouter = zentavioRouterProvider.get();
      ZentavioLoginHelper zentavioLoginHelper = passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get();
      ZentavioStatefulReporter reporter = passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get();
      return new NeoPhonishLegalViewModel(reporter, zentavioLoginHelper, zentavioRouter);
    }

    @Override
    public NeoPhonishAuthViewModel newNeoPhonishAuthViewModel() {
      // The same SMS use-case provider is used here as in the SMS and username screens, so all
      // three screens receive their SMS use case from one source.
      ZentavioLoginHelper zentavioLoginHelper = passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get();
      SmsCodeVerificationRequest smsCodeVerificationRequest = passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get();
      ZentavioRouter zentavioRouter = zentavioRouterProvider.get();
      ZentavioStatefulReporter reporter = passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get();
      RequestSmsUseCase requestSmsUseCase = passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get();
      return new NeoPhonishAuthViewModel(reporter, zentavioLoginHelper, smsCodeVerificationRequest, zentavioRouter, requestSmsUseCase);
    }

    @Override
    public PasswordCreationViewModel newPasswordCreationViewModel() {
      // All lookups run, in this order, before the view model is built, even the one whose result
      // is not used below.
      ZentavioLoginHelper zentavioLoginHelper = passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get();
      // The client chooser is obtained but not passed to the view model.
      passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get();
      ZentavioRouter zentavioRouter = zentavioRouterProvider.get();
      ZentavioStatefulReporter reporter = passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get();
      LoginValidationRequest loginValidationRequest = passportProcessGlobalComponentImpl.loginValidationRequestProvider.get();
      return new PasswordCreationViewModel(zentavioLoginHelper, zentavioRouter, reporter, loginValidationRequest);
    }

    @Override
    public TotpViewModel newTotpViewModel() {
      return new TotpViewModel(passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), zentavioRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    @Override
    public MagicLinkViewModel newSendMagicLinkVewModel() {
      return new MagicLinkViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, authRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    @Override
    public UsernameInputViewModel newUsernameInputViewModel() {
      return new UsernameInputViewModel(passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.loginSuggestionsRequestProvider.get(), zentavioRouterProvider.get(), regRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get());
    }

    @Override
    public SocialRegStartViewModel newSocialRegStartViewModle() {
      // The social-registration screens take their router from the social-reg provider. This start
      // screen also receives the zentavio router, so it can leave the social flow.
      return new SocialRegStartViewModel(provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), zentavioRouterProvider.get(), passportProcessGlobalComponentImpl.socialRegistrationStartUseCaseProvider.get());
    }

    @Override
    public SocialUsernameInputViewModel newSocialUsernameInputViewModel() {
      return new SocialUsernameInputViewModel(passportProcessGlobalComponentImpl.loginSuggestionsRequestProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    @Override
    public SocialRegPasswordCreationViewModel newSocialRegPasswordCreationViewModel() {
      return new SocialRegPasswordCreationViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.loginControllerProvider.get(), provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.suggestedLanguageUseCaseProvider.get(), passportProcessGlobalComponentImpl.loginValidationRequestProvider.get());
    }

    @Override
    public SocialRegChoosePasswordViewModel newSocialRegChoosePasswordViewModel() {
      return new SocialRegChoosePasswordViewModel(passportProcessGlobalComponentImpl.loginControllerProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.suggestedLanguageUseCaseProvider.get());
    }

    @Override
    public SocialRegChooseLoginViewModel newSocialRegChooseLoginViewModel() {
      // Unlike its siblings, the choose-login screen is wired to the zentavio router and not to the
      // social-reg router.
      return new SocialRegChooseLoginViewModel(passportProcessGlobalComponentImpl.loginControllerProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), zentavioRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.suggestedLanguageUseCaseProvider.get(), passportProcessGlobalComponentImpl.loginValidationRequestProvider.get());
    }

    @Override
    public SocialRegSmsViewModel newSocialRegSmsViewModel() {
      // The social SMS and phone screens use a third SMS use-case provider, separate from the one
      // used by the zentavio SMS screens.
      return new SocialRegSmsViewModel(passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(), provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider3.get());
    }

    @Override
    public SocialRegPhoneNumberViewModel newSocialRegPhoneNumberViewModel() {
      return new SocialRegPhoneNumberViewModel(provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider3.get());
    }
  }


  /**
   * A per-request component that binds one account uid and one SetCurrentAccountViewModel.
   * Everything else it needs is read from the enclosing process-wide component.
   */
  public static final class SetCurrentAccountComponentImpl implements SetCurrentAccountComponent {
    /**
     * This is a self-reference kept in the same shape as the other components. No shown method
     * reads it.
     */
    private final SetCurrentAccountComponentImpl setCurrentAccountComponentImpl = this;

    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private javax.inject.Provider<Uid> uidProvider;

    private javax.inject.Provider<SetCurrentAccountViewModel> viewModelProvider;

    private javax.inject.Provider<SetCurrentAccountModel> setCurrentAccountModelProvider;

    private SetCurrentAccountComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImplParam,
        Uid uid, SetCurrentAccountViewModel viewModel) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImplParam;
      // The providers are filled in here, so getSessionProvider returns a usable provider once the
      // constructor has returned. Calling initialize again would replace the providers rather than
      // add to them.
      initialize(uid, viewModel);
    }

    private void initialize(final Uid uid, final SetCurrentAccountViewModel viewModel) {
      this.uidProvider = InstanceFactory.create(uid);
      this.viewModelProvider = InstanceFactory.create(viewModel);
      // The trailing 1 picks the kind of object the shared factory creates.
      this.setCurrentAccountModelProvider = new com.yandex.passport.internal.report.diary.DiaryProvider(uidProvider, viewModelProvider, passportProcessGlobalComponentImpl.challengeHelperProvider, passportProcessGlobalComponentImpl.setCurrentAccountUseCaseProvider, passportProcessGlobalComponentImpl.currentAccountManagerProvider, 1);
    }

    @Override
    public javax.inject.Provider<SetCurrentAccountModel> getSessionProvider() {
      // This returns the same provider object on every call. Each get() on it is served by the
      // shared factory, using the uid and view model bound when this component was built.
      return setCurrentAccountModelProvider;
    }
  }



  /**
   * Subcomponent for one delete-forever flow. It combines its bound inputs with providers owned by
   * the parent component.
   */
  public static final class DeleteForeverComponentImpl implements DeleteForeverComponent {
    private Provider<Uid> uidProvider;

    private Provider<DeleteForeverViewModel> viewModelProvider;

    private Provider<Boolean> isChallengeNeededProvider;

    private Provider<DeleteForeverWebCaseFactory> deleteForeverWebCaseFactoryProvider;

    private Provider<DeleteForeverModel> deleteForeverModelProvider;

    private final DeleteForeverComponentImpl deleteForeverComponentImpl = this;

    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private DeleteForeverComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        Uid uid,
        Boolean isChallengeNeeded,
        DeleteForeverViewModel viewModel) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
      // Initialization must run after the parent is assigned, because initialize reads the
      // parent's providers to wire the model factory.
      initialize(uid, isChallengeNeeded, viewModel);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final Uid uid,
        final Boolean isChallengeNeeded,
        final DeleteForeverViewModel viewModel) {
      // The bound values are wrapped so every get() yields the same instance given to the builder
      // for the whole life of this subcomponent.
      this.uidProvider = InstanceFactory.create(uid);
      this.viewModelProvider = InstanceFactory.create(viewModel);
      this.isChallengeNeededProvider = InstanceFactory.create(isChallengeNeeded);
      // the trailing number selects which binding the shared factory provides
      this.deleteForeverWebCaseFactoryProvider =
          new com.yandex.passport.internal.sloth.performers.AuthorizationUrlPerformer(
              passportProcessGlobalComponentImpl.getAuthorizationUrlUseCaseProvider,
              passportProcessGlobalComponentImpl.provideBaseUrlDispatcherProvider,
              passportProcessGlobalComponentImpl.commonBackendQueryProvider,
              passportProcessGlobalComponentImpl.bindUiLanguageProvider,
              1);
      // Assigned after deleteForeverWebCaseFactoryProvider, which it takes as a dependency. Moving
      // it earlier would pass a null provider into the factory.
      this.deleteForeverModelProvider =
          new DeleteForeverModelImpl_Factory(
              uidProvider,
              viewModelProvider,
              passportProcessGlobalComponentImpl.challengeHelperProvider,
              isChallengeNeededProvider,
              passportProcessGlobalComponentImpl.provideAccountsRetrieverProvider,
              passportProcessGlobalComponentImpl.deletePhonishForeverUseCaseProvider,
              deleteForeverWebCaseFactoryProvider,
              passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider,
              passportProcessGlobalComponentImpl.currentAccountManagerProvider);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Provider<DeleteForeverModel> getSessionProvider() {
      // Returns the provider, not a model. The factory is unscoped, so each get() builds a new
      // DeleteForeverModel from the same bound uid, view model and flag.
      return deleteForeverModelProvider;
    }
  }


  /**
   * Subcomponent for one logout flow. Its lifetime matches the caller that built it, while the
   * shared use cases live in the parent.
   */
  public static final class LogoutComponentImpl implements LogoutComponent {
    private Provider<Uid> uidProvider;

    private Provider<LogoutViewModel> viewModelProvider;

    private Provider<LogoutBehaviour> behaviourProvider;

    private Provider<LogoutModel> logoutModelProvider;

    private final LogoutComponentImpl logoutComponentImpl = this;

    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private LogoutComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        Uid uid,
        LogoutViewModel viewModel,
        LogoutBehaviour behaviour) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
      initialize(uid, viewModel, behaviour);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final Uid uid,
        final LogoutViewModel viewModel,
        final LogoutBehaviour behaviour) {
      this.uidProvider = InstanceFactory.create(uid);
      this.viewModelProvider = InstanceFactory.create(viewModel);
      this.behaviourProvider = InstanceFactory.create(behaviour);
      // the trailing number selects which binding the shared factory provides
      this.logoutModelProvider =
          new LogoutModelImpl_Factory(
              uidProvider,
              viewModelProvider,
              passportProcessGlobalComponentImpl.challengeHelperProvider,
              passportProcessGlobalComponentImpl.logoutUseCaseProvider,
              behaviourProvider,
              passportProcessGlobalComponentImpl.findMasterAccountUseCaseProvider,
              passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider,
              0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Provider<LogoutModel> getSessionProvider() {
      // Each get() on this provider creates a fresh LogoutModel. Callers that need one model per
      // screen must keep the instance themselves.
      return logoutModelProvider;
    }
  }


  /**
   * Each build() creates a new subcomponent bound to one uid and view model, backed by the given
   * parent component.
   */
  public static final class SetCurrentAccountComponentBuilder
      implements SetCurrentAccountComponent.Builder {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private Uid uid;

    private SetCurrentAccountViewModel viewModel;

    private SetCurrentAccountComponentBuilder(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public SetCurrentAccountComponentBuilder uid(Uid uid) {
      // Setters reject null at once. Calling one twice keeps only the last value, since the
      // builder overwrites the field.
      this.uid = checkNotNull(uid);
      return this;
    }

    @Override
    public SetCurrentAccountComponentBuilder viewModel(SetCurrentAccountViewModel viewModel) {
      this.viewModel = checkNotNull(viewModel);
      return this;
    }

    @Override
    public SetCurrentAccountComponent build() {
      // Both uid and view model are required. A builder missing either fails here rather than
      // later inside the subcomponent.
      BuilderRequirements.checkBuilderRequirement(Uid.class, uid);
      BuilderRequirements.checkBuilderRequirement(SetCurrentAccountViewModel.class, viewModel);
      return new SetCurrentAccountComponentImpl(passportProcessGlobalComponentImpl, uid, viewModel);
    }
  }


  /**
   * Builds a delete-forever subcomponent. The challenge flag must be set explicitly, even to
   * false.
   */
  public static final class DeleteForeverComponentBuilder
      implements DeleteForeverComponent.Builder {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private Uid uid;

    private Boolean isChallengeNeeded;

    private DeleteForeverViewModel viewModel;

    private DeleteForeverComponentBuilder(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public DeleteForeverComponentBuilder uid(Uid uid) {
      this.uid = checkNotNull(uid);
      return this;
    }

    @Override
    public DeleteForeverComponentBuilder isChallengeNeeded(boolean isChallengeNeeded) {
      // The primitive is autoboxed before the check, so this check never fails. The field stays
      // null only if the setter is never called, and then build() rejects it.
      this.isChallengeNeeded = checkNotNull(isChallengeNeeded);
      return this;
    }

    @Override
    public DeleteForeverComponentBuilder viewModel(DeleteForeverViewModel viewModel) {
      this.viewModel = checkNotNull(viewModel);
      return this;
    }

    @Override
    public DeleteForeverComponent build() {
      // Every input is required. build() throws if any setter was not called, so the subcomponent
      // is never created with a missing uid, flag or view model.
      BuilderRequirements.checkBuilderRequirement(Uid.class, uid);
      BuilderRequirements.checkBuilderRequirement(Boolean.class, isChallengeNeeded);
      BuilderRequirements.checkBuilderRequirement(DeleteForeverViewModel.class, viewModel);
      return new DeleteForeverComponentImpl(
          passportProcessGlobalComponentImpl, uid, isChallengeNeeded, viewModel);
    }
  }


  /**
   * Builds a logout subcomponent for one account, carrying the behaviour chosen by the caller.
   */
  public static final class LogoutComponentBuilder implements LogoutComponent.Builder {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private Uid uid;

    private LogoutViewModel viewModel;

    private LogoutBehaviour behaviour;

    private LogoutComponentBuilder(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public LogoutComponentBuilder uid(Uid uid) {
      this.uid = checkNotNull(uid);
      return this;
    }

    @Override
    public LogoutComponentBuilder viewModel(LogoutViewModel viewModel) {
      this.viewModel = checkNotNull(viewModel);
      return this;
    }

    @Override
    public LogoutComponentBuilder behaviour(LogoutBehaviour behaviour) {
      this.behaviour = checkNotNull(behaviour);
      return this;
    }

    @Override
    public LogoutComponent build() {
      // All three inputs are required. A missing behaviour fails at build time, not when the
      // logout model is first requested.
      BuilderRequirements.checkBuilderRequirement(Uid.class, uid);
      BuilderRequirements.checkBuilderRequirement(LogoutViewModel.class, viewModel);
      BuilderRequirements.checkBuilderRequirement(LogoutBehaviour.class, behaviour);
      return new LogoutComponentImpl(passportProcessGlobalComponentImpl, uid, viewModel, behaviour);
    }
  }


  /**
   * Collects the root inputs of the process-wide component. Each call to build() creates a
   * separate component with its own providers.
   */
  public static final class Builder implements PassportProcessGlobalComponent.Builder {
    private Context setApplicationContext;

    private IReporterInternal setIReporterInternal;

    private AuthProperties setProperties;

    private ModuleHolder networkModule;

    private ServiceModule serviceModule;

    /**
     * The builder is only reachable through the generated factory method, not constructed
     * directly.
     */
    private Builder() {}

    @Override
    public Builder setApplicationContext(Context context) {
      this.setApplicationContext = checkNotNull(context);
      return this;
    }

    @Override
    public Builder setIReporterInternal(IReporterInternal iReporterInternal) {
      this.setIReporterInternal = checkNotNull(iReporterInternal);
      return this;
    }

    @Override
    public Builder setProperties(AuthProperties authProperties) {
      this.setProperties = checkNotNull(authProperties);
      return this;
    }

    @Override
    public Builder networkModule(ModuleHolder networkModule) {
      this.networkModule = checkNotNull(networkModule);
      return this;
    }

    @Override
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = checkNotNull(serviceModule);
      return this;
    }

    @Override
    public PassportProcessGlobalComponent build() {
      // Context, reporter and properties have no defaults. build() throws if any of them was never
      // set.
      BuilderRequirements.checkBuilderRequirement(Context.class, setApplicationContext);
      BuilderRequirements.checkBuilderRequirement(IReporterInternal.class, setIReporterInternal);
      BuilderRequirements.checkBuilderRequirement(AuthProperties.class, setProperties);
      // The network and service modules are optional. When they are not supplied, default
      // instances are created here, so tests can pass their own.
      if (networkModule == null) {
        this.networkModule = new ModuleHolder();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // AppModule and DatabaseModule are always created fresh and cannot be supplied through this
      // builder.
      return new PassportProcessGlobalComponentImpl(
          new AppModule(),
          new DatabaseModule(),
          networkModule,
          serviceModule,
          setApplicationContext,
          setIReporterInternal,
          setProperties);
    }
  }
}
