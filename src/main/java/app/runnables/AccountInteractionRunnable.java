/*
 * Runs one of two sign-in steps chosen by kind, casting first and second to the types that kind
 * expects. Kind 2 authorizes the track's login and passes the result, or a mapped AuthError, to
 * the interaction's callbacks. Every other kind finds a mail provider from the login's domain,
 * asking the resolver about unknown domains. It then either publishes the login and provider or
 * moves to the login step, and failures become AuthErrors on errorData.
 */
package app.runnables;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.interaction.LoginInteraction;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.social.gimap.GimapError;
import com.yandex.passport.internal.ui.social.gimap.GimapIdentifierViewModel;
import com.yandex.passport.internal.ui.social.gimap.GimapNavigation;
import com.yandex.passport.internal.ui.social.gimap.GimapViewModel;
import com.yandex.passport.internal.ui.social.gimap.MailProvider;
import com.yandex.passport.internal.ui.util.StateLiveData;
import kotlin.text.StringsKt;
import util.ValuePair;
import java.io.IOException;

import checks.NullChecks;

/**
 * Kind 2 (a LoginInteraction with an AuthTrack) and the GIMAP login (any other kind) moved out of
 * InteractionRunnable.
 */
public final class AccountInteractionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public AccountInteractionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // The casts run before any try, so a mismatched first or second throws ClassCastException
        // out of run instead of reaching an error callback.
        switch (this.kind) {
            case 2:
                LoginInteraction loginInteraction = (LoginInteraction) this.first;
                AuthTrack authTrack = (AuthTrack) this.second;
                NullChecks.checkParameter("this$0", loginInteraction);
                StateLiveData loading = loginInteraction.showProgress;
                NullChecks.checkParameter("$track", authTrack);
                // Progress is turned off on both success and failure, before the callback runs, so
                // callbacks see loading already false.
                try {
                    ZentavioResult result = loginInteraction.authHelper.authorize(authTrack.getEnvironment(), authTrack.getLogin());
                    loading.l(Boolean.FALSE);
                    // onSuccess runs inside the try, so an exception it throws is also mapped and
                    // passed to onError, with loading set false a second time.
                    loginInteraction.onSuccess.invoke(authTrack, result);
                    return;
                } catch (Throwable throwable) {
                    loading.l(Boolean.FALSE);
                    AuthError error = loginInteraction.errors.exceptionToErrorCode(throwable);
                    // The mapped error must not be null; a null from the mapper throws here
                    // instead of reaching onError.
                    NullChecks.checkExpression("errors.exceptionToErrorCode(throwable)", error);
                    loginInteraction.onError.invoke(error);
                    return;
                }
            default:
                // Any kind other than 2 lands here, so first must be a GimapIdentifierViewModel
                // and second a String login or null.
                GimapIdentifierViewModel viewModel = (GimapIdentifierViewModel) this.first;
                String loginValue = (String) this.second;
                androidx.lifecycle.u_2 errorData = viewModel.errorData;
                EventReporter2 eventReporter = viewModel.eventReporter;
                try {
                    // The part after '@' selects the mail provider
                    String domain;
                    if (loginValue != null) {
                        domain = loginValue.substring(StringsKt.indexOf(loginValue, "@", 0, false) + 1);
                        NullChecks.checkExpression("this as java.lang.String).substring(startIndex)", domain);
                    } else {
                        // A null login yields an empty domain, but the null login itself is still
                        // passed on to the resolver and to checkParameter.
                        domain = "";
                    }
                    MailProvider provider = MailProvider.fromDomain(domain);
                    GimapViewModel gimapViewModel = viewModel.gimapViewModel;
                    // Unknown domains fall back to the resolver, which may do network work, hence
                    // the IOException branch below.
                    if (provider == null) {
                        provider = viewModel.providerResolver.resolve(gimapViewModel.environment, loginValue);
                    }
                    // A recognised provider stores the login and provider pair; OTHER moves to the
                    // plain login step instead.
                    if (provider != MailProvider.OTHER) {
                        // getClass throws NullPointerException when gimapViewModel is null, and
                        // the Throwable branch then reports that as an unknown error.
                        gimapViewModel.getClass();
                        NullChecks.checkParameter("login", loginValue);
                        // Login and provider are published together, so observers get both in one
                        // update.
                        gimapViewModel.providerData.l(new ValuePair<>(loginValue, provider));
                    } else {
                        viewModel.nextStep.l(GimapNavigation.Step.LOGIN);
                    }
                } catch (IOException ioException) {
                    // This IOException catch must stay before the Throwable catch; in the other
                    // order Java rejects it as unreachable.
                    eventReporter.reportError(ioException);
                    errorData.l(new AuthError("network error", ioException));
                } catch (Throwable throwable) {
                    eventReporter.reportError(throwable);
                    // Everything else, Errors included, is reported and published with GIMAP's
                    // unknown-error code.
                    errorData.l(new AuthError(GimapError.UNKNOWN_ERROR.errorCode, throwable));
                }
                // Progress is cleared after success and both error paths.
                viewModel.showProgress.l(Boolean.FALSE);
                return;
        }
    }
}
