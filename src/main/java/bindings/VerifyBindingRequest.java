/*
 * Describes the API call "verify_binding", version 2. Its params always include binding_id and add
 * currency with putNullableString; currency is not checked in the constructor. Each encoding()
 * call returns a new e_2 instance.
 */
package bindings;

import com.yandex.passport.sloth.data.e_2;
import core.ApiRequest;
import core.Encoding;
import app.async.EventParamsBuilder;
import ii.l_2;

public final class VerifyBindingRequest extends ApiRequest {

    public final String bindingId;
    public final String currency;

    public VerifyBindingRequest(String bindingId, String currency) {
        l_2.f("bindingId", bindingId);
        this.bindingId = bindingId;
        this.currency = currency;
    }

    @Override
    public final String methodName() {
        return "verify_binding";
    }

    @Override
    public final int version() {
        return 2;
    }

    @Override
    public final EventParamsBuilder params() {
        EventParamsBuilder eventParamsBuilder = new EventParamsBuilder(null);
        eventParamsBuilder.putString("binding_id", bindingId);
        eventParamsBuilder.putNullableString("currency", currency);
        return eventParamsBuilder;
    }

    @Override
    public final Encoding encoding() {
        return new e_2();
    }
}
