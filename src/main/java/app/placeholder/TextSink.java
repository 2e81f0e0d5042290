/*
 * Holds one text value that can be read and replaced.
 */
package app.placeholder;

public interface TextSink {
    String getText();

    void setText(String text);
}
