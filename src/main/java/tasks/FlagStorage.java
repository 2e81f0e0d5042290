/*
 * run is final and only delegates to perform, so subclasses put their work in perform and cannot
 * change run.
 */
package tasks;

/**
 * A runnable whose work is written in perform().
 */
public abstract class FlagStorage implements Runnable {

    public abstract void perform();

    @Override
    public final void run() {
        perform();
    }
}
