/*
 * Pairs a package name with its PackageCertificate; equality and hashing use the package name
 * alone, so SsoApplicationsResolver can drop a package it has already seen.
 */
package com.yandex.passport.internal.sso;

import com.yandex.passport.internal.entities.PackageCertificate;

/**
 * An app on the device that takes part in single sign-on, with the certificate it is signed with.
 */
public final class SsoApplication {
    public final String packageName;
    public final PackageCertificate certificate;

    public SsoApplication(String packageName, PackageCertificate certificate) {
        this.packageName = packageName;
        this.certificate = certificate;
    }

    @Override
    public boolean equals(Object obj) {
        // Two entries with the same package but different certificates are equal.
        return obj instanceof SsoApplication && this.packageName.equals(((SsoApplication) obj).packageName);
    }

    @Override
    public int hashCode() {
        return this.packageName.hashCode();
    }

    @Override
    public String toString() {
        // The certificate appears by fingerprint only.
        return "SsoApplication(packageName=" + this.packageName + ", certificate=" + this.certificate.getFingerprint() + ")";
    }
}
