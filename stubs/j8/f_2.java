// Stands for com.google.android.gms.wallet.IsReadyToPayRequest: d holds the allowed payment methods.
package j8;

import java.util.ArrayList;

public final class f_2 {
    public ArrayList<Integer> d;
}
