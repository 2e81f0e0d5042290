/*
 * Wraps one error code string from the sloth flow as a value type compared by its text, along with
 * a fixed set, wrongWayErrors, holding one such code.
 */
package com.yandex.passport.sloth;

import java.util.Objects;
import java.util.Set;

public final class SlothError {

    /**
     * Holds a single code string; lookups match exact text.
     */
    public static final Set<String> wrongWayErrors = kotlin.collections.SetsKt.setOf(
            "2fa.ya_team_wrong_way"
    );

    public final String value;

    public SlothError(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SlothError)) {
            return false;
        }

        SlothError slothError = ((SlothError) o);

        if (!Objects.equals(value, slothError.value)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // hashCode needs a non-null value, while equals accepts null.
        return value.hashCode();
    }

    @Override
    public String toString() {
        return com.facebook.f_2.b(new StringBuilder("SlothError(value="), value, ')');
    }
}
