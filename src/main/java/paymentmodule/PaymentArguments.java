package paymentmodule;

import android.content.Context;

import app.payment2.PaymentApiHolder;
import app.payments.PaymentApi;

import payment.kit.ConsoleLoggingMode;
import payment.kit.Merchant;
import payment.kit.Payer;
import paymentkit.ColorScheme;
import paymentkit.Environment;
import paymentsettings.PaymentSettings;

/**
 * What one payment sheet is opened with: its settings and colour scheme. As the payment graph's
 * module it also holds the values the graph hands out without building them: the app context,
 * payer, merchant, backend, logging mode, user agent and the payment API with its holder.
 */
public final class PaymentArguments {
    public final PaymentSettings settings;
    public final ColorScheme colorScheme;
    public final Context context;
    public final Payer payer;
    public final Merchant merchant;
    public final Environment environment;
    public final ConsoleLoggingMode consoleLoggingMode;
    public final String userAgent;
    public final PaymentApi paymentApi;
    public final PaymentApiHolder paymentApiHolder;

    public PaymentArguments(PaymentSettings settings, ColorScheme colorScheme) {
        this(settings, colorScheme, null, null, null, null, null, null, null, null);
    }

    public PaymentArguments(PaymentSettings settings, ColorScheme colorScheme, Context context, Payer payer,
                            Merchant merchant, Environment environment, ConsoleLoggingMode consoleLoggingMode,
                            String userAgent, PaymentApi paymentApi, PaymentApiHolder paymentApiHolder) {
        this.settings = settings;
        this.colorScheme = colorScheme;
        this.context = context;
        this.payer = payer;
        this.merchant = merchant;
        this.environment = environment;
        this.consoleLoggingMode = consoleLoggingMode;
        this.userAgent = userAgent;
        this.paymentApi = paymentApi;
        this.paymentApiHolder = paymentApiHolder;
    }
}
