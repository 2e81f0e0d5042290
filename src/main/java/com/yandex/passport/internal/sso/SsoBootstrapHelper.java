/*
 * Groups the three collaborators that single sign-on needs at the first start: the resolver of
 * single sign-on apps, the announcer and the accounts sync helper. It does nothing with them
 * itself; the constructor stores each one once in a public final field for callers to use.
 */
package com.yandex.passport.internal.sso;

import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;

/**
 * Single sign-on's part of the first start, kept in the graph with what it is given.
 */
public final class SsoBootstrapHelper {
    public final SsoApplicationsResolver applicationsResolver;
    public final SsoAnnouncer ssoAnnouncer;
    public final SsoAccountsSyncHelper accountsSyncHelper;

    public SsoBootstrapHelper(SsoApplicationsResolver applicationsResolver, SsoAnnouncer ssoAnnouncer, SsoAccountsSyncHelper accountsSyncHelper) {
        this.applicationsResolver = applicationsResolver;
        this.ssoAnnouncer = ssoAnnouncer;
        this.accountsSyncHelper = accountsSyncHelper;
    }
}
