/*
 * Shows a list of apps, each with a name and an icon, in a RecyclerView and passes the clicked
 * OpenWithItem to onItemClick. The adapter reads the public items list directly, so whoever fills
 * the list must also notify the adapter of changes. Each ViewHolder gets one click listener when
 * it is created and remembers the item it was last bound to.
 */
package com.yandex.passport.internal.ui.domik.openwith;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.passport.R;

import kotlin.jvm.functions.Function1;

import internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;

public final class OpenWithAdapter extends RecyclerView.Adapter {
    public final Function1<OpenWithItem, Unit> onItemClick;
    public final ArrayList items = new ArrayList();

    public OpenWithAdapter(Function1<OpenWithItem, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        OpenWithItem openWithItem = (OpenWithItem) this.items.get(position);
        Intrinsics.checkNotNullParameter("item", openWithItem);
        // Stored so the holder's click listener, fixed at creation, sends the item now shown when
        // the holder is reused for another position.
        holder.currentItem = openWithItem;
        holder.titleView.setText(openWithItem.name);
        holder.iconView.setImageBitmap(openWithItem.icon);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup container, int viewType) {
        Intrinsics.checkNotNullParameter("container", container);
        // attachToRoot is false because RecyclerView adds the item view itself; container only
        // supplies layout parameters.
        View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.passport_item_open_with, container, false);
        Intrinsics.checkNotNullExpressionValue("view", inflate);
        return new ViewHolder(inflate);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;
        public OpenWithItem currentItem;

        public ViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.text);
            this.iconView = (ImageView) view.findViewById(R.id.image);
            view.setOnClickListener(new OpenWithClickListener(0, OpenWithAdapter.this, this));
        }
    }
}
