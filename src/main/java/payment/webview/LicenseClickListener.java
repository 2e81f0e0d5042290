/*
 * Opens a LicenseFragment on click, passing the license URL, the merchant info and the acquirer as
 * fragment arguments, and shows it through the host of the owning ChildSlab.
 */
package payment.webview;

import android.view.View;

import androidx.fragment.app.Fragment;

import ii.Intrinsics;
import license.LicenseFragment;
import payment2.PaymentBaseActivity;
import paymentkit.AcquirerNames;
import paymentkit.MerchantInfo;
import kotlin.Pair;
import androidx.core.os.BundleKt;

public final class LicenseClickListener implements View.OnClickListener {

    public final String licenseUrl;

    public final MerchantInfo merchantInfo;

    public final int acquirer;

    public final ChildSlab owner;

    public LicenseClickListener(
            String str,
            MerchantInfo merchantInfo,
            int i,
            ChildSlab childSlab) {
        this.licenseUrl = str;
        this.merchantInfo = merchantInfo;
        this.acquirer = i;
        this.owner = childSlab;
    }

    @Override
    public final void onClick(View view) {
        ChildSlab wrapper = this.owner;
        Intrinsics.f("this$0", wrapper);
        int i = LicenseFragment.DEFAULT_MODE;
        String str = this.licenseUrl;
        Intrinsics.f("licenseURL", str);
        int i2 = this.acquirer;
        androidx.fragment.app.o_2.c("acquirer", i2);
        Fragment licenseFragment = new LicenseFragment();
        Pair[] pairArr = new Pair[4];
        pairArr[0] = new Pair("ARG_LICENSE_URL", str);
        pairArr[1] = new Pair("ARG_MERCHANT_INFO", this.merchantInfo);
        // The acquirer is stored as an int, but the fragment receives its name from
        // AcquirerNames.nameOf.
        pairArr[2] = new Pair("ARG_ACQUIRER", AcquirerNames.nameOf(i2));
        // The type is general on every click, whatever the URL or merchant.
        pairArr[3] = new Pair("ARG_TYPE", LicenseFragment.Type.general);
        // Arguments are attached before showFragment is called, so the fragment has them from its
        // first lifecycle callback.
        licenseFragment.setArguments(BundleKt.bundleOf(pairArr));
        PaymentBaseActivity.showFragment(wrapper.host, licenseFragment, true, 0, 4);
    }
}
