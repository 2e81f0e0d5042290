/*
 * Each event class puts its group name and a dot before the given suffix: SmartLock("request")
 * becomes "smartlock.request", and SocialRegistration("reg_not_required") becomes
 * "social_reg.reg_not_required".
 */
package com.yandex.passport.internal.analytics;

/**
 * Tracker event names of the smart lock and social registration steps, grouped like AnalyticsEvent.
 */
public final class AnalyticsTrackerEvent {

    public static final class SmartLock extends AnalyticsEvent.BaseAnalyticsEvent {

        /**
         * Request is the only predefined SmartLock event; the public constructor builds any other
         * name with the same prefix.
         */
        public static final SmartLock Request = new SmartLock("request");

        public SmartLock(String str) {
            super("smartlock.".concat(str));
        }
    }

    public static final class SocialRegistration extends AnalyticsEvent.BaseAnalyticsEvent {

        public static final SocialRegistration REG_NOT_REQUIRED = new SocialRegistration("reg_not_required");

        public SocialRegistration(String str) {
            super("social_reg.".concat(str));
        }
    }
}
