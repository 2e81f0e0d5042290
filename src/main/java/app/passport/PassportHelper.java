/*
 * Wraps the passport API for one app configuration. The constructor reads the passport environment
 * once from AccountConfig and derives from it two account filters and two sets of visual
 * properties, one pair for social accounts and one for phonish accounts, plus the passportScheme
 * string. Every method that takes a long uid first turns it into a passport Uid through toUid, so
 * all calls use that same stored environment. getAuthorizationUrl reports failures to
 * MetricaReporter and returns an empty string, while getToken hands back a failure value that
 * requireToken rethrows. findSingleSocialAccount either returns the single matching account or
 * hands the social login screen to its caller.
 */
package app.passport;

import android.content.Context;

import app.config.AccountConfig;
import app.config.ProfileComponent;
import app.api.MetricaReporter;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.api.PassportApi;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.properties.VisualProperties;

import text.TemplateFormatter;

import util.TldExtractor;

import ii.l_2;

import java.io.Serializable;

import o9.c1_2;
import o9.l0_2;

// Представляет из себя обёртку для вызовов passport api.
// Содержит конфигурации passport api для различных ситуаций.
public final class PassportHelper {

  public final Context applicationContext;
  public final AccountConfig appConfig;

  /**
   * Set once from accountConfig.appFacade.getPassportInfo(). Both filters and toUid rely on it,
   * and it also picks passportScheme.
   */
  public final Environment environment;

  public final MetricaReporter metrica;
  public final PassportApi passportApi;

  /**
   * "passport" in PRODUCTION, "passport-test" in any other environment.
   */
  public final String passportScheme;

  public final VisualProperties phonishProperties;

  /**
   * Matches only PHONISH accounts in the stored environment, further narrowed when the profile
   * filter value is non-empty.
   */
  public final AccountFilter phonishFilter;

  public final VisualProperties socialProperties;

  /**
   * SOCIAL accounts in the stored environment. findSingleSocialAccount uses this same filter both
   * to count accounts and to configure the login screen.
   */
  public final AccountFilter socialFilter;

  public PassportHelper(Context context, com.yandex.passport.internal.impl.PassportApiImpl passportApiImpl,
      AccountConfig accountConfig, MetricaReporter metricaReporter) {
    l_2.f("context", context);
    l_2.f("passportApi", passportApiImpl);
    l_2.f("appConfig", accountConfig);
    l_2.f("metrica", metricaReporter);
    this.passportApi = passportApiImpl;
    this.appConfig = accountConfig;
    this.metrica = metricaReporter;
    Environment currentEnvironment = accountConfig.appFacade.getPassportInfo();
    this.environment = currentEnvironment;
    this.applicationContext = context.getApplicationContext();
    // The white-label account list properties are built once and shared by both visual property
    // sets, but only when legacyMode is false.
    com.yandex.passport.internal.properties.AccountListProperties.Builder commonBuilder =
        new com.yandex.passport.internal.properties.AccountListProperties.Builder();
    commonBuilder.showMode =
        com.yandex.passport.api.AccountListShowMode.WhiteLabelAccountListShowMode.INSTANCE;
    com.yandex.passport.internal.properties.AccountListProperties commonProperties = commonBuilder.build();
    AccountFilter.Builder socialFilterBuilder = new AccountFilter.Builder();
    socialFilterBuilder.includeType(AccountType.SOCIAL);
    socialFilterBuilder.setPrimaryEnvironment(currentEnvironment);
    ProfileComponent profileComponent = accountConfig.buildCredentials;
    // An empty filter value skips the extra d step on both filter builders. A non-empty one is
    // passed to each as a one-element array.
    String filterValue = profileComponent.getFilterValue();
    if (filterValue.length() > 0) {
      socialFilterBuilder.d(new String[] {filterValue});
    }
    this.socialFilter = socialFilterBuilder.build();
    VisualProperties.Builder socialPropertiesBuilder = new VisualProperties.Builder();
    boolean legacyMode = accountConfig.legacyMode;
    if (!legacyMode) {
      socialPropertiesBuilder.accountListProperties = commonProperties;
    }
    socialPropertiesBuilder.d = true;
    socialPropertiesBuilder.a = true;
    this.socialProperties = socialPropertiesBuilder.build();
    AccountFilter.Builder phonishFilterBuilder = new AccountFilter.Builder();
    phonishFilterBuilder.setPrimaryEnvironment(currentEnvironment);
    AccountType type = AccountType.PHONISH;
    l_2.f("type", type);
    // The builder's type set is cleared before PHONISH is added, so this filter holds that single
    // type whatever the builder started with.
    java.util.EnumSet<AccountType> bitFlagSet = phonishFilterBuilder.types;
    bitFlagSet.clear();
    bitFlagSet.add(type);
    if (filterValue.length() > 0) {
      phonishFilterBuilder.d(new String[] {filterValue});
    }
    this.phonishFilter = phonishFilterBuilder.build();
    VisualProperties.Builder phonishPropertiesBuilder = new VisualProperties.Builder();
    if (!legacyMode) {
      phonishPropertiesBuilder.accountListProperties = commonProperties;
    }
    phonishPropertiesBuilder.a = true;
    this.phonishProperties = phonishPropertiesBuilder.build();
    this.passportScheme = l_2.a(currentEnvironment, Environment.PRODUCTION) ?
        "passport" : "passport-test";
  }

