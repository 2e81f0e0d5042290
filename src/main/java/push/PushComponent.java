/*
 * Supplies the push module's dependencies from the app-wide AppComponent. It creates one
 * NotificationHelper up front, so notification channels are registered when the component is
 * built. A lazily built PushTokenStorage is shared by getTokenStorage and getTokenHandler.
 * createPushProcessor, and getPushHandler through it, build a fresh PushProcessor with new
 * handlers on each call, all reusing the one helper.
 */
package push;

import bradenix.BradeNixComponent;

import app.pridetia.PrideTia;

import deeplink.DeeplinkResolver;

import deeplinkpush.DeeplinkPushHandler;

import api.connection.l2_2;

import gj.f_2;

import helpers.PushHelper;

import ii.l_2;

import notificationpush.NotificationPushHandler;
import notificationpush.RoutePushHandler;

import pushapi.PushDependencies;

import pushprocessing.PushProcessor;

import routes.RoutesComponent;
import app.cards.model.StringCallback;

import token.TokenStorage;

import kotlin.Lazy;

import app.wiring.AppComponent;

public final class PushComponent implements PushDependencies {

    public final AppComponent appComponent;

    public final NotificationHelper notificationHelper;

    /**
     * Built on first read from the app's network client, which serves as the preference provider
     * for the stored token.
     */
    public final Lazy pushTokenStorage;

    public PushComponent(AppComponent appComponent) {
        l_2.f("appComponent", appComponent);
        this.appComponent = appComponent;
        this.notificationHelper = new NotificationHelper(appComponent.context);
        this.pushTokenStorage = f_2.d(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return new PushTokenStorage(PushComponent.this.appComponent.networkClient);
            }
        });
    }

    @Override
    public final PushProcessor createPushProcessor() {
        // Each call resolves the proxy holder and route list again through appComponent, and the
        // deeplink handler takes its resolver and config from the PrideTia service.
        final AppComponent appComponent = this.appComponent;
        // The processor takes the proxy holder, the deeplink, notification, account-module and route handlers;
        // every call builds new handlers sharing one helper.
        return new PushProcessor(((BradeNixComponent) appComponent.bradenixComponent.getValue()).getProxyHolder(), new l2_2(new DeeplinkPushHandler((DeeplinkResolver) PrideTia.getService().appComponent.tokenProvider.getValue(), PrideTia.getService().apiConfig)), new NotificationPushHandler(this.notificationHelper), new AccountPushHandler(appComponent.passportApi), new RoutePushHandler(((RoutesComponent<StringCallback>) appComponent.pushAckComponent.getValue()).routes()));
    }

    @Override
    public final TokenStorage getTokenStorage() {
        return (TokenStorage) this.pushTokenStorage.getValue();
    }

    public final TokenStorage getTokenHandler() {
        return getTokenStorage();
    }

    public final PushProcessor getPushHandler() {
        return createPushProcessor();
    }

    /**
     * Returns a new PushHelper on each call, unlike the cached token storage.
     */
    public final PushHelper createPushHelper() {
        return new PushHelper(this.appComponent.context);
    }
}
