/*
 * Inflates the payment activity layout with no parent and checks its required children in order,
 * keeping the root along with the container layout, footer text and pay button. The confirm-exit
 * container is also passed to ConfirmExitBinding.bind, so a missing view inside it throws from
 * there before the later checks run. close_area, content_layout, fragment_container and
 * webview_fragment must be present but are not kept. The first missing id is reported through a
 * NullPointerException that names it.
 */
package payment.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;
import com.yango.eats.R;

import util.ColorResolver;

public final class PaymentActivityBinding implements ViewBinding {
    public final ConstraintLayout containerLayout;
    public final TextView footerText;
    public final PaymentButtonView payButton;
    public final ConstraintLayout rootLayout;

    /**
     * footerText comes first in the argument list, not the root; this order must match the call in
     * inflate.
     */
    public PaymentActivityBinding(TextView footerText, ConstraintLayout rootLayout,
            ConstraintLayout containerLayout, PaymentButtonView payButton) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.footerText = footerText;
        this.payButton = payButton;
    }

    /**
     * With a null parent, no container supplies layout parameters for the root.
     */
    public static PaymentActivityBinding inflate(LayoutInflater layoutInflater) {
        View inflatedView = layoutInflater.inflate(R.layout.paymentsdk_activity_payment, null, false);
        int idx = R.id.close_area;
        // close_area is only checked for presence and is not stored.
        if (ColorResolver.findChildViewById(inflatedView, R.id.close_area) != null) {
            idx = R.id.confirmExitContainer;
            View confirmExitContainerView = ColorResolver.findChildViewById(inflatedView, R.id.confirmExitContainer);
            if (confirmExitContainerView != null) {
                // Validates the confirm-exit views; the resulting binding is not kept
                ConfirmExitBinding.bind(confirmExitContainerView);
                idx = R.id.container_layout;
                ConstraintLayout containerLayout = (ConstraintLayout) ColorResolver.findChildViewById(inflatedView, R.id.container_layout);
                if (containerLayout != null) {
                    idx = R.id.content_layout;
                    if (((LinearLayout) ColorResolver.findChildViewById(inflatedView, R.id.content_layout)) != null) {
                        idx = R.id.footer_text;
                        TextView footerText = (TextView) ColorResolver.findChildViewById(inflatedView, R.id.footer_text);
                        if (footerText != null) {
                            idx = R.id.fragment_container;
                            if (((FrameLayout) ColorResolver.findChildViewById(inflatedView, R.id.fragment_container)) != null) {
                                idx = R.id.pay_button;
                                PaymentButtonView payButton = (PaymentButtonView) ColorResolver.findChildViewById(inflatedView, R.id.pay_button);
                                if (payButton != null) {
                                    // The root is cast only after the pay button is found; a root
                                    // that is not a ConstraintLayout throws ClassCastException
                                    // here.
                                    ConstraintLayout rootLayout = (ConstraintLayout) inflatedView;
                                    if (((FrameLayout) ColorResolver.findChildViewById(inflatedView, R.id.webview_fragment)) != null) {
                                        return new PaymentActivityBinding(footerText, rootLayout, containerLayout, payButton);
                                    }
                                    // Unlike the other checks, idx is set to webview_fragment only
                                    // after its lookup fails, so the message still names the right
                                    // view.
                                    idx = R.id.webview_fragment;
                                }
                            }
                        }
                    }
                }
            }
        }
        // If a view inside confirmExitContainer is missing, ConfirmExitBinding throws its own
        // exception first and this line is not reached.
        String resourceName = inflatedView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
