/*
 * Defines the sloth flow's analytics events as a closed set of subclasses. Each subclass fixes an
 * integer event id and builds a string-keyed parameter map from its constructor arguments. Callers
 * build an event and pass it to SlothReporter.report, as SlothEventHandler does with EventData for
 * every UI action, auth action and result it forwards. Events that take no arguments use the
 * one-argument constructor, which gives them an empty map, and each exposes a shared instance.
 */
package com.yandex.passport.sloth;

import androidx.appcompat.widget.f1_2;

import java.util.Map;

import app.pelledex.CollectionUtils;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import com.yandex.passport.internal.report.reporters.ReportFormatter;
import com.yandex.passport.sloth.data.Destination;
import com.yandex.passport.sloth.data.RegistrationType;
import com.yandex.passport.sloth.ui.SlothFailure;
import com.yandex.passport.sloth.url.SlothUrl;

/**
 * Base of every event; both fields are final and set once in a constructor.
 */
public abstract class SlothAnalyticsEvent {
    /**
     * Each nested subclass passes its own constant, and no two of them share a value, so the id
     * alone tells the event kind apart.
     */
    public final int eventId;

    /**
     * Parameters keyed by fixed names such as "url" or "reason"; the map passed in is stored as
     * given, not copied.
     */
    public final Map<String, String> params;

    /**
     * Takes a raw Map, so the String-to-String typing of params is not checked at this point.
     */
    public SlothAnalyticsEvent(int eventId, Map params) {
        this.eventId = eventId;
        this.params = params;
    }

    /**
     * Used by the parameterless events Shown, Closed, Cancelled and Opened, giving them an empty
     * map rather than null.
     */
    public SlothAnalyticsEvent(int eventId) {
        this(eventId, MapsKt.emptyMap());
    }

    public static final class RegistrationStarted extends SlothAnalyticsEvent {
        /**
         * The int mode is turned into text by ReportFormatter.describeRegistrationTrack before it
         * is stored; a null regType throws when its value is read.
         */
        public RegistrationStarted(int mode, RegistrationType regType) {
            super(1, MapsKt.mapOf(
                    new Pair<>("mode", ReportFormatter.describeRegistrationTrack(mode)),
                    new Pair<>("reg_type", regType.value)
            ));
        }
    }

    public static final class Error extends SlothAnalyticsEvent {
        public Error(String message) {
            // Shares the "error" key with ErrorWithCode; only the id, 4 versus 21, tells the two
            // apart.
            super(4, CollectionUtils.mapOf(new Pair<>("error", message)));
        }
    }

    public static final class UiWish extends SlothAnalyticsEvent {
        public UiWish(String wishData) {
            super(19, CollectionUtils.mapOf(new Pair<>("ui_wish", wishData)));
        }
    }

    public static final class UiError extends SlothAnalyticsEvent {
        public UiError(String errorDescription) {
            super(18, CollectionUtils.mapOf(new Pair<>("ui_error", errorDescription)));
        }
    }

    public static final class Url extends SlothAnalyticsEvent {
        public Url(String url) {
            super(15, f1_2.c("url", url));
        }
    }

    public static final class UrlResult extends SlothAnalyticsEvent {
        public UrlResult(String url, SlothUrl urlResult) {
            // Logs the input url under the same "url" key as Url, plus the SlothUrl's toString
            // under "result"; a null urlResult throws.
            super(16, MapsKt.mapOf(
                    new Pair<>("url", url),
                    new Pair<>("result", urlResult.toString())
            ));
        }
    }

    public static final class UiEvent extends SlothAnalyticsEvent {
        public UiEvent(SlothFailure uiEvent) {
            super(17, f1_2.c("ui_event", uiEvent.toString()));
        }
    }

    public static final class EventData extends SlothAnalyticsEvent {
        public EventData(String eventData) {
            // SlothEventHandler reports every forwarded UI action, auth action and result through
            // this event, so the text here is whatever that handler built.
            super(14,
                    CollectionUtils.mapOf(
                            new Pair<>("eventData",
                                    eventData)
                    )
            );
        }
    }

    public static final class Message2 extends SlothAnalyticsEvent {
        public Message2(String message) {
            // Message2 and Notice both write the "message" key; ids 6 and 7 separate them.
            super(6,
                    CollectionUtils.mapOf(
                            new Pair<>("message",
                                    message)
                    )
            );
        }
    }

    public static final class Notice extends SlothAnalyticsEvent {
        public Notice(String message) {
            super(7, CollectionUtils.mapOf(new Pair<>("message", message)));
        }
    }

    public static final class Shown extends SlothAnalyticsEvent {
        /**
         * Shared instance for this argument-free event; the constructor stays public, and since
         * equals is not overridden, a new Shown() does not equal it.
         */
        public static final SlothAnalyticsEvent.Shown instance = new Shown();

        public Shown() {
            super(13);
        }
    }

    public static final class Closed extends SlothAnalyticsEvent {
        public static final SlothAnalyticsEvent.Closed instance = new Closed();

        public Closed() {
            super(9);
        }
    }

    public static final class Cancelled extends SlothAnalyticsEvent {
        public static final SlothAnalyticsEvent.Cancelled instance = new Cancelled();

        public Cancelled() {
            super(3);
        }
    }

    public static final class SocialConfiguration extends SlothAnalyticsEvent {
        public SocialConfiguration(String socialConfiguration) {
            super(11, f1_2.c("socialConfiguration", socialConfiguration));
        }
    }

    public static final class AnalyticsFrom extends SlothAnalyticsEvent {
        public AnalyticsFrom(String analyticsFrom) {
            // A null source is stored as an empty string, so the map never holds null for this
            // key.
            super(2, f1_2.c("analytics_from", analyticsFrom == null ? "" : analyticsFrom));
        }
    }

    public static final class Reason extends SlothAnalyticsEvent {
        public Reason(String reason) {
            super(5, f1_2.c("reason", reason));
        }
    }

    public static final class Variant extends SlothAnalyticsEvent {
        public Variant(Destination variant) {
            // The Destination is logged through its toString; a null variant throws.
            super(12, f1_2.c("variant", variant.toString()));
        }
    }

    public static final class Opened extends SlothAnalyticsEvent {
        public static final SlothAnalyticsEvent.Opened instance = new Opened();

        public Opened() {
            super(10);
        }
    }

    public static final class ErrorWithCode extends SlothAnalyticsEvent {
        public ErrorWithCode(String error) {
            super(21, f1_2.c("error", error));
        }
    }

    public static final class StateChangedEvent extends SlothAnalyticsEvent {
        public StateChangedEvent(String from, String to) {
            // Records a transition as two entries, "from" and "to", taken as given with no check
            // that they differ.
            super(20, MapsKt.mapOf(
                    new Pair<>("from", from),
                    new Pair<>("to", to)
            ));
        }
    }
}
