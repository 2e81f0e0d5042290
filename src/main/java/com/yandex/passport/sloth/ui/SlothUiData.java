/*
 * Holds the SlothInteractor a sloth screen works with, as a value object. Its hash and string form
 * come from that one interactor.
 */
package com.yandex.passport.sloth.ui;

public final class SlothUiData {
    public final SlothInteractor interactor;

    public SlothUiData(SlothInteractor slothEventHandler) {
        ii.l_2.f("interactor", slothEventHandler);
        this.interactor = slothEventHandler;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlothUiData)) {
            return false;
        }
        if (!ii.l_2.a(this.interactor, ((SlothUiData) obj).interactor)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The interactor's hash is used as is, so holders of the same interactor hash alike.
        return this.interactor.hashCode();
    }

    public String toString() {
        return "SlothUiData(interactor=" + this.interactor + ')';
    }
}
