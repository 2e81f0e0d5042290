/*
 * Gives a WebContentScreen's JsAppLifecycle on demand: invoke takes the value of the screen's
 * lazyHeader lazy, casts it to JsBridgeComponent and returns its appLifecycle field.
 */
package app.di;

public final class JsLifecycleProvider extends ii.j_2 implements kotlin.jvm.functions.Function0 {
    public JsLifecycleProvider(Object obj) {
        super(0, obj, WebContentScreen.class, "jsLifecycleProvider", "jsLifecycleProvider()Lcom/yandex/go/platform/js_api/JsAppLifecycle;", 0);
    }

    @Override
    public final Object invoke() {
        return ((JsBridgeComponent) ((WebContentScreen) this.b).lazyHeader.getValue()).appLifecycle;
    }
}
