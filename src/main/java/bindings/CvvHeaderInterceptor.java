/*
 * Request interceptor that rebuilds each outgoing request as a RequestSpec with the same method,
 * path, params, URL extras and encoding. When the interceptor was created with forceCvv set to
 * true, it also adds an X-SDK-Force-CVV entry to the extra headers. The new spec is returned as an
 * already resolved promise.
 */
package bindings;

import app.async.EventParamsBuilder;
import app.async.Promise;
import app.async.Promises;
import app.async.Request;
import app.async.RequestInterceptor;
import app.async.RequestSpec;
import kotlin.jvm.internal.Intrinsics;

public final class CvvHeaderInterceptor implements RequestInterceptor {
    public final boolean forceCvv;

    public CvvHeaderInterceptor(boolean forceCvv) {
        this.forceCvv = forceCvv;
    }

    @Override
    public final Promise<Request> intercept(Request request) {
        Intrinsics.checkNotNullParameter(request, "originalRequest");
        int method = request.getMethod();
        String targetPath = request.getTargetPath();
        EventParamsBuilder params = request.getParams();
        EventParamsBuilder urlExtra = request.getUrlExtra();
        EventParamsBuilder headersExtra = request.getHeadersExtra();
        // With forceCvv false, the headers pass through unchanged.
        if (this.forceCvv) {
            headersExtra.putInt(1, "X-SDK-Force-CVV");
        }
        return (Promise) Promises.resolved(new RequestSpec(method, targetPath, params, urlExtra, headersExtra, request.encoding()));
    }
}
