/*
 * Holds one id string as given, with no check that it is present.
 */
package bindings;

/**
 * The id of a new binding, as the backend returned it.
 */
public final class BindingIdResult {
    public final String bindingId;

    public BindingIdResult(String bindingId) {
        this.bindingId = bindingId;
    }
}
