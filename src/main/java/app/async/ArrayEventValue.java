/*
 * The int constructor ignores its argument and starts with an empty, mutable ArrayList. The other
 * constructor keeps the given list itself, so later changes to that list show in the value.
 */
package app.async;

import java.util.ArrayList;
import java.util.List;

/**
 * Event value of kind 7 holding a list of values.
 */
public final class ArrayEventValue extends EventValue {
    public final List<EventValue> items;

    public ArrayEventValue(int ignored) {
        this(new ArrayList<>());
    }

    public ArrayEventValue(List<EventValue> items) {
        super(7);
        this.items = items;
    }
}
