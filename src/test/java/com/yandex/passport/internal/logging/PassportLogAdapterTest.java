/*
 * Checks that PassportLogAdapter, set as DebugLogger's static delegate, forwards debug and error
 * lines to a PassportLogger with their level, and that nothing reaches that logger when no adapter
 * is set. The recorder renders each call as one string so the tests can compare whole lines.
 */
package com.yandex.passport.internal.logging;

import static org.junit.Assert.assertEquals;

import com.yandex.passport.api.LogLevel;
import com.yandex.passport.api.PassportLogger;

import java.util.ArrayList;
import java.util.List;

import logger.LoggerDelegate;
import logging.DebugLogger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PassportLogAdapterTest {

    /**
     * Each received call becomes one line: level, tag and message, plus the throwable's message
     * for errors.
     */
    private final List<String> lines = new ArrayList<>();

    private final PassportLogger recorder = new PassportLogger() {
        @Override
        public void isEnabled() {
        }

        @Override
        public void logDebug(LogLevel logLevel, String tag, String message) {
            lines.add(logLevel + " " + tag + " " + message);
        }

        @Override
        public void logError(LogLevel logLevel, String tag, String message, Throwable th) {
            lines.add(logLevel + " " + tag + " " + message + " " + th.getMessage());
        }
    };

    /**
     * The delegate is static and outlives a test, so it is reset after each test; otherwise an
     * adapter left by one test would forward lines in the next.
     */
    @After
    public void resetDelegate() {
        DebugLogger.delegate = LoggerDelegate.Empty.INSTANCE;
    }

    @Test
    public void debugLinesReachTheModuleLoggerWithTheirLevel() {
        DebugLogger.delegate = new PassportLogAdapter(recorder);

        // The caller passes a null tag; the expected line shows the adapter reports "Passport" as
        // the tag.
        DebugLogger.log(DebugLogger.INSTANCE, logging.LogLevel.DEBUG, null, "initialize component", 8);
        // An error carries its level, the same tag, the message, and then the exception's message.
        DebugLogger.error(new IllegalStateException("boom"), "sync failed");

        assertEquals(2, lines.size());
        assertEquals("DEBUG Passport initialize component", lines.get(0));
        assertEquals("ERROR Passport sync failed boom", lines.get(1));
    }

    @Test
    public void withoutAModuleLoggerNothingIsForwarded() {
        // No adapter is assigned here, so the recorder is never reached whatever level or tag is
        // logged.
        DebugLogger.log(DebugLogger.INSTANCE, logging.LogLevel.WARN, "Tag", "ignored", 8);

        assertEquals(0, lines.size());
    }
}
