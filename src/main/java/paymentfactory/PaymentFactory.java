/*
 * Bundles the shared settings a payment sheet is built from into one immutable holder: the app
 * context, the backend Environment, the console logging mode and an int metricaInitMode, all set
 * once in the constructor.
 */
package paymentfactory;

import android.content.Context;
import payment.kit.ConsoleLoggingMode;
import paymentkit.Environment;

/**
 * What every payment sheet of the app is built with: the app context, the backend, console
 * logging and the analytics mode.
 */
public final class PaymentFactory {
    public final Context appContext;
    public final Environment environment;
    public final ConsoleLoggingMode consoleLoggingMode;
    public final int metricaInitMode;

    public PaymentFactory(Context appContext, Environment environment, ConsoleLoggingMode consoleLoggingMode, int metricaInitMode) {
        this.appContext = appContext;
        this.environment = environment;
        this.consoleLoggingMode = consoleLoggingMode;
        this.metricaInitMode = metricaInitMode;
    }
}
