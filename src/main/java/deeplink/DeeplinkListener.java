/*
 * Answers the attribution SDK's deferred-link callback by returning true for every link without
 * checking it, which lets the SDK launch each one.
 */
package deeplink;

import android.net.Uri;

import com.adjust.sdk.OnDeferredDeeplinkResponseListener;

/**
 * Lets the attribution SDK open the deferred deeplink it received.
 */
public final class DeeplinkListener implements OnDeferredDeeplinkResponseListener {
    @Override
    public boolean launchReceivedDeeplink(Uri deeplink) {
        return true;
    }
}
