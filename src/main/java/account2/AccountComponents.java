/*
 * Lazily assembles the account module's storage and its three network clients from one shared
 * service object. The service comes from PrideTia on first use and is cached in component. The
 * AccountStorage is built from the given CheckoutApi plus the service's environment and analytics.
 * Every client receives that same storage instance, so asking for any client first creates the
 * storage. The constructor builds nothing itself; each piece appears when its Lazy is first read.
 */
package account2;

import app.api.CheckoutApi;

import clients.ApiClient;
import clients.SessionClient;
import clients.TokenClient;

import app.pridetia.PrideTia;

import app.di.ViewModelState;

import gj.f_2;

import ii.l_2;

import app.bridge.models.StatusSource;

import storage.AccountStorage;

import kotlin.Lazy;

public final class AccountComponents {

    /**
     * Holds the PrideTia service; read it through getComponent, which casts it to ViewModelState.
     */
    public final Lazy component;

    public final Lazy storage;

    public final Lazy apiClient;

    public final Lazy tokenClient;

    public final Lazy sessionClient;

    public AccountComponents(CheckoutApi checkoutApi) {
        l_2.f("accountDelegate", checkoutApi);
        this.component = f_2.d(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return PrideTia.getService();
            }
        });

        // The storage block captures checkoutApi, so the storage is tied to the API passed at
        // construction.
        this.storage = f_2.d(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                int metricaFactory = AccountComponents.this.getComponent().appComponent.environment;
                StatusSource analytics = AccountComponents.this.getComponent().analytics;
                return new AccountStorage(checkoutApi, metricaFactory, analytics);
            }
        });

        // Reading storage.getValue() inside each client block is what makes the storage exist
        // before any client does, and all three clients share it.
        this.apiClient = f_2.d(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return new ApiClient(AccountComponents.this.getComponent().appComponent.appCredentials, AccountComponents.this.getComponent().activityResults, AccountComponents.this.getComponent().activityResults, (AccountStorage) AccountComponents.this.storage.getValue(), AccountComponents.this.getComponent().metrica);
            }
        });

        this.tokenClient = f_2.d(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return new TokenClient(AccountComponents.this.getComponent().appComponent.appCredentials, (AccountStorage) AccountComponents.this.storage.getValue());
            }
        });

        this.sessionClient = f_2.d(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return new SessionClient(AccountComponents.this.getComponent().appComponent.appCredentials, AccountComponents.this.getComponent().activityResults, AccountComponents.this.getComponent().activityResults, (AccountStorage) AccountComponents.this.storage.getValue(), AccountComponents.this.getComponent().metrica);
            }
        });
    }

    public final ViewModelState getComponent() {
        return (ViewModelState) this.component.getValue();
    }

}
