/*
 * Lists the kinds of event the bouncer model receives as subclasses of one abstract class. Events
 * without data are shared singletons, and those with data carry it in final fields. No class here
 * overrides equals, so two events are equal only when they are the same object. BouncerModel
 * reports each event by its toString.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.sloth.SlothError;

import java.util.List;

/**
 * What happens outside the bouncer model (the web flow, the native fallback, the screens); the
 * model hands each one to ProcessEventActor as a ProcessEvent action.
 */
public abstract class BouncerEvent {

    public static final class BackPressed extends BouncerEvent {
        /**
         * The one shared object; every field-less event that has INSTANCE works the same way.
         */
        public static final BackPressed INSTANCE = new BackPressed();
    }

    public static final class Restart extends BouncerEvent {
        public static final Restart INSTANCE = new Restart();
    }

    /** Go on natively, without the web flow. */
    public static final class Start extends BouncerEvent {
        public static final Start INSTANCE = new Start();
    }

    /**
     * Carries the account, its uid and the further values reported with it.
     */
    public static final class Success extends BouncerEvent {
        public final PassportAccount account;
        public final Uid uid;
        public final int loginAction;
        public final String additionalActionResponse;
        public final String phoneNumber;

        public Success(PassportAccount account, Uid uid, int loginAction, String additionalActionResponse, String phoneNumber) {
            this.account = account;
            this.uid = uid;
            this.loginAction = loginAction;
            this.additionalActionResponse = additionalActionResponse;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public String toString() {
            // Leaves out additionalActionResponse and phoneNumber, so the event report carries
            // neither.
            return "Success(account=" + account + ", uid=" + uid + ", loginAction=" + loginAction + ')';
        }
    }

    /** SAML SSO: the url to authorize at. */
    public static final class SocialAuth extends BouncerEvent {
        public final String name;

        public SocialAuth(String name) {
            this.name = name;
        }
    }

    /** A social network named by its raw config name. */
    public static final class SocialConfigAuth extends BouncerEvent {
        public final String name;

        public SocialConfigAuth(String name) {
            this.name = name;
        }
    }

    public static final class Errors extends BouncerEvent {
        /**
         * Kept as given; the list is not copied.
         */
        public final List<SlothError> errors;

        public Errors(List<SlothError> errors) {
            this.errors = errors;
        }
    }

    public static final class PhoneNumberEntered extends BouncerEvent {
        public final String number;

        public PhoneNumberEntered(String number) {
            this.number = number;
        }
    }

    public static final class OpenUrl extends BouncerEvent {
        public final String url;
        public final String purpose;

        public OpenUrl(String url, String purpose) {
            this.url = url;
            this.purpose = purpose;
        }
    }

    public static final class DeletedAccount extends BouncerEvent {
        public final Uid uid;

        public DeletedAccount(Uid uid) {
            this.uid = uid;
        }
    }

    // What the bouncer screen went through, as its state report names it.
    public static final class Close extends BouncerEvent {
        public static final Close INSTANCE = new Close();
    }

    public static final class ShowRoundabout extends BouncerEvent {
        public static final ShowRoundabout INSTANCE = new ShowRoundabout();
    }

    public static final class SlothFailedToProcess extends BouncerEvent {
        public static final SlothFailedToProcess INSTANCE = new SlothFailedToProcess();
    }

    public static final class FinishWithResult extends BouncerEvent {
        public final Uid uid;

        public FinishWithResult(Uid uid) {
            this.uid = uid;
        }
    }

    /**
     * These events have no fields and no shared instance, so each use makes a new object, and two
     * of them are never equal.
     */
    public static final class ErrorOccurred extends BouncerEvent {
    }

    public static final class ProcessEvent extends BouncerEvent {
    }

    public static final class SlothEvent extends BouncerEvent {
    }

    public static final class StartSloth extends BouncerEvent {
    }

    public static final class ChangeAccount extends BouncerEvent {
    }

    public static final class DeleteAccount extends BouncerEvent {
    }

    /**
     * Gives the simple class name, such as "BackPressed"; BouncerModel sends this string as the
     * event parameter of its report, and only Success overrides it.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
