package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Purchase listener with no extra members of its own.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    /**
     * Purchases are not tracked from here, so updates are dropped.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
