// Stands for com.google.android.gms.wallet.PaymentsClient; the wallet isn't served, so it answers that Google Pay is not available.
package j8;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

public final class m_2 extends f7.c_2 {
    public final p.a_2 options;

    public m_2(Context context, p.a_2 options) {
        super(context);
        this.options = options;
    }

    public final i8.Task<i_2> loadPaymentData(j_2 request) {
        // Ignores the request and always fails, where PaymentsClient would load payment data.
        return new i8.Task<>(Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available"))));
    }
}
