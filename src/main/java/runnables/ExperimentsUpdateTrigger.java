/*
 * Two-argument function that takes a social registration track and a list of logins. It reports an
 * event, then routes to the next step, and always returns Unit.
 */
package runnables;

import com.yandex.passport.internal.analytics.AnalyticsEvent2;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The social registration's name step got the logins the backend suggests: the step is reported and
 * the login step shows them.
 */
public final class ExperimentsUpdateTrigger implements Function2<SocialRegistrationTrack, List<String>, Unit> {
    public final ZentavioStatefulReporter statefulReporter;
    public final SocialRegRouter socialRegRouter;

    public ExperimentsUpdateTrigger(ZentavioStatefulReporter statefulReporter, SocialRegRouter socialRegRouter) {
        this.statefulReporter = statefulReporter;
        this.socialRegRouter = socialRegRouter;
    }

    @Override
    public Unit invoke(SocialRegistrationTrack track, List<String> logins) {
        // The suggestion event is sent before the screen changes, so it is recorded even if
        // showing the next step fails.
        statefulReporter.reportEvent(AnalyticsEvent2.suggestionRequested);
        // The router gets the track returned by withLoginSuggestions with these logins, not the
        // track that was passed in.
        socialRegRouter.showChooseLogin(track.withLoginSuggestions(logins));
        return Unit.INSTANCE;
    }
}
