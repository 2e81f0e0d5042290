/*
 * Dagger factory that assembles a CommandPerformers holder from fourteen injected providers: the
 * SlothParams, the perform configuration and twelve command performers. Each get() call queries
 * every provider once, in the order the CommandPerformers constructor expects, and wraps the
 * results in a new holder. Nothing is cached here, so whether performers are reused across calls
 * depends on the providers themselves.
 */
package com.yandex.passport.sloth.command;

import com.yandex.passport.sloth.command.performers.CloseCommandPerformer;
import com.yandex.passport.sloth.command.performers.ConditionsMetReportCommandPerformer;
import com.yandex.passport.sloth.command.performers.DismissCommandPerformer;
import com.yandex.passport.sloth.command.performers.FinishWithUrlCommandPerformer;
import com.yandex.passport.sloth.command.performers.HintCredentialPickerCommandPerformer;
import com.yandex.passport.sloth.command.performers.ReadyCommandPerformer;
import com.yandex.passport.sloth.command.performers.SamlSsoAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.ShowDebugInfoCommandPerformer;
import com.yandex.passport.sloth.command.performers.SocialAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.StorePhoneNumberCommandPerformer;
import com.yandex.passport.sloth.command.performers.SubmitParamsCommandPerformer;
import com.yandex.passport.sloth.command.performers.UnitResultCommandPerformer;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;

public final class CommandPerformersProvider implements dagger.internal.Factory {
    /**
     * The provider fields are declared in a different order from the constructor parameters; only
     * the parameter order matters. closeProvider supplies a DismissCommandPerformer and
     * chooseAccountProvider a CloseCommandPerformer, because these names follow the command fields
     * of CommandPerformers, not the performer classes.
     */
    public final javax.inject.Provider<DismissCommandPerformer> closeProvider;
    public final javax.inject.Provider<FinishWithUrlCommandPerformer> finishWithUrlProvider;
    public final javax.inject.Provider<CloseCommandPerformer> chooseAccountProvider;
    public final javax.inject.Provider<StorePhoneNumberCommandPerformer> storePhoneNumberProvider;
    public final javax.inject.Provider<ConditionsMetReportCommandPerformer> sendMetricsProvider;
    public final javax.inject.Provider<SocialAuthCommandPerformer> socialAuthProvider;
    public final javax.inject.Provider<ShowDebugInfoCommandPerformer> showDebugInfoProvider;
    /**
     * deletedAccountAuthProvider yields a SubmitParamsCommandPerformer, which ends up in the
     * holder's deletedAccountAuth field.
     */
    public final javax.inject.Provider<SubmitParamsCommandPerformer> deletedAccountAuthProvider;
    public final javax.inject.Provider<SamlSsoAuthCommandPerformer> samlSsoAuthProvider;
    public final javax.inject.Provider<SlothParams> paramsProvider;
    public final javax.inject.Provider<ReadyCommandPerformer> readyProvider;
    public final javax.inject.Provider<SlothPerformConfiguration> slothPerformConfigurationProvider;
    public final javax.inject.Provider<HintCredentialPickerCommandPerformer> requestPhoneNumberHintProvider;
    public final javax.inject.Provider<UnitResultCommandPerformer> stubProvider;

