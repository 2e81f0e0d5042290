/*
 * Shows actions in a RecyclerView, each row a plain TextView made in code, with no layout
 * inflation. A holder gets its click listener once, when it is created, and binding only swaps the
 * title and the onClick field of that holder. So when a row is recycled for another position, only
 * the holder's fields change.
 */
package actions;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.webview.ViewClickDispatcher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A list of actions, one text row each; clicking a row runs its action.
 */
public final class ActionListAdapter extends RecyclerView.Adapter<ActionListAdapter.ActionViewHolder> {
    public final List<Action> actions;

    public ActionListAdapter(List<Action> actions) {
        this.actions = actions;
    }

    @Override
    public final ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because getItemViewType is not overridden, so every row is of one
        // kind and any holder can show any action.
        return new ActionViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public final void onBindViewHolder(ActionViewHolder holder, int position) {
        Action action = actions.get(position);
        holder.textView.setText(action.title);
        // Stored on the holder rather than set as a new listener, because the view's listener is
        // installed only in the holder's constructor and stays through recycling.
        holder.onClick = action.onClick;
    }

    @Override
    public final int getItemCount() {
        // The list is kept as given, not copied, so changes made to it show only after the adapter
        // is notified.
        return actions.size();
    }

    public static final class Action {
        public final CharSequence title;
        public final Function0<Unit> onClick;

        public Action(CharSequence title, Function0<Unit> onClick) {
            this.title = title;
            this.onClick = onClick;
        }
    }

    public static final class ActionViewHolder extends RecyclerView.ViewHolder {
        /** Read by the click dispatcher before it touches the holder. */
        public static final int classInit = 0;
        public final TextView textView;
        /**
         * Reassigned on every bind, so it holds the action of the position the holder was last
         * bound to.
         */
        public Function0<Unit> onClick;

        public ActionViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
            // Set only here, once per holder, and given the holder itself, so the one listener
            // stays valid while the holder is rebound to other positions.
            textView.setOnClickListener(new ViewClickDispatcher(5, this));
        }
    }
}
