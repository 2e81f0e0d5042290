/*
 * Commands sharing the SlothUrl base. Finish, cancel, reload and empty are stateless singletons.
 * Three value classes carry data: an error text, a redirect URL, and an external URL together with
 * a cancel flag. The value classes compare and hash by their fields. RedirectUrlCommand and
 * ExternalUrlCommand pass their URL through Url.k when they build toString.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.common.url.Url;

import androidx.recyclerview.widget.u_2;

import ii.Intrinsics;

public abstract class SlothUrl {

    /**
     * The stateless commands do not override equals, so they compare by identity and should be
     * matched against their INSTANCE; the same holds for CancelCommand, ReloadCommand and
     * EmptyCommand.
     */
    public static final class FinishCommand extends SlothUrl {
        public static final FinishCommand INSTANCE = new FinishCommand();
    }

    public static final class ShowErrorAndCloseCommand extends SlothUrl {
        /**
         * Error text, possibly null; hashCode returns 0 for null and otherwise the string's own
         * hash.
         */
        public final String error;

        public ShowErrorAndCloseCommand(String str) {
            this.error = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // This test is false for null and for any other command type, so such arguments are
            // never equal.
            if (!(obj instanceof ShowErrorAndCloseCommand)) {
                return false;
            }
            ShowErrorAndCloseCommand showErrorAndCloseCommand = (ShowErrorAndCloseCommand) obj;
            return Intrinsics.a(this.error, showErrorAndCloseCommand.error);
        }

        @Override
        public final int hashCode() {
            String str = this.error;
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        @Override
        public final String toString() {
            return com.facebook.f_2.b(new StringBuilder("ShowErrorAndClose(error="), this.error, ')');
        }
    }

    public static final class CancelCommand extends SlothUrl {
        public static final CancelCommand INSTANCE = new CancelCommand();
    }

    public static final class ReloadCommand extends SlothUrl {
        public static final ReloadCommand INSTANCE = new ReloadCommand();
    }

    public static final class EmptyCommand extends SlothUrl {
        public static final EmptyCommand INSTANCE = new EmptyCommand();
    }

    public static final class RedirectUrlCommand extends SlothUrl {
        /**
         * Redirect target; hashCode dereferences it without a null check, so it must be non-null.
         */
        public final String url;

        public RedirectUrlCommand(String str) {
            this.url = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RedirectUrlCommand)) {
                return false;
            }
            String str = ((RedirectUrlCommand) obj).url;
            Url.UrlCompanion urlCompanion = Url.Companion;
            return Intrinsics.a(this.url, str);
        }

        @Override
        public final int hashCode() {
            Url.UrlCompanion urlCompanion = Url.Companion;
            return this.url.hashCode();
        }

        @Override
        public final String toString() {
            return "RedirectUrlCommand(url=" + ((Object) Url.k(this.url)) + ')';
        }
    }

    public static final class ExternalUrlCommand extends SlothUrl {
        public final String url;
        /**
         * Flag carried with the external URL; it takes part in both equals and hashCode.
         */
        public final boolean cancel;

        public ExternalUrlCommand(String str, boolean z) {
            this.url = str;
            this.cancel = z;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExternalUrlCommand)) {
                return false;
            }
            ExternalUrlCommand externalUrlCommand = (ExternalUrlCommand) obj;
            String str = externalUrlCommand.url;
            Url.UrlCompanion urlCompanion = Url.Companion;
            return Intrinsics.a(this.url, str) && this.cancel == externalUrlCommand.cancel;
        }

        @Override
        public final int hashCode() {
            Url.UrlCompanion urlCompanion = Url.Companion;
            // The hash is the url hash times 31, plus 1 when cancel is true and 0 otherwise; a url
            // hashing to 10 with cancel true gives 311.
            int hashCode = this.url.hashCode() * 31;
            boolean z = this.cancel;
            int i = z ? 1 : 0;
            if (i != 0) {
                i = 1;
            }
            return hashCode + i;
        }

        @Override
        public final String toString() {
            return u_2.b(new StringBuilder("ExternalUrl(url=").append((Object) Url.k(this.url)).append(", cancel="), this.cancel, ')');
        }
    }
}
