/*
 * Callback interface whose single method, onChanged, takes no arguments and returns nothing.
 */
package app.broadcast;

public interface StateListener<StateT> {
    
    void onChanged();
}
