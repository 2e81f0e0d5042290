// Stands for the wallet's is-ready-to-pay call that PaymentsClient runs for an IsReadyToPayRequest.
package j8;

public final class s_2 {
    public final f_2 request;

    public s_2(f_2 request) {
        this.request = request;
    }
}
