/*
 * Groups stateless static helpers used by wiring code. The two null checks differ only in their
 * NullPointerException message, which names either a component method or a @Provides method, and
 * invalidKeyKind builds its exception without throwing it. createPaymentApi and createFromContext
 * build a NetworkClient over the config's base URL with networkConfig and default ClientOptions,
 * then wrap its apiCaller in a PaymentService or a PaymentState. The Merchant overload of create
 * takes its apiCaller from a PaymentModuleProvider instead, and the two-string create forwards to
 * createPaymentApi.
 */
package com.yandex.passport.api;

import android.content.Context;

import app.async.ClientOptions;
import app.async.NetworkClient;
import app.async.NetworkConfig;
import bindings.PassportError;
import bindings.PaymentService;
import bindings.PaymentState;
import ixvolia.ApiBaseUrlProvider;
import ixvolia.EnvironmentConfig;
import ixvolia.LibraryBuildConfig;
import ixvolia.PaymentConfig;
import jvminternal.EnvironmentFlag;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import payment.injection.PaymentModuleProvider;
import payment.kit.ConsoleLoggingMode;
import payment.kit.Environment;
import payment.kit.Merchant;
import payment.kit.Payer;
import sdk.SdkModule;

/**
 * Shared helpers of generated code: the empty serializer array of serializers without type
 * parameters, the null checks that providers run on what they hand out, and the builders of the
 * payment module's backend clients.
 */
public final class EmptySerializers {
    /**
     * Both names refer to one zero-length array, which has no elements that could be changed
     * through it.
     */
    public static final KSerializer<?>[] EMPTY_SERIALIZERS = new KSerializer[0];
    public static final KSerializer<?>[] EMPTY_ARRAY = EMPTY_SERIALIZERS;

    private EmptySerializers() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    public static void checkProvidesNotNull(Object value) {
        // Runs the same check as checkNotNullFromProvides, with the @Provides message.
        checkNotNullFromProvides(value);
    }

    public static void checkNotNullFromProvides(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * The error for a map whose key kind JSON can't write as an object key.
     */
    public static SerializationException invalidKeyKind(SerialDescriptor keyDescriptor) {
        // The message names the key descriptor's serial name and kind. The exception is returned
        // rather than thrown, so throwing it is up to the caller.
        return new SerializationException("Value of type '" + keyDescriptor.getSerialName() + "' can't be used in JSON as a key in the map: its kind is '" + keyDescriptor.getKind() + "', not primitive or enum");
    }

    public static boolean isPassportError(Object error) {
        // Returns false for null, since instanceof never matches null.
        return error instanceof PassportError;
    }

    /**
     * The Diehard (card) API client of the environment: calls go to the card API's base URL and
     * are logged as the mode says for that environment. Nothing says what the two strings are for.
     */
    public static PaymentService createPaymentApi(ConsoleLoggingMode consoleLoggingMode, EnvironmentConfig libraryBuildConfig, String walletApiKey, String packageName) {
        // The base URL comes from an ApiBaseUrlProvider over libraryBuildConfig, and networkConfig
        // is chosen by the same config's environment, so one config decides both.
        NetworkClient client = new NetworkClient(new ApiBaseUrlProvider(libraryBuildConfig), networkConfig(consoleLoggingMode, libraryBuildConfig.environment), new ClientOptions());
        return new PaymentService(client.apiCaller);
    }

    /**
     * The Diehard API client as the SDK config's options and extras are handed to it.
     */
    public static PaymentService create(ConsoleLoggingMode consoleLoggingMode, EnvironmentConfig config, String options, String extras) {
        // options arrives as walletApiKey and extras as packageName.
        return createPaymentApi(consoleLoggingMode, config, options, extras);
    }

    /**
     * The mobile-backend API client, on the same client as the merchant's Diehard API
     * (PaymentModuleProvider's API client: service URL, logging mode and service token).
     */
    public static PaymentState create(Context context, ConsoleLoggingMode consoleLoggingMode, Merchant merchant, Payer payer, LibraryBuildConfig libraryBuildConfig, String walletApiKey, String packageName, boolean debugFlag, boolean experimentFlag) {
        // The provider gets suppliers that return the arguments as given. Its result is cast to
        // PaymentService, and only its apiCaller is kept.
        PaymentService diehardBackendApi = (PaymentService) new PaymentModuleProvider(new SdkModule(), () -> merchant, () -> libraryBuildConfig, () -> consoleLoggingMode, 0).get();
        return new PaymentState(diehardBackendApi.apiCaller);
    }

    /**
     * The mobile-backend API client of the environment: like the payment graph's, on the card API's
     * base URL, logged as the mode says for that environment.
     */
    public static PaymentState createFromContext(Context context, ConsoleLoggingMode consoleLoggingMode, PaymentConfig paymentConfig, Payer paymentData, EnvironmentConfig config, String options, String extras, boolean enabled, boolean active) {
        // Built exactly as in createPaymentApi; only the wrapper type around apiCaller differs.
        NetworkClient client = new NetworkClient(new ApiBaseUrlProvider(config), networkConfig(consoleLoggingMode, config.environment), new ClientOptions());
        return new PaymentState(client.apiCaller);
    }

    // As the SBP bank list's client sets it up: the testing backend gets its own SSL setup.
    private static NetworkConfig networkConfig(ConsoleLoggingMode consoleLoggingMode, Environment environment) {
        // The flag is true only for Environment.TESTING, the list is always the shared empty list,
        // and the last argument is always null.
        return new NetworkConfig(consoleLoggingMode.forEnvironment(environment), EnvironmentFlag.of(environment == Environment.TESTING), EmptyList.INSTANCE, null);
    }
}
