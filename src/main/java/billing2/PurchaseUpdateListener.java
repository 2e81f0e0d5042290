package billing2;

import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Empty listener: purchase updates reported to the billing client are ignored.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
}
