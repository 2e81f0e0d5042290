// Stand-in for com.google.firebase.inject.Provider under its obfuscated name.
package ja;

import com.google.firebase.inject.Provider;

public interface a_2<T> extends Provider<T> {
}