  public final AccountConfig getAppConfig() {
    return this.appConfig;
  }

  public final String getAuthorizationUrl(long uid, String url) {
    l_2.f("url", url);
    // An empty tld stops the method before any passport call: LoginFlow.AuthorizationUrlError is
    // reported with the url in its desc, and "" is returned. Every failure path here returns that
    // same "", so callers must treat an empty string as no url.
    String tld = TldExtractor.extract(url);
    if (tld.length() == 0) {
      String format = TemplateFormatter.format("Empty url=", url, " tld");
      this.metrica.reportEvent("LoginFlow.AuthorizationUrlError", l0_2.t(new kotlin.Pair<>("desc", format)));
      return "";
    }
    com.yandex.passport.internal.properties.AuthorizationUrlProperties.Builder builder =
        new com.yandex.passport.internal.properties.AuthorizationUrlProperties.Builder();
    builder.setUid(toUid(uid));
    builder.returnUrl = url;
    // The extracted tld doubles as the UI language of the authorization page.
    builder.uiLanguage = tld;
    com.yandex.passport.internal.properties.AuthorizationUrlProperties properties = builder.build();
    try {
      String authorizationUrl = this.passportApi.getAuthorizationUrl(properties);
      l_2.e("{\n      passportApi.getA…tionUrl(properties)\n    }", authorizationUrl);
      return authorizationUrl;
    } catch (com.yandex.passport.api.exception.PassportApiException e) {
      this.metrica.reportError("Exception while getting authorization url", e);
      String message = e.getMessage();
      if (message == null) {
        message = e.toString();
      }
      this.metrica.reportEvent("LoginFlow.AuthorizationUrlError", l0_2.t(new kotlin.Pair<>("desc", message)));
      return "";
    } catch (com.yandex.passport.api.exception.PassportIOException e2) {
      this.metrica.reportError("Exception while getting authorization url", e2);
      String message2 = e2.getMessage();
      if (message2 == null) {
        message2 = e2.toString();
      }
      this.metrica.reportEvent("LoginFlow.AuthorizationUrlError", l0_2.t(new kotlin.Pair<>("desc", message2)));
      return "";
    }
  }

  // Возвращает токен либо объект ошибки.
  public final Serializable getToken(long uid) throws com.yandex.passport.api.exception.AccountNotFoundException,
      com.yandex.passport.api.exception.MissingMasterTokenException, com.yandex.passport.api.exception.PassportIOException,
      com.yandex.passport.api.exception.PassportErrorException {
    Serializable token;
    try {
      // On success the token's value string is returned.
      com.yandex.passport.internal.entities.ClientToken accessToken = this.passportApi.getToken(toUid(uid));
      l_2.e("passportApi.getToken(uid.passportUid())", accessToken);
      token = accessToken.value;
      return token;
    } catch (com.yandex.passport.api.exception.PassportApiException e) {
      return c1_2.m(e);
    }
  }

