package di;

import app.payment2.AccountManager;
import app.payment2.CvnCallbackHolder;
import app.payment2.PayerRequest;

import authsdk.AuthSdk;

import config.Environment;
import config.LoginProperties;

import flow.RunnableModule;

import app.payments.PaymentApi;

import settings.Settings;

import ui.MenuRouter;
import app.payment2.PaymentApiHolder;

/**
 * Application-level graph; each getter returns the object held by its provider, and
 * createSubcomponent adds per-flow login objects.
 */
public interface AppComponent {
    AppComponentImpl.LoginSubcomponentImpl createSubcomponent(RunnableModule module);

    Environment getEnvironment();

    PaymentApiHolder getPaymentApiHolder();

    AccountManager getAccountManager();

    PaymentApi getPaymentApi();

    AuthSdk getAuthSdk();

    Settings getSettings();

    MenuRouter getMenuRouter();

    PayerRequest getPayerRequest();

    String getUserAgent();

    LoginProperties getLoginProperties();

    CvnCallbackHolder getCvnCallbackHolder();
}
