/*
 * Checks which packages the announcer broadcasts to. The install helper registers each package
 * with a signature and a receiver for the announcement action. The resolver can then find
 * candidates by that intent and compare their certificates with this app's. Feature flags are read
 * from the "experiments" shared preferences, so the test can switch single sign-on off by writing
 * one key between two announcements. Each analytics event is logged as its name joined to its
 * remote_package_name parameter.
 */
package com.yandex.passport.internal.sso.announcing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.flags.ExperimentOverrideFlagResolver;
import com.yandex.passport.internal.flags.FeatureFlagResolver;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.NullFlagResolver;
import com.yandex.passport.internal.flags.experiments.ExcluderHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.OverridesStorage;
import com.yandex.passport.internal.flags.experiments.RestrictionContext;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoEnabledChecker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Only apps signed like this one hear of changed accounts, and none while single sign-on is off. */
@RunWith(RobolectricTestRunner.class)
public class SsoAnnouncerTest {

    /**
     * Installs a package signed with the given signature string. It also adds a broadcast receiver
     * in that package which resolves the announcement intent, since the resolver looks up
     * candidates by that action.
     */
    private void install(ShadowPackageManager packages, String packageName, String signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{new Signature(signature)};
        packages.installPackage(info);
        ResolveInfo receiver = new ResolveInfo();
        receiver.activityInfo = new ActivityInfo();
        receiver.activityInfo.packageName = packageName;
        receiver.activityInfo.name = packageName + ".SsoReceiver";
        packages.addResolveInfoForIntent(new Intent(SsoApplicationsResolver.ACTION_SSO_ANNOUNCEMENT), receiver);
    }

    @Test
    public void trustedAppsAreToldUnlessSsoIsOff() {
        Application context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        // This app and the sibling share one signature and the stranger has another, so only the
        // sibling qualifies. The app's own package is not sent to even though its signature
        // matches.
        install(packages, context.getPackageName(), "0a0b");
        install(packages, "com.example.sibling", "0a0b");
        install(packages, "com.example.stranger", "0c0d");
        SharedPreferences experiments = context.getSharedPreferences("experiments", 0);
        OverridesStorage overrides = new OverridesStorage(context);
        ExperimentsStorage storage = new ExperimentsStorage(new TimeUtils(), experiments, new ExcluderHolder(new RestrictionContext("client")));
        // The repository reads experiment values from the same storage the preferences above feed,
        // so a key written there changes what the checker sees.
        FlagRepository flags = new FlagRepository(storage, overrides, new FeatureFlagResolver(), new ExperimentOverrideFlagResolver(storage, overrides), new NullFlagResolver());
        List<String> events = new ArrayList<>();
        EventReporter2 reporter = new EventReporter2(new AnalyticsTracker((name, params) -> events.add(name + ":" + params.get("remote_package_name"))));
        SsoAnnouncer announcer = new SsoAnnouncer(context, new SsoApplicationsResolver(context, reporter),
                new SsoEnabledChecker(new AuthProperties.Builder().build(), flags), reporter);

        announcer.announce(SsoAnnouncer.Source.BACKUP);
        List<Intent> sent = shadowOf(context).getBroadcastIntents();
        // Only one broadcast goes out. It is addressed to the sibling and names this app as its
        // sender, and a single send event for the sibling is reported, with none for the stranger.
        assertEquals(1, sent.size());
        assertEquals("com.example.sibling", sent.get(0).getPackage());
        assertEquals(context.getPackageName(), sent.get(0).getStringExtra(SsoAnnouncer.EXTRA_SENDER));
        assertEquals("[sso.send_broadcast_in_backup:com.example.sibling]", events.toString());

        // commit writes synchronously, so the flags see single sign-on turned off at the very next
        // announce.
        experiments.edit().putString("turn_sso_off", "1").commit();
        announcer.announce(SsoAnnouncer.Source.BACKUP);
        // The recorded broadcast list keeps growing, so a size still at 1 means the second
        // announce sent nothing.
        assertEquals(1, shadowOf(context).getBroadcastIntents().size());
        // The resolver still allows the sibling, so the silence comes from the off switch checked
        // through SsoEnabledChecker, not from the signature test.
        assertTrue(new SsoApplicationsResolver(context, reporter).isAllowed("com.example.sibling"));
    }
}
