/*
 * Implemented by PrefsEditor, where neither call takes effect until apply.
 */
package app.async;

/**
 * Writes or removes string sets by key.
 */
public interface PrefsWriter {
    void write(OrderedValues<String> values, String key);

    void remove(String key);
}
