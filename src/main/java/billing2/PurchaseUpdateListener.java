/*
 * Receives purchase updates from the BillingClient built in BillingProvider.b(). The body is
 * empty, so every result and purchase list is dropped.
 */
package billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
