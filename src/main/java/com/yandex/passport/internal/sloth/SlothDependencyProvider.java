/*
 * Gathers the app-side implementations that the sloth module needs and packs them into one
 * SlothDependencies2 on demand. The constructor only stores the injected collaborators.
 * createDependencies then switches to the application context, wraps WebAmEulaSupport as a URL
 * checker, reads three values from FlagRepository and turns the registration-type flag into a
 * RegistrationType. Everything is then handed to SlothDependencies2 by position. Flags are read on
 * each call to createDependencies, so the result reflects their values at that moment and not at
 * construction.
 */
package com.yandex.passport.internal.sloth;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.flags.ZentavioFlags;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.ui.domik.webam.WebAmRegType;
import com.yandex.passport.sloth.data.RegistrationType;
import com.yandex.passport.sloth.dependencies.SlothDependencies2;
import com.yandex.passport.sloth.dependencies.SlothFlags;
import com.yandex.passport.sloth.dependencies.UrlAllowChecker;

import java.util.List;

import kotlin.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SlothDependencyProvider {

    @NonNull public final Context context;
    @NonNull public final DispatcherProvider coroutineDispatchers;
    @NonNull public final SlothAuthDelegateImpl authDelegate;
    @NonNull public final SlothUrlProviderImpl urlProviderImpl;
    @NonNull public final SlothBaseUrlProvider baseUrlProvider;
    @NonNull public final WebAmEulaSupport webAmEulaSupport;
    /**
     * Queried in createDependencies for the sloth enable switch, the supported-language list and
     * the registration type.
     */
    @NonNull public final FlagRepository flagRepository;
    @NonNull public final SlothReporter reportDelegate;
    @NonNull public final UiLanguageProvider uiLanguageProvider;
    @NonNull public final SlothWebParamsProviderImpl webParamsProvider;

    public SlothDependencyProvider(
            @NonNull Context context,
            @NonNull DispatcherProvider coroutineDispatchers,
            @NonNull SlothAuthDelegateImpl authDelegate,
            @NonNull SlothUrlProviderImpl urlProviderImpl,
            @NonNull SlothBaseUrlProvider baseUrlProvider,
            @NonNull WebAmEulaSupport webAmEulaSupport,
            @NonNull FlagRepository flagRepository,
            @NonNull SlothReporter reportDelegate,
            @NonNull UiLanguageProvider uiLanguageProvider,
            @NonNull SlothWebParamsProviderImpl webParamsProvider) {
        this.context = context;
        this.coroutineDispatchers = coroutineDispatchers;
        this.authDelegate = authDelegate;
        this.urlProviderImpl = urlProviderImpl;
        this.baseUrlProvider = baseUrlProvider;
        this.webAmEulaSupport = webAmEulaSupport;
        this.flagRepository = flagRepository;
        this.reportDelegate = reportDelegate;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = webParamsProvider;
    }

    @NonNull
    public SlothDependencies2 createDependencies() {
        // The application context is what gets passed on, so the built dependencies receive it
        // even when an activity context was injected.
        @NonNull Context context = this.context.getApplicationContext();
        @NonNull DispatcherProvider coroutineDispatchers = this.coroutineDispatchers;
        @NonNull SlothAuthDelegateImpl authDelegate = this.authDelegate;
        @NonNull SlothUrlProviderImpl urlProviderImpl = this.urlProviderImpl;
        @NonNull SlothBaseUrlProvider baseUrlProvider = this.baseUrlProvider;
        // Wraps the EULA checker as a UrlAllowChecker so the sloth side can test URLs without
        // depending on WebAmEulaSupport.
        @NonNull UrlAllowChecker eulaUrlPredicate = new SlothDependencyProvider.EulaUrlPredicate(webAmEulaSupport);
        // webAmOn becomes the first SlothFlags argument, and webSupportedLangs, read next as a raw
        // List, becomes the second.
        boolean slothEnabled = flagRepository.get(ZentavioFlags.webAmOn);
        List slothWhitelist = flagRepository.get(ZentavioFlags.webSupportedLangs);
        @NonNull WebAmRegType webAmVariant = flagRepository.get(ZentavioFlags.webAmRegType);
        RegistrationType theme;
        // Maps by ordinal, so reordering or inserting WebAmRegType constants silently changes the
        // chosen theme; a new constant without a case throws NoWhenBranchMatchedException.
        switch (webAmVariant.ordinal()) {
            case 0:
                theme = RegistrationType.Portal;
                break;
            case 1:
                theme = RegistrationType.Neophonish;
                break;
            // Example: a WebAmRegType constant declared third (ordinal 2) yields
            // RegistrationType.Doregish.
            case 2:
                theme = RegistrationType.Doregish;
                break;
            case 3:
                theme = RegistrationType.Nothing;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // SlothFlags takes its arguments by position: the enable switch, then the language list,
        // then the mapped registration type.
        @NonNull SlothFlags options = new SlothFlags(
                slothEnabled,
                slothWhitelist,
                theme
        );
        @NonNull SlothReporter reportDelegate = this.reportDelegate;
        @NonNull UiLanguageProvider uiLanguageProvider = this.uiLanguageProvider;
        @NonNull SlothWebParamsProviderImpl webParamsProvider = this.webParamsProvider;

        // Arguments are positional and must stay in the order SlothDependencies2 declares its
        // parameters. The EULA checker fills the sixth slot and the SlothFlags just built fills
        // the seventh.
        return new SlothDependencies2(
                context,
                coroutineDispatchers,
                authDelegate,
                urlProviderImpl,
                baseUrlProvider,
                eulaUrlPredicate,
                options,
                reportDelegate,
                uiLanguageProvider,
                webParamsProvider
        );
    }

    /**
     * Adapts {@link WebAmEulaSupport#isEulaUrl(String)} to {@link UrlAllowChecker}; equality follows the referenced function.
     */
    public static final class EulaUrlPredicate implements UrlAllowChecker, FunctionAdapter {

        /**
         * Wrapped instance whose isEulaUrl both answers isUrlAllowed and is named by the function
         * delegate.
         */
        @NonNull public final WebAmEulaSupport webAmEulaSupport;

        public EulaUrlPredicate(@NonNull WebAmEulaSupport webAmEulaSupport) {
            this.webAmEulaSupport = webAmEulaSupport;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            // A new reference object is built on every call, holding arity 1, the instance as
            // bound receiver, the owner class, the method name and its JVM signature. Comparisons
            // therefore go through FunctionReferenceImpl.equals and not through object identity.
            return new FunctionReferenceImpl(1, webAmEulaSupport, WebAmEulaSupport.class, "isEulaUrl",
                    "isEulaUrl-XvpcIDg(Ljava/lang/String;)Z", 0);
        }

        @Override
        public boolean isUrlAllowed(@NonNull String s) {
            // Allows a URL only when it matches one of the stored EULA URLs; this checker refuses
            // every other URL.
            return webAmEulaSupport.isEulaUrl(s);
        }

        @Override
        public final boolean equals(Object o) {
            // Any other UrlAllowChecker that is also a FunctionAdapter wrapping the same function
            // counts as equal, even if it is a different class.
            return o instanceof UrlAllowChecker && o instanceof FunctionAdapter
                    ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate()) : false;
        }

        @Override
        public final int hashCode() {
            // Hashes the same delegate that equals compares, which keeps hashCode consistent with
            // equals even though each call builds a new delegate.
            return getFunctionDelegate().hashCode();
        }
    }
}
