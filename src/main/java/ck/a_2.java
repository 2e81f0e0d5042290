/*
 * Value pair of two nullable strings, compared and hashed by content rather than by identity.
 */
package ck;

public final class a_2 {
    public final String a;
    public final String b;

    public a_2(String first, String second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public final boolean equals(Object o) {
        boolean isPair = o instanceof a_2;
        boolean equal = false;
        if (!isPair) {
            return false;
        }
        a_2 other = (a_2) o;
        if (other != this) {
            String otherFirst = other.a;
            String thisFirst = this.a;
            // The strings differ when exactly one is null, or when both are non-null and unequal;
            // the same reference, including both null, counts as equal.
            if (thisFirst == otherFirst ? false : thisFirst != null && otherFirst != null ? !thisFirst.equals(otherFirst) : true) {
                return equal;
            }
            String thisSecond = this.b;
            String otherSecond = other.b;
            if (thisSecond == otherSecond ? false : thisSecond != null && otherSecond != null ? !thisSecond.equals(otherSecond) : true) {
                return equal;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String first = this.a;
        // A null component hashes as 1, not 0, and the second string carries the factor 31: for a
        // = "x" (hash 120) and b = null, the result is 1 * 31 + 120 = 151.
        int firstHash = first == null ? 1 : first.hashCode();
        String second = this.b;
        return (second != null ? second.hashCode() : 1) * 31 + firstHash;
    }
}
