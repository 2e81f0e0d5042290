/*
 * Represents the sloth flow's UI-side requests as value types behind one interface. They are
 * readiness with a success flag, a phone number request carrying a sender and a callback, a debug
 * UI request, and a failure with two flags. SlothEventHandler.sendUiAction accepts exactly these
 * four and publishes them after logging a text for each; only Ready and Failure are logged through
 * their toString. Types with fields compare field by field, and ShowDebugUi relies on its shared
 * instance.
 */
package com.yandex.passport.sloth;

import android.content.Intent;

import base.AckResult;
import kotlin.Unit;


import kotlin.jvm.functions.Function2;

import java.util.Objects;

public interface SlothUiAction {
    final class Ready implements SlothUiAction {

        public final boolean success;

        public Ready(boolean success) {
            this.success = success;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Ready)) {
                return false;
            }

            Ready ready = ((Ready) o);

            if (success != ready.success) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // true hashes to 1 and false to 0, matching equals on the one flag.
            int result = success ? 1 : 0;
            return result;
        }

        @Override
        public String toString() {
            return androidx.recyclerview.widget.u_2.b(new StringBuilder("Ready(success="), success, ')');
        }
    }

    final class ShowPhoneNumber implements SlothUiAction {

        /**
         * Typed as Object and may be null; hashCode counts null as 0, and toString describes it
         * through AckResult.describe.
         */
        public final Object intentSender;

        /**
         * Called with an Integer and an Intent; it must be non-null for hashCode, and its own
         * equals decides whether two actions match.
         */
        public final Function2<Integer, Intent, Unit> callback;

        public ShowPhoneNumber(Object intentSender, Function2 callback) {
            this.intentSender = intentSender;
            this.callback = callback;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowPhoneNumber)) {
                return false;
            }

            ShowPhoneNumber showphonenumber = ((ShowPhoneNumber) o);

            if (!Objects.equals(intentSender, showphonenumber.intentSender)) {
                return false;
            }
            if (!Objects.equals(callback, showphonenumber.callback)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = intentSender == null ? 0 : intentSender.hashCode();
            result = 31 * result + callback.hashCode();
            return result;
        }

        @Override
        public String toString() {
            // This text includes the callback's toString, but sendUiAction logs fixed text for
            // this action instead.
            return "ShowPhoneNumber(intentSender=" + AckResult.describe(intentSender) + ", callback=" + callback + ")";
        }
    }

    final class ShowDebugUi implements SlothUiAction {
        /**
         * Shared instance; with no equals override, it is the only ShowDebugUi that sendUiAction
         * accepts.
         */
        public static final SlothUiAction.ShowDebugUi instance = new ShowDebugUi();
    }

    final class Failure implements SlothUiAction {

        public final boolean showMessage;

        public final boolean ignoreBackToNativeFallback;

        public Failure(boolean showMessage, boolean ignoreBackToNativeFallback) {
            this.showMessage = showMessage;
            this.ignoreBackToNativeFallback = ignoreBackToNativeFallback;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Failure)) {
                return false;
            }

            Failure failure = ((Failure) o);

            if (showMessage != failure.showMessage) {
                return false;
            }
            if (ignoreBackToNativeFallback != failure.ignoreBackToNativeFallback) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = showMessage ? 1 : 0;
            // Two flags packed as 31 * first + second: showMessage true with
            // ignoreBackToNativeFallback false gives 31 and both true give 32, so all four
            // combinations hash differently.
            result = 31 * result + (ignoreBackToNativeFallback ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return androidx.recyclerview.widget.u_2.b(new StringBuilder("Failure(showMessage=").append(showMessage)
                    .append(", ignoreBackToNativeFallback="), ignoreBackToNativeFallback, ')');
        }
    }
}
