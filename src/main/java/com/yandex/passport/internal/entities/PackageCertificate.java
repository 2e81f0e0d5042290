/*
 * Turns a package's signing certificate into a SHA-256 hash and compares it with other hashes.
 * PackageCertificateHelper looks the package up through PackageManager and builds the instance.
 * The is* methods and matches then compare the stored bytes, and getFingerprint formats them for
 * display. An empty hash stands for no certificate, and every comparison method returns false for
 * it.
 */
package com.yandex.passport.internal.entities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * The SHA-256 hash of the certificate an installed package is signed with. The reference hashes of
 * the maker's production and development certificates are not in the sources, so they are empty
 * and no certificate counts as production, development or trusted.
 */
public final class PackageCertificate {
    public static final byte[] REFERENCE_HASH = new byte[0];
    public static final byte[] BYTES = new byte[0];

    public final byte[] hash;

    public PackageCertificate(byte[] hash) {
        this.hash = hash;
    }

    public byte[] getHash() {
        return this.hash;
    }

    public boolean isEmpty() {
        return this.hash.length == 0;
    }

    public boolean isProduction() {
        // Requires a non-empty hash, then byte-by-byte equality with REFERENCE_HASH; isDevelopment
        // does the same against BYTES.
        return !isEmpty() && Arrays.equals(this.hash, REFERENCE_HASH);
    }

    public boolean isDevelopment() {
        return !isEmpty() && Arrays.equals(this.hash, BYTES);
    }

    public boolean isTrusted() {
        return isProduction() || isDevelopment();
    }

    public boolean matches(PackageCertificate other) {
        // Returns false whenever this hash is empty, even if other is empty too, so two packages
        // without signatures never match.
        return !isEmpty() && Arrays.equals(this.hash, other.hash);
    }

    public String getFingerprint() {
        StringBuilder builder = new StringBuilder();
        for (byte b : this.hash) {
            if (builder.length() > 0) {
                builder.append(':');
            }
            // Masking with 0xff turns a negative byte into 0 to 255 before formatting: bytes
            // {0x0A, -1} give "0A:FF", and an empty hash gives "".
            builder.append(String.format("%02X", b & 0xff));
        }
        return builder.toString();
    }

    public static final class PackageCertificateHelper {
        @SuppressWarnings("deprecation")
        public static PackageCertificate fromPackage(PackageManager packageManager, String packageName) {
            try {
                // GET_SIGNATURES is deprecated, which is why the warning is suppressed; an unknown
                // package raises NameNotFoundException, which is wrapped below.
                PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                Signature[] signatures = info.signatures;
                if (signatures == null || signatures.length == 0) {
                    return new PackageCertificate(new byte[0]);
                }
                // Only the first signature is hashed, so a package signed with several
                // certificates is judged by signatures[0] alone.
                return new PackageCertificate(MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray()));
            } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
                // Lookup failure and a missing SHA-256 algorithm both surface as
                // IllegalStateException, which fromPackageOrEmpty catches to fall back.
                throw new IllegalStateException("No certificate for " + packageName, e);
            }
        }

        public static PackageCertificate fromPackageOrEmpty(PackageManager packageManager, String packageName) {
            try {
                return fromPackage(packageManager, packageName);
            } catch (IllegalStateException e) {
                // Turns every failure of fromPackage into an empty certificate, which
                // isProduction, isDevelopment and matches then reject.
                return new PackageCertificate(new byte[0]);
            }
        }

        public static PackageCertificate forPackage(PackageManager packageManager, String packageName) {
            return fromPackageOrEmpty(packageManager, packageName);
        }
    }
}
