/*
 * Holds the method rows in items and the chosen row in selected; setMethods replaces both and
 * rebinds everything, updateSelection rebinds without changing rows. Companion.buildSelectData
 * builds rows as unselected PaymentOptions. onBindViewHolder labels each row with a bank name or
 * card account, checks the row identical to selected and disables rows whose enabled flag is
 * false.
 */
package methods;

import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import bindcard3.ClickHandler;

import java.util.ArrayList;
import java.util.List;

import payment.kit.PaymentInfo;

/**
 * The rows of the payment method list: one checkable row per method, the selected one checked,
 * disabled ones not clickable.
 */
public final class MethodsAdapter extends RecyclerView.Adapter<MethodsAdapter.ViewHolder> {
    public static final Companion Companion = new Companion();
    public final Listener listener;
    /**
     * setMethods clears and refills this list; getItemCount, binding and isDisabled read it
     * directly.
     */
    public final ArrayList<SelectData> items = new ArrayList<>();
    /**
     * Compared by identity in onBindViewHolder, so it must be one of the objects in items; null
     * leaves every row unchecked.
     */
    public SelectData selected;

    public MethodsAdapter(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onItemClick(int position);
    }

    /** One row of the list. */
    public interface SelectData {
    }

    /** A row that stands for a payment method. */
    public static class PaymentItem implements SelectData {
        public final PaymentInfo paymentInfo;

        public PaymentItem(PaymentInfo paymentInfo) {
            this.paymentInfo = paymentInfo;
        }
    }

    /** A method row with its state and, for a bank app, the app's link and name. */
    public static final class PaymentOption extends PaymentItem {
        public final PaymentInfo method;
        public final boolean selected;
        /**
         * False makes ViewHolder.isDisabled true, so the row is drawn disabled.
         */
        public final boolean enabled;
        public final Uri uri;
        public final String bankName;

        public PaymentOption(PaymentInfo method, boolean selected, boolean enabled, Uri uri, String bankName) {
            super(method);
            this.method = method;
            this.selected = selected;
            this.enabled = enabled;
            this.uri = uri;
            this.bankName = bankName;
        }
    }

    public static final class Companion {
        /**
         * One enabled row per method; outside edit mode a disabled Plus card stays disabled. The
         * last argument is the default-argument mask: bit 2 leaves editMode at false.
         */
        public final ArrayList<SelectData> buildSelectData(List<? extends PaymentInfo> methods, boolean editMode, int mask) {
            // Kotlin default-argument mask: e.g. mask 2 with editMode true still builds as if
            // editMode were false; mask 0 keeps the passed value.
            if ((mask & 2) != 0) {
                editMode = false;
            }
            ArrayList<SelectData> rows = new ArrayList<>(methods.size());
            for (PaymentInfo method : methods) {
                // Enabled unless this is a Plus card outside edit mode whose own flag is false.
                // E.g. a disabled Plus card gives false with editMode false and true with editMode
                // true; any other method gives true.
                boolean enabled = editMode || !(method instanceof PaymentInfo.PlusCardInfo) || ((PaymentInfo.PlusCardInfo) method).enabled;
                // Every row starts unselected with no bank link or name, in the input order.
                rows.add(new PaymentOption(method, false, enabled, null, null));
            }
            return rows;
        }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;

        public ViewHolder(CheckedTextView view) {
            super(view);
            // The click listener is created once per holder, in its constructor, not on each bind.
            view.setOnClickListener(new ClickHandler(1, this, MethodsAdapter.this));
        }

        /**
         * Reads the current items at position, so a recycled holder reflects the latest
         * setMethods.
         */
        public final boolean isDisabled(int position) {
            SelectData row = items.get(position);
            return row instanceof PaymentOption && !((PaymentOption) row).enabled;
        }
    }

    /** Replaces the rows; the row at selectedIndex, if any, becomes the selection. */
    public final void setMethods(List<? extends SelectData> methods, Integer selectedIndex, boolean portrait) {
        this.items.clear();
        this.items.addAll(methods);
        // An index outside the new list throws IndexOutOfBoundsException. E.g. three rows with
        // selectedIndex 1 select the second row.
        this.selected = selectedIndex == null ? null : this.items.get(selectedIndex.intValue());
        notifyDataSetChanged();
    }

    public final void updateSelection() {
        // Rebinds every row, so each row's checked state is recomputed against the current
        // selected.
        notifyItemRangeChanged(0, this.items.size());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return ViewHolder.TYPE;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView view = new CheckedTextView(parent.getContext());
        StateListDrawable checkMark = new StateListDrawable();
        // The checked state must be added before the empty one: StateListDrawable uses the first
        // matching set, and an empty set matches every state.
        checkMark.addState(new int[] {android.R.attr.state_checked}, parent.getResources().getDrawable(android.R.drawable.checkbox_on_background));
        checkMark.addState(new int[0], parent.getResources().getDrawable(android.R.drawable.checkbox_off_background));
        view.setCheckMarkDrawable(checkMark);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        SelectData row = this.items.get(position);
        CheckedTextView view = (CheckedTextView) holder.itemView;
        PaymentInfo method = row instanceof PaymentItem ? ((PaymentItem) row).paymentInfo : null;
        String bankName = row instanceof PaymentOption ? ((PaymentOption) row).bankName : null;
        // Label order: bank name, else a card's account, else empty text.
        view.setText(bankName != null ? bankName : method instanceof PaymentInfo.CardPaymentInfo ? ((PaymentInfo.CardPaymentInfo) method).account : "");
        view.setChecked(row == this.selected);
        view.setEnabled(!holder.isDisabled(position));
    }
}
