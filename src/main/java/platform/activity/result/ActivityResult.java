/*
 * Immutable value holding the request code, result code and optional Intent of a finished
 * activity, compared and hashed over all three fields.
 */
package platform.activity.result;

import android.content.Intent;

import ii.l_2;

public final class ActivityResult {
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public final boolean isOk() {
        // -1 is Android's Activity.RESULT_OK, so any other code, such as 0 for cancelled, reports
        // false.
        return this.resultCode == -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActivityResult)) return false;

        ActivityResult that = (ActivityResult) other;
        return this.requestCode == that.requestCode
                && this.resultCode == that.resultCode
                && l_2.a(this.data, that.data);
    }

    @Override
    public final int hashCode() {
        // Standard hash with a multiplier of 31. For requestCode 7, resultCode -1 and null data:
        // 7*31-1 = 216, then 216*31+0 = 6696.
        int hash = Integer.hashCode(this.requestCode);
        hash = hash * 31 + Integer.hashCode(this.resultCode);
        hash = hash * 31 + (this.data == null ? 0 : this.data.hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        return "ActivityResult(requestCode=" + this.requestCode
                + ", resultCode=" + this.resultCode
                + ", data=" + this.data + ")";
    }
}
