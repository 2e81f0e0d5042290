// Stands for com.google.android.gms.wallet.PaymentsClient; the wallet isn't served, so it answers that Google Pay is not available.
package j8;

import android.content.Context;

public final class m_2 extends f7.c_2 {
    public final p.a_2 options;

    public m_2(Context context, p.a_2 options) {
        super(context);
        this.options = options;
    }
}
