/*
 * Long-pressing the captured view group launches the stored suspending block as a coroutine and
 * reports the press as consumed. The activity is found from the view captured at construction, not
 * the view passed to the callback. If that activity is a lifecycle owner, its lifecycle scope runs
 * the block; otherwise the global scope does.
 */
package app.zentavio.listeners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import extensions.ColorResolver;

import kotlin.jvm.functions.Function1;

import internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

import slab.SuspendBlock;

public final class ZentavioLongClickListener implements View.OnLongClickListener {
    public final Function1 model;
    public final View view;

    public ZentavioLongClickListener(ViewGroup view, Function1 model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public final boolean onLongClick(View view) {
        View $this$onLongClick = this.view;
        Intrinsics.checkNotNullParameter("$this_onLongClick", $this$onLongClick);
        Function1 value = this.model;
        Intrinsics.checkNotNullParameter("$value", value);
        // The activity must be non-null, or the check on the next line throws before anything is
        // launched.
        Activity activity = ColorResolver.findActivity($this$onLongClick);
        Intrinsics.checkNotNullParameter("<this>", activity);
        LifecycleOwner lifecycleOwner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;

        // Without a lifecycle owner the work falls back to the global scope
        BuildersKt.launch(
                (lifecycleOwner != null ? LifecycleOwnerKt.getLifecycleScope(lifecycleOwner) : GlobalScope.INSTANCE),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SuspendBlock(value, null)
                );
        // Returning true marks the long press as handled, so Android does not also perform a
        // normal click.
        return true;
    }
}
