/*
 * A no-argument callback that sends CANCEL, not BACK, to the wishConsumer of the captured
 * SlothWebViewController. CancelClickHandler sends the same action, so the consumer cannot tell
 * the two apart.
 */
package com.yandex.passport.sloth.ui.webview;

import com.yandex.passport.sloth.ui.SlothBackAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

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
