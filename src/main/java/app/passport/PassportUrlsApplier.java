package app.passport;

import com.yandex.passport.api.n0_2;
import com.yandex.passport.api.o0_2;

import kotlin.jvm.functions.Function1;

import ii.m_2;

import kotlin.Pair;
import uh.u_2;

/**
 * Registers every non-empty override URL with the network config. Each source registers its prod
 * URL under g_2.a and its test URL under g_2.b.
 */
public final class PassportUrlsApplier extends m_2 implements Function1 {

  public final PassportOverrideUrls urls;

  public PassportUrlsApplier(PassportOverrideUrls passportOverrideUrls) {
    super(1);
    this.urls = passportOverrideUrls;
  }

  @Override
  public final Object invoke(Object value) {
    n0_2.a_2 networkConfigProviderWithRequest = (n0_2.a_2) value;
    ii.l_2.f("passportUrls", networkConfigProviderWithRequest);
    PassportOverrideUrls passportOverrideUrls = this.urls;
    o0_2 requestSource = o0_2.WEBAM;
    int i = 0;
    // The flag i starts at 0 and becomes 1 only for a non-empty string. An empty URL is therefore
    // dropped the same way as a missing one.
    String webAmProdUrl = passportOverrideUrls.webAmProdUrl;
    if (webAmProdUrl != null) {
      int length = webAmProdUrl.length();
      if (length > 0) {
        i = 1;
      }
      if (i == 0) {
        webAmProdUrl = null;
      }
      if (webAmProdUrl != null) {
        networkConfigProviderWithRequest.b(webAmProdUrl, new Pair<>(requestSource, com.yandex.passport.api.g_2.a));
      }
    }
    String webAmTestUrl = passportOverrideUrls.webAmTestUrl;
    if (webAmTestUrl != null) {
      int length = webAmTestUrl.length();
      boolean notEmpty = length > 0;
      if (!notEmpty) {
        webAmTestUrl = null;
      }
      if (webAmTestUrl != null) {
        networkConfigProviderWithRequest.b(webAmTestUrl, new Pair<>(requestSource, com.yandex.passport.api.g_2.b));
      }
    }
    // Backend, frontend, social and app-link URLs repeat the webAm pattern, each paired with its
    // own request source.
    o0_2 requestSource2 = o0_2.BACKEND;
    String backendProdUrl = passportOverrideUrls.backendProdUrl;
    if (backendProdUrl != null) {
      int length = backendProdUrl.length();
      boolean notEmpty = length > 0;
      if (!notEmpty) {
        backendProdUrl = null;
      }
      if (backendProdUrl != null) {
        networkConfigProviderWithRequest.b(backendProdUrl, new Pair<>(requestSource2, com.yandex.passport.api.g_2.a));
      }
    }
    String backendTestUrl = passportOverrideUrls.backendTestUrl;
    if (backendTestUrl != null) {
      int length = backendTestUrl.length();
      boolean notEmpty = length > 0;
      if (!notEmpty) {
        backendTestUrl = null;
      }
      if (backendTestUrl != null) {
        networkConfigProviderWithRequest.b(backendTestUrl, new Pair<>(requestSource2, com.yandex.passport.api.g_2.b));
      }
    }
    o0_2 requestSource3 = o0_2.FRONTEND;
    String frontendProdUrl = passportOverrideUrls.frontendProdUrl;
    if (frontendProdUrl != null) {
      int length = frontendProdUrl.length();
      boolean notEmpty = length > 0;
      if (!notEmpty) {
        frontendProdUrl = null;
      }
      if (frontendProdUrl != null) {
        networkConfigProviderWithRequest.b(frontendProdUrl, new Pair<>(requestSource3, com.yandex.passport.api.g_2.a));
      }
    }
    String frontendTestUrl = passportOverrideUrls.frontendTestUrl;
    if (frontendTestUrl != null) {
      int length = frontendTestUrl.length();
      boolean notEmpty = length > 0;
      if (!notEmpty) {
        frontendTestUrl = null;
      }
      if (frontendTestUrl != null) {
        networkConfigProviderWithRequest.b(frontendTestUrl, new Pair<>(requestSource3, com.yandex.passport.api.g_2.b));
      }
    }
    o0_2 requestSource4 = o0_2.SOCIAL;
    String socialProdUrl = passportOverrideUrls.socialProdUrl;
    if (socialProdUrl != null) {
      int length = socialProdUrl.length();
      boolean notEmpty = length > 0;
      if (!notEmpty) {
        socialProdUrl = null;
      }
      if (socialProdUrl != null) {
        networkConfigProviderWithRequest.b(socialProdUrl, new Pair<>(requestSource4, com.yandex.passport.api.g_2.a));
      }
    }
    String socialTestUrl = passportOverrideUrls.socialTestUrl;
    if (socialTestUrl != null) {
      int length = socialTestUrl.length();
      boolean notEmpty = length > 0;
      if (!notEmpty) {
        socialTestUrl = null;
      }
      if (socialTestUrl != null) {
        networkConfigProviderWithRequest.b(socialTestUrl, new Pair<>(requestSource4, com.yandex.passport.api.g_2.b));
      }
    }
    o0_2 requestSource5 = o0_2.APP_LINK;
    String appLinkProdUrl = passportOverrideUrls.appLinkProdUrl;
    if (appLinkProdUrl != null) {
      int length = appLinkProdUrl.length();
      boolean notEmpty = length > 0;
      if (!notEmpty) {
        appLinkProdUrl = null;
      }
      if (appLinkProdUrl != null) {
        networkConfigProviderWithRequest.b(appLinkProdUrl, new Pair<>(requestSource5, com.yandex.passport.api.g_2.a));
      }
    }
    String appLinkTestUrl = passportOverrideUrls.appLinkTestUrl;
    if (appLinkTestUrl != null) {
      int length = appLinkTestUrl.length();
      boolean notEmpty = length > 0;
      if (!notEmpty) {
        appLinkTestUrl = null;
      }
      if (appLinkTestUrl != null) {
        networkConfigProviderWithRequest.b(appLinkTestUrl, new Pair<>(requestSource5, com.yandex.passport.api.g_2.b));
      }
    }
    // The result carries no information. The work is done only through the calls to b.
    return u_2.a;
  }
}
