/*
 * Serves seven Dagger bindings from one class, chosen by selector. Each binding reads one provider
 * and a module object whose runtime type must match the branch, or the cast throws. Four branches
 * build a new object: the database helper, the card binding router, the payment API holder and the
 * mobile backend. Two pass an injected implementation through unchanged: the backend and the
 * string repository. One returns a field, the settings held by AuthProperties.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import app.card.bind.CardBindingRouter;

import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.network.backend.BackendImpl;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.ui.sloth.SlothStringRepository;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityModule;

import dagger.internal.Factory;

import okhttp3.HttpUrl;

import intrinsics.Intrinsics;

import java.net.MalformedURLException;
import java.net.URL;

import kotlinx.coroutines.CoroutinesModule;

import mobilebackend.DefaultConverter;
import mobilebackend.MobileBackend;
import app.async.NetworkConfig;

import paymentmodule.PaymentArguments;
import modules.NetworkModule;

import bindings.CardRepository;
import bindings.PaymentService;

import app.payment2.PaymentApiHolder;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {

    // Picks which binding get() provides.
    public final int selector;
    public final Object module;
    public final Provider provider;

    public ServiceFactory(Object module, Provider provider, int selector) {
        this.selector = selector;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Provider provider = this.provider;
        Object module = this.module;
        // Cases 0 to 5 are explicit. Any other value, negatives included, builds the mobile
        // backend.
        switch (selector) {
            case 0: {
                DatabaseModule databaseModule = (DatabaseModule) module;
                Object context = provider.get();
                databaseModule.getClass();
                // Each call makes a new helper over the injected Context. Instances are not shared
                // here.
                return new PassportDatabaseHelper((Context) context);
            }
            case 1: {
                ModuleHolder moduleHolder = (ModuleHolder) module;
                Object backend = provider.get();
                moduleHolder.getClass();
                Intrinsics.checkNotNullParameter("impl", (BackendImpl) backend);
                // The injected BackendImpl is returned unchanged, so its lifetime follows the
                // scope of its provider.
                return (BackendImpl) backend;
            }
            case 2: {
                ServiceModule serviceModule = (ServiceModule) module;
                Object properties = provider.get();
                serviceModule.getClass();
                Intrinsics.checkNotNullParameter("properties", (AuthProperties) properties);
                // Returns the settings object held by the properties, without a copy.
                return ((AuthProperties) properties).settings;
            }
            case 3: {
                UserMenuActivityModule userMenuActivityModule = (UserMenuActivityModule) module;
                Object stringRepository = provider.get();
                userMenuActivityModule.getClass();
                Intrinsics.checkNotNullParameter("stringRepositoryImpl", (SlothStringRepository) stringRepository);
                return (SlothStringRepository) stringRepository;
            }
            case 4: {
                CoroutinesModule coroutinesModule = (CoroutinesModule) module;
                Object cardBindingService = provider.get();
                coroutinesModule.getClass();
                Intrinsics.checkNotNullParameter("cardBindingService", (CardRepository) cardBindingService);
                // A new router is built on each call around the injected CardRepository.
                return new CardBindingRouter((CardRepository) cardBindingService);
            }
            case 5: {
                PaymentArguments appModule = (PaymentArguments) module;
                Object bindingService = provider.get();
                appModule.getClass();
                Intrinsics.checkNotNullParameter("bindingService", (PaymentService) bindingService);
                // A new holder is built on each call around the injected PaymentService.
                return new PaymentApiHolder((PaymentService) bindingService);
            }
            default: {
                NetworkModule networkModule = (NetworkModule) module;
                Object networkConfig = provider.get();
                networkModule.getClass();
                Intrinsics.checkNotNullParameter("networkConfig", (NetworkConfig) networkConfig);
                HttpUrl.Companion.getClass();
                HttpUrl baseUrl = null;
                try {
                    baseUrl = HttpUrl.Companion.get("https://mail.example");
                } catch (IllegalArgumentException e) {
                    // An unparsable URL is reported as a missing value below.
                }
                // The exception thrown here carries neither the message nor the cause of the parse
                // failure.
                if (baseUrl == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                } else {
                    HttpUrl.Builder urlBuilder = baseUrl.newBuilder();
                    // addEncodedPathSegments appends each slash-separated part, and the trailing
                    // slash leaves an empty last segment. The built URL's path therefore ends in
                    // api/mobile/ with a slash.
                    urlBuilder.addEncodedPathSegments("api/mobile/");
                    HttpUrl apiUrl = urlBuilder.build();
                    try {
                        // The HttpUrl is turned into a java.net.URL through its string form.
                        // Provider.get() cannot declare checked exceptions, so
                        // MalformedURLException is wrapped in an unchecked RuntimeException.
                        return new MobileBackend(new URL(apiUrl.toString()), (NetworkConfig) networkConfig, new DefaultConverter());
                    } catch (MalformedURLException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
