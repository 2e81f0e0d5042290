/*
 * Pairs an Intent with the request code it was launched under, as queued by
 * ExternalActivityResultController, with value equality over both fields.
 */
package platform.activity.result;

import android.content.Intent;

import com.yandex.passport.internal.report.reporters.ReportFormatter;

import ii.l_2;

public final class IntentData {
    public final Intent intent;
    public final int requestCode;

    public IntentData(Intent intent, int requestCode) {
        l_2.f("intent", intent);
        this.intent = intent;
        this.requestCode = requestCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IntentData)) return false;

        IntentData data = (IntentData) other;
        return l_2.a(this.intent, data.intent) && this.requestCode == data.requestCode;
    }

    @Override
    public final int hashCode() {
        // Intent hash times 31 plus the code; for an intent hashing to 10 and code 5, that gives
        // 315.
        return this.intent.hashCode() * 31 + this.requestCode;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("IntentData(intent=");
        builder.append(this.intent);
        builder.append(", requestCode=");
        // ReportFormatter appends the code and the closing parenthesis to finish the text.
        return ReportFormatter.appendValueAndSeparator(builder, this.requestCode, ')');
    }
}
