/*
 * Produces the identifier step's screen on demand. The type is fixed at construction and read only
 * when call() runs. Type 0 gives the Smart Lock identifier fragment, and every other type throws,
 * so a wrong type fails only when the screen is first built.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import java.util.concurrent.Callable;

/**
 * The Smart Lock identifier (0) of the merged identifier FragmentFactory, moved out (its Gimap
 * fragment, any type outside 0 to 5, is in social/gimap/GimapScreenFactory).
 */
public final class IdentifierScreenFactory implements Callable {

    public final int type;

    public IdentifierScreenFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return new SmartLockIdentifierFragment();
            default:
                throw new IllegalStateException("No screen " + this.type);
        }
    }
}
