package billing;

import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Purchase listener with no extra members of its own.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
}
