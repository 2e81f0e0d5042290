/*
 * Binds a fallback state by launching the native login wizard for a result. The constructor
 * registers the launcher with BouncerFallbackResultListener, and each bind builds a
 * ZentavioActivity intent from the state and launches it. The slab itself shows only an empty
 * frame.
 */
package com.yandex.passport.internal.ui.bouncer.fallback;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.yandex.passport.internal.account.AccountList;
import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.model.UiState;
import com.yandex.passport.internal.ui.domik.ZentavioActivity;
import com.yandex.passport.internal.ui.zentavio.ExternalRequest;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import slab.BasePresenter;
import viewdsl.UiSlab;

/**
 * The fallback of the bouncer: the native login wizard, opened for a result that goes back to the
 * bouncer as a wish.
 */
public final class FallbackSlab extends BasePresenter {
    public final BouncerActivity activity;
    public final BouncerWishSource wishSource;
    public final AccountReporter reporter;
    public final ActivityResultLauncher<Intent> launcher;
    public final FrameLayout root;
    /**
     * The last state bound; null until the first bind.
     */
    public UiState.Fallback fallback;

    public FallbackSlab(BouncerActivity activity, BouncerWishSource wishSource, Object reporter) {
        super();
        this.activity = activity;
        this.wishSource = wishSource;
        this.reporter = (AccountReporter) reporter;
        this.root = new FrameLayout(activity);
        // registerForActivityResult throws once the activity's lifecycle has reached STARTED, so
        // this constructor may only run earlier.
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BouncerFallbackResultListener(this));
    }

    @Override
    public final UiSlab getUi() {
        // Always the same empty frame created in the constructor.
        return () -> root;
    }

    @Override
    public final Object performBind(Object value, Continuation continuation) {
        UiState.Fallback state = (UiState.Fallback) value;
        this.fallback = state;
        // The accounts are copied into a new list before AccountList wraps them.
        Intent intent = ZentavioActivity.createIntent(activity, state.properties, state.frozenExperiments, new AccountList(new ArrayList<>(state.masterAccounts)));
        // The web flow's SAML SSO request opens the wizard on its browser login, its social request on the provider's login.
        if (state.externalAuthRequest instanceof ExternalRequest.Url) {
            intent.putExtra(ZentavioActivity.KEY_SAML_SSO_URL, ((ExternalRequest.Url) state.externalAuthRequest).url);
        } else if (state.externalAuthRequest instanceof ExternalRequest.Social) {
            intent.putExtra(ZentavioActivity.KEY_SOCIAL_CONFIGURATION, ((ExternalRequest.Social) state.externalAuthRequest).configuration);
        }
        // When the request is neither kind, or null, no extra is added. Every bind launches the
        // wizard again, and its result comes back through the listener registered in the
        // constructor.
        launcher.launch(intent);
        return Unit.INSTANCE;
    }
}
