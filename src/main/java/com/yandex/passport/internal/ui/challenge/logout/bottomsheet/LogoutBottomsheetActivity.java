/*
 * Shows a bottom sheet of logout choices for the account in the LogoutProperties extra, and turns
 * the chosen state into this activity's result. The view model's wishes flow is collected in the
 * lifecycle scope and each state goes to onState. A Logout state hands the screen to
 * LogoutViewModel, which performs the logout and finishes the activity. A Delete state returns the
 * properties with KEY_DELETE for the caller to handle. Any other state cancels. A sheet that is
 * hidden or collapsed submits wish 2 to the view model.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.passport.internal.properties.LogoutProperties;
import com.yandex.passport.internal.ui.challenge.logout.LogoutViewModel;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomsheetUi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import slab.SuspendBlock;

/**
 * Asks how to log out of the account named by the logout properties: from this application, from
 * every application, or by deleting the account. A logout is done here and then goes back to the
 * caller as the activity result; cancelling or swiping the sheet away gives RESULT_CANCELED.
 */
public final class LogoutBottomsheetActivity extends AppCompatActivity {
    /**
     * Extra holding the LogoutProperties, both in the starting intent and in the result intent.
     */
    public static final String KEY_PROPERTIES = "passport-logout-properties";
    /**
     * Result extra holding the chosen LogoutBehaviour by its enum name.
     */
    public static final String KEY_BEHAVIOUR = "passport-logout-behaviour";
    /**
     * Result extra, true when the user chose to delete the account rather than log out.
     */
    public static final String KEY_DELETE = "passport-logout-delete";

    /**
     * Lazy, so the UI is built on first use in onCreate, once the activity is attached.
     */
    public final Lazy<RoundaboutBottomsheetUi> roundabout = LazyKt.lazy(() -> new RoundaboutBottomsheetUi(this));
    public final Lazy<BottomSheetBehavior.BottomSheetCallback> sheetCallback = LazyKt.lazy(() -> new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View view, int state) {
            // Both hidden and collapsed count as the user leaving the sheet.
            if (state == BottomSheetBehavior.STATE_HIDDEN || state == BottomSheetBehavior.STATE_COLLAPSED) {
                getViewModel().submitWish(2);
            }
        }

        @Override
        public void onSlide(View view, float offset) {
        }
    });
    private LogoutBottomsheetViewModel viewModel;
    private LogoutBottomsheetSlab slab;

    public LogoutBottomsheetViewModel getViewModel() {
        // Cached after the first lookup, so the sheet callback and onCreate use the same view
        // model.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LogoutBottomsheetViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogoutProperties properties = getIntent().getParcelableExtra(KEY_PROPERTIES);
        // The properties extra is required. Without it the activity throws before it shows
        // anything.
        if (properties == null) {
            throw new IllegalStateException("no logout properties provided");
        }
        // Stored on the view model before any wish can be submitted.
        getViewModel().properties = properties;
        slab = new LogoutBottomsheetSlab(new LogoutBottomsheetView(this));
        RoundaboutBottomsheetUi ui = roundabout.getValue();
        ui.setContent(slab.getView());
        setContentView(ui.getRoot());
        // The delete row is left out in logout mode.
        slab.bind(new LogoutBottomsheetSlab.LogoutBottomsheetSlabData(true, !properties.logoutMode,
                new OnThisAppLogoutAction(this), new OnAllAppsLogoutAction(this),
                new OnDeleteAccountAction(this), new OnCancelLogoutAction(this)));
        slab.bind();
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // The expand coroutine and the wish collector both run in the lifecycle scope, so both
        // stop when the activity is destroyed.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SuspendBlock(c -> new ExpandSheetCoroutine(this).invoke(c), null));
        // The lifecycle scope runs on the main dispatcher, so onState can touch views and finish
        // the activity directly.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SuspendBlock(c -> getViewModel().wishes.collect((state, c2) -> {
                    onState((LogoutState) state);
                    return Unit.INSTANCE;
                }, c), null));
    }

    private void onState(LogoutState state) {
        // Returns without finishing, because LogoutViewModel finishes the activity once its Result
        // arrives.
        if (state instanceof LogoutState.Logout) {
            LogoutState.Logout logout = (LogoutState.Logout) state;
            // The chosen logout runs here; the screen ends once it did.
            LogoutViewModel logoutViewModel = new ViewModelProvider(this).get(LogoutViewModel.class);
            // The behaviour must be set before logout, because createModel reads it when it builds
            // the model.
            logoutViewModel.setBehaviour(logout.behaviour);
            // On success the result intent carries the properties and the behaviour name. On
            // failure LogoutViewModel replaces it with its own.
            logoutViewModel.logout(this, logout.properties.uid,
                    new Intent().putExtra(KEY_PROPERTIES, logout.properties).putExtra(KEY_BEHAVIOUR, logout.behaviour.name()));
            return;
        } else if (state instanceof LogoutState.Delete) {
            // The account isn't deleted here. The caller is told to do it through KEY_DELETE and
            // the properties.
            setResult(RESULT_OK, new Intent().putExtra(KEY_PROPERTIES, ((LogoutState.Delete) state).properties).putExtra(KEY_DELETE, true));
        } else {
            // Every other state, including the Empty one from CancelWishEmitter, cancels.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // slab is still null when onCreate threw on missing properties before assigning it.
        if (slab != null) {
            slab.unbind();
        }
        super.onDestroy();
    }
}
