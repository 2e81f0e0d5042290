/*
 * Models what an SBP bank choice is for as a closed set of Operation subclasses: Token carries a
 * token string, while Bind and Pay carry no data and are shared through their instance fields.
 */
package payment.sbp;

/**
 * What an SBP bank choice is for: binding an SBP token, binding through SBP, or paying.
 */
public final class SbpOperation {

    public static abstract class Operation {

        public static final class Token extends Operation {
            public final String token;

            public Token(String token) {
                this.token = token;
            }
        }

        public static final class Bind extends Operation {
            public static final Bind instance = new Bind();
        }

        public static final class Pay extends Operation {
            public static final Pay instance = new Pay();
        }
    }
}
