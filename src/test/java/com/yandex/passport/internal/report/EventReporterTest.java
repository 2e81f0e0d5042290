/*
 * Checks that an EventReporter built over a real flag repository passes each sent entry list to
 * its sink along with common parameters, and that it drops events once the "reporting" override is
 * "0". The experiments storage and the overrides storage share Robolectric's application context.
 * Values committed to SharedPreferences during the test are therefore what FlagRepository and
 * CommonParams read. The sink lambda stores each event name and its parameter map in two parallel
 * lists, and index 0 is the first send.
 */
package com.yandex.passport.internal.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.ExperimentOverrideFlagResolver;
import com.yandex.passport.internal.flags.FeatureFlagResolver;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.NullFlagResolver;
import com.yandex.passport.internal.flags.experiments.ExcluderHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.OverridesStorage;
import com.yandex.passport.internal.flags.experiments.RestrictionContext;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.properties.AuthProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    @Test
    public void eventCarriesExperimentsVersionAndItsOwnParametersUnlessReportingIsOff() {
        Context context = RuntimeEnvironment.getApplication();
        // Mode 0 is Context.MODE_PRIVATE. The experiment value is committed synchronously before
        // the storage is built, so the first send carries social_registration = "1".
        SharedPreferences experiments = context.getSharedPreferences("experiments", 0);
        experiments.edit().putString("social_registration", "1").commit();
        OverridesStorage overrides = new OverridesStorage(context);
        ExperimentsStorage storage = new ExperimentsStorage(new TimeUtils(), experiments, new ExcluderHolder(new RestrictionContext("client")));
        FlagRepository flags = new FlagRepository(storage, overrides, new FeatureFlagResolver(), new ExperimentOverrideFlagResolver(storage, overrides), new NullFlagResolver());
        List<String> names = new ArrayList<>();
        List<Map<String, String>> params = new ArrayList<>();
        EventReporter reporter = new EventReporter((name, map) -> {
            names.add(name);
            params.add(map);
        }, new CommonParams(storage, new ContextUtils(context, new LocaleHelper(new AuthProperties.Builder().build()))), new ReportingFeature(flags));
        // A single UidParameter with the number 42 becomes the "uid" entry, which is reported as
        // the string "42".
        ArrayList<ReportParameter> entries = new ArrayList<>(Collections.singletonList(new UidParameter(new Uid(Environment.PRODUCTION, 42L))));

        reporter.send(new ReportEntries(DearDiary.DearDiaryMethods.INSTANCE, entries));
        // The "reporting" override is set to "0" between the two identical sends. That turns the
        // feature off, so the second send adds nothing and names ends with one element, not two.
        overrides.preferences.edit().putString("reporting", "0").commit();
        reporter.send(new ReportEntries(DearDiary.DearDiaryMethods.INSTANCE, entries));

        assertEquals(Collections.singletonList("dear_diary.methods"), names);
        // The experiment value, the version, the entry list and the app signature all end up in
        // the same map. For app_signature only the presence of the key is checked, not its value.
        assertEquals("1", params.get(0).get("social_registration"));
        assertEquals("7.36.1", params.get(0).get("am_version"));
        assertEquals("42", params.get(0).get("uid"));
        assertTrue(params.get(0).containsKey("app_signature"));
    }
}
