/*
 * Holds one constant and cannot be instantiated.
 */
package remote;

public final class ParcelCodec {
    /**
     * Written before a parcelable to mark that one follows (0 stands for null).
     */
    public static final int flag = 1;

    private ParcelCodec() {
    }
}
