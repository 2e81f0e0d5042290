/*
 * Defines the states a card-processing flow reports to its listener: Idle, InProgress, Success
 * with the bound card, Failure with the payment error, Done, and Result built from a polling
 * result. The states without fields are singletons, so every report of them shares one INSTANCE
 * and can be matched by identity.
 */
package events;

import payment.kit.BoundCard;
import payment.kit.PaymentError;
import payment.kit.PollingResult;
import runtime.Intrinsics;

public interface CardEvents {
    void onState(ProcessingState processingState);

    public abstract class ProcessingState {

        public static final class Success extends ProcessingState {
            public final BoundCard card;

            public Success(BoundCard boundCard) {
                Intrinsics.checkNotNullParameter("card", boundCard);
                this.card = boundCard;
            }
        }

        public static final class Done extends ProcessingState {
            public static final Done INSTANCE = new Done();
        }

        /**
         * Carries the PaymentError that ended processing, checked non-null at construction.
         */
        public static final class Failure extends ProcessingState {
            public final PaymentError error;

            public Failure(PaymentError paymentError) {
                Intrinsics.checkNotNullParameter("error", paymentError);
                this.error = paymentError;
            }
        }

        public static final class InProgress extends ProcessingState {
            public static final InProgress INSTANCE = new InProgress();
        }

        public static final class Idle extends ProcessingState {
            public static final Idle INSTANCE = new Idle();
        }

        /**
         * Requires a non-null polling result, but the object keeps no fields, so a listener learns
         * only that a Result arrived.
         */
        public static final class Result extends ProcessingState {
            public Result(PollingResult pollingResult) {
                Intrinsics.checkNotNullParameter("pollingResult", pollingResult);
            }
        }
    }
}
