/*
 * Extracts a MasterToken from the reply to the extended mailish auth request through
 * NetworkApi.parseMasterTokenExt. Being stateless, it is shared through one static instance, and
 * any exception from the parse passes straight to the caller.
 */
package com.yandex.passport.internal.network.client;

import okhttp3.Response;
import com.yandex.passport.internal.network.NetworkApi;

public final class MasterTokenMailishExtParser extends ii.j_2 implements kotlin.jvm.functions.Function1 {

    public static final MasterTokenMailishExtParser instance = new MasterTokenMailishExtParser();

    public MasterTokenMailishExtParser() {
        super(1, NetworkApi.class, "parseMasterTokenByMailishAuthResponseExt", "parseMasterTokenByMailishAuthResponseExt(Lokhttp3/Response;)Lcom/yandex/passport/common/account/MasterToken;", 0);
    }

    public final Object invoke(Object obj) {
        try {
            Response response = (Response) obj;
            ii.l_2.f("p0", response);
            // Unlike the two other mailish parsers, this one calls parseMasterTokenExt rather than
            // parseMasterToken.
            return NetworkApi.parseMasterTokenExt(response);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
