package bindings;

import app.async.BaseRequest;
import app.async.DefaultEncoding;
import app.async.EncodingType;

/**
 * Request descriptor for the bank-apps list.
 */
public final class BankAppsEncoding extends BaseRequest {
    @Override
    public final EncodingType encoding() {
        return new DefaultEncoding();
    }

    @Override
    public final String getName() {
        // The name and version together select the endpoint, so change them only together with the
        // server.
        return "nspk_bank_apps_common";
    }

    @Override
    public final int getVersion() {
        return 1;
    }
}
