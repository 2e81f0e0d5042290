// Stands for dagger.internal.MapFactory: a provider of a Map<K, V> whose values come from providers; a_2 is its builder.
package rh;

import dagger.internal.Factory;
import dagger.internal.MapFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

public final class f_2<K, V> implements Factory<Map<K, V>> {
    public static final int b = 0;

    private final Factory<Map<K, V>> map;

    public f_2(Map<K, Provider<V>> providers) {
        MapFactory.Builder<K, V> builder = MapFactory.builder(providers.size());
        for (Map.Entry<K, Provider<V>> entry : providers.entrySet()) {
            builder.put(entry.getKey(), entry.getValue());
        }
        this.map = builder.build();
    }

    @Override
    public Map<K, V> get() {
        return map.get();
    }

    public static final class a_2<K, V> {
        public final LinkedHashMap<K, Provider<V>> a = new LinkedHashMap<>();

        public a_2<K, V> a(K key, Provider<V> provider) {
            a.put(key, provider);
            return this;
        }
    }
}
