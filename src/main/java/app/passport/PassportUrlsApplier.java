/*
 * Applies PassportOverrideUrls to the passport network configuration as a one-argument function.
 * invoke casts its argument to NetworkConfigProviderWithRequest, then visits the ten URL fields in
 * a fixed order: web AM, backend, frontend, social and app link, with Prod before Test in each
 * pair. Each non-null, non-empty URL is registered through createNetworkRequest under a pair of
 * its RequestSource and an environment, ENVIRONMENT_A for Prod and ENVIRONMENT_B for Test; null
 * and empty fields are skipped. The overrides object is fixed at construction, and every invoke
 * reads the same fields again.
 */
package app.passport;

import com.yandex.passport.api.NetworkConfigProvider;
import com.yandex.passport.api.PassportFactory;
import com.yandex.passport.api.RequestSource;

import kotlin.jvm.functions.Function1;

import ii.m_2;

import kotlin.Pair;
import uh.u_2;

public final class PassportUrlsApplier extends m_2 implements Function1 {

  /**
   * Read on every invoke and never changed by the applier.
   */
  public final PassportOverrideUrls urls;

  public PassportUrlsApplier(PassportOverrideUrls passportOverrideUrls) {
    super(1);
    this.urls = passportOverrideUrls;
  }

  @Override
  public final Object invoke(Object value) {
    // The argument must be a NetworkConfigProviderWithRequest, or the cast throws
    // ClassCastException before any URL is registered.
    NetworkConfigProvider.NetworkConfigProviderWithRequest networkConfigProviderWithRequest = (NetworkConfigProvider.NetworkConfigProviderWithRequest) value;
    ii.l_2.f("passportUrls", networkConfigProviderWithRequest);
    PassportOverrideUrls passportOverrideUrls = this.urls;
    RequestSource requestSource = RequestSource.WEBAM;
    // i serves only the web AM Prod check. It becomes 1 when that URL is non-empty, and while it
    // stays 0 the URL is set to null and skipped. The later blocks use a boolean for the same
    // test.
    int i = 0;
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
        // Prod values are paired with ENVIRONMENT_A.
        networkConfigProviderWithRequest.createNetworkRequest(webAmProdUrl, new Pair<>(requestSource, PassportFactory.ENVIRONMENT_A));
      }
    }
    // With webAmTestUrl set to a non-empty string u and every other field null, the only call made
    // is createNetworkRequest(u, Pair(WEBAM, ENVIRONMENT_B)).
    String webAmTestUrl = passportOverrideUrls.webAmTestUrl;
    if (webAmTestUrl != null) {
      int length = webAmTestUrl.length();
      boolean notEmpty = length > 0;
      if (!notEmpty) {
        webAmTestUrl = null;
      }
      if (webAmTestUrl != null) {
        networkConfigProviderWithRequest.createNetworkRequest(webAmTestUrl, new Pair<>(requestSource, PassportFactory.ENVIRONMENT_B));
      }
    }
    // The backend pair repeats the same null-or-empty test under RequestSource.BACKEND; one local
    // source serves both environments of the pair.
    RequestSource requestSource2 = RequestSource.BACKEND;
    String backendProdUrl = passportOverrideUrls.backendProdUrl;
    if (backendProdUrl != null) {
      int length = backendProdUrl.length();
      boolean notEmpty = length > 0;
      if (!notEmpty) {
        backendProdUrl = null;
      }
      if (backendProdUrl != null) {
        networkConfigProviderWithRequest.createNetworkRequest(backendProdUrl, new Pair<>(requestSource2, PassportFactory.ENVIRONMENT_A));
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
        networkConfigProviderWithRequest.createNetworkRequest(backendTestUrl, new Pair<>(requestSource2, PassportFactory.ENVIRONMENT_B));
      }
    }
    // The frontend pair follows the same pattern under RequestSource.FRONTEND.
    RequestSource requestSource3 = RequestSource.FRONTEND;
    String frontendProdUrl = passportOverrideUrls.frontendProdUrl;
    if (frontendProdUrl != null) {
      int length = frontendProdUrl.length();
      boolean notEmpty = length > 0;
      if (!notEmpty) {
        frontendProdUrl = null;
      }
      if (frontendProdUrl != null) {
        networkConfigProviderWithRequest.createNetworkRequest(frontendProdUrl, new Pair<>(requestSource3, PassportFactory.ENVIRONMENT_A));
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
        networkConfigProviderWithRequest.createNetworkRequest(frontendTestUrl, new Pair<>(requestSource3, PassportFactory.ENVIRONMENT_B));
      }
    }
    // The social pair follows the same pattern under RequestSource.SOCIAL.
    RequestSource requestSource4 = RequestSource.SOCIAL;
    String socialProdUrl = passportOverrideUrls.socialProdUrl;
    if (socialProdUrl != null) {
      int length = socialProdUrl.length();
      boolean notEmpty = length > 0;
      if (!notEmpty) {
        socialProdUrl = null;
      }
      if (socialProdUrl != null) {
        networkConfigProviderWithRequest.createNetworkRequest(socialProdUrl, new Pair<>(requestSource4, PassportFactory.ENVIRONMENT_A));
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
        networkConfigProviderWithRequest.createNetworkRequest(socialTestUrl, new Pair<>(requestSource4, PassportFactory.ENVIRONMENT_B));
      }
    }
    // The app link pair is visited last, under RequestSource.APP_LINK.
    RequestSource requestSource5 = RequestSource.APP_LINK;
    String appLinkProdUrl = passportOverrideUrls.appLinkProdUrl;
    if (appLinkProdUrl != null) {
      int length = appLinkProdUrl.length();
      boolean notEmpty = length > 0;
      if (!notEmpty) {
        appLinkProdUrl = null;
      }
      if (appLinkProdUrl != null) {
        networkConfigProviderWithRequest.createNetworkRequest(appLinkProdUrl, new Pair<>(requestSource5, PassportFactory.ENVIRONMENT_A));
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
        networkConfigProviderWithRequest.createNetworkRequest(appLinkTestUrl, new Pair<>(requestSource5, PassportFactory.ENVIRONMENT_B));
      }
    }
    // Returns u_2.a once all ten fields are visited, whether or not any URL was registered.
    return u_2.a;
  }
}
