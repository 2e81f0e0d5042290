/*
 * Two-argument callback that keeps a log map only when the name given as the second argument is
 * among the given flag names, appending each match to the output list.
 */
package app.flags;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.async.OrderedValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FlagLogFilter extends Lambda implements Function2 {
    public final OrderedValues<String> flagNames;
    public final List<Map<String, String>> filteredLogs;

    public FlagLogFilter(OrderedValues orderedValues, ArrayList arrayList) {
        super(2);
        this.flagNames = orderedValues;
        this.filteredLogs = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Map map = (Map) obj;
        String str = (String) obj2;
        // The match is an exact string lookup, and the map is added by reference rather than
        // copied.
        if (this.flagNames.values.contains(str)) {
            this.filteredLogs.add((Map) map);
        }
        return Unit.INSTANCE;
    }
}
