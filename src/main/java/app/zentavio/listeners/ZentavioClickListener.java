package app.zentavio.listeners;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.yandex.passport.internal.ui.domik.ZentavioFlowConfig;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;

import extensions.ColorResolver;

import kotlin.jvm.functions.Function1;

import internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

import slab.SuspendBlock;

/**
 * Click listener shared by two screens; kind picks how target and payload are cast, so a
 * mismatched kind and pair fails with ClassCastException at click time.
 */
public final class ZentavioClickListener implements View.OnClickListener {
    public final Object payload;
    public final Object target;
    public final int kind;

    public ZentavioClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object target = this.target;
        // kind 0 launches the captured value on the activity's lifecycle scope; any other kind runs the password screen action
        switch (kind) {
            case 0:
                View $this$onClick = (View) target;
                Function1 value = (Function1) payload;
                Intrinsics.checkNotNullParameter("$this_onClick", $this$onClick);
                Intrinsics.checkNotNullParameter("$value", value);
                // Resolves the hosting activity from the view; the check below throws if none is
                // returned.
                Activity activity = ColorResolver.findActivity($this$onClick);
                Intrinsics.checkNotNullParameter("<this>", activity);
                LifecycleOwner lifecycleOwner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;

                // Without a lifecycle owner the work falls back to the global scope
                BuildersKt.launch(
                        (lifecycleOwner != null ? LifecycleOwnerKt.getLifecycleScope(lifecycleOwner) : GlobalScope.INSTANCE),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SuspendBlock(value, null)
                        );
                return;
            default:
                break;
        }
        // Any kind other than 0 lands here, so target must be a PasswordFragment and payload a
        // ZentavioFlowConfig.
        PasswordFragment this$0 = (PasswordFragment) target;
        ZentavioFlowConfig passwordScreenModel = (ZentavioFlowConfig) payload;
        String tag = PasswordFragment.TAG;
        Intrinsics.checkNotNullParameter("this$0", this$0);
        Intrinsics.checkNotNullParameter("$passwordScreenModel", passwordScreenModel);
        // Looks up the action by the link button's step and runs it at once on the click thread.
        this$0.createStep(passwordScreenModel.linkAction.step).invoke();
    }
}
