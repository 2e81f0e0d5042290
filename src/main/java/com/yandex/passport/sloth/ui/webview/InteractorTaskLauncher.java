/*
 * A no-argument callback holding a SlothSlab as the CoroutineScope and a SlothInteractor. Each
 * invoke creates a new InteractorTask for the interactor and hands it, with that scope, to
 * kotlinx.coroutines.i_2.b.
 */
package com.yandex.passport.sloth.ui.webview;

import com.yandex.passport.sloth.ui.SlothInteractor;
import com.yandex.passport.sloth.ui.SlothSlab;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class InteractorTaskLauncher extends Lambda implements Function0 {
    public final SlothInteractor $interactor;
    public final CoroutineScope $this_scope;

    public InteractorTaskLauncher(SlothSlab slothSlab, SlothInteractor slothInteractor) {
        super(0);
        this.$this_scope = slothSlab;
        this.$interactor = slothInteractor;
    }

    @Override // hi.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.$this_scope;
        SlothInteractor slothInteractor = this.$interactor;
        // A fresh task object is made per invoke; the null and the 3 are passed unchanged.
        kotlinx.coroutines.i_2.b(coroutineScope, null, new InteractorTask(slothInteractor, null), 3);
        return Unit.INSTANCE;
    }
}
