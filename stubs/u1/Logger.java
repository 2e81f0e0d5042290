// Stand-in for androidx.work.Logger where its debug call lost its arguments: log() hands nothing on.
package u1;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void log() {
    }
}
