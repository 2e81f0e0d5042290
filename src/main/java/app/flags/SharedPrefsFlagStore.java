/*
 * Flag store backed by a preferences store in which each key holds a set of strings. updateFlags
 * adds values, saveFlags prunes the stored sets against a given map through StoreFlagUpdater, and
 * loadAllFlags reads every key back. Each writer collects its changes on one editor and applies
 * them once at the end.
 */
package app.flags;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.async.OrderedValues;
import app.async.PrefsEditor;
import app.async.PrefsStore;
import app.payments.PaymentUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SharedPrefsFlagStore implements FlagStore {
    public final PrefsStore prefs;

    public SharedPrefsFlagStore(PrefsStore prefsStore) {
        this.prefs = prefsStore;
    }

    @Override // app.flags.FlagStore
    public final boolean updateFlags(Map<String, String> map) {
        // Shared flag that the inner callback sets when any stored set gains a value; it becomes
        // the method's return value.
        final Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        final PrefsEditor edit = this.prefs.edit();
        final class UpdateFlagFunction extends Lambda implements Function2 {
            public UpdateFlagFunction() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                String str = (String) obj;
                String str2 = (String) obj2;
                // Reads the current set under the key given as the second argument, using an empty
                // set as the default.
                OrderedValues cached = SharedPrefsFlagStore.this.prefs.read(new OrderedValues<>(0), str2);
                // Works on a fresh mutable copy so the set read from prefs is not altered in
                // place.
                Set set0 = CollectionsKt.toMutableSet(cached.values);
                OrderedValues orderedValues = new OrderedValues<>(set0);
                Set set = orderedValues.values;
                // For example, stored {"a"} with incoming "b" writes {"a","b"} and marks a change,
                // while incoming "a" writes nothing.
                if (!set.contains(str)) {
                    booleanRef.element = true;
                    set.add(str);
                    edit.write(orderedValues, str2);
                }
                return Unit.INSTANCE;
            }
        }
        PaymentUtils.forEachEntry(map, new UpdateFlagFunction());
        // Edits are applied once, after every entry has been processed; an empty map applies no
        // changes and returns false.
        edit.apply();
        return booleanRef.element;
    }

    @Override // app.flags.FlagStore
    public final void saveFlags(LinkedHashMap linkedHashMap) {
        PrefsEditor edit = this.prefs.edit();
        // Iterates the stored flags rather than the incoming map, so keys that exist only in the
        // argument are never written.
        PaymentUtils.forEachEntry(loadAllFlags(), new StoreFlagUpdater(linkedHashMap, edit));
        edit.apply();
    }

    @Override // app.flags.FlagStore
    public final LinkedHashMap loadAllFlags() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        PrefsStore prefsStore = this.prefs;
        Map all = prefsStore.getAll();
        // Every key in the store is read as a string set, defaulting to empty when read finds
        // nothing.
        Iterator it2 = ((Set<String>) all.keySet()).iterator();
        while (it2.hasNext()) {
            String str = (String) it2.next();
            PaymentUtils.putEntry(linkedHashMap, str, prefsStore.read(new OrderedValues<>(0), str));
        }
        return linkedHashMap;
    }
}
