/*
 * Holds the dispatchers, adapter and account reporter used by the roundabout account processing,
 * plus tables that turn enum ordinals into switch case labels. TransformAccountsContinuation reads
 * the LoginProviderType table to pick a social index.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.api.LoginProviderType;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.report.reporters.AccountReporter;

import kotlin.jvm.internal.Intrinsics;

public final class RoundaboutProcessor {

    public final DispatcherProvider coroutineDispatchers;
    public final RoundaboutAdapter adapter;
    public final AccountReporter reporter;

    public RoundaboutProcessor(
            DispatcherProvider coroutineDispatchers,
            RoundaboutAdapter adapter,
            AccountReporter reporter
    ) {
        // Each dependency is null-checked before assignment, so a missing one fails at
        // construction.
        Intrinsics.checkNotNullParameter(coroutineDispatchers, "coroutineDispatchers");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(reporter, "reporter");
        this.coroutineDispatchers = coroutineDispatchers;
        this.adapter = adapter;
        this.reporter = reporter;
    }

    // Maps enum ordinals to switch case labels.
    public static final class WhenMappings {
        /**
         * Indexed by LoginProviderType ordinal; an entry of 0 means no case label, which sends the
         * switch to its default branch.
         */
        public static final int[] $SwitchMap$com$yandex$passport$api$LoginProviderType;

        static {
            // Ordinals 0 to 6 map to labels 1 to 7, one above the ordinal. The enum needs at least
            // seven constants for these writes, and any constant past the seventh keeps 0.
            int[] iArr = new int[LoginProviderType.values().length];
            iArr[0] = 1;
            iArr[1] = 2;
            iArr[2] = 3;
            iArr[3] = 4;
            iArr[4] = 5;
            iArr[5] = 6;
            iArr[6] = 7;
            $SwitchMap$com$yandex$passport$api$LoginProviderType = iArr;
            // The second table maps SOCIAL to 1 and CHILDISH to 2; every other AccountType keeps
            // 0.
            int[] accountTypeMapping = new int[AccountType.values().length];
            accountTypeMapping[AccountType.SOCIAL.ordinal()] = 1;
            accountTypeMapping[AccountType.CHILDISH.ordinal()] = 2;
        }
    }
}
