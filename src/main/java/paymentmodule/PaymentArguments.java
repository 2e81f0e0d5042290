/*
 * Bundles the inputs of one payment sheet into a single immutable object whose fields the payment
 * graph reads. The three constructors chain: the shortest passes null for every graph value, the
 * middle one passes null for the two configs, and only the longest assigns the fields. Nothing is
 * checked, so any field the caller did not supply is null.
 */
package paymentmodule;

import android.content.Context;

import app.payment2.PaymentApiHolder;
import app.payments.PaymentApi;

import ixvolia.PaymentConfig;

import payment.kit.ConsoleLoggingMode;
import payment.kit.Merchant;
import payment.kit.Payer;
import paymentkit.ColorScheme;
import paymentkit.Environment;
import paymentsettings.PaymentSettings;

import sdk.SdkConfig;

/**
 * What one payment sheet is opened with: its settings and colour scheme. As the payment graph's
 * module it also holds the values the graph hands out without building them: the app context,
 * payer (paymentData), merchant, backend, logging mode, user agent, the payment API with its holder,
 * and the library's build config and SDK config where the sheet is opened with them.
 */
public final class PaymentArguments {
    public final PaymentSettings settings;
    public final ColorScheme colorScheme;
    public final Context context;
    public final Payer paymentData;
    public final Merchant merchant;
    public final Environment environment;
    public final ConsoleLoggingMode consoleLoggingMode;
    public final String userAgent;
    public final PaymentApi paymentApi;
    public final PaymentApiHolder paymentApiHolder;
    public final PaymentConfig paymentConfig;
    public final SdkConfig sdkConfig;

    /**
     * Sets only settings and colour scheme; context, payer, merchant, environment, logging mode,
     * user agent, API, holder and both configs are all null.
     */
    public PaymentArguments(PaymentSettings settings, ColorScheme colorScheme) {
        this(settings, colorScheme, null, null, null, null, null, null, null, null);
    }

    public PaymentArguments(PaymentSettings settings, ColorScheme colorScheme, Context context, Payer payer,
                            Merchant merchant, Environment environment, ConsoleLoggingMode consoleLoggingMode,
                            String userAgent, PaymentApi paymentApi, PaymentApiHolder paymentApiHolder) {
        // Example: a caller without a build config or SDK config gets paymentConfig and sdkConfig
        // as null, while the other ten fields hold its arguments.
        this(settings, colorScheme, context, payer, merchant, environment, consoleLoggingMode, userAgent, paymentApi, paymentApiHolder, null, null);
    }

    public PaymentArguments(PaymentSettings settings, ColorScheme colorScheme, Context context, Payer payer,
                            Merchant merchant, Environment environment, ConsoleLoggingMode consoleLoggingMode,
                            String userAgent, PaymentApi paymentApi, PaymentApiHolder paymentApiHolder,
                            PaymentConfig paymentConfig, SdkConfig sdkConfig) {
        this.settings = settings;
        this.colorScheme = colorScheme;
        this.context = context;
        // The payer argument is stored in the field named paymentData.
        this.paymentData = payer;
        this.merchant = merchant;
        this.environment = environment;
        this.consoleLoggingMode = consoleLoggingMode;
        this.userAgent = userAgent;
        this.paymentApi = paymentApi;
        this.paymentApiHolder = paymentApiHolder;
        this.paymentConfig = paymentConfig;
        this.sdkConfig = sdkConfig;
    }
}
