/*
 * Models what the card form reports to its stateListener: text changes, focus changes, completions
 * and errors, each tagged with an int input code. The subclasses behave as value types. equals
 * compares every field, hashCode combines IntHasher's hash of the input with the other field, and
 * toString names the input through ReportFormatter.inputName. The form's handlers send
 * CompleteEvent and ErrorEvent with codes 1 to 3.
 */
package app.cards.form;

import com.yandex.passport.internal.report.reporters.ReportFormatter;

import kotlin.jvm.internal.Intrinsics;

import hashing.IntHasher;

// input: 1 card number, 2 expiration date, 3 CVN
public abstract class CardInputEvent {

    /**
     * Two TextChangeEvents are equal exactly when their input codes match, so edits to the same
     * field compare equal whatever the text.
     */
    public static final class TextChangeEvent extends CardInputEvent {
        public final int input;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof TextChangeEvent) || this.input != ((TextChangeEvent) other).input) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return IntHasher.hash(this.input);
        }

        @Override
        public String toString() {
            return "TextChange(input=" + ReportFormatter.inputName(this.input) + ")";
        }

        public TextChangeEvent(int input2) {
            super();
            this.input = input2;
        }
    }

    public static final class FocusChangeEvent extends CardInputEvent {
        public final boolean focus;
        public final int input;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof FocusChangeEvent)) {
                    return false;
                }
                FocusChangeEvent focusChangeEvent = (FocusChangeEvent) other;
                if (this.focus != focusChangeEvent.focus) {
                    return false;
                }
                if (this.input != focusChangeEvent.input) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Adds 31 when focus is true. For example, focus true on input 2 hashes to
            // IntHasher.hash(2) + 31, and focus false hashes to IntHasher.hash(2) alone.
            int i2 = (this.focus ? 1 : 0) * 31;
            return IntHasher.hash(this.input) + i2;
        }

        @Override
        public String toString() {
            return "FocusChange(focus=" + this.focus + ", input=" + ReportFormatter.inputName(this.input) + ")";
        }

        public FocusChangeEvent(boolean focus2, int input2) {
            super();
            this.focus = focus2;
            this.input = input2;
        }
    }

    public static final class CompleteEvent extends CardInputEvent {
        public final int input;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof CompleteEvent) || this.input != ((CompleteEvent) other).input) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return IntHasher.hash(this.input);
        }

        @Override
        public String toString() {
            return "Complete(input=" + ReportFormatter.inputName(this.input) + ")";
        }

        public CompleteEvent(int input2) {
            super();
            this.input = input2;
        }
    }

    /**
     * Pairs a message with the input that produced it; the number, date and CVN error handlers
     * send codes 1, 2 and 3 respectively.
     */
    public static final class ErrorEvent extends CardInputEvent {
        public final String error;
        public final int input;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof ErrorEvent)) {
                    return false;
                }
                ErrorEvent errorEvent = (ErrorEvent) other;
                // Intrinsics.areEqual counts two null messages as equal instead of calling equals
                // on null.
                if (!Intrinsics.areEqual(this.error, errorEvent.error)) {
                    return false;
                }
                if (this.input != errorEvent.input) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The error's hash is weighted by 31 and added to the input hash, covering the same
            // two fields that equals compares.
            return IntHasher.hash(this.input) + this.error.hashCode() * 31;
        }

        @Override
        public String toString() {
            return "Error(error=" + this.error + ", input=" + ReportFormatter.inputName(this.input) + ")";
        }

        public ErrorEvent(String error2, int input2) {
            super();
            this.error = error2;
            this.input = input2;
        }
    }
}
