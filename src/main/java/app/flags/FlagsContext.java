/*
 * Bundles what FlagsResponseHandler needs to apply a flags response: the registered flag keys, the
 * store it saves to and reloads from, the serializer used to resolve values and the validator run
 * on each resulting map.
 */
package app.flags;

import app.async.OrderedValues;
import api.connection.CallbackAdapter;
import validation.DefaultFlagValidator;

public final class FlagsContext {
    public final OrderedValues<String> keys;
    public final FlagStore store;
    public final CallbackAdapter serializer;
    public final FlagValidator validator;

    public FlagsContext(OrderedValues orderedValues, FlagStore flagStore, DefaultFlagValidator flagValidator, CallbackAdapter callbackAdapter) {
        this.keys = orderedValues;
        this.store = flagStore;
        this.validator = flagValidator;
        this.serializer = callbackAdapter;
    }
}
