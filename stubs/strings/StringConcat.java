// Stands for the Kotlin compiler's outlined string concatenation of three parts.
package strings;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
