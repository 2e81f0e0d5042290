/*
 * Tries three sources in order, consulting each only when the previous one gave null or an empty
 * string, and upper-cases whatever it finds.
 */
package com.yandex.passport.internal.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * The country that the device's phone numbers belong to: the SIM's, else the network's, else the
 * locale's; upper-case ISO code, or null when none is known.
 */
public final class RegionUtils {
    private RegionUtils() {
    }

    public static String getPhoneRegionCode(Context context) {
        // A null TelephonyManager skips both telephony sources and goes straight to the locale.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String region = telephonyManager != null ? telephonyManager.getSimCountryIso() : null;
        if ((region == null || region.isEmpty()) && telephonyManager != null) {
            region = telephonyManager.getNetworkCountryIso();
        }
        if (region == null || region.isEmpty()) {
            region = Locale.getDefault().getCountry();
        }
        // Locale.US keeps the conversion from following locale-specific case rules; for example,
        // ru becomes RU whatever the device locale.
        return region == null || region.isEmpty() ? null : region.toUpperCase(Locale.US);
    }
}
