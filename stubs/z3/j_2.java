// Stands for the view DSL's long-click listener: runs a suspending block in the scope of the slab being bound.
package z3;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import slab.BasePresenter;
import slab.SuspendBlock;

public final class j_2 implements View.OnLongClickListener {
    private final Function1 block;
    private final CoroutineScope scope;

    public j_2(View view, Function1 block) {
        this.block = block;
        CoroutineScope bound = BasePresenter.bindingScope;
        this.scope = bound != null ? bound : CoroutineScopeKt.MainScope();
    }

    @Override
    public boolean onLongClick(View v) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(block, null));
        return true;
    }
}
