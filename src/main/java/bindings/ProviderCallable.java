/*
 * Zero-argument function that reads from the captured supplier on every call, so each invocation
 * asks the supplier anew rather than reusing an earlier value.
 */
package bindings;

import ixvolia.PassportOauthTokenManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderCallable extends Lambda implements Function0 {
    public final ValueSupplier $manager;

    public ProviderCallable(PassportOauthTokenManager passportOauthTokenManager) {
        super(0);
        this.$manager = passportOauthTokenManager;
    }

    @Override
    public final Object invoke() {
        return this.$manager.get();
    }
}
