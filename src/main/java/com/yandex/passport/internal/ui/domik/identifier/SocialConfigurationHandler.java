/*
 * A one-argument function, tied to an IdentifierFragment, that starts social authorization for the
 * SocialConfiguration it is invoked with. It first sends a report with a single "provider" entry
 * through the fragment's stateful reporter, then reports the social auth event. Last, it asks the
 * fragment component's ZentavioRouter to start social auth, so both reports are made before
 * startSocialAuth is called.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.api.AccountSelectionMode;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.analytics.AuthEvent;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;

import java.util.Collections;
import java.util.Map;

public final class SocialConfigurationHandler
        extends ii.m_2 implements kotlin.jvm.functions.Function1 {

    public final IdentifierFragment owner;

    public SocialConfigurationHandler(
            IdentifierFragment identifierFragment
    ) {
        super(1);
        this.owner = identifierFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SocialConfiguration socialConfiguration = (SocialConfiguration) obj;
        ii.l_2.f("configuration", socialConfiguration);
        String tag = IdentifierFragment.TAG;
        BaseDomikFragment baseZentavioFragment = this.owner;
        ZentavioStatefulReporter zentavioStatefulReporter = baseZentavioFragment.statefulReporter;
        zentavioStatefulReporter.getClass();
        Map<AccountSelectionMode, String> map = EventReporter2.modeNames;
        String shortName = socialConfiguration.getShortName();
        SocialConfiguration.SocialConfigurationType type = SocialConfiguration.SocialConfigurationType.SOCIAL;
        // The provider value comes from ProviderFormatter.format, given the configuration's short
        // name and true whenever its type is anything other than SOCIAL; the map holds exactly
        // that one key.
        Map singletonMap = Collections.singletonMap("provider",
                EventReporter2.ProviderFormatter.format(shortName, socialConfiguration.type != type));
        ii.l_2.e("singletonMap(\n          \u2026   provider\n            )", singletonMap);
        zentavioStatefulReporter.report(2, 9, singletonMap);
        baseZentavioFragment.statefulReporter.reportAuthEvent(AuthEvent.social);
        baseZentavioFragment.getZentavioComponent().getZentavioRouter().startSocialAuth(true, socialConfiguration, true, null);
        return uh.u_2.a;
    }
}
