/*
 * Builds one full-screen container with a hidden message bar and creates the wizard's DI component
 * around the shared CommonViewModel. After that it only reacts to events. Screens posted to
 * showFragmentEvent are placed in the container through the fragment manager. A result posted to
 * resultEvent is packed into a result intent that ends the activity. Social login callbacks go
 * back through the same router or the back stack.
 */
package com.yandex.passport.internal.ui.domik;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.passport.internal.account.AccountList;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.flags.experiments.FrozenExperiments;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.NavigationEntry;
import com.yandex.passport.internal.ui.domik.di.ZentavioComponent;
import com.yandex.passport.internal.ui.domik.di.ZentavioDependencies;
import com.yandex.passport.internal.ui.social.SocialFragment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.api.LoginResult;

import intents.IntentCreator;

/**
 * Host of the native login and registration wizard. The routers post each next screen and the
 * final result to the common view model; this activity shows the screen and, at the end, returns
 * the result to its caller.
 */
public class ZentavioActivity extends AppCompatActivity implements ZentavioComponentProvider, SocialFragment.ResultHandler {
    public static final String KEY_LOGIN_PROPERTIES = "passport-login-properties";
    public static final String KEY_FROZEN_EXPERIMENTS = "frozen_experiments";
    public static final String KEY_MASTER_ACCOUNTS = "master-accounts";
    /** The SAML SSO page that the wizard opens in place of its first step. */
    public static final String KEY_SAML_SSO_URL = "saml-sso-url";
    /** The social provider whose login the wizard opens in place of its first step. */
    public static final String KEY_SOCIAL_CONFIGURATION = "social-configuration";
    public static final int MARKER = 0;

    public FrameLayout rootContainer;
    public ErrorHandler errorHandler;
    public CommonViewModel commonViewModel;
    public ZentavioComponent zentavioComponent;
    public LoginProperties loginProperties;

