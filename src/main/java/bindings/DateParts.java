/*
 * Pair of strings that ExpiryDateRule reads as the month (first) and the year (second).
 */
package bindings;

import input.Value;

public final class DateParts extends Value {

    public final String first;
    public final String second;

    public DateParts(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
