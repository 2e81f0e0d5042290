/*
 * Models the logout sheet's states as four classes nested in LogoutState. Empty is a field-less
 * state with a shared INSTANCE. Delete holds LogoutProperties, Logout holds LogoutProperties plus
 * a LogoutBehaviour, and ShowButtons holds two boolean flags. The three field-holding classes
 * define equals, hashCode and toString over all their fields, so states with equal contents
 * compare equal.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import com.yandex.passport.internal.properties.LogoutProperties;
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour;

import runtime.Checks;

public interface LogoutState {
    final class Empty implements LogoutState {
        /**
         * Empty overrides no equality methods, so two Empty objects are equal only when they are
         * the same object, such as INSTANCE.
         */
        public static final Empty INSTANCE = new Empty();
    }

    final class Delete implements LogoutState {
        public final LogoutProperties properties;

        public Delete(LogoutProperties properties) {
            this.properties = properties;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Delete)) {
                return false;
            }
            if (!Checks.areEqual(this.properties, ((Delete) other).properties)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Calls hashCode on properties directly, so a Delete built with null properties throws
            // here.
            return this.properties.hashCode();
        }

        @Override
        public String toString() {
            return "Delete(properties=" + this.properties + ')';
        }
    }

    final class Logout implements LogoutState {
        public final LogoutProperties properties;
        public final LogoutBehaviour behaviour;

        public Logout(LogoutProperties properties, LogoutBehaviour behaviour) {
            this.properties = properties;
            this.behaviour = behaviour;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Logout)) {
                return false;
            }
            if (!Checks.areEqual(this.properties, ((Logout) other).properties)) {
                return false;
            }
            // behaviour is compared by reference, not with equals. Two distinct behaviour objects
            // therefore make the states unequal even if they would be equal by equals.
            if (this.behaviour != ((Logout) other).behaviour) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Computed as the properties hash times 31 plus the behaviour hash. Both fields must
            // be non-null or this throws.
            return this.behaviour.hashCode() + this.properties.hashCode() * 31;
        }

        @Override
        public String toString() {
            return "Logout(properties=" + this.properties + ", behaviour=" + this.behaviour + ')';
        }
    }

    final class ShowButtons implements LogoutState {
        public ShowButtons(boolean showYandex, boolean showDelete) {
            this.showYandex = showYandex;
            this.showDelete = showDelete;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowButtons)) {
                return false;
            }
            if (this.showYandex != ((ShowButtons) other).showYandex)
                return false;
            return this.showDelete == ((ShowButtons) other).showDelete;
        }

        @Override
        public int hashCode() {
            // Gives 0, 1, 31 or 32 for (false,false), (false,true), (true,false) and (true,true),
            // so each flag combination has its own hash.
            int result = (this.showYandex ? 1 : 0) * 31;
            return result + (this.showDelete ? 1 : 0);
        }

        @Override
        public String toString() {
            return androidx.recyclerview.widget.u_2.b(new StringBuilder("ShowButtons(showYandex=").append(this.showYandex)
                    .append(", showDelete="), this.showDelete, ')');
        }

        public final boolean showYandex;
        public final boolean showDelete;
    }

}
