// Stands for the Kotlin compiler's outlined StringBuilder(first).append(second).append(third).
package strings;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