    /**
     * Stores each provider without calling get(), so no performer is created until this factory's
     * own get() runs.
     */
    public CommandPerformersProvider(javax.inject.Provider<SlothParams> paramsProvider, javax.inject.Provider<SlothPerformConfiguration> slothPerformConfigurationProvider, javax.inject.Provider<UnitResultCommandPerformer> stubProvider, javax.inject.Provider<DismissCommandPerformer> closeProvider, javax.inject.Provider<ReadyCommandPerformer> readyProvider, javax.inject.Provider<ConditionsMetReportCommandPerformer> sendMetricsProvider, javax.inject.Provider<ShowDebugInfoCommandPerformer> showDebugInfoProvider, javax.inject.Provider<SocialAuthCommandPerformer> socialAuthProvider, javax.inject.Provider<CloseCommandPerformer> chooseAccountProvider, javax.inject.Provider<SamlSsoAuthCommandPerformer> samlSsoAuthProvider, javax.inject.Provider<HintCredentialPickerCommandPerformer> requestPhoneNumberHintProvider, javax.inject.Provider<StorePhoneNumberCommandPerformer> storePhoneNumberProvider, javax.inject.Provider<FinishWithUrlCommandPerformer> finishWithUrlProvider, javax.inject.Provider<SubmitParamsCommandPerformer> deletedAccountAuthProvider) {
        this.paramsProvider = paramsProvider;
        this.slothPerformConfigurationProvider = slothPerformConfigurationProvider;
        this.stubProvider = stubProvider;
        this.closeProvider = closeProvider;
        this.readyProvider = readyProvider;
        this.sendMetricsProvider = sendMetricsProvider;
        this.showDebugInfoProvider = showDebugInfoProvider;
        this.socialAuthProvider = socialAuthProvider;
        this.chooseAccountProvider = chooseAccountProvider;
        this.samlSsoAuthProvider = samlSsoAuthProvider;
        this.requestPhoneNumberHintProvider = requestPhoneNumberHintProvider;
        this.storePhoneNumberProvider = storePhoneNumberProvider;
        this.finishWithUrlProvider = finishWithUrlProvider;
        this.deletedAccountAuthProvider = deletedAccountAuthProvider;
    }

    /**
     * Declared as returning Object because the class implements the raw Factory type, so no
     * generic result type is carried.
     */
    @Override
    public Object get() {
        // Providers are queried one after another into locals, in constructor order. If any
        // provider throws, no CommandPerformers is built and the performers already obtained are
        // simply dropped.
        SlothParams slothParams = this.paramsProvider.get();
        SlothPerformConfiguration slothPerformConfiguration = this.slothPerformConfigurationProvider.get();
        UnitResultCommandPerformer unitResultCommandPerformer = this.stubProvider.get();
        DismissCommandPerformer dismissCommandPerformer = this.closeProvider.get();
        ReadyCommandPerformer readyCommandPerformer = this.readyProvider.get();
        ConditionsMetReportCommandPerformer conditionsMetReportCommandPerformer = this.sendMetricsProvider.get();
        ShowDebugInfoCommandPerformer showDebugInfoCommandPerformer = this.showDebugInfoProvider.get();
        SocialAuthCommandPerformer socialAuthCommandPerformer = this.socialAuthProvider.get();
        CloseCommandPerformer closeCommandPerformer = this.chooseAccountProvider.get();
        SamlSsoAuthCommandPerformer samlSsoAuthCommandPerformer = this.samlSsoAuthProvider.get();
        HintCredentialPickerCommandPerformer hintCredentialPickerCommandPerformer = this.requestPhoneNumberHintProvider.get();
        StorePhoneNumberCommandPerformer storePhoneNumberCommandPerformer = this.storePhoneNumberProvider.get();
        FinishWithUrlCommandPerformer finishWithUrlCommandPerformer = this.finishWithUrlProvider.get();
        SubmitParamsCommandPerformer submitParamsCommandPerformer = this.deletedAccountAuthProvider.get();
        // Each get() returns a distinct CommandPerformers even when the providers return shared
        // instances, so holders from separate calls are never the same object.
        return new CommandPerformers(slothParams, slothPerformConfiguration, unitResultCommandPerformer, dismissCommandPerformer, readyCommandPerformer, conditionsMetReportCommandPerformer, showDebugInfoCommandPerformer, socialAuthCommandPerformer, closeCommandPerformer, samlSsoAuthCommandPerformer, hintCredentialPickerCommandPerformer, storePhoneNumberCommandPerformer, finishWithUrlCommandPerformer, submitParamsCommandPerformer);
    }
}
