/*
 * Gives the payment code one shared java.util.logging logger named payment, reached as
 * Logger.Companion.log, which writes each message at INFO level.
 */
package async;

/**
 * The payment module's log.
 */
public final class Logger {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("payment");

        public final void log(String message) {
            LOG.info(message);
        }
    }
}
