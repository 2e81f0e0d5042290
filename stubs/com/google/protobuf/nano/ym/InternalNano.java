// Stand-in for the maker's repackaged protobuf-nano runtime (not served): the lock for lazily built shared arrays.
package com.google.protobuf.nano.ym;

public final class InternalNano {
    public static final Object LAZY_INIT_LOCK = new Object();

    private InternalNano() {
    }
}
