/*
 * Owns one mutable list of close listeners, empty at first and sized by the given capacity;
 * callers add to it and walk it directly through the public final field.
 */
package accounts;

import java.util.ArrayList;
import java.util.List;

import webauth.CloseListener;

/**
 * The listeners told when the signed-in account changes under the web view.
 */
public class AccountDispatcher {
    public final List<CloseListener> listeners;

    public AccountDispatcher(int capacity) {
        this.listeners = new ArrayList<>(capacity);
    }
}
