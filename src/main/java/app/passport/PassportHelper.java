package app.passport;

import android.content.Context;

import app.config.AccountConfig;
import app.config.ProfileComponent;
import app.api.MetricaReporter;

import com.yandex.passport.api.exception.r_2;
import com.yandex.passport.api.j_2;
import com.yandex.passport.api.m_2;
import com.yandex.passport.api.t_2;
import com.yandex.passport.api.x_2;
import com.yandex.passport.internal.entities.g_2;
import com.yandex.passport.internal.properties.o_2;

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

  public final t_2 environment;

  public final MetricaReporter metrica;
  public final m_2 passportApi;

  public final String passportScheme;

  public final o_2 phonishProperties;

  public final g_2 phonishFilter;

  public final o_2 socialProperties;

  public final g_2 socialFilter;

  public PassportHelper(Context context, com.yandex.passport.internal.impl.d_2 passportApiImpl,
      AccountConfig accountConfig, MetricaReporter metricaReporter) {
    l_2.f("context", context);
    l_2.f("passportApi", passportApiImpl);
    l_2.f("appConfig", accountConfig);
    l_2.f("metrica", metricaReporter);
    this.passportApi = passportApiImpl;
    this.appConfig = accountConfig;
    this.metrica = metricaReporter;
    t_2 currentEnvironment = accountConfig.appFacade.getEnvironment();
    this.environment = currentEnvironment;
    this.applicationContext = context.getApplicationContext();
    com.yandex.passport.internal.properties.a_2.a_3 commonBuilder =
        new com.yandex.passport.internal.properties.a_2.a_3();
    commonBuilder.b =
        com.yandex.passport.api.a_2.b_2.a;
    com.yandex.passport.internal.properties.a_2 commonProperties = x_2.M(commonBuilder);
    g_2.a_2 socialFilterBuilder = new g_2.a_2();
    socialFilterBuilder.b(j_2.SOCIAL);
    socialFilterBuilder.g(currentEnvironment);
    ProfileComponent profileComponent = accountConfig.buildCredentials;
    profileComponent.getFilterValue();
    String filterValue = "";
    if (filterValue.length() > 0) {
      socialFilterBuilder.d(new String[] {filterValue});
    }
    this.socialFilter = socialFilterBuilder.a();
    o_2.a_2 socialPropertiesBuilder = new o_2.a_2();
    boolean legacyMode = accountConfig.legacyMode;
    // In legacy mode the common properties (commonBuilder.b) are left off both the social and the
    // phonish properties.
    if (!legacyMode) {
      socialPropertiesBuilder.e = commonProperties;
    }
    socialPropertiesBuilder.d = true;
    socialPropertiesBuilder.a = true;
    this.socialProperties = socialPropertiesBuilder.m();
    g_2.a_2 phonishFilterBuilder = new g_2.a_2();
    phonishFilterBuilder.g(currentEnvironment);
    j_2 type = j_2.PHONISH;
    l_2.f("type", type);
    // The flag set is cleared to zero before the type is added, so the phonish filter matches only
    // PHONISH accounts. Without the reset, any default types would remain in the filter.
    com.yandex.passport.common.bitflag.c_2 bitFlagSet = phonishFilterBuilder.d;
    bitFlagSet.a.a = 0;
    bitFlagSet.b(type);
    profileComponent.getFilterValue();
    if (filterValue.length() > 0) {
      phonishFilterBuilder.d(new String[] {filterValue});
    }
    this.phonishFilter = phonishFilterBuilder.a();
    o_2.a_2 phonishPropertiesBuilder = new o_2.a_2();
    if (!legacyMode) {
      phonishPropertiesBuilder.e = commonProperties;
    }
    phonishPropertiesBuilder.a = true;
    this.phonishProperties = phonishPropertiesBuilder.m();
    // The scheme is "passport" only when the environment equals g_2.a. Every other environment
    // gets "passport-test".
    this.passportScheme = l_2.a(currentEnvironment, com.yandex.passport.api.g_2.a) ?
        "passport" : "passport-test";
  }

  /**
   * Returns an empty string on any failure, so callers must treat "" as "no URL". An empty TLD is
   * reported to metrica before any passport call is made. The two caught exception types are both
   * reported as an error and as an event.
   */
  public final String getAuthorizationUrl(long uid, String url) {
    l_2.f("url", url);
    String tld = TldExtractor.extract(url);
    if (tld.length() == 0) {
      String format = TemplateFormatter.format("Empty url=", url, " tld");
      this.metrica.reportEvent("LoginFlow.AuthorizationUrlError", l0_2.t(new kotlin.Pair<>("desc", format)));
      return "";
    }
    com.yandex.passport.internal.properties.d_2.a_2 builder =
        new com.yandex.passport.internal.properties.d_2.a_2();
    builder.e(toUid(uid));
    builder.b = url;
    builder.c = tld;
    com.yandex.passport.internal.properties.d_2 properties = builder.a();
    try {
      String authorizationUrl = this.passportApi.b(properties);
      l_2.e("{\n      passportApi.getA…tionUrl(properties)\n    }", authorizationUrl);
      return authorizationUrl;
    } catch (com.yandex.passport.api.exception.l_2 e) {
      this.metrica.reportError("Exception while getting authorization url", e);
      String message = e.getMessage();
      // Some exceptions have no message, so toString() is used to keep the "desc" value non-null.
      if (message == null) {
        message = e.toString();
      }
      this.metrica.reportEvent("LoginFlow.AuthorizationUrlError", l0_2.t(new kotlin.Pair<>("desc", message)));
      return "";
    } catch (com.yandex.passport.api.exception.o_2 e2) {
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
  public final Serializable getToken(long uid) throws com.yandex.passport.api.exception.j_2,
      com.yandex.passport.api.exception.a_2, com.yandex.passport.api.exception.o_2,
      com.yandex.passport.api.exception.b_2, r_2 {
    Serializable token;
    try {
      com.yandex.passport.internal.entities.b_2 accessToken = this.passportApi.e(toUid(uid));
      l_2.e("passportApi.getToken(uid.passportUid())", accessToken);
      token = accessToken.a;
      return token;
    } catch (com.yandex.passport.api.exception.l_2 e) {
      return c1_2.m(e);
    }
  }

  /**
   * Builds the passport uid from the environment stored in the constructor, not from any value
   * passed in by the caller.
   */
  public final com.yandex.passport.internal.entities.r_2 toUid(long uid) {
    t_2 currentEnvironment = this.environment;
    l_2.f("environment", currentEnvironment);
    com.yandex.passport.internal.entities.r_2.a_2 companion = com.yandex.passport.internal.entities.r_2.Companion;
    com.yandex.passport.internal.g_2 defaultEnvironment = com.yandex.passport.internal.g_2.c;
    com.yandex.passport.internal.g_2 passportEnvironment =
        com.yandex.passport.internal.g_2.b(currentEnvironment.a());
    l_2.e("from(environment)", passportEnvironment);
    companion.getClass();
    return com.yandex.passport.internal.entities.r_2.a_2.d(passportEnvironment, uid);
  }
}
