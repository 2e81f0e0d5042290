/*
 * Represents the step where an account's permission grant needs an extra payment authorization; it
 * carries the account, its permissions result and the payment arguments. process looks for an
 * installed activity that answers the payment authorization action, whose package is listed in the
 * arguments' app IDs and is signed with this app's certificate. When one is found, the event is
 * tracked with its package name and that activity is launched with the context ID, URL and uid as
 * extras. Otherwise the miss is tracked and a person profile action is shown for an auth URI built
 * from the uid and the arguments' URL. Both paths return a WaitingPaymentAuthState with the same
 * three values, and equality, hashing and parceling all cover exactly those three fields in the
 * same order.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsUtils;
import com.yandex.passport.internal.entities.PackageCertificate;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;
import com.yandex.passport.internal.network.response.PermissionsResult;
import com.yandex.passport.internal.ui.base.IntentFactory;
import app.runnables.StartActivityAction;
import profile.ShowPersonProfileAction;
import ii.Intrinsics;

import java.util.List;

public final class PaymentAuthRequiredState extends AuthSdkState {

    public final PassportAccount masterAccount;

    public final PermissionsResult permissionsResult;
    public final PaymentAuthArguments arguments;

    public PaymentAuthRequiredState(PassportAccount masterAccount, PermissionsResult permissionsResult, PaymentAuthArguments arguments) {
        super();
        Intrinsics.f("masterAccount", masterAccount);
        Intrinsics.f("permissionsResult", permissionsResult);
        Intrinsics.f("arguments", arguments);
        this.masterAccount = masterAccount;
        this.permissionsResult = permissionsResult;
        this.arguments = arguments;
    }

    @Override
    public PassportAccount getMasterAccount() {
        return masterAccount;
    }

    @Override
    public AuthSdkState process(AuthSdkPresenter presenter) {
        Context applicationContext = presenter.applicationContext;
        Intrinsics.e("presenter.applicationContext", applicationContext);
        // Null here means that no installed app passed both checks in findPaymentIntent.
        Intent paymentIntent = findPaymentIntent(applicationContext, masterAccount.getUid(), arguments);
        if (paymentIntent != null) {
            // findPaymentIntent sets the matched activity's package before it returns the intent,
            // and that package is what gets tracked.
            String callingPackage = paymentIntent.getPackage();
            Intrinsics.c(callingPackage);
            androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
            params.put("package", callingPackage);
            presenter.eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.PaymentAuthEvent.PACKAGE_FOUND, params);
            // The intent goes to showActivityData wrapped in a StartActivityAction, with 401 just
            // as in the fallback branch.
            presenter.showActivityData.l(new IntentFactory(new StartActivityAction(5, paymentIntent), 401));
        } else {
            // The not-found event carries the params built by AnalyticsUtils.createParams instead
            // of a package name.
            androidx.collection.ArrayMap params = AnalyticsUtils.createParams(presenter.eventReporter);
            presenter.eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.PaymentAuthEvent.PACKAGE_NOT_FOUND, params);
            Uid uid = masterAccount.getUid();
            // The fallback auth URI is built for the account's uid and the payment URL, then
            // passed on as a string.
            String uri = presenter.personProfileHelper.createAuthUri(uid, arguments.url).toString();
            Intrinsics.e("presenter.personProfileH\u2026              .toString()", uri);
            presenter.showActivityData.l(new IntentFactory(new ShowPersonProfileAction(3, presenter, uri), 401));
        }

        // Returned on both branches, so the flow moves to waiting whether an app was launched or
        // the fallback was shown.
        return new WaitingPaymentAuthState(
                masterAccount,
                permissionsResult,
                arguments
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentAuthRequiredState)) return false;
            PaymentAuthRequiredState paymentAuthRequiredState2 = (PaymentAuthRequiredState) other;
        // Compared field by field, over the same three fields that hashCode and toString use.
        if (!Intrinsics.a(masterAccount, paymentAuthRequiredState2.masterAccount)) return false;
        if (!Intrinsics.a(permissionsResult, paymentAuthRequiredState2.permissionsResult)) return false;
        if (!Intrinsics.a(arguments, paymentAuthRequiredState2.arguments)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A 31-based hash that starts from 0: field hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 =
        // 1026.
        result = (31 * result) + masterAccount.hashCode();
        result = (31 * result) + permissionsResult.hashCode();
        result = (31 * result) + arguments.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PaymentAuthRequiredState(masterAccount=" + masterAccount + ", permissionsResult=" + permissionsResult + ", arguments=" + arguments + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match createFromParcel. The account goes through writeParcelable,
        // while the other two write their fields directly and are read back with their own
        // CREATORs, so no class name is stored for them.
        out.writeParcelable(masterAccount, flags);
        permissionsResult.writeToParcel(out, flags);
        arguments.writeToParcel(out, flags);
    }

    public static final Parcelable.Creator<PaymentAuthRequiredState> CREATOR = new PaymentAuthRequiredStateCreator();

    public static final class PaymentAuthRequiredStateCreator implements Parcelable.Creator<PaymentAuthRequiredState> {

        @Override
        public PaymentAuthRequiredState createFromParcel(Parcel parcel) {
            Intrinsics.f("parcel", parcel);
            return new PaymentAuthRequiredState(
                    parcel.readParcelable(PaymentAuthRequiredState.class.getClassLoader()),
                    PermissionsResult.CREATOR.createFromParcel(parcel),
                    PaymentAuthArguments.CREATOR.createFromParcel(parcel));
        }

        @Override
        public PaymentAuthRequiredState[] newArray(int i) {
            return new PaymentAuthRequiredState[i];
        }
    }

    // Picks an allowed payment app signed with the same certificate as this application
    private static Intent findPaymentIntent(Context context, Uid uid, PaymentAuthArguments data) {
        // An implicit intent for the payment authorization action; it becomes explicit once a
        // package passes the checks.
        Intent intent = new Intent("com.yandex.passport.client.PAYMENT_AUTHORIZATION");
        // MATCH_DEFAULT_ONLY limits the results to activities that accept the default category,
        // which starting an implicit intent requires.
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        Intrinsics.e("context.packageManager.q\u2026nager.MATCH_DEFAULT_ONLY)", resolveInfos);
        // The first match in the package manager's result order wins and later candidates are not
        // checked; an empty result falls through to null.
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.activityInfo.packageName;
            // A package must be in the allowed app IDs and its signing certificate must match this
            // application's own; the list check runs first, so certificates are read only for
            // listed packages.
            if (data.getAppIds().contains(packageName)
                    && PackageCertificate.PackageCertificateHelper.fromPackage(context.getPackageManager(), packageName)
                    .matches(PackageCertificate.PackageCertificateHelper.fromPackage(context.getPackageManager(), context.getPackageName()))) {
                intent.setPackage(resolveInfo.activityInfo.packageName);
                // Extras hand over the payment context ID, the payment URL and the uid value.
                intent.putExtra("payment_auth_context_id", data.paymentAuthContextId);
                intent.putExtra("payment_auth_url", data.url);
                intent.putExtra("uid", uid.getValue());
                return intent;
            }
        }
        return null;
    }
}
