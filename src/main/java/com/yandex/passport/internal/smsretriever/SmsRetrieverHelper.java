/*
 * start clears the stored SMS code and asks the Play services SMS Retriever client to listen. When
 * SmsRetrieverReceiver gets a message, onSmsReceived pulls out the code and stores it in the same
 * preference slot. It then sends ACTION_SMS_CODE_RECEIVED through LocalBroadcastManager.
 */
package com.yandex.passport.internal.smsretriever;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.yandex.passport.internal.storage.PreferenceStorage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Waits for one SMS addressed to this app through the SMS Retriever API; the code of a received
 * SMS is kept in the preference storage and announced with a local broadcast.
 */
public final class SmsRetrieverHelper {
    public static final String ACTION_SMS_CODE_RECEIVED = "com.yandex.passport.internal.SMS_CODE_RECEIVED";
    /**
     * First run of four or more digits: "Code 12, enter 34567" gives "34567", since 12 is too
     * short.
     */
    private static final Pattern CODE = Pattern.compile("\\d{4,}");

    public final Context context;
    public final PreferenceStorage preferenceStorage;

    public SmsRetrieverHelper(Context context, PreferenceStorage preferenceStorage) {
        this.context = context;
        this.preferenceStorage = preferenceStorage;
    }

    public final void start() {
        // Clearing before listening means a code left from an earlier SMS is not still stored
        // while this one is awaited.
        preferenceStorage.smsCodeDelegate.setValue(preferenceStorage, PreferenceStorage.delegatedProperties[4], null);
        SmsRetriever.getClient(context).startSmsRetriever();
    }

    public final void onSmsReceived(String message) {
        String code = null;
        if (message != null) {
            Matcher matcher = CODE.matcher(message);
            if (matcher.find()) {
                code = matcher.group();
            }
        }
        // A null message, or one with no such digits, stores null, and the broadcast is still
        // sent.
        preferenceStorage.smsCodeDelegate.setValue(preferenceStorage, PreferenceStorage.delegatedProperties[4], code);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_SMS_CODE_RECEIVED));
    }
}
