/*
 * Event listener factory that returns the same listener, given at construction, for every call, so
 * all calls share its state.
 */
package cj;

import okhttp3.Call;
import okhttp3.EventListener;

import ii.l_2;

public final class a_2 implements EventListener.Factory {
    public final EventListener a;

    public a_2(EventListener builder) {
        a = builder;
    }

    @Override
    public final EventListener create(Call flagLoader) {
        l_2.f("it", flagLoader);
        return a;
    }
}
