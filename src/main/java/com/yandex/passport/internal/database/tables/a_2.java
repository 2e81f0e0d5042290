/*
 * Has one static, non-final field, which reads as null until some code assigns b.
 */
package com.yandex.passport.internal.database.tables;

import app.flags.FlagReader;

/**
 * Holds the flag reader that app.flags.FlagsResponseHandler publishes for FlagKey.
 */
public final class a_2 {
    public static FlagReader b;
}
