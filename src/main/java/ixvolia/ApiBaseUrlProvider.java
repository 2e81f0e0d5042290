/*
 * Chooses the card API base URL from the environment ordinal held by an EnvironmentConfig, and
 * builds a new URL object on each invoke. Ordinal 0 also depends on a constant comparison that
 * picks between two hosts. The other four ordinals each map to a fixed URL, and an unknown ordinal
 * throws. Any exception from URL construction is rethrown unchanged through sneakyThrow.
 */
package ixvolia;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import payment.kit.Environment;

import com.yandex.passport.sloth.data.SlothKeys;

import java.net.URL;

// Returns the card API base URL for the configured environment.
public final class ApiBaseUrlProvider extends Lambda implements Function0 {

    public final EnvironmentConfig config;

    public ApiBaseUrlProvider(EnvironmentConfig config) {
        super(0);
        this.config = config;
    }

    @Override
    public final Object invoke() {
        try {
            Environment env = this.config.environment;
            int ordinal = env.ordinal();
            URL url;
            if (ordinal == 0) {
                // The "sandbox" setting selects the mock server.
                boolean useSandboxMirror = Intrinsics.areEqual(SlothKeys.ENVIRONMENT, "sandbox");
                url = useSandboxMirror
                        ? new URL("https://cards-mock.example:8043/api/")
                        : new URL("https://cards.example/api/");
            } else {
                switch (ordinal) {
                    case 1:
                    // Ordinals 1 and 3 share the same test host.
                    case 3:
                        url = new URL("https://cards-test.example/api/");
                        break;
                    case 2:
                        url = new URL("https://cards-staging.example/api/");
                        break;
                    case 4:
                        url = new URL("http://127.0.0.1:8080/diehard/api/");
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            return url;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casting to the type parameter lets a checked exception such as MalformedURLException escape
     * without a throws clause. The declared RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
