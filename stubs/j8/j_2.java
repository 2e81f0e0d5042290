// Stands for com.google.android.gms.wallet.PaymentDataRequest (the wallet isn't served): the request's JSON.
package j8;

public final class j_2 {
    public final String json;

    private j_2(String json) {
        this.json = json;
    }

    public static j_2 fromJson(String json) {
        return new j_2(json);
    }
}
