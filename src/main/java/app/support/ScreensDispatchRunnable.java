/*
 * For kind 1, collects the accounts a link screen offers and the current account, works out the
 * link mode from the deeplink path, and posts these together with the link to open to
 * linkSession.m. Every other kind does nothing. The accounts come from a single snapshot read and
 * are filtered by the login properties' filter, with LITE, and optionally SOCIAL, added through
 * its builder. The current account is looked up by uid in that same snapshot. An unknown path or
 * an unsupported mode throws out of run() before anything is posted.
 */
package app.support;

import android.net.Uri;
import androidx.appcompat.widget.f1_2;
import com.yandex.passport.internal.analytics.LinkModeNames;
import com.yandex.passport.internal.entities.Uid;
import ii.Intrinsics;
import app.runnables.StartActivityAction;
import java.util.ArrayList;
import s.SourceHasher;
import kotlin.NoWhenBranchMatchedException;

/**
 * Kind 1 of the merged DispatchRunnable, moved out of PassportDispatchRunnable: the link screen's
 * accounts step. It reads and filters the stored accounts, picks the link mode whose path the link
 * has and posts the result to the screen's view model.
 */
public final class ScreensDispatchRunnable implements Runnable {

    /**
     * Only kind 1 has an action; every other kind returns at once.
     */
    public final int kind;

    /**
     * For kind 1, the accounts interaction: its d reads the snapshot and its e leads to the link
     * session.
     */
    public final Object target;

    /**
     * For kind 1, the LoginProperties whose filter and visual properties shape the account list.
     */
    public final Object argument;

    public ScreensDispatchRunnable(int kind, Object target, Object argument) {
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
                    accountsSnapshot = accountsInteraction.d.retrieve();
                    accounts = accountsSnapshot.getMasterAccounts();
                } catch (SecurityException e) {
                    com.yandex.passport.legacy.LegacyLogger.error("SecurityException: ", e);
                    accounts = new ArrayList();
                    // The fallback snapshot is built from its own empty list, so the uid lookup
                    // below also finds nothing.
                    accountsSnapshot = new com.yandex.passport.internal.AccountsSnapshot(new ArrayList());
                }
                com.yandex.passport.internal.entities.AccountFilter accountFilter = loginProperties.filter;
                // When this flag is set, the filter is rebuilt with SOCIAL passed to its builder
                // before any accounts are filtered.
                if (loginProperties.visualProperties.d) {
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
                // Filtering only narrows this list. currentAccount below is taken from the whole
                // snapshot, so it can be an account that is absent from filteredAccounts.
                ArrayList filteredAccounts = accountFilter.filter(accounts);
                // The link session is reached by casting e to StartActivityAction and its target
                // to b_2; any other object there throws ClassCastException.
                com.yandex.passport.internal.links.b_2 linkSession = (com.yandex.passport.internal.links.b_2) ((StartActivityAction) accountsInteraction.e).target;
                com.yandex.passport.internal.account.PassportAccount lastAccount = linkSession.i.getCurrentAccount();
                // currentAccount stays null when there is no last account, when it has no uid, or
                // when the snapshot lookup finds nothing.
                if (lastAccount != null) {
                    Uid uid = lastAccount.getUid();
                    if (uid != null) {
                        currentAccount = accountsSnapshot.getAccountByUid(uid);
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
                    if (Intrinsics.a(LinkModeNames.authPath(mode), uri.getPath())) {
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
                    // getQueryParameter returns the decoded value, so a percent-encoded inner link
                    // is parsed in its plain form.
                    linkUri = Uri.parse(uri.getQueryParameter("url"));
                    Intrinsics.e("{\n                val ur\u2026.parse(url)\n            }", linkUri);
                } else {
                    linkUri = uri;
                }
                // BrowserName is read from the outer deeplink, not from the unwrapped link, and
                // may be null.
                String browserName = uri.getQueryParameter("BrowserName");
                // The posted a_2 pairs the unwrapped link with the outer link's mode and
                // BrowserName, along with both account values.
                linkSession.m.l(new com.yandex.passport.internal.links.a_2(linkUri, currentAccount, filteredAccounts, mode, browserName));
                return;
            }
            default:
                return;
        }
    }
}
