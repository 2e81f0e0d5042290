/*
 * Holds the views of the auth SDK permission screen, looked up once from an inflated layout, and
 * the adapter that lists the requested permissions. The constructor picks one of two adapters by
 * the design flag. The older adapter shows a row per scope with that scope's permission titles
 * stacked beneath it. The newer one flattens every scope's permissions into one bulleted row each.
 * Both share BaseScopesAdapter, so callers pass scopes through setScopes without knowing which
 * adapter is in use. Progress is shown either by an inline view or, when the layout lacks one, by
 * a dialog, and hideContent clears whichever form exists along with the content and error panels.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.passport.R;
import com.yandex.passport.internal.network.requester.ImageLoadingClient;
import com.yandex.passport.internal.network.response.PermissionsResult;
import com.yandex.passport.internal.ui.LoadingDialogFactory;
import com.yandex.passport.internal.ui.util.DrawableSpan;
import com.yandex.passport.legacy.LegacyDrawables;
import dialog.ProgressDialog;
import ii.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AuthSdkScreen {

    public final Button acceptButton;
    public final View declineButton;
    public final View retryButton;
    public final Button otherAccountButton;
    public final Toolbar toolbar;
    public final View contentLayout;
    public final TextView appNameText;
    public final ImageView appIcon;
    public final ImageView avatar;
    /**
     * Declared through the common base type so the same field can hold either adapter; the
     * isNewDesign flag in the constructor decides which one.
     */
    public final BaseScopesAdapter<? extends RecyclerView.ViewHolder> adapter;
    public final View errorLayout;
    public final TextView errorText;
    /**
     * May be null when the layout has no view with this ID; whenever it is non-null, loadingDialog
     * is null, so code touching either one must check for null as hideContent does.
     */
    public final View progress;
    public final ProgressDialog loadingDialog;
    public final ImageLoadingClient imageLoadingClient;

    public AuthSdkScreen(View view, boolean isNewDesign, ImageLoadingClient imageLoadingClient) {
        Intrinsics.f("imageLoadingClient", imageLoadingClient);
        this.imageLoadingClient = imageLoadingClient;
        toolbar = view.findViewById(R.id.toolbar);
        contentLayout = view.findViewById(R.id.layout_content);
        errorLayout = view.findViewById(R.id.layout_error);
        errorText = view.findViewById(R.id.text_error);
        appNameText = view.findViewById(R.id.text_app_name);
        appIcon = view.findViewById(R.id.image_app_icon);
        avatar = view.findViewById(R.id.image_avatar);
        // Kept local: once the layout manager and adapter are attached below, the screen reaches
        // the list only through adapter.
        RecyclerView permissionList = view.findViewById(R.id.recycler_permissions);
        acceptButton = view.findViewById(R.id.button_accept);
        declineButton = view.findViewById(R.id.button_decline);
        retryButton = view.findViewById(R.id.button_retry);
        otherAccountButton = view.findViewById(R.id.button_other_account);

        progress = view.findViewById(R.id.progress);
        // Layouts without an inline progress view fall back to a loading dialog
        loadingDialog = progress == null ? LoadingDialogFactory.create(view.getContext()) : null;

        // A LinearLayoutManager lays rows out vertically by default, and a RecyclerView lays out
        // nothing until it has a layout manager.
        permissionList.setLayoutManager(new LinearLayoutManager(permissionList.getContext()));
        if (isNewDesign) {
            // In the new design the list does not pass nested scroll events on to a scrolling
            // parent.
            permissionList.setNestedScrollingEnabled(false);
            adapter = new PermissionsAdapter();
        } else {
            adapter = new ScopesAdapter();
        }
        permissionList.setAdapter(adapter);
    }

    /**
     * Hides the content and error panels and any progress indicator; the two null checks let this
     * work for layouts with or without the inline progress view.
     */
    public void hideContent() {
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        if (progress != null) progress.setVisibility(View.GONE);
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * Common parent of both adapters: setScopes is the single way data comes in, and each subclass
     * decides how scopes map to rows.
     */
    public static abstract class BaseScopesAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
        public abstract void setScopes(List<PermissionsResult.Scope2> scopes);
    }

    /**
     * Row of the per-scope list, with one view for the scope title and one for its permission
     * titles.
     */
    public static final class ScopeViewHolder extends RecyclerView.ViewHolder {

        public final TextView scopeName;

        public final TextView permissionsText;

        public ScopeViewHolder(View itemView) {
            super(itemView);
            scopeName = itemView.findViewById(R.id.text_scope);
            permissionsText = itemView.findViewById(R.id.text_permissions);
        }
    }

    /**
     * Shows one row per scope, in the order given to setScopes.
     */
    public static final class ScopesAdapter extends BaseScopesAdapter<ScopeViewHolder> {

        /**
         * The adapter's own copy of the last scopes passed in; setScopes replaces it whole.
         */
        public final ArrayList<PermissionsResult.Scope2> scopes = new ArrayList<>();

        @Override
        public ScopeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.passport_item_scope, parent, false);
            Intrinsics.e("from(parent.context).inf\u2026  false\n                )", view);
            return new ScopeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ScopeViewHolder holder, int position) {
            PermissionsResult.Scope2 scope = scopes.get(position);
            Intrinsics.f("scope", scope);
            holder.scopeName.setText(scope.title);
            // Permission titles are gathered first and then joined; collectionSizeOrDefault sizes
            // the list to the collection's size, or to 10 when only an Iterable is known.
            Iterable<PermissionsResult.PermissionInfo> scopePermissions =
                    (Iterable<PermissionsResult.PermissionInfo>) scope.permissions;
            ArrayList<String> permissionTitles = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(scopePermissions, 10));
            for (PermissionsResult.PermissionInfo permission : scopePermissions) {
                permissionTitles.add(permission.title);
            }
            // Every title is followed by a newline, the last one included: titles A and B give A,
            // newline, B, newline, and a scope with no permissions gets empty text.
            SpannableStringBuilder concat = new SpannableStringBuilder();
            for (String title : permissionTitles) {
                concat.append(title);
                // append returns the same builder, so this reassignment keeps concat pointing at
                // one object.
                concat = concat.append("\n");
                Intrinsics.e("acc.append(\"\\n\")", concat);
            }
            holder.permissionsText.setText(concat);
        }

        @Override
        public int getItemCount() {
            return scopes.size();
        }

        @Override
        public void setScopes(List<PermissionsResult.Scope2> scopes) {
            // Clearing before addAll replaces the rows rather than merging them;
            // notifyDataSetChanged then rebinds every row, since no finer change events are sent.
            this.scopes.clear();
            this.scopes.addAll(scopes);
            notifyDataSetChanged();
        }
    }

    /**
     * Row of the flattened list, with one text view per permission.
     */
    public static final class PermissionViewHolder extends RecyclerView.ViewHolder {

        public final TextView permissionText;

        public PermissionViewHolder(View itemView) {
            super(itemView);
            permissionText = itemView.findViewById(R.id.text_permission);
        }
    }

    /**
     * Shows one row per permission across all scopes, with no scope headings.
     */
    public static final class PermissionsAdapter extends BaseScopesAdapter<PermissionViewHolder> {

        /**
         * Flattened permissions in scope order, rebuilt on each setScopes call.
         */
        public final ArrayList<PermissionsResult.PermissionInfo> permissions = new ArrayList<>();

        @Override
        public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.passport_item_scope_redesign, parent, false);
            Intrinsics.e("from(parent.context).inf\u2026  false\n                )", view);
            return new PermissionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PermissionViewHolder holder, int position) {
            PermissionsResult.PermissionInfo permission = permissions.get(position);
            Intrinsics.f("permission", permission);
            // The first character is covered by the dot drawable span
            SpannableString s = new SpannableString("  " + permission.title);
            TextView textView = holder.permissionText;
            // The bullet is resolved again for every bound row, from the passportScopesDot theme
            // attribute together with passport_scopes_dot_light, using the row's own context and
            // theme.
            Drawable dotDrawable = LegacyDrawables.resolveDrawable(textView.getContext(), textView.getContext().getTheme(),
                    R.attr.passportScopesDot, R.drawable.passport_scopes_dot_light);
            Intrinsics.c(dotDrawable);
            // A drawable's bounds start out empty, so they are set to its intrinsic width and
            // height before the drawable goes into the span.
            dotDrawable.setBounds(0, 0, dotDrawable.getIntrinsicWidth(), dotDrawable.getIntrinsicHeight());
            // The span covers index 0 only and is inclusive at its start and exclusive at its end.
            s.setSpan(new DrawableSpan(dotDrawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.permissionText.setText(s);
        }

        @Override
        public int getItemCount() {
            return permissions.size();
        }

        @Override
        public void setScopes(List<PermissionsResult.Scope2> scopes) {
            // Flattening takes two passes: first each scope's permission collection is gathered,
            // then all of them are appended in order. Scope A with p1 and p2 plus scope B with p3
            // gives p1, p2, p3, and a permission listed in two scopes appears twice.
            permissions.clear();
            ArrayList<Iterable<PermissionsResult.PermissionInfo>> permissionLists = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(scopes, 10));
            for (PermissionsResult.Scope2 scope : scopes) {
                permissionLists.add(scope.permissions);
            }
            ArrayList<PermissionsResult.PermissionInfo> list = new ArrayList<>();
            for (Iterable<PermissionsResult.PermissionInfo> scopePermissions : permissionLists) {
                kotlin.collections.CollectionsKt.addAll(list, scopePermissions);
            }
            permissions.addAll(list);
            // Rebinds every row, as the per-scope adapter does.
            notifyDataSetChanged();
        }
    }
}
