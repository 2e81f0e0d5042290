/*
 * Reads the connection type once at construction and again on every connectivity broadcast,
 * sending empty message 1 to the handler only when the value differs, with the new value already
 * in connectionType. currentType is static, so the type can be read without an instance.
 */
package app.pulse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;

/**
 * Follows the device's connection type: 0 unknown, 1 ethernet, 2 Wi-Fi, 3 2G, 4 3G, 5 4G, 6 none,
 * 7 Bluetooth. Each change is told to the handler as message 1.
 */
public final class BooleanResult extends BroadcastReceiver {
    public final Context context;
    public final Handler handler;
    public final boolean notifyOnStart;
    @SuppressWarnings("deprecation")
    public final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    public boolean started;
    public boolean hasStickyIntent;
    public int connectionType;

    public BooleanResult(Context context, Handler handler, boolean notifyOnStart) {
        this.context = context;
        this.handler = handler;
        this.notifyOnStart = notifyOnStart;
        this.connectionType = currentType(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Reads with the context given to onReceive; a broadcast that reports the type already
        // held sends nothing.
        int type = currentType(context);
        if (type != connectionType) {
            connectionType = type;
            handler.sendEmptyMessage(1);
        }
    }

    @SuppressWarnings("deprecation")
    public static int currentType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing manager or no active network gives 6, the same as a network that is not
        // connected.
        if (info == null || !info.isConnected()) {
            return 6;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return 1;
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_BLUETOOTH:
                return 7;
            case ConnectivityManager.TYPE_MOBILE:
                // GPRS, EDGE, CDMA, 1xRTT and iDEN give 3, LTE gives 5, and every other subtype,
                // unknown included, gives 4; an HSPA link gives 4.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return 3;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return 5;
                    default:
                        return 4;
                }
            // Any other type of active network, such as a VPN, gives 0.
            default:
                return 0;
        }
    }
}
