/*
 * Reports whether a uri is shown: Open carries the uri, and Closed is a shared singleton with no
 * data.
 */
package events;

import android.net.Uri;

public interface UriEvents {
    void onState(UriState uriState);

    public abstract class UriState {

        public static final class Closed extends UriState {
            public static final Closed INSTANCE = new Closed();
        }

        public static final class Open extends UriState {
            public final Uri uri;

            /**
             * The uri is stored as given, with no null check.
             */
            public Open(Uri uri) {
                this.uri = uri;
            }
        }
    }
}
