/*
 * A no-argument callback holding a SlothSlab as the CoroutineScope, a SlothInteractor and a
 * WebViewHost.State. Each invoke builds a new StatefulInteractorTask from the interactor and that
 * state, then passes it with the scope to kotlinx.coroutines.i_2.b.
 */
package com.yandex.passport.sloth.ui.webview;

import com.yandex.passport.sloth.ui.SlothInteractor;
import com.yandex.passport.sloth.ui.SlothSlab;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class StatefulInteractorLauncher extends Lambda implements Function0 {
    public final SlothInteractor $interactor;
    public final WebViewHost.State $state;
    public final CoroutineScope $this_scope;

    public StatefulInteractorLauncher(SlothSlab slothSlab, SlothInteractor slothInteractor, WebViewHost.State state) {
        super(0);
        this.$this_scope = slothSlab;
        this.$interactor = slothInteractor;
        this.$state = state;
    }

    @Override // hi.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.$this_scope;
        SlothInteractor slothInteractor = this.$interactor;
        WebViewHost.State state = this.$state;
        // The state captured at construction is what the task receives, even if the host has moved
        // on by the time invoke runs.
        kotlinx.coroutines.i_2.b(coroutineScope, null, new StatefulInteractorTask(slothInteractor, state, null), 3);
        return Unit.INSTANCE;
    }
}
