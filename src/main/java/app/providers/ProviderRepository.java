/*
 * Fetches the bank app list from the backend and offers two views of it. The first view holds only
 * banks whose link scheme opens an activity in an installed app that passes PackageSourceFilter.
 * The second holds every distinct bank, as a link target. Each request starts a fresh bankApps()
 * promise. Both success and failure reach the caller's callback through tasks posted to
 * Dispatcher.
 */
package app.providers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.async.Promise;
import bindings.BankApp;
import ixvolia.Callback;
import ixvolia.Dispatcher;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import payment.kit.DeepLinkTarget;
import payment.kit.PaymentError;
import payment.sbp.SbpBanksCallback;

import app.async.ClientOptions;
import app.async.NetworkClient;
import app.async.NetworkConfig;

import bindings.NspkBackendApi;
import bindings.NspkBankRepository;

import kotlin.collections.EmptyList;

import jvminternal.EnvironmentFlag;
import kotlin.jvm.internal.Intrinsics;

import ixvolia.EnvironmentConfig;

import payment.kit.ConsoleLoggingMode;
import payment.kit.Environment;

public final class ProviderRepository {
    public final NspkBankRepository backendApi;
    public final Context context;

    public ProviderRepository(Context context, NspkBackendApi nspkBackendApi, EnvironmentConfig config, ConsoleLoggingMode consoleLoggingMode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(nspkBackendApi, "nspkBackendApi");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(consoleLoggingMode, "consoleLoggingMode");
        this.context = context;
        this.backendApi = new NspkBankRepository(nspkBackendApi);
        Environment environment = config.environment;
        // The logging mode is chosen for the current environment, and the flag is set true only
        // when the environment is TESTING.
        NetworkConfig networkConfig = new NetworkConfig(consoleLoggingMode.forEnvironment(environment), EnvironmentFlag.of(environment == Environment.TESTING), EmptyList.INSTANCE, null);
        ClientOptions options = new ClientOptions();
        // ConfigUrlProvider reads the API address only when it is invoked, not while this
        // constructor runs.
        new NetworkClient(new ConfigUrlProvider(config), networkConfig, options);
    }

    /** The listed bank apps installed here that open a link of their scheme; delivered on the main thread. */
    public final void getInstalledBankList(SbpBanksCallback callback) {
        // Captured by the success lambda and used once per bank after the list arrives.
        PackageManager packageManager = this.context.getPackageManager();
        Promise<List<BankApp>> banks = this.backendApi.bankApps();
        banks.onSuccess(list -> {
            ArrayList<DeepLinkTarget.ResolvedAppTarget> targets = new ArrayList<>();
            for (BankApp bank : list) {
                for (ResolveInfo info : packageManager.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(bank.id + "://")), 0)) {
                    // The break keeps only the first activity that passes the filter, so a bank
                    // appears at most once. A bank with no matching activity is left out. Banks
                    // are not deduplicated by id here, unlike in getOtherBankList.
                    if ((Boolean) new PackageSourceFilter(info.activityInfo.applicationInfo).invoke(bank)) {
                        targets.add(new DeepLinkTarget.ResolvedAppTarget(bank.name, bank.id, info));
                        break;
                    }
                }
            }
            // The target list is built on the thread that runs onSuccess; only the delivery to the
            // callback is posted.
            Dispatcher.post(new ResultDelivery(callback, targets));
            return Unit.INSTANCE;
        });
        // On failure the callback's onError receives a PaymentError and onSuccess is not called.
        banks.onError(new ListDelivery(callback));
    }

    /** Every listed bank app once, opened by its link; delivered on the main thread. */
    public final void getOtherBankList(Callback<List<DeepLinkTarget.UriTarget>, PaymentError> callback) {
        Promise<List<BankApp>> banks = this.backendApi.bankApps();
        // The list is only handed on here; deduplication and conversion happen later in
        // LogoListBuilder.
        banks.onSuccess(new LogoListDelivery(callback));
        banks.onError(new ItemDelivery(callback));
    }
}
