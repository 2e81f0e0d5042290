/*
 * Each method is a standalone switch over one enumeration's table, so a getter, its parser and its
 * OrNull twin must be edited together to stay in step. Two behaviours appear for unmatched input:
 * some getters end in throw null, which raises NullPointerException, while others return the
 * four-letter string "null" rather than a null reference. The parse methods reject a null name
 * with NullPointerException and an unmatched one with IllegalArgumentException.
 */
package payment.kit;

import java.util.List;
import util.EnumOrdinals;

/**
 * Name and flag lookups for enum values kept as ordinals starting at 1.
 */
public final class EnumLookups {

  /**
   * Covers ordinals 1 to 27, the same table as getErrorKindNameOrNull and parseErrorKind; for
   * example 4 gives "network", and parseErrorKind("network") returns 4 again.
   */
  static public String getErrorKindName(int error) {
    switch (error) {
      case 1 : return "unknown";
      case 2 : return "internalError";
      case 3 : return "authorization";
      case 4 : return "network";
      case 5 : return "bindingInvalidArgument";
      case 6 : return "tooManyCards";
      case 7 : return "googlePay";
      case 8 : return "fail3DS";
      case 9 : return "expiredCard";
      case 10 : return "invalidProcessingRequest";
      case 11 : return "limitExceeded";
      case 12 : return "notEnoughFunds";
      case 13 : return "paymentAuthorizationReject";
      case 14 : return "paymentCancelled";
      case 15 : return "paymentGatewayTechnicalError";
      case 16 : return "paymentTimeout";
      case 17 : return "promocodeAlreadyUsed";
      case 18 : return "restrictedCard";
      case 19 : return "transactionNotPermitted";
      case 20 : return "userCancelled";
      case 21 : return "creditRejected";
      case 22 : return "noEmail";
      case 23 : return "sbpBanksNotFound";
      case 24 : return "paymentMethodNotFound";
      case 25 : return "startBankError";
      case 26 : return "sbpBankListLoadFailed";
      case 27 : return "passportAccountNotAuthorized";
    }
    // Any ordinal outside 1 to 27, including 0, reaches here and throws NullPointerException.
    throw null;
  }

  /**
   * Only ordinals 2, 3 and 9 give true; the rest of 1 through 13 give false, and any other value
   * throws NullPointerException.
   */
  static public boolean isRecoverable(int mode) {
    switch (mode) {
      case 1 : return false;
      case 2 : return true;
      case 3 : return true;
      case 4 : return false;
      case 5 : return false;
      case 6 : return false;
      case 7 : return false;
      case 8 : return false;
      case 9 : return true;
      case 10 : return false;
      case 11 : return false;
      case 12 : return false;
      case 13 : return false;
    }
    throw null;
  }

  /**
   * Maps 1 to 1, 2 to 5 and 3 to 6, so apart from the first case the result differs from the
   * input; other inputs throw NullPointerException.
   */
  static public int toRequestCode(int kind) {
    switch (kind) {
      case 1 : return 1;
      case 2 : return 5;
      case 3 : return 6;
    }
    throw null;
  }

  static public String getAuthModeName(int mode) {
    switch (mode) {
      case 1 : return "WEB_LOGIN";
      case 2 : return "SOCIAL_AUTH";
      case 3 : return "MAIL_OAUTH";
      case 4 : return "NATIVE_SOCIAL_AUTH";
      case 5 : return "WEB_RESTORE_PASSWORD";
      case 6 : return "VIEW_LEGAL";
      case 7 : return "WEB_EXTERNAL_ACTION";
      case 8 : return "BIND_SOCIAL_NATIVE";
      case 9 : return "BIND_SOCIAL_WEB";
      case 10 : return "WEB_SHOW_AUTH_CODE";
      case 11 : return "CHANGE_PASSWORD";
      case 12 : return "AUTH_ON_TV";
      case 13 : return "PAYMENT_AUTH";
    }
    // Out-of-range modes, such as 0 or 14, return the string "null", not a null reference.
    return "null";
  }

  static public int[] authModeValues() {
    // The count 13 matches the thirteen names in getAuthModeName.
    return EnumOrdinals.values(13);
  }

  /**
   * Only ordinals 1 to 3 are named; anything else returns the string "null".
   */
  static public String getResultName(int result) {
    switch (result) {
      case 1 : return "OK";
      case 2 : return "TRANSIENT_ERROR";
      case 3 : return "FATAL_ERROR";
    }
    return "null";
  }

