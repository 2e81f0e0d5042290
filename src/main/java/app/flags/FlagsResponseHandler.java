/*
 * Applies a freshly loaded FlagsSnapshot to a FlagsState and then installs that state as the
 * shared flag reader. It stores the snapshot's entries and clears and re-reads the storage cache
 * from preferences. It then gathers every entry's flag values, filters them with FlagLogFilter
 * against the registered keys and resolves them with the serializer. Along the way it validates
 * several maps and saves to and reloads from the FlagStore. The state is published last, after
 * every step has returned.
 */
package app.flags;

import app.async.OrderedValues;
import async.StringMapLambda;
import api.connection.CallbackAdapter;
import app.payments.PaymentUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FlagsResponseHandler extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final FlagsState state;

    public FlagsResponseHandler(FlagsState flagsState) {
        super(1);
        this.state = flagsState;
    }

    @Override // hi.l_2
    public final Object invoke(Object obj) {
        FlagsSnapshot flagsResponse = (FlagsSnapshot) obj;
        ii.l_2.f("flagsResponse", flagsResponse);
        FlagsState flagsState = this.state;
        flagsState.getClass();
        // Entries are replaced first because the loop below reads them back from the state.
        flagsState.configurations = flagsResponse.entries;
        FlagsStorage flagsStorage = flagsState.storage;
        LinkedHashMap linkedHashMap = flagsStorage.cache;
        // The cache is emptied before the two passes over prefs: StorageLogLambda gathers entries
        // into storedFlags, then StorageMapLambda handles each gathered entry.
        linkedHashMap.clear();
        LinkedHashMap storedFlags = new LinkedHashMap();
        PaymentUtils.forEachEntry(flagsStorage.prefs.getAll(), new StorageLogLambda(flagsStorage, storedFlags));
        PaymentUtils.forEachEntry(storedFlags, new StorageMapLambda(flagsStorage));
        List<FlagEntry> list = flagsState.configurations;
        ii.l_2.f("configurations", list);
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        Iterator<FlagEntry> it = list.iterator();
        while (it.hasNext()) {
            FlagEntry configuration = it.next();
            // Every entry's flags are collected into one map; FlagValueCollector decides how a key
            // that appears in several entries is kept.
            PaymentUtils.forEachEntry(configuration.flags, new FlagValueCollector(configuration, linkedHashMap2));
        }
        FlagsContext flagsContext = flagsState.context;
        flagsContext.getClass();
        OrderedValues<String> orderedValues = flagsContext.keys;
        ii.l_2.f("registeredFlags", orderedValues);
        ArrayList arrayList = new ArrayList();
        // FlagLogFilter receives the registered keys and adds maps to arrayList, which the loop
        // below merges into linkedHashMap3.
        PaymentUtils.forEachEntry(linkedHashMap2, new FlagLogFilter(orderedValues, arrayList));
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            PaymentUtils.forEachEntry((Map) it2.next(), new CollectValuesFunction(linkedHashMap3));
        }
        CallbackAdapter callbackAdapter = flagsContext.serializer;
        ii.l_2.f("serializer", callbackAdapter);
        LinkedHashMap linkedHashMap4 = new LinkedHashMap();
        PaymentUtils.forEachEntry(linkedHashMap3, new ResolvedFlagsCollector(callbackAdapter, linkedHashMap4));
        KnownPrefixLambda knownPrefixLambda = KnownPrefixLambda.INSTANCE;
        ii.l_2.f("transform", knownPrefixLambda);
        LinkedHashMap<String, String> linkedHashMap5 = new LinkedHashMap<>();
        // linkedHashMap5 is filled from the resolved map using KnownPrefixLambda as the transform,
        // so the first validation sees transformed entries.
        PaymentUtils.forEachEntry(linkedHashMap4, new StringMapLambda(linkedHashMap5, knownPrefixLambda));
        FlagValidator flagValidator = flagsContext.validator;
        flagValidator.validate(linkedHashMap5);
        FlagStore flagStore = flagsContext.store;
        // Only the merged map is saved. The store's full contents are then reloaded, resolved and
        // validated, so everything the store holds after the save is checked too.
        flagStore.saveFlags(linkedHashMap3);
        LinkedHashMap readAll = flagStore.loadAllFlags();
        ii.l_2.f("serializer", callbackAdapter);
        ii.l_2.f("mergedFlagLogs", readAll);
        LinkedHashMap<String, String> linkedHashMap6 = new LinkedHashMap<>();
        PaymentUtils.forEachEntry(readAll, new ResolvedFlagsCollector(callbackAdapter, linkedHashMap6));
        flagValidator.validate(linkedHashMap6);
        Map<String, String> map = flagsResponse.values;
        ii.l_2.f("logs", map);
        // The snapshot's own values map is validated as it is, without resolution or
        // transformation.
        flagValidator.validate(map);
        // Publishing here means FlagKey getters read this state only after every step above has
        // returned.
        com.yandex.passport.internal.database.tables.a_2.b = flagsState;
        return uh.u_2.a;
    }
}
