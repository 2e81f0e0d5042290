/*
 * Produces a flag's value by asking a fixed chain of five resolvers and returning the first
 * non-null answer, or the flag's default if every resolver returns null. The chain runs in this
 * order: a resolver that always returns null, raw text from the overrides storage, the persisted
 * feature-flag map, raw text from the experiments storage, and finally the enable and disable
 * feature lists. An entry in the overrides storage therefore beats every other source. get and
 * getValue are plain aliases of resolve.
 */
package com.yandex.passport.internal.flags;

import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.OverridesStorage;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.pelledex.CollectionUtils;

import java.util.Iterator;
import java.util.List;

public final class FlagRepository {
    public final FeatureFlagResolver featureFlagResolver;
    public final List<FlagResolver> resolvers;

    /**
     * Adapts the experiments storage into a key-to-text function, returning the preference string
     * or null when the key is absent. ExperimentsOverridesLookup below does the same for the
     * overrides storage.
     */
    public static final class ExperimentsHolderLookup extends FunctionReferenceImpl implements Function1 {
        public ExperimentsHolderLookup(Object obj) {
            super(1, obj, ExperimentsStorage.class, "get", "get(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public final Object invoke(Object obj) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "p0");
            return ((ExperimentsStorage) this.receiver).preferences.getString(str, null);
        }
    }

    public static final class ExperimentsOverridesLookup extends FunctionReferenceImpl implements Function1 {
        public ExperimentsOverridesLookup(Object obj) {
            super(1, obj, OverridesStorage.class, "get", "get(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public final Object invoke(Object obj) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "p0");
            return ((OverridesStorage) this.receiver).preferences.getString(str, null);
        }
    }

    /**
     * A resolver returns null to mean it has no answer, which passes the flag on to the next
     * resolver in the chain.
     */
    public interface FlagResolver {
        <T> T resolve(Flag<T> flag);
    }

    /**
     * Turns any key-to-text function into a resolver. The lookup result is parsed by the flag
     * itself.
     */
    public static final class ProviderFlagResolver implements FlagResolver {
        public final Function1<String, String> lookup;

        public ProviderFlagResolver(Function1<? super String, String> function1) {
            this.lookup = (Function1<String, String>) function1;
        }

        @Override
        public <T> T resolve(Flag<T> flag) {
            Intrinsics.checkNotNullParameter(flag, "flag");
            String invoke = this.lookup.invoke(flag.key);
            if (invoke != null) {
                // parse can fall back to the default on bad text. For example, an IntFlag stored
                // as "abc" in the overrides storage returns its default here, and the later
                // resolvers are never consulted.
                return flag.parse(invoke);
            }
            return null;
        }
    }

    public FlagRepository(ExperimentsStorage experimentsStorage, OverridesStorage overridesStorage, FeatureFlagResolver featureFlagResolver2, ExperimentOverrideFlagResolver experimentOverrideFlagResolver, NullFlagResolver nullFlagResolver) {
        Intrinsics.checkNotNullParameter(experimentsStorage, "experimentsHolder");
        Intrinsics.checkNotNullParameter(overridesStorage, "experimentsOverrides");
        Intrinsics.checkNotNullParameter(featureFlagResolver2, "featureFlagResolver");
        Intrinsics.checkNotNullParameter(experimentOverrideFlagResolver, "overrideFeatureFlagResolver");
        Intrinsics.checkNotNullParameter(nullFlagResolver, "debugPanelFlagResolver");
        // The feature-flag resolver is kept as a field as well as being placed in the chain.
        this.featureFlagResolver = featureFlagResolver2;
        // Resolvers in order of priority; the first non-null value wins.
        this.resolvers = CollectionUtils.asList(new FlagResolver[]{nullFlagResolver, new ProviderFlagResolver(new ExperimentsOverridesLookup(overridesStorage)), this.featureFlagResolver, new ProviderFlagResolver(new ExperimentsHolderLookup(experimentsStorage)), experimentOverrideFlagResolver});
    }

    /**
     * Worked example: for web_am_on, default true, an overrides entry "0" stops the search at the
     * second resolver with false. If no source has text and neither feature list names the key,
     * the default true is returned.
     */
    public <T> T resolve(Flag<T> flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        Iterator<FlagResolver> it = this.resolvers.iterator();
        // The outer loop runs once, because the inner loop either returns a value or ends and
        // falls through to the default return.
        while (true) {
            while (it.hasNext()) {
                T resolve = it.next().resolve(flag);
                if (resolve != null) {
                    return resolve;
                }
            }
            return flag.defaultValue;
        }
    }

    /**
     * get and getValue run exactly the same lookup as resolve.
     */
    public <T> T get(Flag<T> flag) {
        return resolve(flag);
    }

    public <T> T getValue(Flag<T> flag) {
        return resolve(flag);
    }
}
