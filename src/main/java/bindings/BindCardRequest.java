/*
 * Request for the bind_card method that carries raw card details, a region id and two optional
 * session tokens, and turns them into the parameter map sent with the call. params builds a fresh
 * map from the final fields each time it is called, so the same request can be turned into
 * parameters more than once.
 */
package bindings;

import app.async.EventParamsBuilder;
import core.ApiRequest;
import ii.Intrinsics;

public final class BindCardRequest extends ApiRequest {
    public final String cardNumber;
    public final String cvn;
    public final String expirationMonth;
    public final String expirationYear;
    public final int regionId;
    public final String serviceToken;
    public final String token;

    /**
     * Only the four card fields go through the Intrinsics checks here; token and serviceToken are
     * stored without any check.
     */
    public BindCardRequest(String token, String serviceToken, String cardNumber, String expirationMonth, String expirationYear, String cvn, int regionId) {
        Intrinsics.f("cardNumber", cardNumber);
        Intrinsics.f("expirationMonth", expirationMonth);
        Intrinsics.f("expirationYear", expirationYear);
        Intrinsics.f("cvn", cvn);
        this.token = token;
        this.serviceToken = serviceToken;
        this.cardNumber = cardNumber;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.cvn = cvn;
        this.regionId = regionId;
    }

    @Override
    public final String methodName() {
        return "bind_card";
    }

    @Override
    public final EventParamsBuilder params() {
        EventParamsBuilder methodParamsBuilder = new EventParamsBuilder(null);
        // putOptional is used for the two tokens so either may be null, while the card fields go
        // through put.
        methodParamsBuilder.putOptional("token", this.token);
        methodParamsBuilder.putOptional("service_token", this.serviceToken);
        methodParamsBuilder.put("card_number", this.cardNumber);
        methodParamsBuilder.put("expiration_month", this.expirationMonth);
        methodParamsBuilder.put("expiration_year", this.expirationYear);
        methodParamsBuilder.put("cvn", this.cvn);
        // putInt takes the value first and the key second, the reverse order of put.
        methodParamsBuilder.putInt(this.regionId, "region_id");
        return methodParamsBuilder;
    }
}
