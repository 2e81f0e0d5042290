/*
 * Adds no behavior; replies and errors go through SessionCallback unchanged.
 */
package app.pelledex;

public final class ChunkTransferredCallback extends SessionCallback {
    public ChunkTransferredCallback(SessionOwner owner, w9.TaskCallback completion) {
        super(owner, completion);
    }
}
