/*
 * Bundles six strings describing the device (language, cell provider, geo location) and the host
 * application (package name, version, clid) into one immutable value. equals compares all six
 * fields pairwise through Intrinsics.a, hashCode folds them in constructor order with the factor
 * 31, and toString lists them in that same order.
 */
package com.yandex.passport.common.analytics;

import payment.kit.TriggerUtils;

import com.facebook.f_2;

import ii.Intrinsics;

public final class AnalyticalCharacteristics {
    public final String applicationClid;
    public final String applicationPackageName;
    public final String applicationVersion;
    public final String deviceCellProvider;
    public final String deviceGeoLocation;
    public final String deviceLanguage;

    public AnalyticalCharacteristics(String deviceLanguage, String deviceCellProvider, String deviceGeoLocation, String applicationPackageName, String applicationVersion, String applicationClid) {
        this.deviceLanguage = deviceLanguage;
        this.deviceCellProvider = deviceCellProvider;
        this.deviceGeoLocation = deviceGeoLocation;
        this.applicationPackageName = applicationPackageName;
        this.applicationVersion = applicationVersion;
        this.applicationClid = applicationClid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticalCharacteristics)) {
            return false;
        }
        AnalyticalCharacteristics analyticalCharacteristics = (AnalyticalCharacteristics) obj;
        return Intrinsics.a(this.deviceLanguage, analyticalCharacteristics.deviceLanguage) && Intrinsics.a(this.deviceCellProvider, analyticalCharacteristics.deviceCellProvider) && Intrinsics.a(this.deviceGeoLocation, analyticalCharacteristics.deviceGeoLocation) && Intrinsics.a(this.applicationPackageName, analyticalCharacteristics.applicationPackageName) && Intrinsics.a(this.applicationVersion, analyticalCharacteristics.applicationVersion) && Intrinsics.a(this.applicationClid, analyticalCharacteristics.applicationClid);
    }

    public int hashCode() {
        // deviceLanguage is dereferenced without a null check, so it must be non-null when
        // hashing; each later nullable field contributes 0 when null.
        int languageHash = this.deviceLanguage.hashCode() * 31;
        String cellProvider = this.deviceCellProvider;
        // Each step adds the next field's hash to the running total and multiplies by 31. With a
        // language hash of 1 and a null cell provider, this gives (31 + 0) * 31 = 961.
        int cellProviderHash = (languageHash + (cellProvider == null ? 0 : cellProvider.hashCode())) * 31;
        String geoLocation = this.deviceGeoLocation;
        // The geo location folds in the same way, and then TriggerUtils.hashMix combines the
        // package name with the running total and the factor 31.
        int packageNameHash = TriggerUtils.hashMix(this.applicationPackageName, (cellProviderHash + (geoLocation == null ? 0 : geoLocation.hashCode())) * 31, 31);
        String version = this.applicationVersion;
        int versionHash = (packageNameHash + (version == null ? 0 : version.hashCode())) * 31;
        String clid = this.applicationClid;
        // The clid hash is added last without a final multiply, so a null clid leaves the total at
        // versionHash.
        return versionHash + (clid != null ? clid.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder("AnalyticalCharacteristics(deviceLanguage=");
        sb2.append(this.deviceLanguage);
        sb2.append(", deviceCellProvider=");
        sb2.append(this.deviceCellProvider);
        sb2.append(", deviceGeoLocation=");
        sb2.append(this.deviceGeoLocation);
        sb2.append(", applicationPackageName=");
        sb2.append(this.applicationPackageName);
        sb2.append(", applicationVersion=");
        sb2.append(this.applicationVersion);
        sb2.append(", applicationClid=");
        // f_2.b receives the builder, the clid and the closing parenthesis, and its result is the
        // returned text.
        return f_2.b(sb2, this.applicationClid, ')');
    }
}
