/*
 * Resolves the user agreement, privacy policy and taxi agreement URLs once, at construction. The
 * first two come from AuthProperties when set and otherwise from string resources. isEulaUrl later
 * answers whether a given URL equals any of them, after lowercasing each part of the candidate.
 * EulaUrlType names the kinds of EULA entries by string key and supports lookup from a key to its
 * constant.
 */
package com.yandex.passport.internal.sloth;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yandex.passport.R;
import com.yandex.passport.common.url.Url;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.legacy.LegacyDrawables;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Holds the EULA URLs and tells whether a given URL is one of them.
 */
public final class WebAmEulaSupport {

    public final Context context;
    public final boolean isTaxi;
    public final Map<EulaUrlType, String> urlsByType;

    public WebAmEulaSupport(
            @NonNull Context context,
            @NonNull AuthProperties properties) {
        this.context = context;
        // True when the passport_use_eula_agreement string resource equals taxi in any letter
        // case.
        this.isTaxi = "taxi".equalsIgnoreCase(context.getString(R.string.passport_use_eula_agreement));
        // Filled once here with exactly three entries, one per Url-suffixed constant. A custom
        // user agreement or privacy policy URL is used only when it is non-empty, and it goes
        // through normalizeUrl first; otherwise the string resource is used. The taxi entry always
        // comes from its override resource.
        this.urlsByType = MapsKt.mapOf(
                new Pair<>(
                        EulaUrlType.UserAgreementUrl, (
                                properties.userAgreementUrl != null &&
                                        !TextUtils.isEmpty(properties.userAgreementUrl)
                        ) ? LegacyDrawables.normalizeUrl(properties.userAgreementUrl) :
                                context.getString(R.string.passport_eula_user_agreement_url)
                ),
                new Pair<>(
                        EulaUrlType.PrivacyPolicyUrl, (
                                properties.privacyPolicyUrl != null &&
                                        !TextUtils.isEmpty(properties.privacyPolicyUrl)
                        ) ? LegacyDrawables.normalizeUrl(properties.privacyPolicyUrl) :
                                context.getString(R.string.passport_eula_privacy_policy_url)
                ),
                new Pair<>(
                        EulaUrlType.TaxiAgreementUrl,
                        context.getString(R.string.passport_eula_taxi_agreement_url_override)
                )
        );
    }

    public boolean isEulaUrl(@NonNull String url) {
        final Uri uri0 = Url.parse(url);
        // Each component of the parsed URL is lowercased with Locale.US, so case folding does not
        // depend on the device locale. Null parts stay null, so absent components do not turn into
        // empty ones.
        final Uri uri = new Uri.Builder()
                .scheme(uri0.getScheme() != null ? uri0.getScheme().toLowerCase(Locale.US) : null)
                .authority(uri0.getAuthority() != null ? uri0.getAuthority().toLowerCase(Locale.US) : null)
                .path(uri0.getPath() != null ? uri0.getPath().toLowerCase(Locale.US) : null)
                .query(uri0.getQuery() != null ? uri0.getQuery().toLowerCase(Locale.US) : null)
                .fragment(uri0.getFragment() != null ? uri0.getFragment().toLowerCase(Locale.US) : null)
                .build();

        // Compares the candidate against every stored URL, each parsed as written. The first equal
        // one ends the loop with true, and no match leaves false.
        boolean result = false;
        for (String value: urlsByType.values()) {
            final Uri testUri = Uri.parse(value);
            if (uri.equals(testUri)) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Keys are the strings used for lookup through typeByKey. Only the three Url-suffixed
     * constants have entries in urlsByType.
     */
    public enum EulaUrlType {
        RegFormat("regFormat"),
        UserAgreementText("userAgreementText"),
        UserAgreementUrl("userAgreementUrl"),
        PrivacyPolicyText("privacyPolicyText"),
        PrivacyPolicyUrl("privacyPolicyUrl"),
        TaxiAgreementText("taxiAgreementText"),
        TaxiAgreementUrl("taxiAgreementUrl");

        public final String key;

        private EulaUrlType(String key) {
            this.key = key;
        }

        /**
         * Raw map from key to constant, filled in declaration order. A repeated key would keep
         * only the last constant, but the seven shown keys are distinct.
         */
        public static final LinkedHashMap typeByKey;

        public static final Set<String> keys;

        static {
            EulaUrlType[] types = values();
            int capacity = MapsKt.mapCapacity(types.length);
            // The computed capacity is raised to at least 16, the LinkedHashMap default.
            LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (EulaUrlType type : types) {
                map.put(type.key, type);
            }
            typeByKey = map;
            EulaUrlType[] allTypes = values();
            ArrayList<String> list = new ArrayList<>(allTypes.length);
            for (EulaUrlType type : allTypes) {
                list.add(type.key);
            }
            // keys holds the same seven strings as the key set of typeByKey, built as a separate
            // set in declaration order.
            keys = CollectionsKt.toSet(list);
        }
    }
}
