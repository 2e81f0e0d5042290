/*
 * Contract for the top-level dependency graph: it hands out payment, account, settings and
 * environment objects plus a user agent string, and creates a LoginSubcomponent from a
 * RunnableModule for session objects.
 */
package di;

import app.payment2.AccountManager;
import app.payment2.CvnCallbackHolder;
import app.payment2.PayerRequest;

import app.payment.PaymentSheetController;

import paymentkit.Environment;
import paymentkit.PaymentPayer;

import runnables.RunnableModule;

import app.payments.PaymentApi;

import paymentsettings.PaymentSettings;

import ui.MenuRouter;
import app.payment2.PaymentApiHolder;

public interface AppComponent {
    /**
     * In AppComponentImpl each call builds a new subcomponent around the given module.
     */
    LoginSubcomponent createSubcomponent(RunnableModule module);

    Environment getEnvironment();

    PaymentApiHolder getPaymentApiHolder();

    AccountManager getAccountManager();

    PaymentApi getPaymentApi();

    PaymentSheetController getAuthSdk();

    PaymentSettings getSettings();

    MenuRouter getMenuRouter();

    PayerRequest getPayerRequest();

    String getUserAgent();

    PaymentPayer getLoginProperties();

    CvnCallbackHolder getCvnCallbackHolder();
}
