/*
 * Two value types share one interface, so a caller can hold either kind of request and branch on
 * which one it has. Each type compares, hashes and prints by its single field, so two instances
 * with equal fields can stand in for each other in comparisons and as keys.
 */
package com.yandex.passport.internal.ui.zentavio;

import com.yandex.passport.internal.SocialConfiguration;

import java.util.Objects;

/**
 * An outside login the fallback screen starts with: a plain URL, or a social provider's configuration.
 */
public interface ExternalRequest {

    final class Url implements ExternalRequest {
        public final String url;

        public Url(String url) {
            this.url = url;
        }

        @Override
        public boolean equals(Object other) {
            // Objects.equals makes two Url with a null url equal, and instanceof means a Url never
            // equals a Social.
            return this == other || (other instanceof Url && Objects.equals(this.url, ((Url) other).url));
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(this.url);
        }

        @Override
        public String toString() {
            return "Url(url=" + this.url + ')';
        }
    }

    final class Social implements ExternalRequest {
        public final SocialConfiguration configuration;

        public Social(SocialConfiguration configuration) {
            this.configuration = configuration;
        }

        @Override
        public boolean equals(Object other) {
            return this == other
                    || (other instanceof Social && Objects.equals(this.configuration, ((Social) other).configuration));
        }

        @Override
        public int hashCode() {
            // hashCode uses the same field as equals, so equal requests hash alike; a null
            // configuration hashes to 0.
            return Objects.hashCode(this.configuration);
        }

        @Override
        public String toString() {
            return "Social(configuration=" + this.configuration + ')';
        }
    }
}
