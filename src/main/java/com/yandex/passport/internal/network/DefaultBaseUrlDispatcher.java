package com.yandex.passport.internal.network;

import android.net.Uri;

import com.yandex.passport.api.PassportUtils;
import com.yandex.passport.api.RequestSource;
import com.yandex.passport.common.url.Url;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.flags.ZentavioFlags;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.properties.AuthProperties;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DefaultBaseUrlDispatcher implements BaseUrlDispatcher {
    public final FlagRepository flagRepository;
    public final AuthProperties properties;
    /**
     * Captured from the properties at construction; the override, when set, is consulted before
     * the flag list and the built-in hosts.
     */
    public final BaseUrlOverrides overrides;

    public DefaultBaseUrlDispatcher(AuthProperties authProperties, FlagRepository flagRepository) {
        Intrinsics.checkNotNullParameter(authProperties, "properties");
        Intrinsics.checkNotNullParameter(flagRepository, "flagRepository");
        this.properties = authProperties;
        this.flagRepository = flagRepository;
        this.overrides = authProperties.baseUrlOverrides;
    }

    /**
     * Does nothing with the environment; it only touches Url.Companion.
     */
    @Override
    public final void prepare(Environment environment) {
        Url.Companion.getClass();
    }

    @Override
    public final String getBackendUrl(Environment environment) {
        Intrinsics.checkNotNullParameter(environment, "environment");
        // An override wins outright: when it is present, neither the flag list nor the built-in
        // hosts are consulted.
        String override = this.overrides.getOverride(new Pair(RequestSource.BACKEND, environment));
        if (override == null) {
            // The first valid URL from the flag wins; hosts without a scheme get https.
            for (String str : (Iterable<? extends String>) this.flagRepository.getValue(ZentavioFlags.UrlFlags.backendUrls)) {
                if (!StringsKt.startsWith(str, "http", false)) {
                    str = "https://".concat(str);
                    Intrinsics.checkNotNullParameter(str, "urlString");
                }
                Url url = new Url(str);
                if (!Url.isValid(str)) {
                    url = null;
                }
                override = url != null ? url.urlString : null;
                if (override != null) {
                    break;
                }
            }
            if (override == null) {
                if (Intrinsics.areEqual(environment, Environment.PRODUCTION)) {
                    String str2 = this.properties.backendHost;
                    override = ((str2 == null || StringsKt.isBlank(str2)) ? 1 : 0) != 0 ? "https://mobileproxy.passport.yandex.net" : "https://".concat(str2);
                } else if (Intrinsics.areEqual(environment, Environment.TESTING)) {
                    override = "https://mobileproxy-test.passport.yandex.net";
                } else if (Intrinsics.areEqual(environment, Environment.RC)) {
                    override = "https://mobileproxy-rc.passport.yandex.net";
                } else if (Intrinsics.areEqual(environment, Environment.TEAM_PRODUCTION)) {
                    override = "https://mobileproxy-yateam.passport.yandex.net";
                } else if (Intrinsics.areEqual(environment, Environment.TEAM_TESTING)) {
                    override = "https://mobileproxy-yateam-test.passport.yandex.net";
                } else {
                    // Any environment other than the five handled constants is treated as an error
                    // instead of being given a default.
                    throw new IllegalStateException(("Unknown environment: " + environment).toString());
                }
            }
        }
        Url.Companion.getClass();
        Intrinsics.checkNotNullParameter(override, "urlString");
        return override;
    }

    @Override
    public final String getAppLinkUrl(Environment environment, String str) {
        Intrinsics.checkNotNullParameter(environment, "environment");
        Intrinsics.checkNotNullParameter(str, "clientId");
        // Same override-then-flag order as the backend lookup. The client id is used only in the
        // built-in fallback, so override and flag URLs come back unchanged for every client.
        String override = this.overrides.getOverride(new Pair(RequestSource.APP_LINK, environment));
        if (override == null) {
            // The first app-link flag entry that passes Url.isValid is returned as is, with no
            // client id inserted.
            for (String str2 : (Iterable<? extends String>) this.flagRepository.getValue(ZentavioFlags.UrlFlags.applinkUrls)) {
                if (!StringsKt.startsWith(str2, "http", false)) {
                    str2 = "https://".concat(str2);
                    Intrinsics.checkNotNullParameter(str2, "urlString");
                }
                Url url = new Url(str2);
                if (!Url.isValid(str2)) {
                    url = null;
                }
                override = url != null ? url.urlString : null;
                if (override != null) {
                    break;
                }
            }
            if (override == null) {
                if (Intrinsics.areEqual(environment, Environment.PRODUCTION)) {
                    override = "https://yx%s.oauth.yandex.ru";
                } else if (Intrinsics.areEqual(environment, Environment.TESTING)) {
                    override = "https://yx%s.oauth-test.yandex.ru";
                } else if (Intrinsics.areEqual(environment, Environment.RC)) {
                    override = "https://yx%s.oauth-rc.yandex.ru";
                } else {
                    // Both team environments share one branch; any other environment throws before
                    // formatting.
                    if (!Intrinsics.areEqual(environment, Environment.TEAM_PRODUCTION) && !Intrinsics.areEqual(environment, Environment.TEAM_TESTING)) {
                        throw new IllegalStateException(("Unknown environment " + environment).toString());
                    }
                    override = "";
                }
                // The chosen template and the client id are passed to PassportUtils.formatAndLog,
                // whose result becomes the returned URL.
                override = PassportUtils.formatAndLog(new Object[]{str}, 1, override, "format(format, *args)");
            }
        }
        Url.Companion.getClass();
        return override;
    }

    @Override
    public final String getFrontendUrl(Environment environment, String str) {
        Intrinsics.checkNotNullParameter(environment, "environment");
        // The domain argument is ignored by the override and flag tiers; it only fills the
        // built-in templates.
        String override = this.overrides.getOverride(new Pair(RequestSource.FRONTEND, environment));
        if (override == null) {
            for (String str2 : (Iterable<? extends String>) this.flagRepository.getValue(ZentavioFlags.UrlFlags.frontendUrls)) {
                if (!StringsKt.startsWith(str2, "http", false)) {
                    str2 = "https://".concat(str2);
                    Intrinsics.checkNotNullParameter(str2, "urlString");
                }
                Url url = new Url(str2);
                if (!Url.isValid(str2)) {
                    url = null;
                }
                override = url != null ? url.urlString : null;
                if (override != null) {
                    break;
                }
            }
            if (override == null) {
                // A null domain defaults to "ru", which is how getCloseWebviewUrl, passing null,
                // gets a complete address from the fallback.
                if (str == null) {
                    str = "ru";
                }
                if (Intrinsics.areEqual(environment, Environment.PRODUCTION)) {
                    override = "https://passport.yandex.%s";
                } else if (Intrinsics.areEqual(environment, Environment.TESTING)) {
                    override = "https://passport-test.yandex.%s";
                } else if (Intrinsics.areEqual(environment, Environment.RC)) {
                    override = "https://passport-rc.yandex.%s";
                } else if (Intrinsics.areEqual(environment, Environment.TEAM_PRODUCTION)) {
                    // The team hosts have no %s placeholder, so the domain argument plays no part
                    // in them.
                    override = "https://passport.yandex-team.ru";
                } else if (Intrinsics.areEqual(environment, Environment.TEAM_TESTING)) {
                    override = "https://passport-test.yandex-team.ru";
                } else {
                    throw new IllegalStateException(("Unknown environment " + environment).toString());
                }
                override = PassportUtils.formatAndLog(new Object[]{str}, 1, override, "format(format, *args)");
            }
        }
        Url.Companion.getClass();
        return override;
    }

    @Override
    public final String getSocialUrl(Environment environment) {
        Intrinsics.checkNotNullParameter(environment, "environment");
        // Unlike getFrontendUrl, this lookup takes no domain from the caller, and the fallback
        // always uses "ru".
        String override = this.overrides.getOverride(new Pair(RequestSource.SOCIAL, environment));
        if (override == null) {
            for (String str : (Iterable<? extends String>) this.flagRepository.getValue(ZentavioFlags.UrlFlags.socialUrls)) {
                if (!StringsKt.startsWith(str, "http", false)) {
                    str = "https://".concat(str);
                    Intrinsics.checkNotNullParameter(str, "urlString");
                }
                Url url = new Url(str);
                if (!Url.isValid(str)) {
                    url = null;
                }
                override = url != null ? url.urlString : null;
                if (override != null) {
                    break;
                }
            }
            if (override == null) {
                if (Intrinsics.areEqual(environment, Environment.PRODUCTION)) {
                    override = "https://social.yandex.%s";
                } else if (Intrinsics.areEqual(environment, Environment.TESTING)) {
                    override = "https://social-test.yandex.%s";
                } else if (Intrinsics.areEqual(environment, Environment.RC)) {
                    // RC reuses the production template.
                    override = "https://social.yandex.%s";
                } else {
                    if (!Intrinsics.areEqual(environment, Environment.TEAM_PRODUCTION) && !Intrinsics.areEqual(environment, Environment.TEAM_TESTING)) {
                        throw new IllegalStateException(("Unknown environment " + environment).toString());
                    }
                    override = "";
                }
                override = PassportUtils.formatAndLog(new Object[]{"ru"}, 1, override, "format(format, *args)");
            }
        }
        Url.Companion.getClass();
        return override;
    }

    @Override
    public final String getCloseWebviewUrl(Environment environment) {
        Intrinsics.checkNotNullParameter(environment, "environment");
        Uri.Builder buildUpon = Url.toUri(getFrontendUrl(environment, null)).buildUpon();
        buildUpon.appendEncodedPath("closewebview");
        Uri build = buildUpon.build();
        Url.Companion.getClass();
        return Url.Companion.fromUri(build);
    }

    @Override
    public final String getYandexUrl() {
        // Not tied to an environment and not overridable: the fixed template is always filled with
        // "ru".
        String formatAndLog = PassportUtils.formatAndLog(new Object[]{"ru"}, 1, "https://yandex.%s", "format(format, *args)");
        Url.Companion.getClass();
        return formatAndLog;
    }

    @Override
    public final String getWebamUrl(Environment environment) {
        Intrinsics.checkNotNullParameter(environment, "environment");
        // The override and flag tiers work as in the other lookups; the fallback differs by
        // consulting properties.webAmUrl first.
        String override = this.overrides.getOverride(new Pair(RequestSource.WEBAM, environment));
        if (override == null) {
            for (String str : (Iterable<? extends String>) this.flagRepository.getValue(ZentavioFlags.UrlFlags.webamUrls)) {
                if (!StringsKt.startsWith(str, "http", false)) {
                    str = "https://".concat(str);
                    Intrinsics.checkNotNullParameter(str, "urlString");
                }
                Url url = new Url(str);
                if (!Url.isValid(str)) {
                    url = null;
                }
                override = url != null ? url.urlString : null;
                if (override != null) {
                    break;
                }
            }
            if (override == null) {
                String str2 = this.properties.webAmUrl;
                // Without a configured webAmUrl, the environment template is filled with "ru" and
                // "/am" is appended; both team environments reuse the public templates.
                if (str2 == null) {
                    if (Intrinsics.areEqual(environment, Environment.PRODUCTION)) {
                        override = "https://passport.yandex.%s";
                    } else if (Intrinsics.areEqual(environment, Environment.TESTING)) {
                        override = "https://passport-test.yandex.%s";
                    } else if (Intrinsics.areEqual(environment, Environment.RC)) {
                        override = "https://passport-rc.yandex.%s";
                    } else if (Intrinsics.areEqual(environment, Environment.TEAM_PRODUCTION)) {
                        override = "https://passport.yandex.%s";
                    } else if (Intrinsics.areEqual(environment, Environment.TEAM_TESTING)) {
                        override = "https://passport-test.yandex.%s";
                    } else {
                        throw new IllegalStateException(("Unknown environment " + environment).toString());
                    }
                    // String.format replaces %s with "ru", so a template ending in ".%s" ends in
                    // ".ru", and then ".ru/am" after the concat below.
                    String format = String.format(override, Arrays.copyOf(new Object[]{"ru"}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    override = format.concat("/am");
                } else {
                    if (!StringsKt.contains(str2, "://", false)) {
                        str2 = "https://".concat(str2);
                    }
                    override = str2;
                }
            }
        }
        Url.Companion.getClass();
        Intrinsics.checkNotNullParameter(override, "urlString");
        return override;
    }
}
