/*
 * Checks that the broadcast is SMS_RETRIEVED_ACTION with extras and a SUCCESS status. It then
 * builds a SmsRetrieverHelper from the application context and the global preference storage and
 * passes it the SMS text.
 */
package com.yandex.passport.internal.smsretriever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.yandex.passport.internal.di.PassportDi;

/**
 * Receives the SMS that the SMS Retriever API found for this app and hands its text on.
 */
public final class SmsRetrieverReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        // A missing status or any other code, such as a timeout, drops the broadcast and leaves
        // the stored code as it was.
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            return;
        }
        new SmsRetrieverHelper(context.getApplicationContext(), PassportDi.getPassportProcessGlobalComponent().getPreferenceStorage())
                .onSmsReceived(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
    }
}
