/*
 * Inverts the manifest's resources map into a new LinkedHashMap from each value to its key, and
 * builds it again on every invoke call.
 */
package app.webresources;

import com.yandex.go.web_cache.models.WebResourcesManifest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import app.pelledex.CollectionUtils;

import java.util.LinkedHashMap;
import java.util.Map;

// Builds the manifest's map with keys and values swapped.
public final class WebResourcesReverseMap extends Lambda implements Function0 {

    public final WebResourcesManifest manifest;

    public WebResourcesReverseMap(WebResourcesManifest manifest) {
        super(0);
        this.manifest = manifest;
    }

    @Override
    public final Object invoke() {
        Iterable<Map.Entry<String, String>> entries = this.manifest.getResources().entrySet();
        // The map is sized from the entry count, with 10 as the fallback count, and is never made
        // smaller than 16.
        int capacity = CollectionUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        if (capacity < 16) capacity = 16;
        Map<String, String> reversed = new LinkedHashMap<>(capacity);
        for (Map.Entry<String, String> entry : entries) {
            // Duplicate values collapse because a later entry's key overwrites an earlier one:
            // entries a to x and then b to x yield only x to b.
            reversed.put(entry.getValue(), entry.getKey());
        }
        return reversed;
    }
}
