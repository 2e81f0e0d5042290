/*
 * Defines the commands a user menu can emit. The one shown, FinishItem, is an immutable value
 * pairing an item with optional params, and equality, hashing and text are all based on those two
 * fields.
 */
package com.yandex.passport.internal.sloth.performers.usermenu;

import com.facebook.f_2;

import ii.Intrinsics;

public interface UserMenuCommand {
    /**
     * Two FinishItem values are equal exactly when both item and params match.
     */
    final class FinishItem implements UserMenuCommand {
        public final String item;
        /**
         * May be null. hashCode maps a null params to 0.
         */
        public final String params;

        public FinishItem(String item, String params) {
            super();
            Intrinsics.f("item", item);
            this.item = item;
            this.params = params;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof FinishItem)) {
                return false;
            }
            FinishItem other = (FinishItem) object;
            if (!Intrinsics.areEqual(this.item, other.item)) {
                return false;
            } else if (!Intrinsics.areEqual(this.params, other.params)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // item is dereferenced directly, so it must not be null here.
            int result = this.item.hashCode();
            int itemPos = result * 31;
            String str2 = this.params;
            // Hash is 31 * item.hashCode() plus the params hash. For example, item "a" (hash 97)
            // with null params gives 97 * 31 + 0 = 3007.
            return itemPos + (str2 == null ? 0 : str2.hashCode());
        }

        @Override
        public final String toString() {
            StringBuilder append = new StringBuilder("FinisItem(item=");
            StringBuilder buildString = append.append(this.item);
            StringBuilder append2 = buildString.append(", params=");
            return f_2.b(append2, this.params, ')');
        }
    }
}
