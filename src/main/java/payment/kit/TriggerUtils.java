/*
 * Converts trigger names to and from ordinals, names two other small ordinal sets, and offers two
 * string helpers. parseTrigger and getTriggerName invert each other over 1 to 6, so "nspk" parses
 * to 4 and 4 names "nspk".
 */
package payment.kit;

public final class TriggerUtils {



  static public int parseTrigger(String trigger) {
    if (trigger == null) {
      throw new NullPointerException("Name is null");
    }
    switch (trigger) {
      case "internal" : return 1;
      case "mobileBackend" : return 2;
      case "diehard" : return 3;
      case "nspk" : return 4;
      case "external" : return 5;
      case "passport" : return 6;
    }
    throw new IllegalArgumentException("No enum constant com.yandex.payment.sdk.core.data.PaymentKitError.Trigger." + trigger);
  }

  static public String getTriggerName(int trigger) {
    switch (trigger) {
      case 1 : return "internal";
      case 2 : return "mobileBackend";
      case 3 : return "diehard";
      case 4 : return "nspk";
      case 5 : return "external";
      case 6 : return "passport";
    }
    // Ordinals outside 1 to 6 throw NullPointerException, while getTriggerNameOrNull returns the
    // string "null" for them.
    throw null;
  }

  static public String getTriggerNameOrNull(int trigger) {
    switch (trigger) {
      case 1 : return "internal";
      case 2 : return "mobileBackend";
      case 3 : return "diehard";
      case 4 : return "nspk";
      case 5 : return "external";
      case 6 : return "passport";
    }
    return "null";
  }

  static public String getWorkRequestActionName(int trigger) {
    switch (trigger) {
      case 1 : return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
      case 2 : return "DROP_WORK_REQUEST";
    }
    return "null";
  }

  static public String getStartupModeName(int trigger) {
    switch (trigger) {
      case 1 : return "RECEIVER";
      case 2 : return "BOOTSTRAP";
      case 3 : return "INSERT";
    }
    throw null;
  }

  static public int hashMix(String trigger ,int trigger2, int trigger3) {
    // Arithmetic wraps on int overflow, and a null string throws NullPointerException; for "a"
    // (hash 97), 3 and 2 the result is (97 + 3) * 2 = 200.
    return (trigger.hashCode() + trigger2) * trigger3;
  }

  static public String concatWithLong(String trigger, long triggerName) {
    // The long is appended in decimal with its sign, so "id" and -5 give "id-5".
    return new StringBuilder(trigger).append(triggerName).toString();
  }
}
