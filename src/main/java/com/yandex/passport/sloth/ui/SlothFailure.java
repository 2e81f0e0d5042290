/*
 * Models the outcomes a sloth screen can end with. Completed and Idle are shared singletons with
 * no fields, so they carry no data. ErrorResult holds a code and a url, Fail holds a runInNative
 * flag, and FailedCurrentAuth holds a showMessage flag. Each of these three defines equals,
 * hashCode and toString over its own fields, so two instances with the same field values are
 * interchangeable as values.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.common.url.Url;

public interface SlothFailure {

    public static final class Completed implements SlothFailure {
        /**
         * A single shared instance; it defines no equals override, so matching against INSTANCE
         * relies on identity.
         */
        public static final Completed INSTANCE = new Completed();
    }

    public static final class ErrorResult implements SlothFailure {
        public final int code;

        public final String url;

        public ErrorResult(int i, String str) {
            this.code = i;
            this.url = str;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ErrorResult)) {
                return false;
            }
            ErrorResult errorResult = (ErrorResult) obj;
            if (this.code != errorResult.code) {
                return false;
            }
            if (!ii.l_2.a(this.url, errorResult.url)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines the code and url as 31 * hash(code) + hash(url). For code 404 this gives
            // 12524 plus the url's hash. The url must be non-null, or hashCode throws a
            // NullPointerException.
            return this.url.hashCode() + (Integer.hashCode(this.code) * 31);
        }

        public String toString() {
            int i = this.code;
            // The url goes through Url.display instead of being concatenated raw, so the logged
            // text is whatever that helper renders.
            return "Error(code=" + i + ", url=" + Url.display(this.url) + ')';
        }
    }

    public static final class Fail implements SlothFailure {
        public final boolean runInNative;

        public Fail(boolean z) {
            this.runInNative = z;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Fail)) {
                return false;
            }
            if (this.runInNative != ((Fail) obj).runInNative) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            boolean z = this.runInNative;
            // Gives 1 for true and 0 for false, so equal flags always give equal hashes.
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        public String toString() {
            return androidx.recyclerview.widget.u_2.b(new StringBuilder("Fail(runInNative="), this.runInNative, ')');
        }
    }

    public static final class FailedCurrentAuth implements SlothFailure {
        public final boolean showMessage;

        public FailedCurrentAuth() {
            // This is the only constructor and the field is final, so showMessage is always false
            // and all instances compare equal.
            this.showMessage = false;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FailedCurrentAuth)) {
                return false;
            }
            if (this.showMessage != ((FailedCurrentAuth) obj).showMessage) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            boolean z = this.showMessage;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        public String toString() {
            // The closing ')' character is passed separately, to be appended after the flag value.
            return androidx.recyclerview.widget.u_2.b(new StringBuilder("FailedCurrentAuth(showMessage="), this.showMessage, ')');
        }
    }

    public static final class Idle implements SlothFailure {
        /**
         * A shared field-less instance, like Completed.
         */
        public static final Idle INSTANCE = new Idle();
    }
}
