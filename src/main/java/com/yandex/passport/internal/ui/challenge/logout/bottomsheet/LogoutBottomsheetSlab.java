/*
 * Binds a logout bottom sheet's views to a data object. It sets the label text, attaches click
 * handlers to the this-app, device and cancel items, and optionally attaches the delete item and
 * shows it with its separator. Each handler is a suspend lambda that runs one of the data's
 * callbacks; those callbacks come from the activity and pass a wish code to the view model.
 * LogoutBottomsheetSlabData carries two flags and four callbacks, and its equals compares every
 * field.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import android.view.View;

import com.yandex.passport.R;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlininternal.Intrinsics;
import slab.BasePresenter;
import viewdsl.UiSlab;
import viewutils.ViewUtils;

public final class LogoutBottomsheetSlab extends BasePresenter {

    /**
     * View holder supplied at construction; getViews hands it to the base presenter.
     */
    public final LogoutBottomsheetView views;

    public LogoutBottomsheetSlab(LogoutBottomsheetView views) {
        this.views = views;
    }

    @Override // BasePresenter
    public final UiSlab getViews() {
        return this.views;
    }

    @Override // BasePresenter
    public final Object performBind(Object obj, Continuation continuation) {
        // The cast throws ClassCastException if the presenter is bound with any other type.
        LogoutBottomsheetSlabData data = (LogoutBottomsheetSlabData) obj;
        // showYandex picks between the two label strings; the label is set again on every bind.
        ViewUtils.setText(
            this.views.yandexAppsLabel,
            data.showYandex
                ? R.string.passport_logout_yandex_apps
                : R.string.passport_logout_device
        );
        ViewUtils.setOnClick(this.views.thisAppItem, new ThisAppLogoutSuspendLambda(data, null));
        ViewUtils.setOnClick(this.views.deviceItem, new AllAppsLogoutSuspendLambda(data, null));
        // Only the true case is handled: the delete handler is attached, and the separator and the
        // delete item are shown. When the flag is false, nothing here touches them, so they keep
        // whatever visibility they already had.
        if (data.showDelete) {
            View deleteItem = this.views.deleteItem;
            ViewUtils.setOnClick(deleteItem, new DeleteAccountSuspendLambda(data, null));
            this.views.separator.setVisibility(View.VISIBLE);
            deleteItem.setVisibility(View.VISIBLE);
        }
        ViewUtils.setOnClick(this.views.cancelButton, new CancelLogoutSuspendLambda(data, null));
        // All work here is synchronous; Unit is returned without suspending.
        return Unit.INSTANCE;
    }


    /**
     * Input for one bind: two display flags and four no-argument callbacks.
     */
    public static final class LogoutBottomsheetSlabData {

        /**
         * если true, то показываем подпись для приложений Яндекса; иначе для устройства
         */
        public final boolean showYandex;
        public final boolean showDelete;

        /**
         * The fields are typed Function0, but the constructor accepts only the four concrete
         * action classes.
         */
        public final Function0<Unit> onThisApp;
        public final Function0<Unit> onAllApps;
        public final Function0<Unit> onDelete;
        public final Function0<Unit> onCancel;

        public LogoutBottomsheetSlabData(
            boolean showYandex,
            boolean showDelete,
            OnThisAppLogoutAction onThisApp,
            OnAllAppsLogoutAction onAllApps,
            OnDeleteAccountAction onDelete,
            OnCancelLogoutAction onCancel
        ) {
            this.showYandex = showYandex;
            this.showDelete = showDelete;
            this.onThisApp = onThisApp;
            this.onAllApps = onAllApps;
            this.onDelete = onDelete;
            this.onCancel = onCancel;
        }

        @Override
        public final String toString() {
            return "Data(showYandex=" + this.showYandex +
                    ", showDelete=" + this.showDelete +
                    ", onThisApp=" + this.onThisApp +
                    ", onAllApps=" + this.onAllApps +
                    ", onDelete=" + this.onDelete +
                    ", onCancel=" + this.onCancel +
                    ")";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LogoutBottomsheetSlabData)) {
                return false;
            }
            LogoutBottomsheetSlabData other = (LogoutBottomsheetSlabData) obj;
            if (this.showYandex != other.showYandex) {
                return false;
            }
            if (this.showDelete != other.showDelete) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onThisApp, other.onThisApp)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onAllApps, other.onAllApps)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onDelete, other.onDelete)) {
                return false;
            }
            return Intrinsics.areEqual(this.onCancel, other.onCancel);
        }

        @Override
        public final int hashCode() {
            // Folds the fields in declaration order with the multiplier 31. Example: showYandex
            // true and showDelete false give 1*31 = 31, then (31 + 0) * 31 = 961 before the
            // callback hashes are added.
            int result = (this.showYandex ? 1 : 0) * 31;
            result = (result + (this.showDelete ? 1 : 0)) * 31;
            // hashCode is called directly on each callback, so all four must be non-null when
            // hashing.
            result = (this.onThisApp.hashCode() + result) * 31;
            result = (this.onAllApps.hashCode() + result) * 31;
            result = (this.onDelete.hashCode() + result) * 31;
            return this.onCancel.hashCode() + result;
        }
    }
}
