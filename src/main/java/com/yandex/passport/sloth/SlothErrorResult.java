/*
 * Result carrying the list of SlothError values a sloth run ended with, compared and hashed
 * through the list itself. SlothEventHandler.sendResult logs its toString unchanged, so the error
 * codes appear in analytics.
 */
package com.yandex.passport.sloth;

import payment.kit.EnumLookups;

import java.util.List;
import java.util.Objects;

public final class SlothErrorResult implements SlothResult {

    /**
     * Order matters for equality: [a, b] and [b, a] are different results, because List.equals
     * compares element by element using SlothError.equals.
     */
    public final List<SlothError> errors;

    public SlothErrorResult(List<SlothError> errors) {
        this.errors = errors;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SlothErrorResult)) {
            return false;
        }

        SlothErrorResult slothErrorResult = ((SlothErrorResult) o);

        if (!Objects.equals(errors, slothErrorResult.errors)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null errors list throws here.
        return errors.hashCode();
    }

    @Override
    public String toString() {
        return EnumLookups.appendAndBuild(new StringBuilder("SlothErrorResult(errors="), errors, ')');
    }
}
