/*
 * Extracts a MasterToken from the reply to a mailish auth request by delegating to
 * NetworkApi.parseMasterToken. The class has no state, so one static instance serves every caller;
 * failures, checked or not, reach the caller unchanged.
 */
package com.yandex.passport.internal.network.client;

import okhttp3.Response;
import com.yandex.passport.internal.network.NetworkApi;

public final class MasterTokenMailishAuthParser extends ii.j_2 implements kotlin.jvm.functions.Function1 {

    public static final MasterTokenMailishAuthParser instance = new MasterTokenMailishAuthParser();

    public MasterTokenMailishAuthParser() {
        super(1, NetworkApi.class, "parseMasterTokenByMailishAuthResponse", "parseMasterTokenByMailishAuthResponse(Lokhttp3/Response;)Lcom/yandex/passport/common/account/MasterToken;", 0);
    }

    public final Object invoke(Object obj) {
        try {
            Response response = (Response) obj;
            ii.l_2.f("p0", response);
            // The same delegate that MasterTokenMailishParser calls; the Ext variant uses
            // parseMasterTokenExt instead.
            return NetworkApi.parseMasterToken(response);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
