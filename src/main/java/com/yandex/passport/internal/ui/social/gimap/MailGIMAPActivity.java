/*
 * Hosts the mail login: it reads the LoginProperties from its intent, creates or reuses the
 * GimapViewModel whose initial state carries the filter's primary environment, and shows
 * GimapFragment on first start. The steps navigate by calling showFragment on this activity. When
 * the view model emits an account, finishWithAccount records the success, puts the account into
 * the result and finishes.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.passport.R;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.BaseActivity;
import com.yandex.passport.internal.ui.base.NavigationEntry;
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioResultImpl;

import java.util.EnumSet;

/**
 * The mail (IMAP/SMTP) login: its steps share one GimapViewModel; the account it ends with is
 * returned as the wizard's result.
 */
public final class MailGIMAPActivity extends BaseActivity {
    public static final int index = 0;
    public static final String KEY_LOGIN_PROPERTIES = "passport-login-properties";

    public EventReporter2 eventReporter;
    public GimapViewModel viewModel;
    public LoginProperties loginProperties;

    public static Intent createIntent(Context context, LoginProperties loginProperties) {
        // Callers pass the properties under the same key that onCreate reads them back from.
        Intent intent = new Intent(context, MailGIMAPActivity.class);
        intent.putExtra(KEY_LOGIN_PROPERTIES, loginProperties);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The class loader must be set before getParcelableExtra, or the LoginProperties
        // parcelable could not be resolved while unparcelling.
        intent.setExtrasClassLoader(LoginProperties.class.getClassLoader());
        loginProperties = intent.getParcelableExtra(KEY_LOGIN_PROPERTIES);
        PassportProcessGlobalComponent component = PassportDi.getPassportProcessGlobalComponent();
        eventReporter = component.getEventReporter();
        // Runs only when no GimapViewModel exists yet for this activity, so the gathered state is
        // kept after a configuration change.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <M extends ViewModel> M create(@NonNull Class<M> modelClass) {
                // Both servers start from one all-null settings object; the steps replace it in
                // the state through copies.
                GimapServerSettings empty = new GimapServerSettings(null, null, null, null, null);
                return (M) new GimapViewModel(new GimapViewState(null, null, empty, empty, loginProperties.filter.primaryEnvironment),
                        loginProperties.filter.primaryEnvironment, component.getAccountsUpdater());
            }
        };
        viewModel = new ViewModelProvider(this, factory).get(GimapViewModel.class);
        setContentView(R.layout.passport_activity_gimap);
        // Observing with this activity as owner stops delivery once it is destroyed.
        viewModel.masterAccountEvent.observe(this, this::finishWithAccount);
        // On recreation the fragment manager brings back the shown step, so the first screen is
        // added only on first start; type 0 makes GimapScreenFactory return GimapFragment.
        if (savedInstanceState == null) {
            showFragment(new NavigationEntry(new GimapScreenFactory(0), GimapFragment.TAG, false, 1));
        }
    }

    /**
     * The account goes back to the caller as a wizard result, and as its uid for the mail-password
     * social authenticator that opens this screen.
     */
    public final void finishWithAccount(MasterAccount masterAccount) {
        androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
        // The uid's value is tracked as a string parameter of the success event.
        params.put("uid", String.valueOf(masterAccount.getUid().value));
        eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.AuthEvent.SocialAuthEvent.GimapEvent.SUCCESS, params);
        Intent resultIntent = new Intent();
        resultIntent.putExtras(ZentavioResult.Companion.toBundle(new ZentavioResultImpl(masterAccount, null, 9, null, null,
                EnumSet.noneOf(FinishRegistrationActivities.class))));
        // Both bundles go into the same extras; a key present in both would keep the uid bundle's
        // value, since it is added last.
        resultIntent.putExtras(masterAccount.getUid().toBundle());
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
