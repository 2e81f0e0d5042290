package events;

import android.net.Uri;

/**
 * Receives what to do with a uri: ignore it, or navigate to it.
 */
public interface UriEvents {
    void onState(UriState uriState);

    public abstract class UriState {

        public static final class Ignored extends UriState {
            public static final Ignored INSTANCE = new Ignored();
        }

        public static final class Navigate extends UriState {
            public final Uri uri;

            /**
             * The uri is not checked for null here.
             */
            public Navigate(Uri uri) {
                this.uri = uri;
            }
        }
    }
}
