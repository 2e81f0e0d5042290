/*
 * A one-argument function object for the load's success path: it keeps only the link-opened
 * targets of the option list and passes them to the callback.
 */
package loader;

import ixvolia.Callback;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import payment.kit.DeepLinkTarget;
import payment.kit.PaymentError;

/**
 * Hands the browser cards (the options opened by a link) of the loaded options to the caller.
 */
public final class BrowserCardsSuccessHandler extends Lambda implements Function1 {
    public final Callback<List<DeepLinkTarget.UriTarget>, PaymentError> callback;

    public BrowserCardsSuccessHandler(Callback<List<DeepLinkTarget.UriTarget>, PaymentError> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        List<DeepLinkTarget.UriTarget> cards = new ArrayList<>();
        // Input order is kept and other option types are dropped; e.g. [UriTarget, other,
        // UriTarget] yields two cards. An empty list still reaches onSuccess, as an empty list.
        for (Object option : (List) obj) {
            if (option instanceof DeepLinkTarget.UriTarget) {
                cards.add((DeepLinkTarget.UriTarget) option);
            }
        }
        this.callback.onSuccess(cards);
        return kotlin.Unit.INSTANCE;
    }
}
