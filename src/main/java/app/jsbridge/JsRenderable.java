/*
 * A single method that returns JavaScript source text for the page.
 */
package app.jsbridge;

public interface JsRenderable {
    String render();
}
