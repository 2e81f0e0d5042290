/*
 * Inflates the license layout, then fills it from the fragment's arguments: the merchant line from
 * a parcelable and the web view's page from a URL string.
 */
package license;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yango.eats.R;

import paymentkit.MerchantInfo;

/**
 * The merchant's offer page: who the merchant is, and the terms at ARG_LICENSE_URL in a web view.
 */
public final class LicenseFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;

    public enum Type {
        general
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.paymentsdk_fragment_license, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        Bundle args = requireArguments();
        MerchantInfo merchant = args.getParcelable("ARG_MERCHANT_INFO");
        TextView merchantText = view.findViewById(R.id.license_merchant);
        if (merchant == null) {
            merchantText.setVisibility(View.GONE);
        } else {
            // Example: name "Shop" and address "Main St 1" give two lines, "Shop" then "Main St
            // 1"; a null address shows the name alone.
            merchantText.setText(merchant.legalAddress == null ? merchant.name : merchant.name + "\n" + merchant.legalAddress);
        }
        WebView webView = view.findViewById(R.id.license_webview);
        webView.loadUrl(args.getString("ARG_LICENSE_URL"));
    }
}
