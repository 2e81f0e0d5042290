/*
 * A fragment step that either reads saved credentials from Smart Lock or reports the result of
 * saving them, through a SmartLockDelegate taken from PassportDi. F attaches the delegate and
 * observes the view model's saveResult and readError. It requests credentials only when no result
 * wrapper is present and no request is pending; the smartLockRequested flag is kept in the saved
 * state so a recreated fragment does not ask again. Read outcomes reach the view model's
 * credentials as LoginCredentials. A save outcome either routes the result wrapper onward or,
 * without one, sends an analytics report of the fragment's state.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.social.SmartLock;
import com.yandex.passport.internal.social.SmartLockDelegate;
import com.yandex.passport.internal.ui.authbytrack.ReadErrorObserver;
import com.yandex.passport.internal.ui.authbytrack.DomikResultCallback;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.ZentavioResultWrapper;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.legacy.LegacyLogger;

import androidx.collection.ArrayMap;

/**
 * Identifier step that reads and saves credentials through Smart Lock.
 */
public class SmartLockIdentifierFragment extends
        BaseDomikFragment<EmptyIdentifierViewModel, com.yandex.passport.internal.ui.domik.BaseTrack>
        implements SmartLockDelegate.Listener {

    public static final int DEFAULT_CODE;

    /**
     * True from the moment credentials are requested until a read callback arrives. It survives
     * recreation through P and the saved bundle, which is what stops F from requesting twice.
     */
    public boolean smartLockRequested;
    /**
     * When set, the fragment is in save mode: F skips the credentials request, and
     * onSmartLockSaveResult routes this wrapper.
     */
    public ZentavioResultWrapper zentavioResult;
    public SmartLockDelegate smartLockDelegate;

    public final void onSmartLockReadError(final String s) {
        // Clearing the flag lets a later F call request again. The failure is still delivered as
        // credentials, with success false and all three strings null, and readError is left
        // untouched.
        this.smartLockRequested = false;
        LegacyLogger.log("Failed to read credentials from Smart Lock: " + s);
        viewModel.credentials.l(new LoginCredentials(false, null, null, null));
    }

    /**
     * A read login goes to the identifier step with its password and avatar.
     */
    @Override
    public final void onSmartLockCredentialsRead(final SmartLock.Credentials credentials) {
        // A null avatar URI stays null; otherwise its string form is passed on, so
        // LoginCredentials never holds a Uri.
        this.smartLockRequested = false;
        viewModel.credentials.l(new LoginCredentials(true, credentials.username, credentials.password,
                credentials.avatarUri == null ? null : credentials.avatarUri.toString()));
    }

    @Override
    public final void D(final int requestCode, final int resultCode, final Intent intent) {
        // The delegate sees the activity result before the superclass does, with the same request
        // code, result code and intent.
        this.smartLockDelegate.handleActivityResult(this, requestCode, resultCode, intent);
        super.D(requestCode, resultCode, intent);
    }

    /**
     * Called with the result of saving credentials to Smart Lock.
     */
    public final void onSmartLockSaveResult(final boolean z) {
        LegacyLogger.log(z ? "Credentials have been saved to Smart Lock" : "Failed to save credentials to Smart Lock");
        // Without a result wrapper there is nothing to route, so this sends a SmartLockEvent.SAVE
        // analytics report with the save success and a snapshot of the fragment's state flags,
        // then returns.
        ZentavioResultWrapper zentavioResultWrapper = this.zentavioResult;
        if (zentavioResultWrapper == null) {
            final EventReporter2 eventReporter = this.eventReporter;
            // The parent fragment manager is only asked for when the fragment is added; otherwise
            // isStateSaved is reported as false.
            FragmentManager fragmentManager = this.isAdded() ? this.getParentFragmentManager() : null;
            String message = kotlin.text.StringsKt.trimIndent("\n        isAdded = " + this.isAdded() + ",\n        isDetached = " + this.isDetached() + ",\n        isHidden = " + this.isHidden() + ",\n        isInLayout = " + this.isInLayout() + ",\n        isRemoving = " + this.isRemoving() + ",\n        isResumed = " + this.isResumed() + ",\n        isStateSaved = " + (fragmentManager != null ? fragmentManager.isStateSaved() : false) + ",\n        isVisible = " + this.isVisible() + ",\n    ");
            eventReporter.getClass();
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            arrayMap.put("message", message);
            arrayMap.put("success", String.valueOf(z));
            eventReporter.analyticsHelper.report(AnalyticsEvent.AuthEvent.SmartLockEvent.SAVE, arrayMap);
            return;
        }
        final ZentavioRouter zentavioRouter = this.getZentavioComponent().getZentavioRouter();
        ZentavioResultWrapper zentavioResult2 = this.zentavioResult;
        // The track must be an AuthTrack here, or this cast throws ClassCastException before
        // routing.
        final AuthTrack authTrack = (AuthTrack) this.track;
        zentavioRouter.getClass();
        ii.l_2.f("zentavioResult", zentavioResult2);
        // The track and wrapper go to routeWithResult with true as the last argument, on a router
        // taken fresh from the component on each call.
        zentavioRouter.routeWithResult(authTrack, zentavioResult2, true);
    }

    @Override
    public final void F(final Bundle savedInstanceState) {
        super.F(savedInstanceState);
        // The saved flag is restored before the request check below, so a fragment recreated while
        // a request was pending does not ask again.
        if (savedInstanceState != null) {
            this.smartLockRequested = savedInstanceState.getBoolean("smartlock-requested", false);
        }
        this.zentavioResult = (ZentavioResultWrapper) this.e0().getParcelable("smartlock-requested");
        (this.smartLockDelegate = PassportDi.getInstance().getSmartLockDelegate()).attach(this.d0());
        this.viewModel.saveResult.observe(this, new DomikResultCallback(3, this));
        this.viewModel.readError.observe(this, new ReadErrorObserver(3, this));
        // Without a result to save, the step reads the saved login for the identifier step.
        if (this.zentavioResult == null && !this.smartLockRequested) {
            // The flag is set before requestCredentials runs, so a read callback that clears it
            // always does so after it was set.
            this.smartLockRequested = true;
            this.smartLockDelegate.requestCredentials(this.d0(), this);
        }
    }

    @Override
    public final void I() {
        // Undoes F's setup in order: both observers are removed first, then the delegate is
        // detached, then the superclass runs.
        this.viewModel.readError.removeObservers(this);
        this.viewModel.saveResult.removeObservers(this);
        this.smartLockDelegate.detach(this.d0());
        super.I();
    }

    @Override
    public final void P(final Bundle outState) {
        super.P(outState);
        // Stored under the same key F reads, after the superclass has written its own state.
        outState.putBoolean("smartlock-requested", this.smartLockRequested);
    }

    @Override
    public final BaseViewModel createViewModel(final PassportProcessGlobalComponent component) {
        // The view model comes from getZentavioComponent(), not from the component argument.
        final EmptyIdentifierViewModel identifierSmartLockViewModel = this.getZentavioComponent().newIdentifierSmartLockViewModel();
        return identifierSmartLockViewModel;
    }

    @Override
    public final int getStepId() {
        return 1;
    }

    @Override
    public final boolean isErrorHandled(final String s) {
        // Returns false for every error string, so no error is handled here.
        return false;
    }

    static {
        DEFAULT_CODE = 0;
    }
}
