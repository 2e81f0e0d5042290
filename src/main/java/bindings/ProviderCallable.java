package bindings;

import ixvolia.PassportOauthTokenManager;
import functions.Callback;
import lang.FunctionLambda;

/**
 * Callback that returns whatever the stored token manager supplies, evaluated on each call.
 */
public final class ProviderCallable extends FunctionLambda implements Callback {
    public final ValueSupplier $manager;

    public ProviderCallable(PassportOauthTokenManager passportOauthTokenManager) {
        this.$manager = passportOauthTokenManager;
        super(0);
    }

    @Override
    public final Object invoke() {
        // No caching: every invoke asks the manager again.
        return this.$manager.get();
    }
}
