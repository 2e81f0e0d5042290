/*
 * A value class: equality and hash rest only on the map, so two instances holding equal maps are
 * interchangeable.
 */
package com.yandex.passport.common.properties;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Extra values that every sloth page gets as query parameters.
 */
public final class CommonProperties implements Serializable {
    public final Map<String, String> extraProperties;

    public CommonProperties(Map<String, String> extraProperties) {
        // Null becomes an empty map, so hashCode and toString never meet null. The given map is
        // stored as it is, so later changes to it show through.
        this.extraProperties = extraProperties == null ? Collections.<String, String>emptyMap() : extraProperties;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CommonProperties && Objects.equals(extraProperties, ((CommonProperties) o).extraProperties);
    }

    @Override
    public int hashCode() {
        return extraProperties.hashCode();
    }

    @Override
    public String toString() {
        return "CommonProperties(extraProperties=" + extraProperties + ')';
    }
}
