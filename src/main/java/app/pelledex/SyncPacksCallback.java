/*
 * A SessionCallback with no overrides, so it behaves exactly like its base.
 */
package app.pelledex;

public final class SyncPacksCallback extends SessionCallback {
    public SyncPacksCallback(SessionOwner owner, w9.TaskCallback completion) {
        super(owner, completion);
    }
}
