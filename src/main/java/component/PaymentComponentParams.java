/*
 * Builder collects the payment inputs through chained setters that each return the builder.
 * build() reads the host app's package info into an AppInfo and wraps it in PaymentSettings with
 * fixed defaults. It then passes those settings and the collected values to PaymentArguments.
 * context must be set before build, which calls context.getPackageManager(); every other setter
 * left uncalled arrives in PaymentArguments as null.
 */
package component;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.core.AppInfo;
import app.payments.PaymentApi;

import com.yandex.payment.sdk.model.data.AdditionalSettings;

import java.util.ArrayList;

import payment.kit.CardNetworks;
import payment.kit.ConsoleLoggingMode;
import payment.kit.Merchant;
import payment.kit.Payer;
import payment2.LightPaymentTheme;
import paymentkit.CardFilter;
import paymentkit.ColorScheme;
import paymentkit.Environment;
import paymentmodule.PaymentArguments;
import paymentsettings.PaymentSettings;

/**
 * What a payment screen started on its own (outside a payment sheet) builds its payment graph
 * from; build() gives the graph's module.
 */
public final class PaymentComponentParams {
    private PaymentComponentParams() {
    }

    public static final class Builder {
        private Context context;
        private Payer payer;
        private Merchant merchant;
        private AdditionalSettings additionalSettings;
        private Environment environment;
        private ConsoleLoggingMode consoleLoggingMode;
        private String loggerKey;
        private PaymentApi paymentApi;

        public Builder context(Context context) {
            // Keeps the application context rather than the one passed in, so the built arguments
            // never hold a passed Activity. A null argument throws here.
            this.context = context.getApplicationContext();
            return this;
        }

        public Builder payer(Payer payer) {
            this.payer = payer;
            return this;
        }

        public Builder merchant(Merchant merchant) {
            this.merchant = merchant;
            return this;
        }

        public Builder additionalSettings(AdditionalSettings additionalSettings) {
            this.additionalSettings = additionalSettings;
            return this;
        }

        public Builder environment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public Builder consoleLoggingMode(ConsoleLoggingMode consoleLoggingMode) {
            this.consoleLoggingMode = consoleLoggingMode;
            return this;
        }

        public Builder loggerKey(String loggerKey) {
            this.loggerKey = loggerKey;
            return this;
        }

        /** The payment client the screens' graph hands out (getPaymentApi), when one is already built. */
        public Builder paymentApi(PaymentApi paymentApi) {
            this.paymentApi = paymentApi;
            return this;
        }

        // The sheet settings describe the host app; the logger key goes out as the user agent.
        public PaymentArguments build() {
            // Stay empty strings if the package lookup below fails.
            String version = "";
            String versionCode = "";
            try {
                // Flags 0 asks for no extra package details.
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // String.valueOf turns a null versionName into the text "null". The int
                // versionCode becomes its digits, e.g. 12 gives "12".
                version = String.valueOf(info.versionName);
                versionCode = String.valueOf(info.versionCode);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // The build type is always "release" here, whatever the host's build is; manufacturer
            // and model come from Build.
            AppInfo appInfo = new AppInfo(context.getPackageName(), version, versionCode, "release", null, Build.MANUFACTURER, Build.MODEL);
            // These settings use fixed values only: empty lists, a new filter and networks, and
            // the light theme. Nothing set on the builder changes them.
            PaymentSettings settings = new PaymentSettings(appInfo, new ArrayList<>(), new CardFilter(), new CardNetworks(new ArrayList<String>()),
                    new LightPaymentTheme(), false, true, true, false, null, null, null, 0);
            // Fields whose setters were never called are passed as null, and a fresh ColorScheme
            // is made for every build.
            return new PaymentArguments(settings, new ColorScheme(), context, payer, merchant, environment, consoleLoggingMode,
                    loggerKey, paymentApi, null);
        }
    }
}
