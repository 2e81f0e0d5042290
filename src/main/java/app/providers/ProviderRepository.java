package app.providers;

import android.content.Context;

import app.async.ClientOptions;
import app.async.NetworkClient;
import app.async.NetworkConfig;

import bindings.NspkBackendApi;
import bindings.NspkBankRepository;

import kotlin.collections.EmptyList;

import jvminternal.EnvironmentFlag;
import jvminternal.Intrinsics;

import ixvolia.EnvironmentConfig;

import payment.kit.ConsoleLoggingMode;
import payment.kit.Environment;

public final class ProviderRepository {
    public final NspkBankRepository backendApi;
    public final Context context;

    public ProviderRepository(Context context, NspkBackendApi nspkBackendApi, EnvironmentConfig config, ConsoleLoggingMode consoleLoggingMode) {
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("nspkBackendApi", nspkBackendApi);
        Intrinsics.checkNotNullParameter("config", config);
        Intrinsics.checkNotNullParameter("consoleLoggingMode", consoleLoggingMode);
        this.context = context;
        this.backendApi = new NspkBankRepository(nspkBackendApi);
        Environment environment = config.environment;
        // The flag is set only for the TESTING environment. Logging follows the given mode for
        // that environment.
        NetworkConfig networkConfig = new NetworkConfig(consoleLoggingMode.forEnvironment(environment), EnvironmentFlag.of(environment == Environment.TESTING), EmptyList.INSTANCE, null);
        ClientOptions options = new ClientOptions();
        // The client is built but not kept, so only its constructor's effects remain.
        new NetworkClient(new ConfigUrlProvider(config), networkConfig, options);
    }
}
