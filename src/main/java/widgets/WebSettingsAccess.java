/*
 * Narrow set of WebView settings changes a caller may apply, each one fixed.
 */
package widgets;

public interface WebSettingsAccess {
    void disableContentAccess();
    void disableFileAccess();
    void enableJavaScript();
    void enableDomStorage();
    void enableCache();
}
