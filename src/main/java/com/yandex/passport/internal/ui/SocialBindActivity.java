/*
 * onCreate reads BindProperties from the intent and, on a first create only, starts a Task that
 * fetches the account's master token. startBind opens WebViewActivity for the SOCIAL_BIND case
 * with the provider configuration and that token. onActivityResult turns the web view's result
 * code into this activity's result. BindReporter sends a TRY, SUCCESS, CANCEL or FAILED event at
 * these points. masterTokenTask is the only state shared across callbacks, and onDestroy cancels
 * it.
 */
package com.yandex.passport.internal.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.yandex.passport.api.LoginProviderType;
import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.SocialAuthReporter;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory;
import com.yandex.passport.legacy.LegacyLogger;
import com.yandex.passport.legacy.async.AsyncResult;
import com.yandex.passport.legacy.async.Task;

/**
 * Binds a social profile to an account (the router's BIND): reads the account's master token,
 * opens the social broker's bind page with it and hands back whether the profile got bound.
 */
public class SocialBindActivity extends AppCompatActivity {
    /** Read by the merged callbacks before they touch the activity. */
    public static final int index = 0;
    /**
     * Intent extra key for the BindProperties parcel. If it is absent, onCreate finishes with
     * RESULT_CANCELED.
     */
    public static final String KEY_BIND_PROPERTIES = "passport-social-bind-properties";
    /**
     * Request code of the web view launch. onActivityResult ignores results that carry any other
     * code.
     */
    public static final int REQUEST_BIND = 1;

    /**
     * Set from the intent in onCreate. startBind, onActivityResult and configuration() all read
     * uid, socialType or theme from it, so none of them may run before it is set.
     */
    public BindProperties bindProperties;
    public BindReporter eventReporter;
    /**
     * Kept so onDestroy can cancel the lookup. It stays null after recreation from saved state,
     * because the lookup starts only on a first create.
     */
    public AsyncResult masterTokenTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindProperties = getIntent().getParcelableExtra(KEY_BIND_PROPERTIES);
        // Without properties there is no account or provider to bind, so the activity ends at
        // once. eventReporter is never set on this path.
        if (bindProperties == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        PassportProcessGlobalComponent component = PassportDi.getPassportProcessGlobalComponent();
        eventReporter = new BindReporter(component.getSocialReporter());
        // A non-null saved state means this activity was already created once, so the token lookup
        // is not started a second time.
        if (savedInstanceState == null) {
            AccountsRetriever retriever = component.getAccountsRetriever();
            Uid uid = bindProperties.uid;
            masterTokenTask = new Task<>(() -> {
                // execute hands the returned token to startBind and any thrown error to
                // onMasterTokenError. A uid with no account throws AccountNotFoundException.
                // requireValue can also throw when the token has no value.
                MasterAccount account = retriever.retrieve().getAccount(uid);
                if (account == null) {
                    throw new AccountNotFoundException(uid);
                }
                return account.masterToken.requireValue();
            }).execute(this::startBind, this::onMasterTokenError);
        }
    }

    public final void startBind(String masterToken) {
        // The configuration is rebuilt from socialType on every call rather than stored; see
        // configuration().
        SocialConfiguration configuration = configuration();
        eventReporter.reportBindStart(configuration);
        Bundle data = new Bundle();
        // Both entries go into the bundle that createIntent gets with SOCIAL_BIND, so these key
        // names must match what that web case reads.
        data.putParcelable("social-provider", configuration);
        data.putString("master-token", masterToken);
        // The uid's environment and the theme from the properties are handed to the web view. Its
        // result comes back to onActivityResult under REQUEST_BIND.
        startActivityForResult(WebViewActivity.createIntent(bindProperties.uid.environment, this, bindProperties.theme,
                WebCaseFactory.SOCIAL_BIND, data), REQUEST_BIND);
    }

