/*
 * Turns the activity result of a passport login screen into a typed LoginResult and defines those
 * result types. LoginResultParser.fromIntent dispatches on the result code: a success reads the
 * environment, uid, login action and account from the intent extras, other known codes map to
 * cancel, dismiss, failure or an open-URL request, and unknown codes become a failure. Missing
 * required extras are reported as a FailedResult naming the absent field rather than thrown,
 * though a null required string or a null account parcel still throws.
 */
package com.yandex.passport.api;

import android.content.Intent;
import android.os.Bundle;
import android.os.ParcelFormatException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.util.ClassLoaders;

import java.io.Serializable;

/**
 * Результат входа или получения существующего аккаунта.
 */
public interface LoginResult {

    public final class LoginResultParser {
        /**
         * Checks result codes in the order -1 (Android's RESULT_OK), 0 (RESULT_CANCELED), 6, 13
         * and 42; a null intent is treated as having no extras rather than failing at once. For
         * example, resultCode 0 returns CancelledResult.INSTANCE without touching the intent, and
         * resultCode 5 returns a FailedResult whose message is "Unknown resultCode=5".
         */
        public static LoginResult fromIntent(Intent intent, int resultCode) {
            if (resultCode != -1) {
                if (resultCode != 0) {
                    if (resultCode != 6) {
                        if (resultCode == 13) {
                            Throwable th;
                            Bundle bundle = intent != null ? intent.getExtras() : null;

                            // Anything stored under "exception" that is not a Throwable, or no
                            // extra at all, yields an IllegalArgumentException instead, so the
                            // FailedResult still gets a non-null cause.
                            Serializable serializable = bundle != null ? bundle.getSerializable("exception") : null;
                            if (serializable instanceof Throwable) {
                                th = (Throwable) serializable;
                            } else {
                                th = new IllegalArgumentException("Throwable is missing in data");
                            }

                            return new LoginResult.FailedResult(th);
                        }
                        if (resultCode == 42) {
                            Bundle bundle = intent != null ? intent.getExtras() : null;

                            // Yields the label of the first missing item, or null when both the
                            // URL and purpose keys exist; a null bundle short-circuits to "Bundle
                            // is empty".
                            String str2 = bundle == null ? "Bundle is empty" : !bundle.containsKey("passport-result-url") ? "Environment" : !bundle.containsKey("passport-result-purpose") ? "Uid" : null;

                            if(str2 != null) {
                                String str3 = "Internal error: Required response data is missing: " + str2;
                                return new LoginResult.FailedResult(new IllegalStateException(str3));
                            } else {
                                if(bundle == null) {
                                    throw new IllegalStateException("Internal error");
                                }

                                // Key presence was checked above, but a key mapped to a null value
                                // still passes that check, so each string is null-checked again
                                // and throws rather than producing a result.
                                String url = bundle.getString("passport-result-url");
                                if (url == null) {
                                    throw new IllegalStateException("can't get required string passport-result-url");
                                }
                                String purpose = bundle.getString("passport-result-purpose");
                                if (purpose == null) {
                                    throw new IllegalStateException("can't get required string passport-result-purpose");
                                }
                                return new LoginResult.OpenUrlResult(url, purpose);
                            }
                        } else {
                            return new LoginResult.FailedResult(new IllegalStateException("Unknown resultCode=" + resultCode));
                        }
                    }
                    // Reached only when resultCode is 6.
                    return LoginResult.DismissedResult.INSTANCE;
                }
                // Reached only when resultCode is 0.
                return LoginResult.CancelledResult.INSTANCE;
            }
            // Success path (resultCode -1): every field comes from the intent extras.
            Bundle bundle2 = intent != null ? intent.getExtras() : null;

            // Validates the required keys before any read, because Bundle.getInt and getLong
            // return 0 for an absent key and would otherwise silently produce a zero uid or
            // action.
            String str4 = findMissingField(bundle2);
            if(str4 != null) {
                return new LoginResult.FailedResult(new IllegalStateException("Internal error: Required response data is missing: " + str4));
            }

            if(bundle2 == null) {
                throw new IllegalStateException("Internal error");
            }

            int i = bundle2.getInt("passport-login-result-environment");
            long j = bundle2.getLong("passport-login-result-uid");
            int aInt = bundle2.getInt("passport-login-action");
            // The additional-action string is optional and may be null; it is not part of the
            // required-key check.
            String string = bundle2.getString("passport-login-additional-action");

            Environment environment = Environment.from(i);
            ii.l_2.e("from(environmentInteger)", environment);
            com.yandex.passport.internal.entities.Uid uid = new com.yandex.passport.internal.entities.Uid(environment, j);
            // Must precede getParcelable: a Bundle unmarshals custom Parcelable classes such as
            // MasterAccount with its own class loader.
            bundle2.setClassLoader(ClassLoaders.getPassportClassLoader());
            MasterAccount masterAccount = (MasterAccount )bundle2.getParcelable("passport-account");
            // A key that maps to null passes findMissingField but is thrown here as
            // ParcelFormatException rather than returned as a FailedResult.
            if(masterAccount == null) {
                throw new ParcelFormatException("Invalid parcelable " + MasterAccount.class.getSimpleName() + " in the bundle");
            }

            // The stored action is an index into PassportEnumUtils._values(); an index outside
            // that array throws ArrayIndexOutOfBoundsException.
            int loginAction = PassportEnumUtils._values()[aInt];

            PaymentAuthArguments paymentAuthArguments = null;
            // Payment arguments and phone number are optional; both stay null when their keys are
            // absent.
            if(bundle2.containsKey("payment-arguments")) {
                paymentAuthArguments = (PaymentAuthArguments) bundle2.getParcelable("payment-arguments");
            }

            return new LoginResult.LoggedInResult(uid, masterAccount, loginAction, string, paymentAuthArguments, bundle2.getString("phone-number"));
        }


