/*
 * Report parameter that holds an experiment's name and its value as text; it is always visible.
 */
package com.yandex.passport.internal.report;

/**
 * One stored experiment value, reported under the experiment's name.
 */
public final class ExperimentParameter implements ReportParameter {
    public final String name;
    public final String value;

    public ExperimentParameter(String name, Object value) {
        this.name = name;
        // String.valueOf turns any object into text: 3 gives "3", and a null value becomes "null".
        this.value = String.valueOf(value);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}
