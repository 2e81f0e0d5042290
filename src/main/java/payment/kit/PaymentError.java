/*
 * Immutable error value with a required message, parceled field by field. Its Factory has static
 * methods that turn exceptions or messages into new instances.
 */
package payment.kit;

import android.os.Parcel;
import android.os.Parcelable;

import bindings.PaymentError2;
import bindings.PaymentException;
import bindings.ServiceError;

/**
 * Error handed to the payment callbacks: kind and trigger are 1-based ordinals, code and detail
 * may be null.
 */
public class PaymentError implements Parcelable {
    public static final Parcelable.Creator<PaymentError> CREATOR = new Parcelable.Creator<PaymentError>() {
        @Override
        public PaymentError createFromParcel(Parcel in) {
            int kind = in.readInt();
            int trigger = in.readInt();
            // code is parceled as a presence flag and then the value: null writes 0 alone, while a
            // code of 404 writes 1 then 404. This read mirrors that.
            Integer code = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
            return new PaymentError(kind, trigger, code, in.readString(), in.readString());
        }

        @Override
        public PaymentError[] newArray(int size) {
            return new PaymentError[size];
        }
    };
    public static final Factory Companion = new Factory();
    /**
     * Companion and INSTANCE are the same Factory object, and its methods are static, so either
     * reference only serves as a handle.
     */
    public static final Factory INSTANCE = Companion;

    public final int kind;
    public final int trigger;
    public final Integer code;
    public final String detail;
    public final String message;

    public PaymentError(int kind, int trigger, Integer code, String detail, String message) {
        // A null message fails at construction, so fromMessage(null) and a parcel holding a null
        // message both throw here.
        if (message == null) {
            throw new NullPointerException("message");
        }
        this.kind = kind;
        this.trigger = trigger;
        this.code = code;
        this.detail = detail;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.kind);
        out.writeInt(this.trigger);
        if (this.code == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.code.intValue());
        }
        out.writeString(this.detail);
        out.writeString(this.message);
    }

    @Override
    public String toString() {
        return "PaymentError(kind=" + this.kind + ", trigger=" + this.trigger
                + ", code=" + this.code + ", detail=" + this.detail + ", message=" + this.message + ")";
    }

    public static final class Factory {
        // An exception of the payment module keeps its kind, trigger, code and detail; any
        // other exception becomes an unknown error with its message.
        public static PaymentError fromException(Throwable error) {
            if (error instanceof PaymentException) {
                PaymentError2 value = ((PaymentException) error).toPaymentError();
                return new PaymentError(value.kind, value.trigger, value.code, value.detail, value.message);
            }
            // Example: new RuntimeException("timeout") gives kind 1, trigger 1 and message
            // "timeout". A null error, or an exception with a null message, gives "Unknown error".
            String message = error == null ? null : error.getMessage();
            return new PaymentError(1, 1, null, null, message == null ? "Unknown error" : message);
        }

        /**
         * fromError, from and fromEvent all pass their argument to fromException unchanged.
         */
        public static PaymentError fromError(Throwable error) {
            return fromException(error);
        }

        public static PaymentError from(Throwable error) {
            return fromException(error);
        }

        public static PaymentError fromEvent(Throwable error) {
            return fromException(error);
        }

        public static PaymentError fromMessage(String message) {
            // Unlike the exception path, a message error gets kind 2, not 1.
            return new PaymentError(2, 1, null, null, message);
        }

        /**
         * Returns a ServiceError rather than a PaymentError, with the same values fromException
         * uses for an unknown error.
         */
        public static ServiceError defaultError() {
            return new ServiceError(1, 1, null, null, "Unknown error");
        }
    }
}
