/*
 * Immutable description of one ZIP entry: its name, size, compression method, flags for a partial
 * entry and for the end of the archive, and the raw header bytes. The getters implement
 * ZipEntryBase. equals accepts any ZipEntryBase and compares the header contents with
 * Arrays.equals. hashCode combines the same fields, using Arrays.hashCode for the header, so equal
 * entries hash alike.
 */
package app.pelledex;

import java.util.Arrays;

public final class ZipEntry extends ZipEntryBase {
    public final String name;
    public final long size;
    public final int compressionMethod;
    public final boolean isPartial;
    public final boolean isEndOfArchive;
    public final byte[] headerBytes;

    /**
     * headerBytes is stored without copying, so the caller's array and this entry share contents.
     */
    public ZipEntry(String name, long size, int compressionMethod, boolean isPartial, boolean isEndOfArchive, byte[] headerBytes) {
        this.name = name;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.isPartial = isPartial;
        this.isEndOfArchive = isEndOfArchive;
        this.headerBytes = headerBytes;
    }

    @Override
    public final int getCompressionMethod() {
        return this.compressionMethod;
    }

    @Override
    public final long getSize() {
        return this.size;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean isEndOfArchive() {
        return this.isEndOfArchive;
    }

    @Override
    public final boolean isPartial() {
        return this.isPartial;
    }

    @Override
    public final byte[] getHeaderBytes() {
        // Returns the internal array itself, so a caller that changes it also changes this entry's
        // equality and hash.
        return this.headerBytes;
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ZipEntryBase) {
            ZipEntryBase zipInfo = (ZipEntryBase) obj;
            byte[] headerBytes;
            if (this.name == null ? zipInfo.getName() == null : this.name.equals(zipInfo.getName())) {
                if (this.size == zipInfo.getSize() && this.compressionMethod == zipInfo.getCompressionMethod() && this.isPartial == zipInfo.isPartial() && this.isEndOfArchive == zipInfo.isEndOfArchive()) {
                    if (zipInfo instanceof ZipEntry) {
                        // For another ZipEntry the field is read directly; otherwise the getter
                        // supplies the array.
                        headerBytes = ((ZipEntry) zipInfo).headerBytes;
                    } else {
                        headerBytes = zipInfo.getHeaderBytes();
                    }
                    // Arrays.equals compares contents element by element and treats two null
                    // arrays as equal.
                    if (Arrays.equals(this.headerBytes, headerBytes)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        boolean isPartial = this.isPartial;

        // Each boolean contributes 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses. size is folded like a long, so size 5 contributes 5.
        return (((((((((( ((this.name == null ? 0 : this.name.hashCode()) ^ 1000003) * 1000003) ^ ((int) (this.size ^ (this.size >>> 32)))) * 1000003) ^ this.compressionMethod) * 1000003) ^ (isPartial ? 1231 : 1237)) * 1000003) ^ (this.isEndOfArchive ? 1231 : 1237)) * 1000003) ^ Arrays.hashCode(this.headerBytes));
    }

    @Override
    public final String toString() {
        // Arrays.toString prints a null array as "null", so toString never throws on a missing
        // header.
        String headerArrayString = Arrays.toString(this.headerBytes);
        String entryName = this.name;
        long entrySize = this.size;

        // String.valueOf keeps a null name from throwing while the initial capacity is computed.
        return new StringBuilder(String.valueOf(entryName).length() + 126 + String.valueOf(headerArrayString).length()).append("ZipEntry{name=").append(entryName).append(", size=").append(entrySize).append(", compressionMethod=").append(this.compressionMethod).append(", isPartial=").append(this.isPartial).append(", isEndOfArchive=").append(this.isEndOfArchive).append(", headerBytes=").append(headerArrayString).append("}").toString();
    }
}
