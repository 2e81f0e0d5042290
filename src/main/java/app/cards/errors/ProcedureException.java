/*
 * Defines a checked exception base whose fixed-message subclasses each mark one way a procedure
 * can stop: the user aborting, a card unbinding request for a user without a uid, or no usable
 * activity result. Each subclass also exposes a shared static instance, so callers can throw it
 * without building a new one.
 */
package app.cards.errors;

public abstract class ProcedureException extends Exception {
    public ProcedureException(String msg) {
        super(msg);
    }

    public final static class UserAbortedException extends ProcedureException {
        public static final UserAbortedException instance = new UserAbortedException();

        public UserAbortedException() {
            super("User aborted procedure");
        }
    }

    public final static class CardUnbindingException extends ProcedureException {
        public static final CardUnbindingException instance = new CardUnbindingException();

        public CardUnbindingException() {
            super("Asking of card unbinding for user with no uid");
        }
    }

    public final static class ActivityResultException extends ProcedureException {
        public static final ActivityResultException instance = new ActivityResultException();

        public ActivityResultException() {
            super("Can't get result from activity result");
        }
    }
}
