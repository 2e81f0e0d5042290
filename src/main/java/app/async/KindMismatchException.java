/*
 * An ExceptionEvent with no cause, normally built through the static create methods of Factory.
 * The keyed form reads, for key "id" and kind 3: Failed to query MapJSONItem for key "id" of kind
 * 3.
 */
package app.async;

/**
 * A JSON value was missing or of another kind than the reader asked for.
 */
public final class KindMismatchException extends ExceptionEvent {
    public static final int CODE = 0;
    public static final Factory Companion = new Factory();

    public KindMismatchException(String message) {
        super(message, null);
    }

    public static final class Factory {
        public static KindMismatchException create(EventValue value, int kind) {
            // The message shows both the found and the wanted kind, for example kind 3 to kind 1.
            return new KindMismatchException("Failed to convert JSONItem kind " + value.kind + " to kind " + kind);
        }

        public static KindMismatchException create(EventValue value, String key, int kind) {
            return new KindMismatchException("Failed to query MapJSONItem for key \"" + key + "\" of kind " + kind);
        }

        public KindMismatchException forKey(EventValue value, String key, int kind) {
            // An instance route to the same static create, for callers that hold Companion.
            return create(value, key, kind);
        }
    }
}
