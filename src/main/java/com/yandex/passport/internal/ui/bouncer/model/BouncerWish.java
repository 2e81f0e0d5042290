/*
 * The requests the bouncer screens can make, each a final class implementing BouncerWish, which
 * BouncerWishMapper.map tests with instanceof and turns into a BouncerAction. Wishes without data
 * are singletons with private constructors, reached through INSTANCE. Wishes with data carry
 * public final fields that the mapper reads. Each toString gives the class name plus any field
 * values, and the mapper reports that string for every wish it receives.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import android.content.Intent;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.LoginProperties;

/**
 * What the user asks of the bouncer screen; the screens send these through BouncerWishSource.
 */
public interface BouncerWish {

    /**
     * Has no branch of its own in BouncerWishMapper.map, so it falls to the last return there and
     * ends the bouncer with BouncerResult.Cancelled.
     */
    final class CancelBouncerWish implements BouncerWish {
        public static final CancelBouncerWish INSTANCE = new CancelBouncerWish();

        private CancelBouncerWish() {
        }

        @Override
        public String toString() {
            return "CancelBouncerWish";
        }
    }

    /**
     * The mapper decides from the state. It reopens the chooser when the loaded bouncer parameters
     * list at least one account and the chooser is not already shown; otherwise it ends with
     * Cancelled.
     */
    final class BackBouncerWish implements BouncerWish {
        public static final BackBouncerWish INSTANCE = new BackBouncerWish();

        private BackBouncerWish() {
        }

        @Override
        public String toString() {
            return "BackBouncerWish";
        }
    }

    /**
     * Maps straight to BouncerAction.Dismiss, whatever the state.
     */
    final class Dismiss implements BouncerWish {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
        }

        @Override
        public String toString() {
            return "Dismiss";
        }
    }

    /**
     * Maps to BouncerAction.Idle, which RestartMiddleware turns into a fresh LoadAccounts with the
     * state's login properties.
     */
    final class RestartBouncerWish implements BouncerWish {
        public static final RestartBouncerWish INSTANCE = new RestartBouncerWish();

        private RestartBouncerWish() {
        }

        @Override
        public String toString() {
            return "RestartBouncerWish";
        }
    }

    /**
     * Opens the web login (ShowMansion) with the state's login properties; when the state has
     * none, the mapper returns null and the press is ignored.
     */
    final class AddNewAccountBouncerWish implements BouncerWish {
        public static final AddNewAccountBouncerWish INSTANCE = new AddNewAccountBouncerWish();
        /**
         * A second name for the same object, so INSTANCE == instance always holds.
         */
        public static final AddNewAccountBouncerWish instance = INSTANCE;

        private AddNewAccountBouncerWish() {
        }

        @Override
        public String toString() {
            return "AddNewAccountBouncerWish";
        }
    }

    /** The screen opened with a login request. */
    final class ActivityOpenBouncerWish implements BouncerWish {
        /**
         * Passed on unchanged as the LoadAccounts payload, and its toString becomes part of the
         * reported wish string.
         */
        public final LoginProperties loginProperties;

        public ActivityOpenBouncerWish(LoginProperties loginProperties) {
            this.loginProperties = loginProperties;
        }

        @Override
        public String toString() {
            return "ActivityOpenBouncerWish(loginProperties=" + loginProperties + ')';
        }
    }

    /**
     * Carries what the native login screen sent back; the mapper wraps both fields in
     * ProcessFallbackResult, which ProcessFallbackResultMiddleware parses into a LoginResult.
     */
    final class ActivityResultWish implements BouncerWish {
        public final Intent data;
        public final int resultCode;

        public ActivityResultWish(Intent data, int resultCode) {
            this.data = data;
            this.resultCode = resultCode;
        }

        @Override
        public String toString() {
            return "ActivityResultWish(data=" + data + ", resultCode=" + resultCode + ')';
        }
    }

    /**
     * Mapped one to one onto BouncerAction.AccountSelected with the same account.
     */
    final class AccountSelected implements BouncerWish {
        public final PassportAccount masterAccount;

        public AccountSelected(PassportAccount masterAccount) {
            this.masterAccount = masterAccount;
        }

        @Override
        public String toString() {
            return "AccountSelected(masterAccount=" + masterAccount + ')';
        }
    }

    /**
     * Becomes a DeleteAccount action; DeleteAccountActor deletes the account and then reloads the
     * accounts for the state's login properties.
     */
    final class DeleteAccountBouncerWish implements BouncerWish {
        public final PassportAccount masterAccount;

        public DeleteAccountBouncerWish(PassportAccount masterAccount) {
            this.masterAccount = masterAccount;
        }

        @Override
        public String toString() {
            return "DeleteAccountBouncerWish(masterAccount=" + masterAccount + ')';
        }
    }

    /**
     * Both fields go unchanged into BouncerAction.ChildSelected.
     */
    final class SelectChildBouncerWish implements BouncerWish {
        public final BouncerAccountModel.ChildAccount childAccount;
        public final LoginProperties loginProperties;

        public SelectChildBouncerWish(BouncerAccountModel.ChildAccount childAccount, LoginProperties loginProperties) {
            this.childAccount = childAccount;
            this.loginProperties = loginProperties;
        }

        @Override
        public String toString() {
            return "SelectChildBouncerWish(childAccount=" + childAccount + ", loginProperties=" + loginProperties + ')';
        }
    }

    /** The challenge page for the account has given its answer: passed or not. */
    final class ChallengeResultWish implements BouncerWish {
        public final Uid uid;
        /**
         * True continues routing only when the state has bouncer parameters; false always finishes
         * the bouncer.
         */
        public final boolean result;

        public ChallengeResultWish(Uid uid, boolean result) {
            this.uid = uid;
            this.result = result;
        }

        @Override
        public String toString() {
            return "ChallengeResultWish(uid=" + uid + ", result=" + result + ')';
        }
    }
}
