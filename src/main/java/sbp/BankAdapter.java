/*
 * Two lists drive the adapter: allApps is the full list the filter searches, and visibleApps holds
 * the rows shown and bound by position. BankFilter replaces visibleApps. Every change redraws all
 * rows through refresh, since rows are not diffed. A tap checks its row through selectedPosition
 * and reports the bank's index in allApps, so the listener never sees row positions.
 */
package sbp;

import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import payment.kit.DeepLinkTarget;

/**
 * The rows of the SBP bank list: one row per bank, the selected one checked, an installed app with
 * its icon. A tap hands the bank's place in the whole list to the listener; the filter narrows the
 * rows to the banks whose names hold the search text.
 */
public final class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {
    public final Listener listener;
    public final BankFilter filter = new BankFilter();
    /**
     * Both lists start as empty immutable lists. The filter installs a new list rather than
     * changing one in place.
     */
    public List<DeepLinkTarget> allApps = Collections.emptyList();
    public List<DeepLinkTarget> visibleApps = Collections.emptyList();
    /**
     * A row index into visibleApps, not a bank. A new filter result leaves it unchanged, so the
     * check mark stays on whatever bank now sits at that row.
     */
    public int selectedPosition;
    /** The rows are the installed bank apps, not the service's list of all banks. */
    public boolean installedOnly;
    /** The rows show; until a list comes, none does. */
    public boolean expanded;

    public BankAdapter(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onBankClick(int position);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.expanded ? this.visibleApps.size() : 0;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView view = new CheckedTextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        DeepLinkTarget bank = this.visibleApps.get(position);
        CheckedTextView view = (CheckedTextView) holder.itemView;
        view.setText(bank.name);
        view.setChecked(position == this.selectedPosition);
        // Passing null when there is no icon clears any icon a recycled row still carries from an
        // earlier bank.
        view.setCompoundDrawablesWithIntrinsicBounds(this.installedOnly && bank instanceof DeepLinkTarget.ResolvedAppTarget
                ? ((DeepLinkTarget.ResolvedAppTarget) bank).resolveInfo.loadIcon(view.getContext().getPackageManager()) : null, null, null, null);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(CheckedTextView view) {
            super(view);
            view.setOnClickListener(v -> {
                // NO_POSITION while the row's data change is still pending. A tap at that moment
                // is ignored.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    selectedPosition = position;
                    refresh();
                    // Example: allApps [A, B, C] filtered to [C]. Tapping row 0 sets
                    // selectedPosition to 0 and reports 2. indexOf gives the first equal bank, or
                    // -1 if the bank is no longer in allApps.
                    listener.onBankClick(allApps.indexOf(visibleApps.get(position)));
                }
            });
        }
    }

    /** Narrows the rows to the banks whose names hold the query; results come only once the list is active. */
    public final class BankFilter extends Filter {
        public boolean active;

        @Override
        protected final FilterResults performFiltering(CharSequence query) {
            // Runs on the filter's worker thread. A null query becomes empty, which every name
            // contains, so all banks come back. "  AB " is trimmed and lowercased to "ab" and
            // matches "Abc".
            String text = query == null ? "" : query.toString().trim().toLowerCase(Locale.ROOT);
            ArrayList<DeepLinkTarget> found = new ArrayList<>();
            for (DeepLinkTarget bank : allApps) {
                if (bank.name.toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(bank);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected final void publishResults(CharSequence query, FilterResults results) {
            // Results that arrive while the filter is inactive are dropped, and visibleApps keeps
            // its current rows.
            if (this.active) {
                visibleApps = (List<DeepLinkTarget>) results.values;
                refresh();
            }
        }
    }
}
