/*
 * Defines the commands a web card can emit, as immutable values: one carrying the outcome of
 * beginning a password change, and one describing the popup's size and shape. Each value type
 * defines equality and hashing over all its fields, so two commands with the same data compare
 * equal and hash alike.
 */
package com.yandex.passport.internal.sloth.performers.webcard;

import androidx.recyclerview.widget.u_2;

import kotlinbase.Result;
import kotlin.jvm.internal.Intrinsics;

public interface WebCardCommand {
    /**
     * Wraps a single result object, which may be null. Equality and hashing depend only on it.
     */
    final class BeginChangePassword implements WebCardCommand {

        public final Object result;


        public BeginChangePassword(Object result) {
            super();
            this.result = result;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof BeginChangePassword)) {
                return false;
            }
            Object result = ((BeginChangePassword) object).result;
            if (!Intrinsics.areEqual(this.result, result)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Object result = this.result;
            // A null result hashes to 0, the same as a result whose own hash is 0.
            return result == null ? 0 : result.hashCode();
        }

        @Override
        public final String toString() {
            Object result = this.result;
            return "BeginChangePassword(result=" + Result.b(result) + ")";
        }
    }

    /**
     * Every field except animate may be null. A null Float means that dimension was not given.
     */
    final class SetPopupSize implements WebCardCommand {
        public final String mode;
        public final Float cornerRadius;
        public final Float horizontalMargins;
        public final Float verticalMargins;
        public final Float height;
        public final boolean animate;

        public SetPopupSize(String mode, Float cornerRadius, Float horizontalMargins, Float verticalMargins, Float height, boolean animate) {
            super();
            this.mode = mode;
            this.cornerRadius = cornerRadius;
            this.horizontalMargins = horizontalMargins;
            this.verticalMargins = verticalMargins;
            this.height = height;
            this.animate = animate;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof SetPopupSize)) {
                return false;
            }
            SetPopupSize other = (SetPopupSize) object;
            String str = other.mode;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!Intrinsics.areEqual(this.mode, str)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cornerRadius, other.cornerRadius)) {
                return false;
            } else if (!Intrinsics.areEqual(this.horizontalMargins, other.horizontalMargins)) {
                return false;
            } else if (!Intrinsics.areEqual(this.verticalMargins, other.verticalMargins)) {
                return false;
            } else if (!Intrinsics.areEqual(this.height, other.height)) {
                return false;
            }
            // The primitive animate is compared last, with ==.
            return this.animate == other.animate;
        }

        @Override
        public final int hashCode() {
            // The hash folds fields in declaration order as h = h * 31 + fieldHash, with 0 for any
            // null field, and int overflow wraps.
            String str = this.mode;
            int result = str == null ? 0 : str.hashCode();
            int intermediate = result * 31;
            Float value = this.cornerRadius;
            result = value == null ? 0 : value.hashCode();
            intermediate = (intermediate + result) * 31;
            value = this.horizontalMargins;
            result = value == null ? 0 : value.hashCode();
            intermediate = (intermediate + result) * 31;
            value = this.verticalMargins;
            result = value == null ? 0 : value.hashCode();
            intermediate = (intermediate + result) * 31;
            value = this.height;
            result = value == null ? 0 : value.hashCode();
            intermediate = (intermediate + result) * 31;
            // animate contributes 1 or 0. For example, all fields null with animate true hashes to
            // 1, and with animate false it hashes to 0.
            int animateElement = this.animate ? 1 : 0;
            if (animateElement != 0) {
                animateElement = 1;
            }
            return intermediate + animateElement;
        }

        @Override
        public final String toString() {
            StringBuilder append = new StringBuilder("SetPopupSize(mode=");
            StringBuilder buildString = append.append(this.mode);
            StringBuilder append2 = buildString.append(", cornerRadius=");
            StringBuilder buildString2 = append2.append(this.cornerRadius);
            StringBuilder append3 = buildString2.append(", horizontalMargins=");
            StringBuilder buildString3 = append3.append(this.horizontalMargins);
            StringBuilder append4 = buildString3.append(", verticalMargins=");
            StringBuilder buildString4 = append4.append(this.verticalMargins);
            StringBuilder append5 = buildString4.append(", height=");
            StringBuilder buildString5 = append5.append(this.height);
            StringBuilder append6 = buildString5.append(", animate=");
            boolean elementAt5 = this.animate;
            return u_2.b(append6, elementAt5, ')');
        }
    }
}
