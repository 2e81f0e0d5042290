/*
 * Declares no methods; it only nests Variation, an immutable pair of experiment name and group
 * stored exactly as passed, null included.
 */
package app.pulse;

/**
 * What the metrics service tells a report about the app: the experiment variations it runs in.
 */
public interface ProviderListener {

    /**
     * One experiment the app takes part in, and the group it was put in.
     */
    final class Variation {
        public final String name;
        public final String group;

        public Variation(String name, String group) {
            this.name = name;
            this.group = group;
        }
    }
}
