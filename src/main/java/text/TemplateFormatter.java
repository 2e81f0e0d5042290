/*
 * Plain concatenation; a null part appears as the text null.
 */
package text;

public final class TemplateFormatter {
    private TemplateFormatter() {
    }

    public static String format(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
