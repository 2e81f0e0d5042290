/*
 * Wraps DefaultResponseMapper.mapErrorResponse as a one-argument function, so an error ApiResponse
 * can be mapped inside a function chain.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorResponseMapper extends Lambda implements Function1 {
    public final ApiResponseMapper mapper;

    /**
     * The field is typed as ApiResponseMapper, but the constructor accepts only
     * DefaultResponseMapper.
     */
    public ErrorResponseMapper(DefaultResponseMapper mapper) {
        super(1);
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        Intrinsics.f("resp", response);
        return this.mapper.mapErrorResponse(response);
    }
}
