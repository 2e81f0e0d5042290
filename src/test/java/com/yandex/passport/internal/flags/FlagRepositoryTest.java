/*
 * Checks how FlagRepository resolves flags from two preference stores: the experiments preferences
 * read by ExperimentsStorage and the preferences of OverridesStorage. setUp wires both stores into
 * the repository through its resolvers. The tests then write raw values straight into the
 * preferences and read the flags back. Each write uses commit, so the value is stored before the
 * next get.
 */
package com.yandex.passport.internal.flags;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.flags.experiments.ExcluderHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.OverridesStorage;
import com.yandex.passport.internal.flags.experiments.RestrictionContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlagRepositoryTest {
    /**
     * These are the same preferences ExperimentsStorage reads, kept so tests can write experiment
     * values directly.
     */
    private SharedPreferences experiments;
    private OverridesStorage overrides;
    private FlagRepository repository;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        experiments = context.getSharedPreferences("experiments", 0);
        overrides = new OverridesStorage(context);
        ExperimentsStorage storage = new ExperimentsStorage(new TimeUtils(), experiments, new ExcluderHolder(new RestrictionContext("client")));
        repository = new FlagRepository(storage, overrides, new FeatureFlagResolver(), new ExperimentOverrideFlagResolver(storage, overrides), new NullFlagResolver());
    }

    @Test
    public void experimentValueIsUsedAndAnOverrideBeatsIt() {
        // Nothing is stored yet, so the flag falls back to false.
        assertEquals(Boolean.FALSE, repository.get(ZentavioFlags.socialRegistration));
        experiments.edit().putString("social_registration", "1").commit();
        assertEquals(Boolean.TRUE, repository.get(ZentavioFlags.socialRegistration));
        // An override for the same key wins over the experiment value "1" and turns the flag back
        // to false.
        overrides.preferences.edit().putString("social_registration", "0").commit();
        assertEquals(Boolean.FALSE, repository.get(ZentavioFlags.socialRegistration));
    }

    @Test
    public void enableAndDisableListsSwitchBooleanFlags() {
        // enable_features and disable_features hold JSON arrays of flag keys, and either store may
        // carry them. A key in one of these lists switches its boolean flag on or off.
        experiments.edit().putString("enable_features", "[\"new_logo_on\"]").commit();
        overrides.preferences.edit().putString("disable_features", "[\"dear_diary\"]").commit();
        assertEquals(Boolean.TRUE, repository.get(ZentavioFlags.newLogoOn));
        // dearDiary is declared in FeatureFlags rather than ZentavioFlags, and the same repository
        // still resolves it.
        assertEquals(Boolean.FALSE, repository.get(FeatureFlags.dearDiary));
    }
}
