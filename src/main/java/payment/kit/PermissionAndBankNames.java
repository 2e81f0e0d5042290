/*
 * Converts between bank ordinals and bank names in both directions, and maps permission ordinals
 * to Android permission strings. parseBankName and getBankName share one table of fourteen
 * entries, so each inverts the other; getBankNameOrNull repeats that table but returns the string
 * "null" for an unmatched ordinal where getBankName throws NullPointerException.
 */
package payment.kit;

public final class PermissionAndBankNames {


  static public int parseBankName(String bankName) {
    // Checked up front because a switch on a null String would throw without this message.
    if (bankName == null) {
      throw new NullPointerException("Name is null");
    }
    switch (bankName) {
      case "AlfaBank" : return 1;
      case "SberBank" : return 2;
      case "Tinkoff" : return 3;
      case "Vtb" : return 4;
      case "GazpromBank" : return 5;
      case "BankOfMoscow" : return 6;
      case "OpenBank" : return 7;
      case "PromsvyazBank" : return 8;
      case "RosBank" : return 9;
      case "Qiwi" : return 10;
      case "CitiBank" : return 11;
      case "UnicreditBank" : return 12;
      case "RaiffeisenBank" : return 13;
      // "UnknownBank" is an ordinary entry with ordinal 14; only names outside the table reach the
      // exception below.
      case "UnknownBank" : return 14;
    }
    // Matching is exact and case-sensitive, so "unknownbank" throws even though "UnknownBank" maps
    // to 14.
    throw new IllegalArgumentException("No enum constant com.yandex.payment.sdk.core.data.BankName." + bankName);
  }

  static public String getBankName(int bankName) {
    switch (bankName) {
      case 1 : return "AlfaBank";
      case 2 : return "SberBank";
      case 3 : return "Tinkoff";
      case 4 : return "Vtb";
      case 5 : return "GazpromBank";
      case 6 : return "BankOfMoscow";
      case 7 : return "OpenBank";
      case 8 : return "PromsvyazBank";
      case 9 : return "RosBank";
      case 10 : return "Qiwi";
      case 11 : return "CitiBank";
      case 12 : return "UnicreditBank";
      case 13 : return "RaiffeisenBank";
      case 14 : return "UnknownBank";
    }
    // Ordinals outside 1 to 14, such as 0, throw NullPointerException here.
    throw null;
  }

  static public String getBankNameOrNull(int bankName) {
    switch (bankName) {
      case 1 : return "AlfaBank";
      case 2 : return "SberBank";
      case 3 : return "Tinkoff";
      case 4 : return "Vtb";
      case 5 : return "GazpromBank";
      case 6 : return "BankOfMoscow";
      case 7 : return "OpenBank";
      case 8 : return "PromsvyazBank";
      case 9 : return "RosBank";
      case 10 : return "Qiwi";
      case 11 : return "CitiBank";
      case 12 : return "UnicreditBank";
      case 13 : return "RaiffeisenBank";
      case 14 : return "UnknownBank";
    }
    return "null";
  }

  /**
   * Returns full Android permission names for 1 to 13, for example 10 gives
   * "android.permission.CAMERA"; any other value throws NullPointerException.
   */
  static public String getPermission(int permission) {
    switch (permission) {
      case 1 : return "android.permission.ACCESS_COARSE_LOCATION";
      case 2 : return "android.permission.ACCESS_FINE_LOCATION";
      case 3 : return "android.permission.ACCESS_BACKGROUND_LOCATION";
      case 4 : return "android.permission.ACCESS_NETWORK_STATE";
      case 5 : return "android.permission.RECORD_AUDIO";
      case 6 : return "android.permission.READ_CONTACTS";
      case 7 : return "android.permission.CALL_PHONE";
      case 8 : return "android.permission.READ_EXTERNAL_STORAGE";
      case 9 : return "android.permission.WRITE_EXTERNAL_STORAGE";
      case 10 : return "android.permission.CAMERA";
      case 11 : return "android.permission.BLUETOOTH_CONNECT";
      case 12 : return "android.permission.READ_PHONE_STATE";
      case 13 : return "android.permission.WAKE_LOCK";
    }
    throw null;
  }
}
