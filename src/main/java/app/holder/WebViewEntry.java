/*
 * Its one public field may be reassigned by any code holding the entry.
 */
package app.holder;

/**
 * Holds one value that is set after the holder is made.
 */
public final class WebViewEntry {
    public Object value;

    public WebViewEntry(Object value) {
        this.value = value;
    }
}
