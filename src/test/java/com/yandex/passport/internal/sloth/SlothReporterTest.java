/*
 * Checks how SlothReporter maps web page analytics events and errors to reported events, and that
 * the sloth_reporting override stops them. The sink appends the event name joined to the parameter
 * map's toString, so each entry reads as name{key=value}. The flag repository reads the overrides
 * storage built on the same context. Committing "0" to sloth_reporting therefore takes effect on
 * the next report.
 */
package com.yandex.passport.internal.sloth;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.ExperimentOverrideFlagResolver;
import com.yandex.passport.internal.flags.FeatureFlagResolver;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.NullFlagResolver;
import com.yandex.passport.internal.flags.experiments.ExcluderHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.OverridesStorage;
import com.yandex.passport.internal.flags.experiments.RestrictionContext;
import com.yandex.passport.sloth.SlothAnalyticsEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlothReporterTest {

    @Test
    public void webAmEventsGoToTheDiaryUntilSlothReportingIsSwitchedOff() {
        Context context = RuntimeEnvironment.getApplication();
        OverridesStorage overrides = new OverridesStorage(context);
        ExperimentsStorage storage = new ExperimentsStorage(new TimeUtils(), context.getSharedPreferences("experiments", 0), new ExcluderHolder(new RestrictionContext("client")));
        FlagRepository flags = new FlagRepository(storage, overrides, new FeatureFlagResolver(), new ExperimentOverrideFlagResolver(storage, overrides), new NullFlagResolver());
        List<String> recorded = new ArrayList<>();
        SlothReporter reporter = new SlothReporter((name, params) -> recorded.add(name + params), new ReportingFeature(flags));

        reporter.reportResult(new SlothAnalyticsEvent.Url("https://example.test"));
        reporter.reportError(new IOException("offline"));
        assertEquals(2, recorded.size());
        // A Url event becomes sloth.reportWebAmEvent.url, with the URL as its url parameter.
        assertEquals("sloth.reportWebAmEvent.url{url=https://example.test}", recorded.get(0));
        // An error is reported as show_unknown_error, with the exception message under the message
        // key.
        assertEquals("show_unknown_error{message=offline}", recorded.get(1));

        overrides.preferences.edit().putString("sloth_reporting", "0").commit();
        reporter.reportResult(new SlothAnalyticsEvent.Url("https://example.test"));
        // There are still only two entries, because the Url event reported after the override was
        // switched off was dropped.
        assertEquals(2, recorded.size());
    }
}
