package app.support;

import android.net.Uri;
import android.os.SystemClock;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.f1_2;
import com.yandex.passport.internal.analytics.w0_2;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.interaction.q_2;
import com.yandex.passport.internal.network.backend.requests.q1_2;
import com.yandex.passport.internal.ui.zentavio.h0_2;
import logging.DebugLogger;
import logging.LogLevel;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import app.runnables.StartActivityAction;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.i_2;
import app.text.StringUtils;
import s.SourceHasher;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

/**
 * The account screens' kinds of the merged DispatchRunnable, moved out: kind picks the action, and
 * target and argument are cast to whatever that kind expects.
 */
public final class PassportDispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public PassportDispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 1: {
                com.yandex.passport.internal.MasterAccount currentAccount = null;
                com.yandex.passport.internal.interaction.j_2 accountsInteraction = (com.yandex.passport.internal.interaction.j_2) target;
                com.yandex.passport.internal.properties.LoginProperties loginProperties = (com.yandex.passport.internal.properties.LoginProperties) argument;
                accountsInteraction.getClass();
                ArrayList accounts;
                com.yandex.passport.internal.AccountsSnapshot accountsSnapshot;
                // If reading accounts throws SecurityException, both the list and the snapshot
                // fall back to empty. The deeplink is still dispatched, just with no accounts and
                // no current account.
                try {
                    accountsSnapshot = accountsInteraction.d.a();
                    accounts = accountsSnapshot.g();
                } catch (SecurityException e) {
                    com.yandex.passport.legacy.LegacyLogger.error("SecurityException: ", e);
                    accounts = new ArrayList();
                    accountsSnapshot = new com.yandex.passport.internal.AccountsSnapshot(new ArrayList());
                }
                com.yandex.passport.internal.entities.AccountFilter accountFilter = loginProperties.filter;
                // When this flag is set, the filter is rebuilt with SOCIAL passed to its builder
                // before any accounts are filtered.
                if (loginProperties.p_2.d) {
                    com.yandex.passport.internal.entities.AccountFilter.Builder builder = new com.yandex.passport.internal.entities.AccountFilter.Builder(accountFilter);
                    builder.includeType(com.yandex.passport.api.AccountType.SOCIAL);
                    accountFilter = builder.build();
                }
                com.yandex.passport.api.AccountType liteType = com.yandex.passport.api.AccountType.LITE;
                // LITE goes through the builder only when b() reports it absent, so the filter is
                // rebuilt for it at most once.
                if (!accountFilter.getAccountTypes().contains(liteType)) {
                    com.yandex.passport.internal.entities.AccountFilter.Builder builder2 = new com.yandex.passport.internal.entities.AccountFilter.Builder(accountFilter);
                    builder2.includeType(liteType);
                    accountFilter = builder2.build();
                }
                ArrayList filteredAccounts = accountFilter.filter(accounts);
                com.yandex.passport.internal.links.b_2 linkSession = (com.yandex.passport.internal.links.b_2) ((StartActivityAction) accountsInteraction.e).target;
                com.yandex.passport.internal.MasterAccount lastAccount = linkSession.i.a();
                // currentAccount stays null when there is no last account, when it has no uid, or
                // when the snapshot lookup finds nothing.
                if (lastAccount != null) {
                    Uid uid = lastAccount.uid;
                    if (uid != null) {
                        currentAccount = accountsSnapshot.e(uid);
                    }
                }
                // Finds the link mode whose path matches the deeplink; 0 means none matched.
                int[] modes = SourceHasher.values(2);
                int length = modes.length;
                int index = 0;
                Uri uri;
                int mode;
                while (true) {
                    uri = linkSession.k;
                    if (index >= length) {
                        mode = 0;
                        break;
                    }
                    mode = modes[index];
                    if (Intrinsics.a(w0_2.b(mode), uri.getPath())) {
                        break;
                    }
                    index++;
                }
                // A path that matches no mode throws, so nothing is delivered to m for an unknown
                // link.
                if (mode == 0) {
                    throw new UnsupportedOperationException(f1_2.b("Unknown deeplink ", uri));
                }
                // Ordinal 0 uses the deeplink itself. Ordinal 1 unwraps the link held in its "url"
                // query parameter. Any other ordinal throws.
                int ordinal = SourceHasher.ordinal(mode);
                Uri linkUri;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    linkUri = Uri.parse(uri.getQueryParameter("url"));
                    Intrinsics.e("{\n                val ur\u2026.parse(url)\n            }", linkUri);
                } else {
                    linkUri = uri;
                }
                // BrowserName is read from the outer deeplink, not from the unwrapped link, and
                // may be null.
                String browserName = uri.getQueryParameter("BrowserName");
                linkSession.m.l(new com.yandex.passport.internal.links.a_2(linkUri, currentAccount, filteredAccounts, mode, browserName));
                return;
            }
            case 2: {
                h0_2 zentavioTrack = (h0_2) target;
                q_2 accountPullingInteraction = (q_2) argument;
                int ignoredConstant = q_2.m;
                Intrinsics.f("$currentTrack", zentavioTrack);
                Intrinsics.f("this$0", accountPullingInteraction);
                com.yandex.passport.internal.ui.zentavio.r_2 zentavioRouter = accountPullingInteraction.g;
                Function2<h0_2, com.yandex.passport.internal.ui.AuthError, Unit> function2 = accountPullingInteraction.i;
                com.yandex.passport.internal.g_2 environment = zentavioTrack.h();
                int pollIntervalSeconds = zentavioTrack.p;
                // A non-positive interval from the track falls back to q_2.l. For example, p = 3
                // gives 3000 ms.
                long pollInterval = pollIntervalSeconds > 0 ? TimeUnit.SECONDS.toMillis(pollIntervalSeconds) : q_2.l;
                accountPullingInteraction.f.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int expiresInSeconds = zentavioTrack.q;
                // This is an absolute elapsedRealtime deadline, so wall-clock changes do not
                // affect it, and 0 means no deadline. For example, q = 600 at now = 1,000,000
                // gives 1,600,000.
                long expiresAt = expiresInSeconds > 0 ? TimeUnit.SECONDS.toMillis(expiresInSeconds) + elapsedRealtime : 0L;
                DebugLogger debugLogger = DebugLogger.INSTANCE;
                debugLogger.getClass();
                if (DebugLogger.isEnabled()) {
                    DebugLogger.log(debugLogger, LogLevel.DEBUG, null, "pollInterval=" + pollInterval + " now=" + elapsedRealtime + " expiresIn=" + expiresAt, 8);
                }
                // Starts with a = false, so the status counts as unconfirmed until a request
                // actually returns a confirmation.
                com.yandex.passport.internal.network.response.j_2 response = new com.yandex.passport.internal.network.response.j_2(false,
                        com.yandex.passport.internal.network.response.g_2.d);
                boolean errorReported = false;
                com.yandex.passport.legacy.lx.h_2 pendingRequest;
                // Polls the magic link status until it is confirmed, expires or the request is cancelled.
                do {
                    try {
                        // The loop sleeps before every request, including the first.
                        com.yandex.passport.common.a_2.b(pollInterval);
                        q1_2 statusRequest = accountPullingInteraction.d;
                        q1_2.a_2 params = new q1_2.a_2(environment, zentavioTrack.m());
                        Intrinsics.f("useCase", statusRequest);
                        response = (com.yandex.passport.internal.network.response.j_2) i_2.d(new com.yandex.passport.internal.network.backend.l_2((com.yandex.passport.internal.network.backend.b_2) statusRequest, params, null));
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
                            function2.invoke(zentavioTrack, zentavioRouter.a(th));
                        }
                        if (!(th instanceof IOException)) {
                            break;
                        }
                        errorReported = true;
                    }
                    if (response.a) {
                        break;
                    }
                    // Polling repeats only while k is non-null and its a flag is unset. A null k
                    // ends the loop after a single attempt.
                    pendingRequest = accountPullingInteraction.k;
                } while (pendingRequest != null && !pendingRequest.a);
                // k is read again here because it can change while polling.
                if (response.a) {
                    com.yandex.passport.legacy.lx.h_2 pendingRequest2 = accountPullingInteraction.k;
                    if (pendingRequest2 != null && !pendingRequest2.a) {
                        try {
                            // With o set, a track copy carrying response.b goes to j. Otherwise
                            // the result of e.a goes to h, but only if k is still pending after
                            // that call returns.
                            if (zentavioTrack.o) {
                                h0_2 updatedTrack = h0_2.o(zentavioTrack, null, null, null, null, response.b, false, 0, 0, 0, 16127);
                                accountPullingInteraction.j.invoke(updatedTrack);
                            } else {
                                com.yandex.passport.internal.ui.zentavio.u_2 result = accountPullingInteraction.e.a(zentavioTrack.h(), zentavioTrack.m());
                                com.yandex.passport.legacy.lx.h_2 pendingRequest3 = accountPullingInteraction.k;
                                if (pendingRequest3 != null && !pendingRequest3.a) {
                                    accountPullingInteraction.h.invoke(zentavioTrack, result);
                                }
                            }
                        } catch (Throwable th2) {
                            function2.invoke(zentavioTrack, zentavioRouter.a(th2));
                        }
                    }
                }
                // c is reset to FALSE after every path out of the polling and result handling.
                accountPullingInteraction.c.l(Boolean.FALSE);
                return;
            }
            case 3: {
                com.yandex.passport.internal.ui.zentavio.base.b_2 baseNameFragment = (com.yandex.passport.internal.ui.zentavio.common.h_2) target;
                TextView textView = (TextView) argument;
                int ignoredConstant = com.yandex.passport.internal.ui.zentavio.common.h_2.y0;
                Intrinsics.f("this$0", baseNameFragment);
                Intrinsics.f("$target", textView);
                ScrollView scrollView = baseNameFragment.e0;
                Intrinsics.c(scrollView);
                // Scrolls vertically to the bottom edge of the given TextView and leaves the
                // horizontal position at 0.
                scrollView.smoothScrollTo(0, textView.getBottom());
                return;
            }
            case 4: {
                com.yandex.passport.internal.ui.zentavio.identifier.d_2 socialButtonsHolder = (com.yandex.passport.internal.ui.zentavio.identifier.d_2) target;
                com.yandex.passport.internal.ui.zentavio.identifier.a_2 identifierFragment = (com.yandex.passport.internal.ui.zentavio.identifier.a_2) argument;
                String ignoredName = com.yandex.passport.internal.ui.zentavio.identifier.a_2.B0;
                Intrinsics.f("$this_with", socialButtonsHolder);
                Intrinsics.f("this$0", identifierFragment);
                PhoneNumberFormattingTextWatcher phoneNumberFormattingTextWatcher = identifierFragment.u0;
                EditText editText = socialButtonsHolder.c;
                // The watcher is always removed first, so it is never attached twice. It is
                // reattached only when the text starts with "+".
                editText.removeTextChangedListener(phoneNumberFormattingTextWatcher);
                if (StringUtils.startsWith(false, editText.getText().toString(), "+")) {
                    editText.addTextChangedListener(phoneNumberFormattingTextWatcher);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
