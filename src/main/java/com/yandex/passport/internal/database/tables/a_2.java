package com.yandex.passport.internal.database.tables;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;

import app.flags.FlagReader;

/**
 * Holds the flag reader that app.flags.FlagsResponseHandler publishes, and gives the crash-report
 * folder of the Facebook SDK.
 */
public final class a_2 {
    public static FlagReader b;

    public static File c() {
        return InstrumentUtility.getInstrumentReportDir();
    }
}