  /**
   * The token of the account; the failure that getToken hands back is thrown instead.
   */
  public final String requireToken(long uid) throws Exception {
    Serializable token = getToken(uid);
    // kotlin.ResultKt.throwOnFailure throws when the value is a Result failure, so the String cast
    // runs only when no failure was found.
    kotlin.ResultKt.throwOnFailure(token);
    return (String) token;
  }

  /**
   * The uid of the account that the login screen signed in, read from its OK result.
   */
  public final long getUidFromLoginResult(android.content.Intent result) {
    // -1 is the result code handed to the parser, the value of Activity.RESULT_OK.
    com.yandex.passport.api.LoginResult loginResult = com.yandex.passport.api.LoginResult.LoginResultParser.fromIntent(result, -1);
    // The cast requires a logged-in result; any other LoginResult kind throws ClassCastException,
    // so call this only after a successful login.
    return ((com.yandex.passport.api.LoginResult.LoggedInResult) loginResult).uid.getValue();
  }

  public final com.yandex.passport.internal.account.AccountData getAccount(long uid) throws Exception {
    return this.passportApi.getAccountData(toUid(uid));
  }

  /**
   * Rebuilds the stored environment through Environment.from with its id and pairs it with the raw
   * uid, so every Uid made here carries the environment fixed at construction.
   */
  public final com.yandex.passport.internal.entities.Uid toUid(long uid) {
    Environment currentEnvironment = this.environment;
    l_2.f("environment", currentEnvironment);
    com.yandex.passport.internal.entities.Uid.Companion companion = com.yandex.passport.internal.entities.Uid.Companion;
    Environment defaultEnvironment = Environment.PRODUCTION;
    Environment passportEnvironment =
        Environment.from(currentEnvironment.getId());
    l_2.e("from(environment)", passportEnvironment);
    companion.getClass();
    return com.yandex.passport.internal.entities.Uid.Factory.from(passportEnvironment, uid);
  }

  /**
   * The passport login screen, with the properties that the block sets on the builder.
   */
  public final android.content.Intent createLoginIntent(
      kotlin.jvm.functions.Function1<? super com.yandex.passport.internal.properties.LoginProperties.Builder, kotlin.Unit> block) {
    com.yandex.passport.internal.properties.LoginProperties.Builder builder =
        new com.yandex.passport.internal.properties.LoginProperties.Builder();
    // The block runs before build, so whatever it sets on the builder ends up in the intent. The
    // intent is made with the application context, not the caller's.
    block.invoke(builder);
    return this.passportApi.createLoginIntent(this.applicationContext, builder.build());
  }

  /**
   * The only social account on the device; with none or several, the login screen for social
   * accounts is handed to launch and null comes back.
   */
  public final com.yandex.passport.internal.account.AccountData findSingleSocialAccount(
      kotlin.jvm.functions.Function1<? super android.content.Intent, kotlin.Unit> launch) throws com.yandex.passport.api.exception.PassportIOException {
    java.util.List<com.yandex.passport.internal.account.AccountData> accounts = this.passportApi.getAccounts(this.socialFilter);
    // Exactly one match is returned without showing any screen; zero or several fall through to
    // the login screen.
    if (accounts.size() == 1) {
      return accounts.get(0);
    }
    // The login screen gets the same socialFilter used for the count, plus socialProperties.
    // launch decides how the intent is started, and the null return tells the caller that no
    // account is known yet.
    launch.invoke(createLoginIntent(builder -> {
      builder.setFilter(this.socialFilter);
      builder.visualProperties = this.socialProperties;
      return kotlin.Unit.INSTANCE;
    }));
    return null;
  }
}
