// Stands for Kotlin and AndroidX helpers merged under this name: l collects a map's entries that have a value (buildMap), o is a view model's viewModelScope.
package c5;

import java.util.Map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.builders.MapBuilder;
import kotlinx.coroutines.CoroutineScope;

public final class g_2 {
    private g_2() {
    }

    public static <K, V> MapBuilder<K, V> l(Map<K, ? extends V> map) {
        MapBuilder<K, V> builder = new MapBuilder<>();
        for (Map.Entry<K, ? extends V> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                builder.put(entry.getKey(), entry.getValue());
            }
        }
        builder.build();
        return builder;
    }

    public static CoroutineScope o(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
