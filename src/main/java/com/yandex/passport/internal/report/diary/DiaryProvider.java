/*
 * Implements one dagger Factory for four unrelated bindings, chosen by classId: 0 builds
 * DiaryReportingDependencies, 1 a SetCurrentAccountController, 2 a StartAuthorizationUseCase, and
 * any other value a PaymentSheetController. The five-provider constructor takes classId from the
 * caller and stores a Provider in fifthArgument. The other constructor fixes classId at 3 and
 * stores a PaymentArguments object there instead. get() asks the providers for their values on
 * every call and passes the results positionally to the chosen constructor.
 */
package com.yandex.passport.internal.report.diary;

import android.content.Context;
import android.os.Parcelable;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.features.DearDiaryFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountController;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountViewModel;
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase;
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import dagger.internal.Factory;
import java.util.List;
import javax.inject.Provider;
import app.payment2.CvnCallbackHolder;
import app.payment.PaymentSheetController;
import paymentfactory.PaymentFactory;
import app.core.AppInfo;
import payment.kit.DeepLinkTarget;
import paymentkit.CardFilter;
import payment.kit.CardNetworks;
import paymentkit.ColorScheme;
import payment.kit.ConsoleLoggingMode;
import paymentkit.Environment;
import payment.kit.Merchant;
import paymentkit.PaymentPayer;
import payment2.PaymentTheme;
import paymentmodule.PaymentArguments;
import paymentsettings.PaymentSettings;

// One factory shared by several bindings; classId selects what get() builds.
public final class DiaryProvider implements Factory {
    /**
     * Values 0 to 2 read fifthArgument as a Provider; any other value casts it to
     * PaymentArguments. The five-provider constructor must therefore only receive 0, 1 or 2, or
     * get() throws ClassCastException.
     */
    public final int classId;
    /**
     * Typed as Object because it holds a Provider for ids 0 to 2 but a plain PaymentArguments for
     * id 3.
     */
    public final Object fifthArgument;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * Arguments map in order to firstProvider through fourthProvider, with provider5 going to
     * fifthArgument. Their order must match the order in which the chosen branch reads them.
     */
    public DiaryProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, int classId) {
        this.classId = classId;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthArgument = provider5;
    }

    public DiaryProvider(PaymentArguments paymentArguments, Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.classId = 3;
        this.fifthArgument = paymentArguments;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    @Override
    public final Object get() {
        // The local names run backwards from the fields: provider4 is firstProvider and provider
        // is fourthProvider. So the first constructor argument always feeds the first dependency
        // of each branch.
        int classId = this.classId;
        Object obj = this.fifthArgument;
        Provider provider = this.fourthProvider;
        Provider provider2 = this.thirdProvider;
        Provider provider3 = this.secondProvider;
        Provider provider4 = this.firstProvider;
        switch (classId) {
            case 0:
                DearDiaryFeature dearDiaryFeature = (DearDiaryFeature) provider4.get();
                TimeUtils timeUtils = (TimeUtils) provider3.get();
                DiaryEntityRecorder diaryEntityRecorder = (DiaryEntityRecorder) provider2.get();
                DiaryArgumentsRecorder diaryArgumentsRecorder = (DiaryArgumentsRecorder) provider.get();
                // For ids 0 to 2, the fifth dependency comes from unwrapping fifthArgument as a
                // Provider. The same happens in the next two branches.
                DispatcherProvider dispatcherProvider = (DispatcherProvider) ((Provider) obj).get();
                return new DiaryReportingDependencies(dearDiaryFeature, timeUtils, diaryEntityRecorder, diaryArgumentsRecorder, dispatcherProvider);
            case 1:
                return new SetCurrentAccountController((Uid) provider4.get(), (SetCurrentAccountViewModel) provider3.get(), (ChallengeHelper) provider2.get(), (SaveMasterAccountUseCase) provider.get(), (CurrentAccountProvider) ((Provider) obj).get());
            case 2:
                return new StartAuthorizationUseCase((LoginController) provider4.get(), (FlagRepository) provider3.get(), (CommonErrors) provider2.get(), (SuggestedLanguageUseCase) provider.get(), (DispatcherProvider) ((Provider) obj).get());
            // Reached for id 3 and for any id outside 0 to 2. Here fifthArgument is used directly
            // as the arguments object.
            default:
                PaymentArguments paymentArguments = (PaymentArguments) obj;
                PaymentFactory paymentFactory = (PaymentFactory) provider4.get();
                PaymentPayer paymentPayer = (PaymentPayer) provider3.get();
                Merchant merchant = (Merchant) provider2.get();
                CvnCallbackHolder callbacksHolder = (CvnCallbackHolder) provider.get();
                // The context, environment, console logging mode and the remaining int come from
                // the PaymentFactory instance, not from the arguments.
                Context appContext = paymentFactory.appContext;
                int metricaInitMode = paymentFactory.metricaInitMode;
                Environment environment = paymentFactory.environment;
                ConsoleLoggingMode consoleLoggingMode = paymentFactory.consoleLoggingMode;
                Parcelable.Creator<CardNetworks> creator = CardNetworks.CREATOR;
                PaymentSettings settings = paymentArguments.settings;
                AppInfo appInfo = settings.appInfo;
                List<DeepLinkTarget.UriTarget> browserCards = settings.browserCards;
                boolean enabled = settings.enabled;
                boolean visible = settings.visible;
                boolean forced = settings.forced;
                PaymentTheme theme = settings.theme;
                // colorScheme is read from the arguments object itself. All the other display and
                // card options come from its settings field.
                ColorScheme colorScheme = paymentArguments.colorScheme;
                String label = settings.label;
                String hint = settings.hint;
                String tag = settings.tag;
                int limit = settings.limit;
                CardFilter filter = settings.filter;
                CardNetworks allowedCardNetworks = settings.allowedCardNetworks;
                boolean required = settings.required;
                // The arguments are positional and follow a different order from the reads above.
                // Any change to PaymentSheetController's parameter list must be mirrored here.
                return new PaymentSheetController(appContext, paymentPayer, merchant, callbacksHolder, colorScheme, required, visible, tag, limit, theme, forced, enabled, label, hint, appInfo, browserCards, filter, environment, consoleLoggingMode, allowedCardNetworks, metricaInitMode);
        }
    }
}