    public final void onMasterTokenError(Throwable throwable) {
        // A failed lookup is logged and reported as FAILED with its stack trace. The bind then
        // ends as cancelled, and the web view never opens.
        LegacyLogger.error("Error getting master token on binding social to passport account", throwable);
        eventReporter.reportBindError(configuration(), throwable);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bind web view's result is handled. Other request codes leave the activity
        // running.
        if (requestCode != REQUEST_BIND) {
            return;
        }
        // Only RESULT_OK counts as bound. Any other code, including RESULT_CANCELED from backing
        // out, is reported as CANCEL.
        if (resultCode == Activity.RESULT_OK) {
            eventReporter.reportBindSuccess(configuration(), bindProperties.uid);
            setResult(Activity.RESULT_OK);
        } else {
            eventReporter.reportBindCancel(configuration());
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null when the lookup never started, as after recreation or when the properties were
        // missing.
        if (masterTokenTask != null) {
            masterTokenTask.cancel();
        }
        super.onDestroy();
    }

    private SocialConfiguration configuration() {
        // The factory gets null as its second argument, so the configuration depends only on the
        // provider type.
        return SocialConfiguration.SocialConfigurationFactory.create(bindProperties.socialType, null);
    }

    /** What to bind: the account, the provider and the theme of the screens on the way. */
    public static final class BindProperties implements Parcelable {
        /**
         * createFromParcel reads the fields back in the order writeToParcel wrote them: the uid,
         * then the provider name, then the theme name.
         */
        public static final Parcelable.Creator<BindProperties> CREATOR = new Parcelable.Creator<BindProperties>() {
            @Override
            public BindProperties createFromParcel(Parcel in) {
                // Enums travel by name, so valueOf throws IllegalArgumentException for a name that
                // has no constant on the reading side.
                return new BindProperties(Uid.CREATOR.createFromParcel(in), LoginProviderType.valueOf(in.readString()),
                        ThemeMode.valueOf(in.readString()));
            }

            @Override
            public BindProperties[] newArray(int size) {
                return new BindProperties[size];
            }
        };

        public final Uid uid;
        public final LoginProviderType socialType;
        public final ThemeMode theme;

        public BindProperties(Uid uid, LoginProviderType socialType, ThemeMode theme) {
            this.uid = uid;
            this.socialType = socialType;
            this.theme = theme;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            uid.writeToParcel(out, flags);
            // Writing name() matches valueOf in createFromParcel. A null socialType or theme
            // throws NullPointerException here.
            out.writeString(socialType.name());
            out.writeString(theme.name());
        }
    }

    /** The social-binding events of one bind. */
    public static final class BindReporter {
        /**
         * Each report method builds fresh extras with buildSocialExtras before sending, so no
         * extras are shared between events.
         */
        public final SocialAuthReporter reporter;

        public BindReporter(SocialAuthReporter reporter) {
            this.reporter = reporter;
        }

        public void reportBindStart(SocialConfiguration configuration) {
            reporter.reportEvent(AnalyticsEvent.SocialBindingEvent.TRY, SocialAuthReporter.buildSocialExtras(configuration));
        }

        public void reportBindSuccess(SocialConfiguration configuration, Uid uid) {
            ArrayMap<String, String> extras = SocialAuthReporter.buildSocialExtras(configuration);
            // SUCCESS adds the uid's numeric value, as a string, to the social extras.
            extras.put("uid", String.valueOf(uid.value));
            reporter.reportEvent(AnalyticsEvent.SocialBindingEvent.SUCCESS, extras);
        }

        public void reportBindCancel(SocialConfiguration configuration) {
            reporter.reportEvent(AnalyticsEvent.SocialBindingEvent.CANCEL, SocialAuthReporter.buildSocialExtras(configuration));
        }

        public void reportBindError(SocialConfiguration configuration, Throwable throwable) {
            ArrayMap<String, String> extras = SocialAuthReporter.buildSocialExtras(configuration);
            // The whole stack trace goes in as one string under the error key.
            extras.put("error", Log.getStackTraceString(throwable));
            reporter.reportEvent(AnalyticsEvent.SocialBindingEvent.FAILED, extras);
        }
    }
}
