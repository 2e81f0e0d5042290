/*
 * Serves two bindings from one factory class, chosen by the index passed to the constructor. Index
 * 0 builds a PaymentService on an HTTP stack, and any other index builds a PaymentSession. The
 * Object module and the three raw providers are cast to the types the chosen branch expects, so
 * the index, module and providers must be supplied as a matching set. Every exception, including
 * the checked MalformedURLException that the URL constructor can throw, leaves get unchanged
 * through sneakyThrow.
 */
package payment.injection;

import app.payments.PaymentApi;

import bindings.ApiCaller;
import bindings.PaymentService;
import bindings.ServiceTokenInterceptor;

import bindings.SuccessStatusStrategy;

import core.HttpClient;
import core.InterceptorChain;
import app.async.NetworkConfig;
import app.async.RequestInterceptor;
import async.ContentParser;

import jvminternal.EnvironmentFlag;
import ii.l_2;

import java.net.URL;

import payment.kit.ConsoleLoggingMode;
import payment.kit.Environment;
import payment.kit.ImageBinder;
import payment.kit.Merchant;
import payment.kit.PaymentToken;

import ixvolia.LibraryBuildConfig;

import runnables.RunnableModule;

import sdk.SdkModule;

import app.payment2.CvnCallbackHolder;
import app.payment2.ResultStore;
import app.payment2.PaymentSession;

public final class PaymentModuleProvider implements dagger.internal.Factory {
    /**
     * Only 0 selects the API client branch; 1, -1 or any other value falls to the default branch.
     */
    public final int providerIndex;
    public final Object module;
    public final javax.inject.Provider dependencyOne;
    public final javax.inject.Provider dependencyTwo;
    public final javax.inject.Provider dependencyThree;

    public PaymentModuleProvider(Object module, javax.inject.Provider dependencyOne, javax.inject.Provider dependencyTwo, javax.inject.Provider dependencyThree, int index) {
        this.providerIndex = index;
        this.module = module;
        this.dependencyOne = dependencyOne;
        this.dependencyTwo = dependencyTwo;
        this.dependencyThree = dependencyThree;
    }

    @Override
    public final Object get() {
        try {
            switch (this.providerIndex) {
                case 0: {
                    // API client
                    SdkModule sdkModule = (SdkModule) this.module;
                    Merchant merchant = (Merchant) this.dependencyOne.get();
                    LibraryBuildConfig libraryBuildConfig = (LibraryBuildConfig) this.dependencyTwo.get();
                    ConsoleLoggingMode consoleLoggingMode = (ConsoleLoggingMode) this.dependencyThree.get();
                    sdkModule.getClass();
                    l_2.f("merchant", merchant);
                    l_2.f("libraryBuildConfig", libraryBuildConfig);
                    l_2.f("consoleLoggingMode", consoleLoggingMode);

                    // Testing is detected only by equality with Environment.TESTING; every other
                    // environment gives false for the flag.
                    boolean isTesting = libraryBuildConfig.environment == Environment.TESTING;
                    // Logging uses the mode resolved for the build's environment, together with an
                    // empty list and a null final argument.
                    NetworkConfig loggingInterceptor = new NetworkConfig(
                            consoleLoggingMode.forEnvironment(libraryBuildConfig.environment),
                            EnvironmentFlag.of(isTesting),
                            kotlin.collections.EmptyList.INSTANCE,
                            null
                    );

                    // The base URL comes from serviceUrl. A malformed string throws
                    // MalformedURLException here, and the catch below rethrows it.
                    HttpClient httpClient = new HttpClient(
                            new URL(libraryBuildConfig.serviceUrl()),
                            loggingInterceptor,
                            new ContentParser()
                    );

                    // This second ContentParser is separate from the one given to HttpClient and
                    // is used by ApiCaller.
                    ContentParser serializer = new ContentParser();
                    String serviceToken = merchant.serviceToken;
                    l_2.f("serviceToken", serviceToken);
                    ServiceTokenInterceptor serviceTokenInterceptor = new ServiceTokenInterceptor(serviceToken);

                    // The chain wraps the client with a single ServiceTokenInterceptor built from
                    // the merchant's service token.
                    InterceptorChain interceptorChain = new InterceptorChain(
                            httpClient,
                            o9.l0_2.u(new RequestInterceptor[]{serviceTokenInterceptor})
                    );

                    SuccessStatusStrategy retryStrategy = new SuccessStatusStrategy();
                    // ApiCaller combines the chain, the parser and the SuccessStatusStrategy. Each
                    // call of this branch builds the whole stack anew and returns only the
                    // PaymentService.
                    ApiCaller apiCaller = new ApiCaller(interceptorChain, serializer, retryStrategy);
                    return new PaymentService(apiCaller);
                }
                default: {
                    // Payment session provider
                    RunnableModule runnableModule = (RunnableModule) this.module;
                    PaymentApi paymentApi = (PaymentApi) this.dependencyOne.get();
                    CvnCallbackHolder cvnCallbackHolder = (CvnCallbackHolder) this.dependencyTwo.get();
                    ResultStore paymentPollingHolder = (ResultStore) this.dependencyThree.get();

                    runnableModule.getClass();
                    l_2.f("paymentApi", paymentApi);
                    l_2.f("paymentCallbacksHolder", cvnCallbackHolder);
                    l_2.f("paymentPollingHolder", paymentPollingHolder);

                    // The token and image binder come from the module's own fields rather than
                    // from providers, cast to PaymentToken and ImageBinder. The three providers
                    // supply the API, the CVN callback holder and the result store.
                    return new PaymentSession(
                            (PaymentToken) runnableModule.paymentKitModule,
                            (ImageBinder) runnableModule.imageBinder,
                            paymentApi,
                            cvnCallbackHolder,
                            paymentPollingHolder
                    );
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception, checked ones included, unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so it checks nothing and the original
        // throwable propagates. The RuntimeException return type lets callers write throw, so the
        // compiler treats that path as ending.
        throw (T) thrown;
    }
}
