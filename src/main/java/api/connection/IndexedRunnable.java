/*
 * Runnable that, when run, calls handleSuspended on its ApiConnection with the index fixed at
 * construction.
 */
package api.connection;

public final class IndexedRunnable implements Runnable {
    public final ApiConnection owner;
    public final int index;

    public IndexedRunnable(ApiConnection owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        this.owner.handleSuspended(this.index);
    }
}
