/*
 * Provider that builds one of eight objects, chosen by the kind fixed at construction, each from
 * the two injected providers. Nothing is cached: every get call invokes get on both providers and
 * constructs a new instance.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.report.diary.DiaryArgumentsRecorder;
import com.yandex.passport.internal.report.diary.DiaryEntityRecorder;
import com.yandex.passport.internal.report.reporters.FeatureGatedReporterThree;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardFlowHolder;
import com.yandex.passport.internal.sloth.performers.webcard.BeginChangePasswordFlowCommandPerformer;
import com.yandex.passport.internal.ui.bouncer.model.middleware.LoadAccountsMiddleware;
import com.yandex.passport.internal.ui.sloth.ActivityFinisher;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothDependencies;
import com.yandex.passport.internal.usecase.GetChildrenByParentNameUseCase;
import com.yandex.passport.internal.usecase.LoadAccountsUseCase;
import com.yandex.passport.internal.usecase.SuspiciousUrlUseCase;
import com.yandex.passport.sloth.SlothEventHandler;
import com.yandex.passport.sloth.command.performers.SubmitParamsCommandPerformer;
import com.yandex.passport.sloth.data.SlothParams;
import javax.inject.Provider;
import javax.inject.Provider;

public final class WebCardSlabFactory implements Provider {
    /**
     * Chooses what get builds: 0 CommonParams, 1 DiaryArgumentsRecorder, 2
     * FeatureGatedReporterThree, 3 BeginChangePasswordFlowCommandPerformer, 4
     * LoadAccountsMiddleware, 5 WebCardSlothDependencies, 6 LoadAccountsUseCase. Any other value
     * builds SubmitParamsCommandPerformer.
     */
    public final int kind;
    /**
     * The two providers must supply the types that the chosen kind casts to, first then second. A
     * mismatch surfaces as ClassCastException only when get is called.
     */
    public final Provider first;
    public final Provider second;

    public WebCardSlabFactory(Provider provider, Provider provider2, int i) {
        this.kind = i;
        this.first = provider;
        this.second = provider2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Java evaluates arguments left to right, so first.get() runs before second.get()
                // in every branch.
                return new CommonParams((ExperimentsStorage) this.first.get(), (ContextUtils) this.second.get());
            case 1:
                return new DiaryArgumentsRecorder((TimeUtils) this.first.get(), (DiaryEntityRecorder) this.second.get());
            case 2:
                return new FeatureGatedReporterThree((EventReporter) this.first.get(), (ReportingFeature) this.second.get());
            case 3:
                return new BeginChangePasswordFlowCommandPerformer((WebCardFlowHolder) this.first.get(), (SuspiciousUrlUseCase) this.second.get());
            case 4:
                return new LoadAccountsMiddleware((LoadAccountsUseCase) this.first.get(), (GetChildrenByParentNameUseCase) this.second.get());
            case 5:
                return new WebCardSlothDependencies((SlothDependenciesFactory) this.first.get(), (ActivityFinisher) this.second.get());
            case 6:
                return new LoadAccountsUseCase((DispatcherProvider) this.first.get(), (AccountsRetriever) this.second.get());
            // Negative kinds and kinds above 6 all land here rather than failing.
            default:
                return new SubmitParamsCommandPerformer((SlothEventHandler) this.first.get(), (SlothParams) this.second.get());
        }
    }
}
