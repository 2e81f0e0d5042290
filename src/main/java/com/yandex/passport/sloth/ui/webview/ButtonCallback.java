/*
 * A no-argument callback holding a SlothSlab, used as the CoroutineScope, and a SlothInteractor.
 * Each invoke builds a fresh ButtonCallbackTask for the interactor and passes it with that scope
 * to kotlinx.coroutines.i_2.b.
 */
package com.yandex.passport.sloth.ui.webview;

import com.yandex.passport.sloth.ui.SlothInteractor;
import com.yandex.passport.sloth.ui.SlothSlab;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ButtonCallback extends Lambda implements Function0 {
    public final SlothInteractor $interactor;
    public final CoroutineScope $this_scope;

    public ButtonCallback(SlothSlab slothSlab, SlothInteractor slothInteractor) {
        super(0);
        this.$this_scope = slothSlab;
        this.$interactor = slothInteractor;
    }

    @Override // hi.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.$this_scope;
        SlothInteractor slothInteractor = this.$interactor;
        // The null argument and the trailing 3 are passed as they stand. A new task object is made
        // per invoke, so repeated clicks never reuse one.
        kotlinx.coroutines.i_2.b(coroutineScope, null, new ButtonCallbackTask(slothInteractor, null), 3);
        return Unit.INSTANCE;
    }
}
