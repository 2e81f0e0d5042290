/*
 * Flag value of array type holding a list of strings, converted on demand to an event-payload
 * array of string entries.
 */
package app.flags;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.async.ArrayEventValue;
import app.async.EventValue;
import app.async.StringEventValue;

public final class ArrayValue extends Value {
    public final List<String> values;

    public ArrayValue(List<String> list) {
        super(ValueType.Array);
        this.values = list;
    }

    @Override // app.flags.Value
    public final EventValue toJson() {
        // Builds a new list on each call, one StringEventValue per string in list order; an empty
        // list yields an empty array, and the stored list itself is never modified.
        Iterable iterable = this.values;
        ArrayList arrayList = new ArrayList();
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            arrayList.add(new StringEventValue((String) it2.next()));
        }
        return new ArrayEventValue(arrayList);
    }
}
