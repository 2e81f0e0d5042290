// Stands for an outlined tail of a Kotlin data class toString: appends the last value and the closing character.
package cf;

public final class e0_2 {
    private e0_2() {
    }

    public static String d(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
