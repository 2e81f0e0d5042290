/*
 * Supplies the platform URLs and reports whether a given set of URLs is blocked.
 */
package bradenix;

import com.yandex.go.features.bradenix.PlatformUrls;

public interface BradeNixConfig {
    PlatformUrls getUrls();
    boolean isBlocked(PlatformUrls platformUrls);
}
