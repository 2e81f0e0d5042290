/*
 * Feeds ExperimentsParser a list of raw JSON strings, saves the resulting config through
 * ExperimentsStorage, and checks what reaches the preferences and the event log. The storage's
 * ExcluderHolder carries the restriction context "client", and entries whose restrictions rule out
 * that client are dropped. The EventReporter records only event names into a list. That list shows
 * one malformed string gives one parse-error event while the valid strings give none. A
 * FlagRepository over the same storage reads the saved result.
 */
package com.yandex.passport.internal.flags.experiments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.ExperimentOverrideFlagResolver;
import com.yandex.passport.internal.flags.FeatureFlagResolver;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.NullFlagResolver;
import com.yandex.passport.internal.flags.ZentavioFlags;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.report.CommonParams;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.reporters.ErrorReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExperimentsParserTest {

    @Test
    public void parsedFlagsAreStoredUnlessTheirRestrictionsExcludeThisClient() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("experiments", 0);
        // A value stored before the save. Its absence afterwards shows that save replaces the
        // whole stored set rather than merging into it.
        preferences.edit().putString("stale", "1").commit();
        OverridesStorage overrides = new OverridesStorage(context);
        ExperimentsStorage storage = new ExperimentsStorage(new TimeUtils(), preferences, new ExcluderHolder(new RestrictionContext("client")));
        FlagRepository flags = new FlagRepository(storage, overrides, new FeatureFlagResolver(), new ExperimentOverrideFlagResolver(storage, overrides), new NullFlagResolver());
        List<String> events = new ArrayList<>();
        // Keeps the name of each reported event and drops its parameters.
        EventReporter eventReporter = new EventReporter((name, map) -> events.add(name),
                new CommonParams(storage, new ContextUtils(context, new LocaleHelper(new AuthProperties.Builder().build()))), new ReportingFeature(flags));

        // There are three inputs: enable_features plus an entry with a version restriction, a
        // string that isn't JSON, and an entry restricted to id "client".
        ExperimentsConfig config = new ExperimentsParser(new ErrorReporter(eventReporter, new ReportingFeature(flags))).parse(Arrays.asList(
                "{\"enable_features\": [\"lite_reg_query_name\"],"
                        + " \"old_builds\": {\"value\": \"1\", \"restrictions\": [{\"type\": \"version\", \"operator\": \"less_or_equal\", \"value\": 73600}]}}",
                "not json",
                "{\"our_client\": {\"value\": \"on\", \"restrictions\": [{\"type\": \"id\", \"operator\": \"equal\", \"value\": [\"client\"]}]}}"),
                "ok");
        storage.save(config);

        // There is exactly one event, from the string that isn't JSON; the other two strings parse
        // without reporting anything.
        assertEquals(Arrays.asList("experiments.parse_error"), events);
        assertTrue(flags.get(ZentavioFlags.liteRegQueryName));
        // Stored, because its id restriction lists "client", the id this storage's
        // RestrictionContext carries.
        assertEquals("on", preferences.getString("our_client", null));
        // Its version restriction excludes this client, so the entry is never written.
        assertFalse(preferences.contains("old_builds"));
        assertFalse(preferences.contains("stale"));
        // save stamps the update time, so the time is positive afterwards.
        assertTrue(storage.getLastUpdatedTime() > 0);
    }
}
