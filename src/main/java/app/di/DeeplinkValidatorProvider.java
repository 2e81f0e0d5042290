/*
 * Returns the deeplink resolver for a WebContentScreen. invoke reads the value of the screen's
 * appDependencies.tokenProvider lazy and casts it to DeeplinkResolver, the type
 * TokenProviderFactory builds.
 */
package app.di;

import deeplink.DeeplinkResolver;

public final class DeeplinkValidatorProvider extends ii.j_2 implements kotlin.jvm.functions.Function0 {
    public DeeplinkValidatorProvider(Object obj) {
        super(0, obj, WebContentScreen.class, "deeplinkValidatorProvider", "deeplinkValidatorProvider()Lcom/yandex/go/platform/deeplink/DeeplinkValidator;", 0);
    }

    @Override
    public final Object invoke() {
        return (DeeplinkResolver) ((WebContentScreen) this.b).appDependencies.tokenProvider.getValue();
    }
}
