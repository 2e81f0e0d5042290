/*
 * Immutable pair of two strings, either of which may be null.
 */
package bindings;

public final class ValuePair {
    public final String first;
    public final String second;

    public ValuePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
