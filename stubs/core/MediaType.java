// Stand-in for okhttp3.MediaType under its obfuscated companion member a (MediaType.get); a holds the parsed type.
package core;

public final class MediaType {
    public static final Companion Companion = new Companion();
    public final okhttp3.MediaType a;

    private MediaType(okhttp3.MediaType type) {
        this.a = type;
    }

    public static final class Companion {
        public MediaType a(String type) {
            return new MediaType(okhttp3.MediaType.get(type));
        }
    }
}
