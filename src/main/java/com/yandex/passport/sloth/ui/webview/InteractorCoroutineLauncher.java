/*
 * A no-argument callback holding a SlothSlab, used as the CoroutineScope, and a SlothInteractor.
 * Each invoke creates a new InteractorCoroutineTask for the interactor and passes it with that
 * scope to kotlinx.coroutines.i_2.b.
 */
package com.yandex.passport.sloth.ui.webview;

import com.yandex.passport.sloth.ui.SlothInteractor;
import com.yandex.passport.sloth.ui.SlothSlab;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class InteractorCoroutineLauncher extends Lambda implements Function0 {
    public final SlothInteractor $interactor;
    public final CoroutineScope $this_scope;

    public InteractorCoroutineLauncher(SlothSlab slothSlab, SlothInteractor slothInteractor) {
        super(0);
        this.$this_scope = slothSlab;
        this.$interactor = slothInteractor;
    }

    @Override // hi.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.$this_scope;
        SlothInteractor slothInteractor = this.$interactor;
        // The scope and interactor are read from the captured fields on each call. The null and
        // the 3 are passed as they stand.
        kotlinx.coroutines.i_2.b(coroutineScope, null, new InteractorCoroutineTask(slothInteractor, null), 3);
        return Unit.INSTANCE;
    }
}
