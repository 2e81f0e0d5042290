/*
 * Holds a total and a free storage size in GiB as final fields; the constructor does not check
 * them against each other.
 */
package device;

/**
 * Total and free space of the device's default storage, in GiB.
 */
public final class DiskSpace {
    public final double total;
    public final double free;

    public DiskSpace(double total, double free) {
        this.total = total;
        this.free = free;
    }
}
