// Stands for a class of outlined Kotlin helpers (toString and lowercase snippets) that R8 merged under this name.
package com.facebook;

import java.util.Locale;

public final class f_2 {
    private f_2() {
    }

    // The tail of a data class toString: appends the last value and the closing character.
    public static String b(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    // String.toLowerCase(locale) with Kotlin's null checks of the locale and of the result.
    public static String a(String localeName, Locale locale, String value, Locale lowerLocale, String resultName) {
        if (locale == null) {
            throw new NullPointerException(localeName);
        }
        String result = value.toLowerCase(lowerLocale);
        if (result == null) {
            throw new NullPointerException(resultName);
        }
        return result;
    }
}
