/*
 * Carries one parsed set of experiment values, the restriction lists that ExperimentsStorage.save
 * looks up under the same keys, and a source string. A key that has no list is kept
 * unconditionally.
 */
package com.yandex.passport.internal.flags.experiments;

import java.util.List;
import java.util.Map;

public final class ExperimentsConfig {

    /**
     * Общие значения экспериментов
     */
    public final Map<String, String> values;

    /**
     * Списки условий на значение
     */
    public final Map<String, List<ExperimentRestriction>> valueLists;

    public final String source;

    public ExperimentsConfig(Map<String, String> values, Map<String, ? extends List<? extends ExperimentRestriction>> valueLists, String source) {
        this.values = values;
        // The cast only narrows the wildcard type; the caller's map is shared, not copied.
        this.valueLists = (Map<String, List<ExperimentRestriction>>) (Map) valueLists;
        this.source = source;
    }

    @Override
    public final String toString() {
        return values + " " + valueLists + " " + source;
    }

}
