// Stand-in for com.google.firebase.components.ComponentContainer under its obfuscated members: e is get, e0 is setOf.
package aa;

import com.google.firebase.components.ComponentContainer;

import java.util.Set;

public interface z_2 extends ComponentContainer {
    default <T> T e(Class<T> type) {
        return get(type);
    }

    default <T> Set<T> e0(Class<T> type) {
        return setOf(type);
    }
}
