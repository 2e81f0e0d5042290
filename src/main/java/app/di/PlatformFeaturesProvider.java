/*
 * Returns a WebContentScreen's checkoutSession field on each invoke, so the value is whatever the
 * screen holds at that moment.
 */
package app.di;

public final class PlatformFeaturesProvider extends ii.m_2 implements kotlin.jvm.functions.Function0 {
    public final WebContentScreen screen;

    public PlatformFeaturesProvider(WebContentScreen webContentScreen) {
        super(0);
        this.screen = webContentScreen;
    }

    @Override
    public final Object invoke() {
        return this.screen.checkoutSession;
    }
}
