/*
 * Wraps a list of command factories in a value object whose equality, hash and string form all
 * delegate to that list.
 */
package com.yandex.passport.sloth.dependencies;

import kotlin.jvm.internal.Intrinsics;

import payment.kit.EnumLookups;

import java.util.List;

public final class SlothPerformConfiguration {
    public final List<CommandFactory> binders;

    public SlothPerformConfiguration(List<? extends CommandFactory> list) {
        // The cast changes only the static element type. The list is stored as passed, so equality
        // follows its current contents.
        this.binders = (List<CommandFactory>) list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlothPerformConfiguration)) {
            return false;
        }
        return Intrinsics.areEqual(this.binders, ((SlothPerformConfiguration) obj).binders);
    }

    public final int hashCode() {
        return this.binders.hashCode();
    }

    public final String toString() {
        return EnumLookups.appendAndBuild(new StringBuilder("SlothPerformConfiguration(binders="), this.binders, ')');
    }
}
