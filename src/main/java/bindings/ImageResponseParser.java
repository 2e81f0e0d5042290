/*
 * Stateless parser, shared as INSTANCE, that passes a JSON item to JsonItems.parse with
 * ImageBinder.INSTANCE and returns that call's result unchanged.
 */
package bindings;

import app.async.EventValue;
import ii.l_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageResponseParser extends Lambda implements Function1 {
    public static final ImageResponseParser INSTANCE = new ImageResponseParser();

    public ImageResponseParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object t) {
        EventValue json = (EventValue) t;
        l_2.f("item", json);
        return JsonItems.parse(json, ImageBinder.INSTANCE);
    }
}
