/*
 * Outcomes of the SAML browser step, posted by SamlSsoViewModel on its results stream. Success
 * carries a Uri for the next step. Every other outcome is a Failure with a reason text. Failures
 * with a fixed reason are shared singletons, while MalformedUrl builds its reason from the part
 * that failed.
 */
package com.yandex.passport.internal.ui.domik.samlsso;

import android.net.Uri;

import ii.Intrinsics;

public abstract class SamlSsoResult {

    public static final class Success extends SamlSsoResult {
        /**
         * In SamlSsoViewModel this is the frontend page built from the returned track id, which
         * the web view then opens.
         */
        public final Uri uri;

        public Success(Uri uri) {
            this.uri = uri;
        }
    }

    public static abstract class Failure extends SamlSsoResult {
        public final String reason;

        public Failure(String str) {
            Intrinsics.f("reason", str);
            this.reason = str;
        }
    }

    public static final class TrackIdMissing extends Failure {
        /**
         * Failures with a fixed reason need only one instance, so callers post INSTANCE rather
         * than a new object.
         */
        public static final TrackIdMissing INSTANCE = new TrackIdMissing();

        public TrackIdMissing() {
            super("track id missing");
        }
    }

    public static final class BrowserAuthFailed extends Failure {
        public static final BrowserAuthFailed INSTANCE = new BrowserAuthFailed();

        public BrowserAuthFailed() {
            super("browser auth failed");
        }
    }

    public static final class MalformedUrl extends Failure {
        public MalformedUrl(String str) {
            // The reason is the given part followed by " malformed", so "return url" becomes
            // "return url malformed".
            super(str.concat(" malformed"));
        }
    }

    public static final class PassportSideAuthFailed extends Failure {
        public static final PassportSideAuthFailed INSTANCE = new PassportSideAuthFailed();

        public PassportSideAuthFailed() {
            super("passport side auth failed");
        }
    }
}
