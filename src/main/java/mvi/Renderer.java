/*
 * Callback interface: render takes one state value and returns nothing.
 */
package mvi;

/**
 * Shows each state of a model.
 */
public interface Renderer<S> {
    void render(S state);
}