  /**
   * Same table as getErrorKindName, but an ordinal outside 1 to 27 returns the string "null"
   * instead of throwing.
   */
  static public String getErrorKindNameOrNull(int error) {
    switch (error) {
      case 1 : return "unknown";
      case 2 : return "internalError";
      case 3 : return "authorization";
      case 4 : return "network";
      case 5 : return "bindingInvalidArgument";
      case 6 : return "tooManyCards";
      case 7 : return "googlePay";
      case 8 : return "fail3DS";
      case 9 : return "expiredCard";
      case 10 : return "invalidProcessingRequest";
      case 11 : return "limitExceeded";
      case 12 : return "notEnoughFunds";
      case 13 : return "paymentAuthorizationReject";
      case 14 : return "paymentCancelled";
      case 15 : return "paymentGatewayTechnicalError";
      case 16 : return "paymentTimeout";
      case 17 : return "promocodeAlreadyUsed";
      case 18 : return "restrictedCard";
      case 19 : return "transactionNotPermitted";
      case 20 : return "userCancelled";
      case 21 : return "creditRejected";
      case 22 : return "noEmail";
      case 23 : return "sbpBanksNotFound";
      case 24 : return "paymentMethodNotFound";
      case 25 : return "startBankError";
      case 26 : return "sbpBankListLoadFailed";
      case 27 : return "passportAccountNotAuthorized";
    }
    return "null";
  }

  static public int[] errorKindValues() {
    // The count 27 matches the twenty-seven names in getErrorKindName.
    return EnumOrdinals.values(27);
  }

  /**
   * Gives lower-case keys, unlike the upper-case names from getAccountTypeName that
   * parseAccountType expects.
   */
  static public String getAccountTypeKey(int type) {
    switch (type) {
      case 1 : return "portal";
      case 2 : return "lite";
      case 3 : return "social";
    }
    throw null;
  }

  /**
   * The builder is changed in place: the list is appended through its toString, then the suffix; a
   * builder holding "ids=" with an ArrayList of 1 and 2 and suffix ')' yields "ids=[1, 2])".
   */
  static public String appendAndBuild(StringBuilder builder, List list, char suffix) {
    builder.append(list);
    builder.append(suffix);
    return builder.toString();
  }

  static public String getAccountTypeName(int type) {
    switch (type) {
      case 1 : return "PORTAL";
      case 2 : return "LITE";
      case 3 : return "SOCIAL";
    }
    throw null;
  }

  static public int parseErrorKind(String name) {
    // Checked before the switch, since switching on a null String would throw without this
    // message.
    if (name == null) {
      throw new NullPointerException("Name is null");
    }
    switch (name) {
      case "unknown" : return 1;
      case "internalError" : return 2;
      case "authorization" : return 3;
      case "network" : return 4;
      case "bindingInvalidArgument" : return 5;
      case "tooManyCards" : return 6;
      case "googlePay" : return 7;
      case "fail3DS" : return 8;
      case "expiredCard" : return 9;
      case "invalidProcessingRequest" : return 10;
      case "limitExceeded" : return 11;
      case "notEnoughFunds" : return 12;
      case "paymentAuthorizationReject" : return 13;
      case "paymentCancelled" : return 14;
      case "paymentGatewayTechnicalError" : return 15;
      case "paymentTimeout" : return 16;
      case "promocodeAlreadyUsed" : return 17;
      case "restrictedCard" : return 18;
      case "transactionNotPermitted" : return 19;
      case "userCancelled" : return 20;
      case "creditRejected" : return 21;
      case "noEmail" : return 22;
      case "sbpBanksNotFound" : return 23;
      case "paymentMethodNotFound" : return 24;
      case "startBankError" : return 25;
      case "sbpBankListLoadFailed" : return 26;
      case "passportAccountNotAuthorized" : return 27;
    }
    // Matching is exact and case-sensitive, so "Network" lands here even though "network" maps to
    // 4.
    throw new IllegalArgumentException("No enum constant com.yandex.payment.sdk.core.data.PaymentKitError.Kind." + name);
  }

  static public int parseAccountType(String name) {
    if (name == null) {
      throw new NullPointerException("Name is null");
    }
    switch (name) {
      case "PORTAL" : return 1;
      case "LITE" : return 2;
      case "SOCIAL" : return 3;
    }
    // Only upper-case forms match: "PORTAL" returns 1, while "portal" from getAccountTypeKey lands
    // here and throws.
    throw new IllegalArgumentException("No enum constant com.yandex.passport.internal.network.response.AccountType." + name);
  }
}
