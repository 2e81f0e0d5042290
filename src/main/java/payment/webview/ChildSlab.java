/*
 * Connects a payment activity to its card form and payment fragment. The constructor hooks
 * fragment attachment so that every PaymentFragment, new or restored, passes through attach. When
 * the screen's token matches, attach hands the fragment a PaymentSdkStateBridge over the stored
 * pair. The handle methods carry out what arrives: a toast, finishing with or without an error,
 * resizing the container, or showing the form again.
 */
package payment.webview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yango.eats.R;

import kotlin.Pair;
import payment.kit.PaymentError;
import payment.ui.PaymentFragment;
import payment2.PaymentBaseActivity;
import paymentkit.MerchantInfo;

/**
 * The card-form part of a payment screen: it shows the card form in its host and takes the payment
 * fragment's callbacks, which reach it through PaymentSdkStateBridge.
 */
public final class ChildSlab {
    /**
     * Intent extra key under which handleError puts the PaymentError for the caller.
     */
    public static final String EXTRA_ERROR = "EXTRA_ERROR";

    public final PaymentBaseActivity host;
    /** The card form's arguments (ARG_PERSONAL_INFO, ARG_IS_DEBUG). */
    public final Bundle formArguments;

    public ChildSlab(PaymentBaseActivity host, Bundle formArguments) {
        this.host = host;
        this.formArguments = formArguments;
        // Set before the fragment manager restores its fragments, so a restored payment fragment gets its callbacks too.
        host.getSupportFragmentManager().addFragmentOnAttachListener((FragmentManager manager, Fragment fragment) -> {
            // Other fragments, such as the card form itself, attach without being touched.
            if (fragment instanceof PaymentFragment) {
                attach((PaymentFragment) fragment);
            }
        });
    }

    /**
     * The payment fragment gets the callbacks holder and result store that the running payment
     * registered with its token (the screen's order token); before any payment of this order it gets
     * no callbacks and stays inert.
     */
    public void attach(PaymentFragment fragment) {
        String token = formArguments.getString("EXTRA_PAYMENT_TOKEN");
        // A null token, or one not equal to the stored token, leaves the fragment with null
        // callbacks; only an exact string match picks up the stored pair.
        Pair pair = token != null && token.equals(com.yandex.passport.internal.database.tables.b_2.j) ? com.yandex.passport.internal.database.tables.b_2.k : null;
        fragment.setCallbacks(pair == null ? null : new PaymentSdkStateBridge(this, pair));
    }

    public void showForm(boolean addToBackStack) {
        CardFormFragment form = new CardFormFragment();
        // The form gets a copy of the arguments bundle, so later changes to the form's own
        // arguments do not reach formArguments; the copy is shallow.
        form.setArguments(new Bundle(formArguments));
        // Container id 0 is ignored, because defaults 4 sets the bit that selects
        // fragment_container.
        PaymentBaseActivity.showFragment(host, form, addToBackStack, 0, 4);
    }

    /** The link (the screen's footer) opens the merchant's offer page over the form. */
    public void bindLicenseLink(View link, String licenseUrl, MerchantInfo merchantInfo, int acquirer) {
        link.setOnClickListener(new LicenseClickListener(licenseUrl, merchantInfo, acquirer, this));
    }

    public void handleMessage(String message) {
        Toast.makeText(host, message, Toast.LENGTH_SHORT).show();
    }

    public void handleClose() {
        host.finish();
    }

    /** A payment that ended in an error closes the screen with the error for the caller. */
    public void handleError(PaymentError error) {
        // setResult comes before finish so that the caller receives RESULT_CANCELED together with
        // the error extra.
        host.setResult(PaymentBaseActivity.RESULT_CANCELED, new Intent().putExtra(EXTRA_ERROR, error));
        host.finish();
    }

    public void handleStep(int height) {
        View container = host.findViewById(R.id.fragment_container);
        // Does nothing when the host layout has no fragment_container.
        if (container != null) {
            container.setMinimumHeight(height);
        }
    }

    public void handleRetry(boolean addToBackStack) {
        showForm(addToBackStack);
    }
}
