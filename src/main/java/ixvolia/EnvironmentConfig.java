/*
 * Derives per-environment values from the Environment ordinal. The constructor fixes the bindings
 * key resource once, while isTestEnvironment and getApiUrl switch on the ordinal on each call.
 * Each of the three switches covers ordinals 0 to 4 and throws NoWhenBranchMatchedException
 * otherwise, so adding an Environment constant means updating all three.
 */
package ixvolia;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import payment.kit.Environment;

import com.yango.eats.R;

// Per-environment configuration: the bindings key resource and the API URL.
public final class EnvironmentConfig {

    public final Environment environment;

    // Raw resource holding the bindings key for this environment.
    public final int bindingsKeyRes;

    public EnvironmentConfig(Environment environment) {
        Intrinsics.checkNotNullParameter(environment, "environment");
        this.environment = environment;
        switch (environment.ordinal()) {
            case 0:  bindingsKeyRes = R.raw.paymentsdk_bindings_key_release; break;
            // Ordinals 1, 2 and 3 share the debug key, even though getApiUrl gives each of them
            // its own URL.
            case 1:
            case 2:
            case 3:  bindingsKeyRes = R.raw.paymentsdk_bindings_key_debug; break;
            case 4:  bindingsKeyRes = R.raw.paymentsdk_bindings_key_localdebug; break;
            default: throw new NoWhenBranchMatchedException();
        }
    }

    // True for any environment except production.
    public final boolean isTestEnvironment() {
        switch (environment.ordinal()) {
            case 0:  return false;
            case 1:
            case 2:
            case 3:
            case 4:  return true;
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String getApiUrl() {
        switch (environment.ordinal()) {
            case 0:  return "https://payments.example/v1/";
            case 1:  return "https://payments-test.example/v1/";
            case 2:  return "https://payments-staging.example/v1/";
            case 3:  return "https://payments-test2.example/v1/";
            // Ordinal 4 is the only case served over plain HTTP, and it points at the local
            // device.
            case 4:  return "http://127.0.0.1:8080/nspk/";
            default: throw new NoWhenBranchMatchedException();
        }
    }
}