        /**
         * Returns the label of the first absent required key, checked in the fixed order
         * environment, uid, login action, account, or null when all are present; for example a
         * bundle holding only the environment and uid keys yields "Login Action".
         */
        public static String findMissingField(Bundle bundle) {
            return bundle == null ? "Bundle is empty" :
                    !bundle.containsKey("passport-login-result-environment") ? "Environment" :
                            !bundle.containsKey("passport-login-result-uid") ? "Uid" :
                                    !bundle.containsKey("passport-login-action") ? "Login Action" :
                                            !bundle.containsKey("passport-account") ? "Account data" :
                                                    null;
        }
    }

    /**
     * The flow returns some URL that must be processed outside the sdk UI.
     */
    final class OpenUrlResult implements LoginResult {
        public final String purpose;
        public final String url;

        public OpenUrlResult(String url, String purpose) {
            ii.l_2.f("url", url);
            ii.l_2.f("purpose", purpose);
            this.url = url;
            this.purpose = purpose;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof LoginResult.OpenUrlResult) &&
                    ii.l_2.a(this.url, ((LoginResult.OpenUrlResult) other).url) &&
                    ii.l_2.a(this.purpose, ((LoginResult.OpenUrlResult) other).purpose);
        }

        public int hashCode() {
            // Computes url*31 + purpose over the same two fields equals compares.
            return this.purpose.hashCode() + (this.url.hashCode() * 31);
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("OpenUrl(url=");
            sb.append(this.url);
            sb.append(", purpose=");
            return com.facebook.f_2.b(sb, this.purpose, ')');
        }
    }

    /**
     * Successful login: the account's uid and data, the int login action (printed by name in
     * toString), an optional additional-action response, optional payment arguments and an
     * optional phone number.
     */
    final class LoggedInResult implements LoginResult {
        public final MasterAccount passportAccount;
        public final PaymentAuthArguments paymentAuthArguments;
        public final String phoneNumber;
        public final String additionalActionResponse;
        public final int loginAction;

        public final Uid uid;

        /**
         * Delegates with null payment arguments and a null phone number.
         */
        public LoggedInResult(Uid uid, MasterAccount passportAccount, int i, String str, int i2) {
            this(uid, passportAccount, i, str, null, null);

        }

        public LoggedInResult(
                Uid uid,
                MasterAccount passportAccount,
                int i,
                String str,
                PaymentAuthArguments paymentAuthArguments,
                String phoneNumber
        ) {
            this.uid = uid;
            this.passportAccount = passportAccount;
            this.loginAction = i;
            this.additionalActionResponse = str;
            this.paymentAuthArguments = paymentAuthArguments;
            this.phoneNumber = phoneNumber;
        }

        public boolean equals(Object other) {
            boolean additionalActionResultIsOk;
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoginResult.LoggedInResult)) {
                return false;
            }
            if (!ii.l_2.a(this.uid, ((LoginResult.LoggedInResult) other).uid)) {
                return false;
            }
            if (!ii.l_2.a(this.passportAccount, ((LoginResult.LoggedInResult) other).passportAccount)) {
                return false;
            }
            if (this.loginAction != ((LoginResult.LoggedInResult) other).loginAction) {
                return false;
            }
            String str = this.additionalActionResponse;
            String str2 = ((LoginResult.LoggedInResult) other).additionalActionResponse;
            // Null-aware string comparison: two null responses are equal, and a null never equals
            // a non-null one.
            if (str == null) {
                additionalActionResultIsOk = str2 == null;
            } else {
                if (str2 != null) {
                    additionalActionResultIsOk = ii.l_2.a(str, str2);
                } else {
                    additionalActionResultIsOk = false;
                }
            }
            return additionalActionResultIsOk && ii.l_2.a(this.paymentAuthArguments, ((LoginResult.LoggedInResult) other).paymentAuthArguments) && ii.l_2.a(this.phoneNumber, ((LoginResult.LoggedInResult) other).phoneNumber);
        }

        public int hashCode() {
            // Chains uid, account, login action, additional response, payment arguments and phone,
            // multiplying by 31 between steps; the login action is folded in through
            // AnalyticsHelper.combineHash, and each null optional field contributes 0.
            int hashCode = (this.uid.hashCode() * 31) + this.passportAccount.hashCode();
            int hashCode2 = AnalyticsHelper.combineHash(this.loginAction, hashCode * 31, 31);
            String str = this.additionalActionResponse;
            int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
            PaymentAuthArguments paymentAuthArguments = this.paymentAuthArguments;
            int hashCode4 = (hashCode3 + (paymentAuthArguments == null ? 0 : paymentAuthArguments.hashCode())) * 31;
            String str2 = this.phoneNumber;
            return hashCode4 + (str2 != null ? str2.hashCode() : 0);
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("LoggedIn(uid=");
            sb.append(this.uid);
            sb.append(", passportAccount=");
            sb.append(this.passportAccount);
            sb.append(", loginAction=");
            // Prints the action's name from PassportEnumUtils rather than the raw int.
            sb.append(PassportEnumUtils.toLoginActionName(this.loginAction));
            sb.append(", additionalActionResponse=");
            String str = this.additionalActionResponse;
            sb.append(str);
            sb.append(", paymentAuthArguments=");
            sb.append(this.paymentAuthArguments);
            sb.append(", phoneNumber=");
            return com.facebook.f_2.b(sb, this.phoneNumber, ')');
        }
    }

    /**
     * The auth flow failed.
     */
    final class FailedResult implements LoginResult {
        public final Throwable throwable;

        /**
         * Holds the cause of the failure; fromIntent substitutes an exception of its own when none
         * can be read from the intent.
         */
        public FailedResult(Throwable th) {
            ii.l_2.f("throwable", th);
            this.throwable = th;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof LoginResult.FailedResult) && ii.l_2.a(this.throwable, ((LoginResult.FailedResult) other).throwable);
        }

        public int hashCode() {
            return this.throwable.hashCode();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("FailedWithException(throwable=");
            sb.append(this.throwable);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * User closes the flow.
     */
    final class DismissedResult implements LoginResult {
        /**
         * Each no-data result uses one shared instance; without an equals override, instances
         * compare by identity.
         */
        public static final LoginResult.DismissedResult INSTANCE = new LoginResult.DismissedResult();
    }

    /**
     * User cancels the flow.
     */
    final class CancelledResult implements LoginResult {
        public static final LoginResult.CancelledResult INSTANCE = new LoginResult.CancelledResult();
    }
}
