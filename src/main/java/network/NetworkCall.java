/*
 * Step is an inner class, so it can only be created from a Retry instance, and it keeps that
 * instance in outer.
 */
package network;

/**
 * A network call; a retry of it goes in steps, each step knowing the retry it belongs to.
 */
public final class NetworkCall {

    public static final class Retry {

        public final class Step {
            public final Retry outer = Retry.this;
        }
    }
}
