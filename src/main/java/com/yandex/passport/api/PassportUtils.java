/*
 * Static helpers that format log messages and convert int codes to and from names for social
 * providers, mail aliases and screen width.
 */
package com.yandex.passport.api;

import java.util.Arrays;

public final class PassportUtils {

    public static String formatAndLog(
            Object[] args, int argCount, String format, String tag) {
        // Formats with only the first argCount arguments: Arrays.copyOf truncates a longer array
        // and pads a shorter one with nulls, so args {1, 2, 3} with argCount 2 format as if only 1
        // and 2 were passed.
        String msg = String.format(format, Arrays.copyOf(args, argCount));
        ii.l_2.e(tag, msg);
        return msg;
    }

    /**
     * Maps codes 1 to 11 to short alias strings, e.g. 10 gives "esia"; any other code throws
     * NullPointerException through throw null.
     */
    public static String getAliasName(int type) {
        switch (type) {
            case 1:
                return "vk";
            case 2:
                return "fb";
            case 3:
                return "tw";
            case 4:
                return "mr";
            case 5:
                return "gg";
            case 6:
                return "ok";
            case 7:
                return "ms";
            case 8:
                return "yh";
            case 9:
                return "ra";
            case 10:
                return "esia";
            case 11:
                return "other";
            default:
                throw null;
        }
    }

    public static String getWidthName(int widthPreference) {
        if (widthPreference == 1) {
            return "FULL_SCREEN_WIDTH";
        }
        if (widthPreference != 2) {
            throw null;
        }
        return "COMPACT_WIDTH";
    }

    /**
     * Covers the same codes 1 to 11 but, unlike getAliasName, returns the text "null" for an
     * unknown code instead of throwing.
     */
    public static String getProviderName(int type) {
        switch (type) {
            case 1:
                return "VKONTAKTE";
            case 2:
                return "FACEBOOK";
            case 3:
                return "TWITTER";
            case 4:
                return "MAILRU";
            case 5:
                return "GOOGLE";
            case 6:
                return "ODNOKLASSNIKI";
            case 7:
                return "MICROSOFT";
            case 8:
                return "YAHOO";
            case 9:
                return "RAMBLER";
            case 10:
                return "ESIA";
            case 11:
                return "OTHER";
            default:
                return "null";
        }
    }

    /**
     * Inverse of getWidthName: "COMPACT_WIDTH" gives 2; unknown names throw
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static int parseWidth(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("FULL_SCREEN_WIDTH")) {
            return 1;
        } else if (name.equals("COMPACT_WIDTH")) {
            return 2;
        } else {
            throw new IllegalArgumentException("No enum constant com.yandex.payment.sdk.model.data.WidthOnLargeScreen." + name);
        }
    }
}
