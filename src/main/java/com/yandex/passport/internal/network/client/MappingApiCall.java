/*
 * Adapts NetworkApi.parseResponse into a one-argument function over an HTTP response and the uid
 * stored at construction. CaptchaRequiredException and ApiRequestException from the parse are
 * converted into NetworkResponseException, keeping only their message. Any other throwable reaches
 * the caller unchanged through sneakyThrow.
 */
package com.yandex.passport.internal.network.client;

import okhttp3.Response;
import com.yandex.passport.internal.network.NetworkApi;
import com.yandex.passport.internal.network.exception.ApiRequestException;
import com.yandex.passport.internal.network.exception.CaptchaRequiredException;
import com.yandex.passport.internal.network.exception.NetworkResponseException;

public final class MappingApiCall extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final ApiHolder apiHolder;
    public final String uid;

    /**
     * Only apiHolder and uid are kept; the middle String argument is dropped.
     */
    public MappingApiCall(ApiHolder apiHolder, String unused, String uid) {
        super(1);
        this.apiHolder = apiHolder;
        this.uid = uid;
    }

    public final Object invoke(Object obj) {
        try {
            Response item = (Response) obj;
            ii.l_2.f("it", item);
            // Both values are read from fields at call time, so a single instance serves every
            // response it is given.
            NetworkApi networkApi = this.apiHolder.networkApi;
            String uid = this.uid;
            networkApi.getClass();
            try {
                return networkApi.parseResponse(item, uid);
            } catch (CaptchaRequiredException e) {
                // The captcha type is lost here; callers see only a NetworkResponseException
                // carrying the same message.
                throw new NetworkResponseException(e.getMessage());
            } catch (ApiRequestException e2) {
                throw new NetworkResponseException(e2.getMessage());
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
