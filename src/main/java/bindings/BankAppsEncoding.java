/*
 * Describes the request for the nspk_bank_apps_common method, version 1, sent with
 * DefaultEncoding; it declares no fields and overrides no params method.
 */
package bindings;

import core.ApiRequest;
import app.async.DefaultEncoding;
import app.async.EncodingType;

public final class BankAppsEncoding extends ApiRequest {
    @Override
    public final EncodingType encoding() {
        return new DefaultEncoding();
    }

    @Override
    public final String methodName() {
        return "nspk_bank_apps_common";
    }

    @Override
    public final int version() {
        return 1;
    }
}
