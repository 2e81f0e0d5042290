/*
 * Status has two nested subclasses: Finished carries the result object in a final field and
 * Cancelled carries nothing, so a reader tells them apart by type.
 */
package payment;

/**
 * Where a payment of a PaymentFragment stands: finished with its result, or cancelled.
 */
public final class PaymentState {

    public static abstract class Status {

        public static final class Finished extends Status {
            public final Object result;

            public Finished(Object result) {
                this.result = result;
            }
        }

        public static final class Cancelled extends Status {
        }
    }
}
