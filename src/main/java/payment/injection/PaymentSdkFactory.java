/*
 * get() casts the module to CoreModule and pulls one value from each of its nine providers in
 * field order. It casts each value to the type its position demands and passes them to
 * EmptySerializers.create, whose argument order differs from the providers' order. The variant is
 * stored, but the switch has only a default branch. Nothing is cached, so each get() call queries
 * all nine providers again and builds a new result.
 */
package payment.injection;

import core.CoreModule;
import ixvolia.LibraryBuildConfig;
import payment.kit.ConsoleLoggingMode;
import payment.kit.Merchant;
import payment.kit.Payer;
import android.content.Context;
import com.yandex.passport.api.EmptySerializers;

/**
 * The payment SDK binding of com.yandex.passport.internal.di.module.ClientAndPaymentSdkFactory; the
 * provider fields are reinterpreted by position and cast to the payment types.
 */
public final class PaymentSdkFactory implements dagger.internal.Factory {

    // Selects which binding get() builds: the payment SDK.
    public final int variant;
    /**
     * Holds the module (PassportComponent passes its CoreModule).
     */
    public final Object module;
    /**
     * The provider fields are raw: okHttpClient supplies a Context, baseUrlDispatcher a Payer, and
     * so on, as get() casts them.
     */
    public final javax.inject.Provider okHttpClient;
    public final javax.inject.Provider baseUrlDispatcher;
    public final javax.inject.Provider backendParser;
    public final javax.inject.Provider backendReporter;
    public final javax.inject.Provider analyticsHelper;
    public final javax.inject.Provider contextUtils;
    public final javax.inject.Provider properties;
    public final javax.inject.Provider applicationDetailsProvider;
    public final javax.inject.Provider masterCredentialsProvider;

    /**
     * Takes the module, then the nine providers in field order, then variant. Only references are
     * stored, so a provider of the wrong type shows up later as a ClassCastException in get().
     */
    public PaymentSdkFactory(Object module, javax.inject.Provider okHttpClient, javax.inject.Provider baseUrlDispatcher,
                                      javax.inject.Provider backendParser, javax.inject.Provider backendReporter,
                                      javax.inject.Provider analyticsHelper, javax.inject.Provider contextUtils,
                                      javax.inject.Provider properties, javax.inject.Provider applicationDetailsProvider,
                                      javax.inject.Provider masterCredentialsProvider, int variant) {
        this.variant = variant;
        this.module = module;
        this.okHttpClient = okHttpClient;
        this.baseUrlDispatcher = baseUrlDispatcher;
        this.backendParser = backendParser;
        this.backendReporter = backendReporter;
        this.analyticsHelper = analyticsHelper;
        this.contextUtils = contextUtils;
        this.properties = properties;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.masterCredentialsProvider = masterCredentialsProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            default:
                // Payment SDK branch: the provider fields are reinterpreted by position and cast
                // to the payment types.
                CoreModule paymentSdkModule = (CoreModule) this.module;
                Context context = (Context) this.okHttpClient.get();
                Payer payer = (Payer) this.baseUrlDispatcher.get();
                Merchant merchant = (Merchant) this.backendParser.get();
                // Unboxing throws NullPointerException if either Boolean provider yields null.
                boolean booleanValue = ((Boolean) this.backendReporter.get()).booleanValue();
                boolean booleanValue2 = ((Boolean) this.analyticsHelper.get()).booleanValue();
                // The two strings are not null-checked and may reach the builder as null.
                String str = (String) this.contextUtils.get();
                String str2 = (String) this.properties.get();
                // Here the LibraryBuildConfig comes from a provider, whereas PaymentModeFactory
                // takes it from its module.
                LibraryBuildConfig libraryBuildConfig = (LibraryBuildConfig) this.applicationDetailsProvider.get();
                ConsoleLoggingMode consoleLoggingMode = (ConsoleLoggingMode) this.masterCredentialsProvider.get();
                // getClass() throws NullPointerException for a null module, but only after all
                // nine providers have been queried and cast.
                paymentSdkModule.getClass();
                ii.l_2.f("context", context);
                ii.l_2.f("payer", payer);
                ii.l_2.f("merchant", merchant);
                ii.l_2.f("libraryBuildConfig", libraryBuildConfig);
                ii.l_2.f("consoleLoggingMode", consoleLoggingMode);
                // The builder takes context, logging mode, merchant, payer and build config, then
                // the two strings and the two booleans in provider order. contextUtils and
                // properties are both String, and backendReporter and analyticsHelper are both
                // Boolean. Swapping either pair in the constructor call still compiles and
                // silently exchanges the values.
                return EmptySerializers.create(context, consoleLoggingMode, merchant, payer, libraryBuildConfig, str, str2, booleanValue, booleanValue2);
        }
    }
}
