/*
 * Immutable Request whose getters return the constructor arguments as given: an int method, the
 * target path, EventParamsBuilder values for params, URL extras and header extras, and an
 * EncodingType. Unlike BaseRequest, which builds a new empty builder on each call, this class
 * stores the builders by reference, so repeated getter calls return the same instances the caller
 * supplied.
 */
package app.async;

import ii.Intrinsics;

public final class RequestSpec implements Request {
    /**
     * Kept as a raw int code; getMethod hands it back unchanged.
     */
    public final int method;
    public final String targetPath;
    public final EventParamsBuilder params;
    public final EventParamsBuilder urlExtra;
    public final EventParamsBuilder headersExtra;
    public final EncodingType encoding;

    public RequestSpec(int method, String targetPath, EventParamsBuilder params, EventParamsBuilder urlExtra, EventParamsBuilder headersExtra, EncodingType encodingType) {
        androidx.fragment.app.o_2.c("_method", method);
        Intrinsics.f("_targetPath", targetPath);
        Intrinsics.f("_params", params);
        Intrinsics.f("_urlExtra", urlExtra);
        Intrinsics.f("_headersExtra", headersExtra);
        Intrinsics.f("_encoding", encodingType);
        this.method = method;
        this.targetPath = targetPath;
        this.params = params;
        this.urlExtra = urlExtra;
        this.headersExtra = headersExtra;
        this.encoding = encodingType;
    }

    @Override
    public final int getMethod() {
        return this.method;
    }

    @Override
    public final String getTargetPath() {
        return this.targetPath;
    }

    @Override
    public final EncodingType encoding() {
        return this.encoding;
    }

    @Override
    public final EventParamsBuilder getHeadersExtra() {
        return this.headersExtra;
    }

    @Override
    public final EventParamsBuilder getParams() {
        return this.params;
    }

    @Override
    public final EventParamsBuilder getUrlExtra() {
        return this.urlExtra;
    }
}
