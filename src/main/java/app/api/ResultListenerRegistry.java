/*
 * Registers a FragmentResultListener under a string key so it receives fragment results.
 */
package app.api;

import androidx.fragment.app.FragmentResultListener;

public interface ResultListenerRegistry {
    void registerListener(String str, FragmentResultListener listener);
}
