// Stands for okhttp3.HttpUrl: Companion.get parses, newBuilder/addPathSegments/build hand on to the real builder, url is the text form.
package http;

public final class HttpUrl {
    public static final Companion companion = new Companion();
    public static final Companion Companion = companion;

    public final okhttp3.HttpUrl httpUrl;
    public final String url;

    public HttpUrl(okhttp3.HttpUrl httpUrl) {
        this.httpUrl = httpUrl;
        this.url = httpUrl.toString();
    }

    public Builder newBuilder() {
        return new Builder(httpUrl.newBuilder());
    }

    public static final class Companion {
        public HttpUrl get(String url) {
            return new HttpUrl(okhttp3.HttpUrl.get(url));
        }
    }

    public static final class Builder {
        public final okhttp3.HttpUrl.Builder builder;

        public Builder(okhttp3.HttpUrl.Builder builder) {
            this.builder = builder;
        }

        public Builder addPathSegments(String pathSegments, boolean alreadyEncoded) {
            if (alreadyEncoded) {
                builder.addEncodedPathSegments(pathSegments);
            } else {
                builder.addPathSegments(pathSegments);
            }
            return this;
        }

        public HttpUrl build() {
            return new HttpUrl(builder.build());
        }
    }
}
