/*
 * Binds an already inflated confirm-exit view instead of inflating one. bind checks each required
 * child id in turn and keeps the confirm and hide buttons, their two containers and the title.
 * Each found view gates the next lookup, and idx tracks the id being checked, so the first missing
 * one names the thrown exception. headerLayout and iconImageView must exist but are only checked,
 * not kept. The view passed in becomes the ConstraintLayout root returned by getRoot.
 */
package payment.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yango.eats.R;

import androidx.viewbinding.ViewBinding;

import util.ColorResolver;

public final class ConfirmExitBinding implements ViewBinding {
    public final TextView confirmButton;
    public final TextView confirmButtonInverse;
    public final LinearLayout exitButtonsContainer;
    public final LinearLayout exitButtonsContainerInverse;
    public final TextView hideButton;
    public final TextView hideButtonInverse;
    public final ConstraintLayout rootLayout;
    public final TextView titleTextView;

    public ConfirmExitBinding(ConstraintLayout root, TextView confirmBtn, TextView confirmBtnInverse,
            LinearLayout confirmButtons, LinearLayout exitButtonsContainerInverse,
            TextView hideBtn, TextView hideBtnInverse, TextView title) {
        this.rootLayout = root;
        this.confirmButton = confirmBtn;
        this.confirmButtonInverse = confirmBtnInverse;
        this.exitButtonsContainer = confirmButtons;
        this.exitButtonsContainerInverse = exitButtonsContainerInverse;
        this.hideButton = hideBtn;
        this.hideButtonInverse = hideBtnInverse;
        this.titleTextView = title;
    }

    /**
     * view must already be inflated; it is cast to ConstraintLayout only after both confirm
     * buttons are found, so a root of another type throws ClassCastException at that step.
     */
    public static ConfirmExitBinding bind(View view) {
        int idx = R.id.confirmButton;
        TextView confirmBtn = (TextView) ColorResolver.findChildViewById(view, idx);

        if (confirmBtn != null) {
            idx = R.id.confirmButtonInverse;
            TextView confirmBtnInverse = (TextView) ColorResolver.findChildViewById(view, idx);

            if (confirmBtnInverse != null) {
                ConstraintLayout root = (ConstraintLayout) view;

                idx = R.id.exitButtonsContainer;
                LinearLayout confirmButtons = (LinearLayout) ColorResolver.findChildViewById(view, idx);

                if (confirmButtons != null) {
                    idx = R.id.exitButtonsContainerInverse;
                    LinearLayout confirmButtonsInverse = (LinearLayout) ColorResolver.findChildViewById(view, idx);

                    if (confirmButtonsInverse != null) {
                        // headerLayout is required even though no field holds it; a layout without
                        // it fails bind.
                        idx = R.id.headerLayout;
                        if (((FrameLayout) ColorResolver.findChildViewById(view, idx)) != null) {
                            idx = R.id.hideButton;
                            TextView hideBtn = (TextView) ColorResolver.findChildViewById(view, idx);

                            if (hideBtn != null) {
                                idx = R.id.hideButtonInverse;
                                TextView hideBtnInverse = (TextView) ColorResolver.findChildViewById(view, idx);

                                if (hideBtnInverse != null) {
                                    idx = R.id.iconImageView;
                                    // iconImageView is also only checked for presence.
                                    if (((ImageView) ColorResolver.findChildViewById(view, idx)) != null) {
                                        idx = R.id.titleConfirmExitTextView;
                                        TextView title = (TextView) ColorResolver.findChildViewById(view, idx);

                                        if (title != null) {
                                            // Built only once every lookup has succeeded.
                                            return new ConfirmExitBinding(root, confirmBtn, confirmBtnInverse, confirmButtons,
                                                    confirmButtonsInverse, hideBtn, hideBtnInverse, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // idx names the first id whose lookup gave null; for example, a missing hideButtonInverse
        // gives a message ending in id/hideButtonInverse.
        String id = view.getResources().getResourceName(idx);

        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
