/*
 * Pairs a value with the name of its hash algorithm; the algorithm goes through the constructor's
 * check and the value does not.
 */
package bindings;

import ii.l_2;

public final class HashSpec {

    public final String value;

    public final String hashAlgorithm;

    public HashSpec(String value, String hashAlgorithm) {
        l_2.f("hashAlgorithm", hashAlgorithm);
        this.value = value;
        this.hashAlgorithm = hashAlgorithm;
    }
}
