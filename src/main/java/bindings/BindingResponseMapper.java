/*
 * Stateless mapper, shared as INSTANCE, that turns an AccountSlabView response into a BindingInfo
 * with the same token and tokenHint; GooglePayBinder maps its polling result through it.
 */
package bindings;

import ii.l_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindingResponseMapper extends Lambda implements Function1 {
    public static final BindingResponseMapper INSTANCE = new BindingResponseMapper();

    public BindingResponseMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AccountSlabView response = (AccountSlabView) obj;
        l_2.f("response", response);
        return new BindingInfo(response.token, response.tokenHint);
    }
}
