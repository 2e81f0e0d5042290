/*
 * Runs one action per kind when posted. Kind 2 polls a magic-link status for a ZentavioTrack until
 * the link is confirmed, expires, fails, or the interaction's pending request is cancelled, and
 * then either logs in or continues registration. Kind 3 scrolls a name form down to a TextView.
 * Kind 4 reattaches a phone-number formatter to a login field depending on its text. The kind 2
 * branch blocks its thread with sleeps and network requests, and every path through it ends by
 * setting the interaction's pulling value to false.
 */
package app.support;

import android.os.SystemClock;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import com.yandex.passport.internal.interaction.AccountPullingInteraction;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.legacy.async.AbstractTask;
import logging.DebugLogger;
import logging.LogLevel;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;

/**
 * The account screens' kinds of the merged DispatchRunnable, moved out: kind picks the action, and
 * target and argument are cast to whatever that kind expects. Kind 2 is the magic-link polling
 * that AccountPullingInteraction.fetch runs.
 */
public final class PassportDispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(). It is final, so an instance always performs the same action
     * each time it is posted.
     */
    public final int kind;

    /**
     * For kind 2 this is the ZentavioTrack, for kind 3 the name fragment, and for kind 4 the
     * SocialButtonsHolder.
     */
    public final Object target;

    /**
     * For kind 2 this is the AccountPullingInteraction, for kind 3 the TextView to reveal, and for
     * kind 4 the IdentifierFragment.
     */
    public final Object argument;

    public PassportDispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The fields are copied into locals once. Each branch then casts them to the types its
        // kind needs, and a mismatch throws ClassCastException.
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 2: {
                // The track supplies the environment, poll interval, expiry and track id. The
                // interaction supplies the request, the callbacks and the pending request that
                // controls the loop.
                ZentavioTrack zentavioTrack = (ZentavioTrack) target;
                AccountPullingInteraction accountPullingInteraction = (AccountPullingInteraction) argument;
                int ignoredConstant = AccountPullingInteraction.retryCount;
                Intrinsics.f("$currentTrack", zentavioTrack);
                Intrinsics.f("this$0", accountPullingInteraction);
                // The converter and the failure callback are read once, so every error reported
                // during this run goes to the same callback.
                com.yandex.passport.internal.ui.domik.ZentavioErrors zentavioRouter = accountPullingInteraction.zentavioRouter;
                Function2<ZentavioTrack, com.yandex.passport.internal.ui.AuthError, Unit> function2 = accountPullingInteraction.onNeedsAction;
                com.yandex.passport.internal.Environment environment = zentavioTrack.getEnvironment();
                int pollIntervalSeconds = zentavioTrack.pollInterval;
                // A non-positive interval from the track falls back to pollIntervalMillis. For
                // example, 3 gives 3000 ms.
                long pollInterval = pollIntervalSeconds > 0 ? TimeUnit.SECONDS.toMillis(pollIntervalSeconds) : AccountPullingInteraction.pollIntervalMillis;
                accountPullingInteraction.clock.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int expiresInSeconds = zentavioTrack.expiresIn;
                // This is an absolute elapsedRealtime deadline, so wall-clock changes do not
                // affect it, and 0 means no deadline. For example, q = 600 at now = 1,000,000
                // gives 1,600,000.
                long expiresAt = expiresInSeconds > 0 ? TimeUnit.SECONDS.toMillis(expiresInSeconds) + elapsedRealtime : 0L;
                DebugLogger debugLogger = DebugLogger.INSTANCE;
                debugLogger.getClass();
                if (DebugLogger.isEnabled()) {
                    DebugLogger.log(debugLogger, LogLevel.DEBUG, null, "pollInterval=" + pollInterval + " now=" + elapsedRealtime + " expiresIn=" + expiresAt, 8);
                }
                // Starts unconfirmed, so the status counts as unconfirmed until a request actually
                // returns a confirmation (each field with the requirement a missing key gets).
                com.yandex.passport.internal.network.response.MagicLinkStatusResponse response = new com.yandex.passport.internal.network.response.MagicLinkStatusResponse(false,
                        new com.yandex.passport.internal.network.response.AuthResponse(1, 1, 1));
                // Set only after an IOException has been reported. A non-IO failure ends the loop,
                // so this flag never needs to be set for one.
                boolean errorReported = false;
                com.yandex.passport.legacy.async.AsyncResult pendingRequest;
                // Polls the magic link status until it is confirmed, expires or the request is cancelled.
                do {
                    try {
                        // The loop sleeps before every request, including the first.
                        com.yandex.passport.common.TimeUtils.sleep(pollInterval);
                        MagicLinkStatusRequest statusRequest = accountPullingInteraction.magicLinkStatusRequest;
                        Intrinsics.f("useCase", statusRequest);
                        // A throw here jumps straight to the catch and skips the expiry check for
                        // that round. As a result, a run of IOExceptions never reaches the
                        // deadline, and polling goes on for as long as the pending request lasts.
                        response = statusRequest.fetchStatus(environment, zentavioTrack.requireTrackId());
                        long elapsedRealtime2 = SystemClock.elapsedRealtime();
                        DebugLogger debugLogger2 = DebugLogger.INSTANCE;
                        debugLogger2.getClass();
                        if (DebugLogger.isEnabled()) {
                            StringBuilder sb2 = new StringBuilder("now2=");
                            sb2.append(elapsedRealtime2);
                            sb2.append(" (expiresIn-now2)=");
                            sb2.append(expiresAt - elapsedRealtime2);
                            DebugLogger.log(debugLogger2, LogLevel.DEBUG, null, sb2.toString(), 8);
                        }
                        // Expiry is checked only after a request has completed. The expired error
                        // is reported once and polling stops.
                        if (expiresAt != 0L && elapsedRealtime2 > expiresAt) {
                            if (DebugLogger.isEnabled()) {
                                DebugLogger.log(debugLogger2, LogLevel.DEBUG, null, "session expired", 8);
                            }
                            function2.invoke(zentavioTrack, new com.yandex.passport.internal.ui.AuthError("magic_link.expired", 0));
                            break;
                        }
                    } catch (Throwable th) {
                        // Only the first failure is reported. IOExceptions keep polling without
                        // further reports, while any other Throwable ends the loop. After a
                        // failure, response keeps its previous value.
                        if (!errorReported) {
                            function2.invoke(zentavioTrack, zentavioRouter.convert(th));
                        }
                        if (!(th instanceof IOException)) {
                            break;
                        }
                        errorReported = true;
                    }
                    // A confirmed status ends polling at once, without checking the pending
                    // request.
                    if (response.getMagicLinkConfirmed()) {
                        break;
                    }
                    // Polling repeats only while the pending request is set and not cancelled. No
                    // pending request ends the loop after a single attempt.
                    pendingRequest = accountPullingInteraction.pendingRequest;
                } while (pendingRequest instanceof AbstractTask && !((AbstractTask) pendingRequest).cancelled);
                // The pending request is read again here because it can change while polling.
                if (response.getMagicLinkConfirmed()) {
                    com.yandex.passport.legacy.async.AsyncResult pendingRequest2 = accountPullingInteraction.pendingRequest;
                    // If the request was cancelled during polling, a confirmed link is dropped:
                    // neither the success nor the failure callback fires, and only pulling is
                    // reset.
                    if (pendingRequest2 instanceof AbstractTask && !((AbstractTask) pendingRequest2).cancelled) {
                        try {
                            // A registration track goes on as a copy carrying the auth response.
                            // Otherwise the login result is delivered, but only if the request is
                            // still pending after the login returns.
                            if (zentavioTrack.isRegistration) {
                                ZentavioTrack updatedTrack = zentavioTrack.withAuthResponse(response.getAuthResponse());
                                accountPullingInteraction.onError.invoke(updatedTrack);
                            } else {
                                com.yandex.passport.internal.ui.domik.ZentavioResult result = accountPullingInteraction.zentavioLoginHelper.authorizeByTrackId(zentavioTrack.getEnvironment(), zentavioTrack.requireTrackId());
                                com.yandex.passport.legacy.async.AsyncResult pendingRequest3 = accountPullingInteraction.pendingRequest;
                                if (pendingRequest3 instanceof AbstractTask && !((AbstractTask) pendingRequest3).cancelled) {
                                    accountPullingInteraction.onAuthorized.invoke(zentavioTrack, result);
                                }
                            }
                        } catch (Throwable th2) {
                            // Failures of the login or of the registration callback go to the same
                            // failure callback as polling errors. Here there is no special
                            // handling for IOException and no once-only rule.
                            function2.invoke(zentavioTrack, zentavioRouter.convert(th2));
                        }
                    }
                }
                // The pulling flag is reset to FALSE after every path out of the polling and
                // result handling.
                accountPullingInteraction.pulling.l(Boolean.FALSE);
                return;
            }
            case 3: {
                com.yandex.passport.internal.ui.domik.base.BaseDomikFragment baseNameFragment = (com.yandex.passport.internal.ui.domik.common.BaseNameFragment) target;
                TextView textView = (TextView) argument;
                int ignoredConstant = com.yandex.passport.internal.ui.domik.common.BaseNameFragment.MARKER;
                Intrinsics.f("this$0", baseNameFragment);
                Intrinsics.f("$target", textView);
                ScrollView scrollView = baseNameFragment.scrollView;
                Intrinsics.c(scrollView);
                // Scrolls vertically to the bottom edge of the given TextView and leaves the
                // horizontal position at 0.
                scrollView.smoothScrollTo(0, textView.getBottom());
                return;
            }
            case 4: {
                com.yandex.passport.internal.ui.domik.identifier.SocialButtonsHolder socialButtonsHolder = (com.yandex.passport.internal.ui.domik.identifier.SocialButtonsHolder) target;
                com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment identifierFragment = (com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment) argument;
                String ignoredName = com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment.TAG;
                Intrinsics.f("$this_with", socialButtonsHolder);
                Intrinsics.f("this$0", identifierFragment);
                PhoneNumberFormattingTextWatcher phoneNumberFormattingTextWatcher = identifierFragment.phoneNumberWatcher;
                EditText editText = socialButtonsHolder.loginInput;
                // The watcher is always removed first, so it is never attached twice. It is
                // reattached only when the text starts with "+".
                editText.removeTextChangedListener(phoneNumberFormattingTextWatcher);
                // The comparison is case-sensitive. For example, "+7..." keeps the formatter
                // attached, while "7..." or an email address leaves the field without it.
                if (kotlin.text.StringsKt.startsWith(editText.getText().toString(), "+", false)) {
                    editText.addTextChangedListener(phoneNumberFormattingTextWatcher);
                    return;
                }
                return;
            }
            // Any kind other than 2, 3 or 4 returns here without touching target or argument.
            default:
                return;
        }
    }
}
