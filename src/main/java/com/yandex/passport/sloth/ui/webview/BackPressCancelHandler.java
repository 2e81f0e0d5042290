package com.yandex.passport.sloth.ui.webview;

import com.yandex.passport.sloth.ui.SlothBackAction;

import hi.Function0;
import ii.Lambda;
import uh.Unit;

/**
 * Handles back presses as cancellation, not navigation back.
 */
public final class BackPressCancelHandler extends Lambda implements Function0 {
    public final SlothWebViewController this$0;

    public BackPressCancelHandler(SlothWebViewController slothWebViewController) {
        super(0);
        this.this$0 = slothWebViewController;
    }

    @Override // hi.Function0
    public final Object invoke() {
        this.this$0.wishConsumer.accept(SlothBackAction.CANCEL);
        return Unit.INSTANCE;
    }
}
