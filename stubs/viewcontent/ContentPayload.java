// Stands for androidx.core's ContentInfoCompat builders (the API 31 one and the older one), both handing on to ContentInfoCompat.Builder.
package viewcontent;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public final class ContentPayload {
    private ContentPayload() {
    }

    public interface Builder {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }

    public static class PlatformBuilder implements Builder {
        private final ContentInfoCompat.Builder builder;

        public PlatformBuilder(ClipData clip, int source) {
            builder = new ContentInfoCompat.Builder(clip, source);
        }

        @Override
        public final void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public final void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public final ContentInfoCompat build() {
            return builder.build();
        }
    }

    public static final class CompatBuilder extends PlatformBuilder {
        public CompatBuilder(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
