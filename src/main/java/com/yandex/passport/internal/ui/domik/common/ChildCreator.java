/*
 * A RecyclerView adapter that shows each string in items as a plain TextView. Tapping a row calls
 * onSuggestionClick with that string. Only one view type is used.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The strip of free logins offered for a new account; a tap hands the login to the screen.
 */
public final class ChildCreator extends RecyclerView.Adapter<ChildCreator.SuggestionHolder> {
    public final Function1<String, Unit> onSuggestionClick;
    /**
     * The list the adapter shows; getItemCount and binding read it directly, so its contents at
     * bind time are what appears.
     */
    public final List<String> items = new ArrayList<>();

    public ChildCreator(Function1<String, Unit> onSuggestionClick) {
        this.onSuggestionClick = onSuggestionClick;
    }

    @Override
    public SuggestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and every row is a bare TextView built with the parent's context.
        return new SuggestionHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(SuggestionHolder holder, int position) {
        String login = items.get(position);
        holder.text.setText(login);
        // The listener is replaced on every bind and captures the login for this position. A
        // recycled view therefore reports the login it shows now, not an earlier one.
        holder.text.setOnClickListener(v -> onSuggestionClick.invoke(login));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class SuggestionHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public SuggestionHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
