/*
 * Stores base URL overrides keyed by request source and environment, and normalizes them when they
 * are written and again when they are read. Builder.createNetworkRequest fills an
 * insertion-ordered map, storing a wrapped EnvironmentHolder key under its inner Environment, and
 * the resulting map is passed to the constructor. getOverride looks up a (source, environment)
 * pair and runs the stored string through UrlNormalizer, so a blank or invalid entry reads back as
 * null and callers fall back to other sources.
 */
package com.yandex.passport.internal.network;

import com.yandex.passport.api.EnvironmentHolder;
import com.yandex.passport.api.NetworkConfigProvider;
import com.yandex.passport.api.IntValueHolder;
import com.yandex.passport.api.RequestSource;
import com.yandex.passport.common.url.Url;
import com.yandex.passport.internal.Environment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BaseUrlOverrides implements NetworkConfigProvider {
    /**
     * Each key pairs a request source with an environment; the constructor keeps the given map
     * itself rather than a copy.
     */
    public final Map<Pair<RequestSource, IntValueHolder>, String> overrides;

    static {
        new UrlNormalizer();
    }

    public BaseUrlOverrides(Map<Pair<RequestSource, IntValueHolder>, String> map) {
        Intrinsics.checkNotNullParameter(map, "overrides");
        this.overrides = map;
    }

    @Override
    public final Map<Pair<RequestSource, IntValueHolder>, String> getErrorMessages() {
        return this.overrides;
    }

    public final String getOverride(Pair<? extends RequestSource, ? extends IntValueHolder> pair) {
        String override = this.overrides.get(pair);
        return override != null ? UrlNormalizer.normalizeUrl(override) : null;
    }

    public static final class Builder implements NetworkConfigProvider.NetworkConfigProviderWithRequest {
        /**
         * Insertion-ordered; a later call with the same key replaces the earlier URL.
         */
        public final LinkedHashMap overrides = new LinkedHashMap<>();

        @Override
        public final Map<Pair<RequestSource, IntValueHolder>, String> getErrorMessages() {
            return this.overrides;
        }

        @Override
        public final BaseUrlOverrides.Builder createNetworkRequest(String str, Pair pair) {
            // A blank or invalid URL normalizes to null, which removes any existing entry for the
            // key instead of storing one.
            String normalizeUrl = UrlNormalizer.normalizeUrl(str);
            Map linkedHashMap = this.overrides;
            Object second = pair.getSecond();
            Object first = pair.getFirst();
            if (normalizeUrl == null) {
                RequestSource source = (RequestSource) first;
                IntValueHolder passportEnvironment = (IntValueHolder) second;
                // Wrapped environments are stored under the inner environment
                if (passportEnvironment instanceof EnvironmentHolder) {
                    Environment environment = ((EnvironmentHolder) passportEnvironment).environment;
                    linkedHashMap.remove(new Pair(source, environment));
                } else {
                    linkedHashMap.remove(pair);
                }
            } else {
                RequestSource source = (RequestSource) first;
                IntValueHolder passportEnvironment = (IntValueHolder) second;
                if (passportEnvironment instanceof EnvironmentHolder) {
                    Environment environment = ((EnvironmentHolder) passportEnvironment).environment;
                    // Storing under the inner Environment matches the plain-Environment pairs that
                    // DefaultBaseUrlDispatcher builds for its lookups.
                    linkedHashMap.put(new Pair<>(source, environment), normalizeUrl);
                } else {
                    linkedHashMap.put(pair, normalizeUrl);
                }
            }
            // Returning the builder lets calls be chained.
            return this;
        }
    }

    public static final class UrlNormalizer {

        /** Returns the URL with an https scheme added when missing, or null if it is blank or invalid. */
        public static final String normalizeUrl(String str) {
            String result = null;
            if (StringsKt.isBlank(str)) {
                str = null;
            }
            if (str != null) {
                if (!StringsKt.contains(str, "://", false)) {
                    str = "https://".concat(str);
                }
                if (str != null) {
                    Url url = new Url(str);
                    // The Url object is discarded when Url.isValid rejects the string, which
                    // leaves the result null.
                    if (!Url.isValid(str)) {
                        url = null;
                    }
                    if (url != null) {
                        result = url.urlString;
                    }
                }
            }
            return result;
        }
    }
}
