// Stand-in for com.google.firebase.components.ComponentFactory under its obfuscated name: c creates the component.
package aa;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

public interface g_2 extends ComponentFactory<Object> {
    Object c(z_2 container);

    @Override
    default Object create(ComponentContainer container) {
        return c(container instanceof z_2 ? (z_2) container : new z_2() {
            @Override
            public <T> T get(Qualified<T> type) {
                return container.get(type);
            }

            @Override
            public <T> Set<T> setOf(Qualified<T> type) {
                return container.setOf(type);
            }

            @Override
            public <T> Provider<T> getProvider(Qualified<T> type) {
                return container.getProvider(type);
            }

            @Override
            public <T> Deferred<T> getDeferred(Qualified<T> type) {
                return container.getDeferred(type);
            }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Qualified<T> type) {
                return container.setOfProvider(type);
            }
        });
    }
}
