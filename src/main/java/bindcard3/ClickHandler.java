/*
 * One click listener class serves two kinds of views, chosen by kind, with first and second
 * holding the objects that branch casts them to. Kind 0 expects a Function0 and a
 * BindCardActivity: it runs the action, then asks Tracker for a Dismissible tied to the activity's
 * session and dismisses it if there is one. Any other kind expects a MethodsAdapter.ViewHolder and
 * its MethodsAdapter, and turns a click on an enabled row into a selection.
 */
package bindcard3;

import android.view.View;

import com.yandex.payment.sdk.ui.bind.BindCardActivity;

import core.ViewUtils;

import kotlin.jvm.functions.Function0;

import methods.MethodsAdapter;

import payment2.PaymentBaseActivity;

import runtime.Intrinsics;

import tracking.Dismissible;
import tracking.Tracker;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 is the action case, and every other value is the list-row
     * case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    @Override
    public void onClick(View v) {
        switch (this.kind){
            case 0:{
                Function0 action = (Function0) first;
                // The cast is to BindCardActivity, so kind 0 needs that exact activity type in
                // second, even though only PaymentBaseActivity members are used.
                PaymentBaseActivity fragment = (BindCardActivity) second;
                Intrinsics.f("$action", action);
                Intrinsics.f("this$0", fragment);
                action.invoke();
                Object obj1 = Tracker.instance;
                Dismissible find = Tracker.find(fragment.getComponent().getSession());
                if (find != null) {
                    find.dismiss();
                }
                break;
            }
            default:{
                MethodsAdapter.ViewHolder viewHolder = (MethodsAdapter.ViewHolder) first;
                MethodsAdapter adapter = (MethodsAdapter) second;
                int i = MethodsAdapter.ViewHolder.TYPE;
                Intrinsics.f("this$0", viewHolder);
                Intrinsics.f("this$1", adapter);
                int position = viewHolder.getPosition();
                // A position of -1 or a disabled row makes the click do nothing; the position is
                // read again after the haptic call and checked a second time before it indexes
                // items.
                if (position != -1 && !viewHolder.isDisabled(viewHolder.getPosition())) {
                    Intrinsics.e("it", v);
                    ViewUtils.performHaptic(v);
                    int position2 = viewHolder.getPosition();
                    if (position2 != -1) {
                        // The selection is stored before updateSelection and the listener run, so
                        // both already see the newly chosen item.
                        adapter.selected = adapter.items.get(position2);
                        adapter.updateSelection();
                        adapter.listener.onItemClick(position2);
                    }
                }
                break;
            }
        }
    }
}
