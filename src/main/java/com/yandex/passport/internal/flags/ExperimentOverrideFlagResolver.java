/*
 * Resolves boolean flags only, from two string-list flags, enable_features and disable_features.
 * Each list is read as JSON text from both the experiments storage and the overrides storage, and
 * the two copies are merged into one set. A flag whose key is in the merged enable set resolves to
 * true. Otherwise, a key in the merged disable set resolves to false. Every other case returns
 * null. FlagRepository asks this resolver last, so a null here leaves the flag at its default.
 */
package com.yandex.passport.internal.flags;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.OverridesStorage;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

public final class ExperimentOverrideFlagResolver implements FlagRepository.FlagResolver {
    public final ExperimentsStorage experimentsHolder;
    public final OverridesStorage experimentsOverrides;

    public ExperimentOverrideFlagResolver(ExperimentsStorage experimentsStorage, OverridesStorage overridesStorage) {
        Intrinsics.checkNotNullParameter(experimentsStorage, "experimentsHolder");
        Intrinsics.checkNotNullParameter(overridesStorage, "experimentsOverrides");
        this.experimentsHolder = experimentsStorage;
        this.experimentsOverrides = overridesStorage;
    }

    /** Boolean flags listed in enable_features turn on, those listed in disable_features turn off. */
    @Override
    public <T> T resolve(Flag<T> flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        int i2 = flag.type;
        Boolean bool2 = null;
        // Only type 1, which BooleanFlag uses, is looked up. Int, enum and string-list flags skip
        // the block and get null.
        if (i2 == 1) {
            StringListFlag stringListFlag = ZentavioFlags.enableFeatures;
            // The raw JSON array text stored under "enable_features". If the key is missing, the
            // empty set stands in for it.
            String holderValue = this.experimentsHolder.preferences.getString(stringListFlag.key, null);
            Set set = EmptySet.INSTANCE;
            List<String> holderList;
            Set parseExperimentStringList;
            // The parse result is never null in practice, because StringListFlag falls back to its
            // empty default list on malformed text. Either way, malformed or absent text counts as
            // an empty set.
            if (holderValue != null && (holderList = stringListFlag.parse(holderValue)) != null) {
                parseExperimentStringList = CollectionsKt.toSet(holderList);
            } else {
                parseExperimentStringList = set;
            }
            String overrideValue = this.experimentsOverrides.preferences.getString(stringListFlag.key, null);
            List<String> overrideList;
            Set parseExperimentStringList2;
            if (overrideValue != null && (overrideList = stringListFlag.parse(overrideValue)) != null) {
                parseExperimentStringList2 = CollectionsKt.toSet(overrideList);
            } else {
                parseExperimentStringList2 = set;
            }
            // The union means a key listed in either storage enables the flag. Enable wins over
            // disable: if "web_am_on" is in the experiments enable list and also in the overrides
            // disable list, the result is true and the disable lists are never read.
            if (CollectionsKt.union(parseExperimentStringList, parseExperimentStringList2).contains(flag.key)) {
                bool2 = Boolean.TRUE;
            } else {
                // Reached only when the key is in neither enable list. The two disable lists are
                // read and merged in the same way.
                StringListFlag stringListFlag2 = ZentavioFlags.disableFeatures;
                String holderValue2 = this.experimentsHolder.preferences.getString(stringListFlag2.key, null);
                List<String> holderList2;
                Set parseExperimentStringList3;
                if (holderValue2 != null && (holderList2 = stringListFlag2.parse(holderValue2)) != null) {
                    parseExperimentStringList3 = CollectionsKt.toSet(holderList2);
                } else {
                    parseExperimentStringList3 = set;
                }
                String overrideValue2 = this.experimentsOverrides.preferences.getString(stringListFlag2.key, null);
                Set parseExperimentStringList4 = set;
                if (overrideValue2 != null) {
                    List<String> overrideList2 = stringListFlag2.parse(overrideValue2);
                    if (overrideList2 != null) {
                        parseExperimentStringList4 = CollectionsKt.toSet(overrideList2);
                    }
                }
                // Membership here can only produce false. A key found in no list leaves bool2
                // null.
                if (CollectionsKt.union(parseExperimentStringList3, parseExperimentStringList4).contains(flag.key)) {
                    bool2 = Boolean.FALSE;
                }
            }
        }
        // The unchecked cast is sound because a non-null value is produced only for type 1 flags,
        // whose T is Boolean.
        return (T) bool2;
    }
}
