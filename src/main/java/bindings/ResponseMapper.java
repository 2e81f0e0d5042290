/*
 * Wraps DefaultResponseMapper.mapResponse as a one-argument function so an ApiResponse can be
 * mapped inside a function chain; ErrorResponseMapper does the same for mapErrorResponse.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseMapper extends Lambda implements Function1 {
    public final ApiResponseMapper mapper;

    public ResponseMapper(DefaultResponseMapper mapper) {
        super(1);
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        Intrinsics.f("response", response);
        return this.mapper.mapResponse(response);
    }
}
