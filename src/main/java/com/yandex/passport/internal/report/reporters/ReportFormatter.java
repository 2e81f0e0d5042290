/*
 * Static helpers that convert between one-based int codes and strings for several unrelated
 * enumerations: payment input fields, token-drop causes, registration tracks, bank names,
 * compaction modes and JSON token kinds. Code 0 never matches a case, so it always takes the
 * default branch. Some methods throw on an unknown code and others return the text null. The two
 * parse methods invert the matching name methods, so parseBankName(bankNameOf(n)) returns n for n
 * from 1 to 14.
 */
package com.yandex.passport.internal.report.reporters;

import util.EnumOrdinals;

public final class ReportFormatter {
    /**
     * The argument 14 matches the number of codes that parseBankName and bankNameOf handle.
     */
    public static int[] _values() {
        return EnumOrdinals.values(14);
    }

    /**
     * Gives lowercase field keys for codes 1 to 4, while paymentFieldConstant gives the uppercase
     * form of the same codes. Any other code, including 0, reaches throw null, which raises a
     * NullPointerException.
     */
    public static String describePaymentField(int type) {
        switch (type) {
            case 1:
                return "card_number";
            case 2:
                return "expiration_date";
            case 3:
                return "cvn";
            case 4:
                return "email";
            default:
                throw null;
        }
    }

    /**
     * Code 1 gives the fallback text unknown, and codes 2 to 10 each name the endpoint whose
     * InvalidTokenException caused the drop. Any other code raises a NullPointerException through
     * throw null.
     */
    public static String describeTokenDropCause(int type) {
        switch (type) {
            case 1:
                return "unknown";
            case 2:
                return "Token already dropped";
            case 3:
                return "Dropped cause push/subscribe/ return InvalidTokenException";
            case 4:
                return "Dropped cause push/unsubscribe/ return InvalidTokenException";
            case 5:
                return "Dropped cause oauth/code_for_am/ return InvalidTokenException";
            case 6:
                return "Dropped cause authorize/submit return InvalidTokenException";
            case 7:
                return "Dropped cause 1/token return InvalidTokenException";
            case 8:
                return "Dropped cause phone/bind_simple_or_confirm_bound/commit/ return InvalidTokenException";
            case 9:
                return "Dropped cause one of suggest/mobile_language/ || suggest/country/ || phone/bind_simple_or_confirm_bound/submit/ return InvalidTokenException";
            case 10:
                return "Dropped cause short_info return InvalidTokenException";
            default:
                throw null;
        }
    }

    /**
     * Gives track names for codes 1 to 13; for example, 9 gives authQr and 12 gives
     * authQrWithoutQr. Code 0 or 14 raises a NullPointerException.
     */
    public static String describeRegistrationTrack(int type) {
        switch (type) {
            case 1:
                return "welcome";
            case 2:
                return "registration";
            case 3:
                return "phoneconfirm";
            case 4:
                return "turbo";
            case 5:
                return "phonish";
            case 6:
                return "relogin";
            case 7:
                return "upgrade";
            case 8:
                return "childishRestrict";
            case 9:
                return "authQr";
            case 10:
                return "webUrlPush";
            case 11:
                return "auth_sdk";
            case 12:
                return "authQrWithoutQr";
            case 13:
                return "userMenu";
            default:
                throw null;
        }
    }

    /**
     * Matches the exact, case-sensitive constant name to its code, in the same order as
     * bankNameOf; for example, UnknownBank gives 14. A null name throws NullPointerException with
     * a message. Any name not listed, including a different letter case, throws
     * IllegalArgumentException.
     */
    public static int parseBankName(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("AlfaBank")) {
            return 1;
        }
        if (str.equals("SberBank")) {
            return 2;
        }
        if (str.equals("Tinkoff")) {
            return 3;
        }
        if (str.equals("Vtb")) {
            return 4;
        }
        if (str.equals("GazpromBank")) {
            return 5;
        }
        if (str.equals("BankOfMoscow")) {
            return 6;
        }
        if (str.equals("OpenBank")) {
            return 7;
        }
        if (str.equals("PromsvyazBank")) {
            return 8;
        }
        if (str.equals("RosBank")) {
            return 9;
        }
        if (str.equals("Qiwi")) {
            return 10;
        }
        if (str.equals("CitiBank")) {
            return 11;
        }
        if (str.equals("UnicreditBank")) {
            return 12;
        }
        if (str.equals("RaiffeisenBank")) {
            return 13;
        }
        if (!str.equals("UnknownBank")) {
            throw new IllegalArgumentException("No enum constant com.yandex.xplat.payment.sdk.BankName.".concat(str));
        }
        return 14;
    }

    /**
     * Follows the same pattern as parseBankName for four compaction names: AUTO gives 1 and
     * NUMERIC gives 4. Any other text throws IllegalArgumentException.
     */
    public static int parseCompactionName(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("AUTO")) {
            return 1;
        }
        if (name.equals("TEXT")) {
            return 2;
        }
        if (name.equals("BYTE")) {
            return 3;
        }
        if (!name.equals("NUMERIC")) {
            throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
        }
        return 4;
    }

    /**
     * Unlike the describe methods, an unknown code here returns the four-character text null
     * instead of throwing, so code 0 yields that text.
     */
    public static String jsonTokenName(int type) {
        switch (type) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    public static String paymentFieldConstant(int type) {
        switch (type) {
            case 1:
                return "CARD_NUMBER";
            case 2:
                return "EXPIRATION_DATE";
            case 3:
                return "CVN";
            case 4:
                return "EMAIL";
            default:
                return "null";
        }
    }

    /**
     * Appends the value and then the separator, and returns the builder's whole content, not just
     * the added part. For example, a builder holding 12 with value 3 and separator ':' returns
     * 123: and keeps that content afterwards.
     */
    public static String appendValueAndSeparator(StringBuilder sb, int value, char separator) {
        sb.append(value);
        sb.append(separator);
        return sb.toString();
    }

    /**
     * Delegates unchanged to appendValueAndSeparator, so sb is changed in place here as well.
     */
    public static String format(StringBuilder sb, int value, char separator) {
        return appendValueAndSeparator(sb, value, separator);
    }

    /**
     * Returns the uppercase payment field constant, so an unknown code gives the text null where
     * describePaymentField would throw.
     */
    public static String inputName(int type) {
        return paymentFieldConstant(type);
    }

    /**
     * The inverse of parseBankName for codes 1 to 14; any other code raises a NullPointerException
     * through throw null.
     */
    public static String bankNameOf(int type) {
        switch (type) {
            case 1:
                return "AlfaBank";
            case 2:
                return "SberBank";
            case 3:
                return "Tinkoff";
            case 4:
                return "Vtb";
            case 5:
                return "GazpromBank";
            case 6:
                return "BankOfMoscow";
            case 7:
                return "OpenBank";
            case 8:
                return "PromsvyazBank";
            case 9:
                return "RosBank";
            case 10:
                return "Qiwi";
            case 11:
                return "CitiBank";
            case 12:
                return "UnicreditBank";
            case 13:
                return "RaiffeisenBank";
            case 14:
                return "UnknownBank";
            default:
                throw null;
        }
    }
}
