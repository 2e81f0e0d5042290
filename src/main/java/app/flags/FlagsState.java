/*
 * Resolves a flag key to a typed value and, when asked, records which configuration supplied it.
 * configurations is a public mutable list that readFlag scans on every call; storage and context
 * are fixed at construction.
 */
package app.flags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.async.EventValue;
import app.payments.PaymentUtils;

/**
 * The flag state of the last applied response: a stored value wins, else the last configuration
 * that holds the flag; a checked read records that configuration's logs in the store.
 */
public final class FlagsState implements FlagReader {
    public List<FlagEntry> configurations = new ArrayList<>();
    public final FlagsStorage storage;
    public final FlagsContext context;

    public FlagsState(FlagsStorage flagsStorage, FlagsContext flagsContext) {
        this.storage = flagsStorage;
        this.context = flagsContext;
    }

    @Override // app.flags.FlagReader
    public final <T> T readFlag(FlagKey<T> flagKey, boolean z) {
        EventValue value = (EventValue) this.storage.cache.get(flagKey.name);
        FlagEntry source = null;
        // A cached value skips the scan, which leaves source null, so no logs are recorded for it.
        if (value == null) {
            // The loop does not stop at the first match: if configurations A and then B both hold
            // the flag, B's value and B's entry are used.
            for (FlagEntry entry : this.configurations) {
                EventValue flag = entry.flags.get(flagKey.name);
                if (flag != null) {
                    value = flag;
                    source = entry;
                }
            }
        }
        T result = value != null ? flagKey.deserialize(value) : null;
        // When no value exists or the value does not deserialize, the key's default is returned
        // and the store is not touched.
        if (result == null) {
            return flagKey.defaultValue;
        }
        FlagStore store = this.context.store;
        // Validation runs only when updateFlags reports something new, so repeated reads of the
        // same flag do not validate again.
        if (z && source != null && store.updateFlags(source.values)) {
            LinkedHashMap<String, String> active = new LinkedHashMap<>();
            PaymentUtils.forEachEntry(store.loadAllFlags(), new ResolvedFlagsCollector(this.context.serializer, active));
            this.context.validator.validate(active);
        }
        return result;
    }
}
