/*
 * Base for typed event values tagged with an int kind; the asKind accessors narrow a value to the
 * subclass for kind 6 or 3, returning it or throwing KindMismatchException when the kind differs.
 */
package app.async;

public abstract class EventValue {
    public final int kind;

    public EventValue(int kind) {
        androidx.fragment.app.o_2.c("kind", kind);
        this.kind = kind;
    }

    /**
     * A kind of 6 on an object that is not an EventParamsBuilder makes the cast in asKindSixOrNull
     * throw ClassCastException, so kind and class must match.
     */
    public final EventParamsBuilder asKindSix() {
        EventParamsBuilder eventParamsBuilder = asKindSixOrNull();
        int code = KindMismatchException.CODE;
        KindMismatchException mismatch = KindMismatchException.Factory.create(this, 6);
        if (eventParamsBuilder == null) {
            throw mismatch;
        }
        return eventParamsBuilder;
    }

    public final EventParamsBuilder asKindSixOrNull() {
        if (this.kind == 6) {
            return (EventParamsBuilder) this;
        }
        return null;
    }

    public final StringEventValue asKindThree() {
        StringEventValue stringEventValue = this.kind == 3 ? (StringEventValue) this : null;
        int code = KindMismatchException.CODE;
        KindMismatchException mismatch = KindMismatchException.Factory.create(this, 3);
        if (stringEventValue == null) {
            throw mismatch;
        }
        return stringEventValue;
    }
}
