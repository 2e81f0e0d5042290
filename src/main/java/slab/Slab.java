/*
 * getUi falls through getViews to getLayoutBuilder, which throws UnsupportedOperationException, so
 * a subclass must override one of the three. The lifecycle hooks are empty, and unbind calls
 * onDetach.
 */
package slab;

import android.os.Bundle;
import android.view.View;

import viewdsl.UiSlab;

/**
 * A piece of screen with its own UI: the host forwards its lifecycle, a slot attaches and detaches
 * it (bind, unbind).
 */
public abstract class Slab {
    /** The slab's UI; a subclass overrides this or getViews. */
    public UiSlab getUi() {
        return getViews();
    }

    public UiSlab getViews() {
        return getLayoutBuilder();
    }

    public UiSlab getLayoutBuilder() {
        throw new UnsupportedOperationException(getClass().getName() + " has no UI");
    }

    public final View getView() {
        return getUi().getRoot();
    }

    public void onCreate(Bundle savedState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void bind() {
    }

    public void unbind() {
        // A subclass overriding unbind must call super to keep onDetach running, as BasePresenter
        // does.
        onDetach();
    }

    /** Called when a slot takes this slab off the screen. */
    public void onDetach() {
    }

    public void _reset() {
    }
}
