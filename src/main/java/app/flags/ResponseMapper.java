/*
 * Turns the parsed root object into a FlagsSnapshot made of configuration entries and the root
 * logs. Each configuration becomes a FlagEntry holding its source number, its name, its logs as a
 * string map and its raw flag values. Entries keep file order, which matters because FlagsState
 * lets the last entry that holds a flag win.
 */
package app.flags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.async.EventParamsBuilder;
import app.async.EventValue;
import app.async.StringEventValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a parsed flags file to a snapshot: its "configurations" (each with "source", "name", "logs"
 * and "flags") and its own "logs".
 */
public final class ResponseMapper extends Lambda implements Function1 {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    public ResponseMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventParamsBuilder json = ((EventValue) obj).asKindSix();
        ArrayList<FlagEntry> entries = new ArrayList<>();
        List<EventValue> configurations = json.getOptionalArray("configurations");
        // A file without configurations gives a snapshot with no entries instead of failing.
        if (configurations != null) {
            for (EventValue item : configurations) {
                EventParamsBuilder configuration = item.asKindSix();
                EventValue flags = configuration.getOptional("flags");
                // A configuration without flags gets an empty map, so it supplies no flag values.
                Map<String, EventValue> flagValues = flags != null ? flags.asKindSix().values : new LinkedHashMap<>();
                entries.add(new FlagEntry(configuration.getInt("source"), configuration.getString("name"), strings(configuration.getOptional("logs")), flagValues));
            }
        }
        return new FlagsSnapshot(entries, strings(json.getOptional("logs")));
    }

    private static LinkedHashMap<String, String> strings(EventValue value) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Missing logs give an empty map. Each present log value is read through asKindThree, and
        // its message is kept under the same key in file order.
        if (value != null) {
            for (Map.Entry<String, EventValue> entry : value.asKindSix().values.entrySet()) {
                map.put(entry.getKey(), entry.getValue().asKindThree().message);
            }
        }
        return map;
    }
}
