/*
 * Immutable pair of a PaymentToken, held in the field named paymentKitModule, and an ImageBinder.
 * Both are fixed at construction and exposed as public final fields.
 */
package runnables;

import payment.kit.ImageBinder;
import payment.kit.PaymentToken;

/**
 * The per-login module of the payment graph: the payment token and the image binder that the
 * login's payment session is built with.
 */
public final class RunnableModule {
    public final PaymentToken paymentKitModule;
    public final ImageBinder imageBinder;

    public RunnableModule(PaymentToken paymentKitModule, ImageBinder imageBinder) {
        this.paymentKitModule = paymentKitModule;
        this.imageBinder = imageBinder;
    }
}