    /**
     * Packs the three extras that onCreate reads. The accounts are copied into a new ArrayList
     * because putParcelableArrayListExtra takes an ArrayList of parcelables. The SAML and social
     * start extras are not set here.
     */
    public static Intent createIntent(Context context, LoginProperties loginProperties, FrozenExperiments frozenExperiments,
                                      AccountList accounts) {
        Intent intent = new Intent(context, ZentavioActivity.class);
        intent.putExtra(KEY_LOGIN_PROPERTIES, loginProperties);
        intent.putExtra(KEY_FROZEN_EXPERIMENTS, frozenExperiments);
        intent.putParcelableArrayListExtra(KEY_MASTER_ACCOUNTS, new java.util.ArrayList<>(accounts.accounts));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        intent.setExtrasClassLoader(LoginProperties.class.getClassLoader());
        loginProperties = intent.getParcelableExtra(KEY_LOGIN_PROPERTIES);
        FrozenExperiments frozenExperiments = intent.getParcelableExtra(KEY_FROZEN_EXPERIMENTS);
        java.util.ArrayList<com.yandex.passport.internal.account.PassportAccount> list = intent.getParcelableArrayListExtra(KEY_MASTER_ACCOUNTS);
        // A missing account extra becomes an empty list rather than null, so the component always
        // gets an AccountList.
        AccountList accounts = new AccountList(list != null ? list : new java.util.ArrayList<>());
        rootContainer = new FrameLayout(this);
        // The container needs an id because showFragment replaces fragments by container id;
        // android.R.id.custom is a framework id.
        rootContainer.setId(android.R.id.custom);
        setContentView(rootContainer);
        rootContainer.setOnApplyWindowInsetsListener(new WindowInsetsDispatcher(this));
        TextView errorView = new TextView(this);
        errorView.setVisibility(View.GONE);
        rootContainer.addView(errorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        errorHandler = new ErrorHandler(errorView);

        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        PassportProcessGlobalComponent component = PassportDi.getPassportProcessGlobalComponent();
        zentavioComponent = component.createZentavioComponent(
                new ZentavioDependencies(this, loginProperties, commonViewModel, frozenExperiments, accounts));
        // Both observers are bound to this activity's lifecycle, so screens and results are
        // delivered only while it is active.
        commonViewModel.showFragmentEvent.observe(this, this::showFragment);
        commonViewModel.resultEvent.observe(this, this::finishWithResult);
        // A non-null state means the fragment manager already restored the screens, so showing the
        // start screen again would stack a duplicate.
        if (savedInstanceState == null) {
            showStartScreen();
        }
    }

    @Override
    public ZentavioComponent getZentavioComponent() {
        return zentavioComponent;
    }

    public ZentavioRouter getZentavioRouter() {
        return zentavioComponent.getZentavioRouter();
    }

    /**
     * The order of precedence is SAML URL, then social configuration, then the router's ordinary
     * start screen. An intent carrying both extras opens the SAML page and ignores the social one.
     */
    public void showStartScreen() {
        String samlSsoUrl = getIntent().getStringExtra(KEY_SAML_SSO_URL);
        if (samlSsoUrl != null) {
            getZentavioRouter().showSamlSso(samlSsoUrl, false);
            return;
        }
        SocialConfiguration socialConfiguration = getIntent().getParcelableExtra(KEY_SOCIAL_CONFIGURATION);
        if (socialConfiguration != null) {
            getZentavioRouter().startSocialAuth(false, socialConfiguration, true, null);
            return;
        }
        getZentavioRouter().showStartScreen(false);
    }

    public void clearFragments() {
        FragmentManager manager = getSupportFragmentManager();
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack entry at
        // once, leaving only a screen committed without one.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Shows the entry's screen; the "pop_back" entry goes back one screen instead. An entry with a
     * parent shows the parent first, so going back from the entry lands on the parent.
     */
    public void showFragment(NavigationEntry entry) {
        FragmentManager manager = getSupportFragmentManager();
        // pop_back is a command, not a screen: it undoes the last back-stack transaction and
        // creates no fragment.
        if ("pop_back".equals(entry.tag)) {
            manager.popBackStack();
            return;
        }
        if (entry.parent != null) {
            showFragment(entry.parent);
            // Runs the parent's transaction now, so the child's container check below already
            // finds the parent. Example: entry B with parent A on an empty container shows A with
            // no back-stack entry, then B with one, so back from B returns to A.
            manager.executePendingTransactions();
        }
        Fragment fragment;
        try {
            // Any exception from the factory is rethrown unchecked, so a failing screen factory
            // crashes navigation rather than being skipped.
            fragment = entry.fragmentFactory.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        FragmentTransaction transaction = manager.beginTransaction().replace(rootContainer.getId(), fragment, entry.tag);
        // The first screen in an empty container is never put on the back stack, so there is
        // nothing to pop back to from it. Later entries are stacked only when they ask for it.
        if (entry.addToBackStack && manager.findFragmentById(rootContainer.getId()) != null) {
            transaction.addToBackStack(entry.tag);
        }
        transaction.commit();
    }

    public void finishWithResult(ZentavioResult result) {
        // The login-result extras LoginResultParser reads, with the wizard's own result beside them.
        Intent data = IntentCreator.createResultIntent(new LoginResult.LoggedInResult(result.getMasterAccount().getUid(), result.getMasterAccount(),
                result.getResultCode(), result.getTrackId(), result.getResponse(), result.getPhoneNumber())).getData();
        // result.toBundle() is merged into the same intent's extras, so a caller can read both the
        // login-result extras and the wizard result.
        data.putExtras(result.toBundle());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onAccount(SocialConfiguration configuration, PassportAccount account) {
        // The social account becomes a finished wizard result with the social request code as its
        // result code, the other slots null and an empty flag set. The account must be a
        // MasterAccount, or the cast throws.
        getZentavioRouter().finish(new ZentavioResultImpl((MasterAccount) account, null, AnalyticsFromValue.SOCIAL.getRequestCode(), null,
                null, java.util.EnumSet.noneOf(FinishRegistrationActivities.class)));
    }

    /** A social login that ended without an account goes back to the step that started it (out, when it was the first). */
    @Override
    public void onResult(SocialConfiguration configuration, Boolean finished) {
        onBackPressed();
    }

    @Override
    public void onError(SocialConfiguration configuration, AuthError error) {
        // The error code is turned into a string through a new ZentavioErrors. Then the last
        // back-stack entry is popped, and the message stays shown over whatever is left.
        errorHandler.show(getString(new ZentavioErrors().getErrorMessageId(error.errorCode)));
        getSupportFragmentManager().popBackStack();
    }

    /**
     * The wizard's message above its steps; clear hides it.
     */
    public static final class ErrorHandler {
        public final TextView view;

        public ErrorHandler(TextView view) {
            this.view = view;
        }

        public void show(String message) {
            view.setText(message);
            view.setVisibility(View.VISIBLE);
        }

        public void clear() {
            view.setVisibility(View.GONE);
        }
    }
}
