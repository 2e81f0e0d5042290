/*
 * Base of every wizard step. newInstance builds a step from a factory and stores the track in its
 * arguments; onCreate reads it back, fills in the component, reporters and flags, then calls the
 * step's F hook. Many methods form chains of alias names, each returning the next, so a step may
 * override any name and the names above it follow. The common views are looked up in onViewCreated
 * and may be missing, so setLoading and showError check them for null. Errors flow from
 * handleError through onAuthError to showError, which picks between the step's text field and the
 * base class's message.
 */
package com.yandex.passport.internal.ui.domik.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.ZentavioActivity;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.di.ZentavioComponent;

import java.util.concurrent.Callable;

/**
 * One step of the wizard: it gets its track from the arguments and shows its view model's errors
 * and progress on the step's own views.
 */
public abstract class BaseDomikFragment<V extends BaseViewModel, T extends BaseTrack> extends BaseFragment<V> {
    /**
     * The same key BaseTrack uses: newInstance writes the track under it and onCreate reads it
     * back.
     */
    public static final String KEY_TRACK = BaseTrack.KEY_TRACK;
    /**
     * currentTrack and track are the same object, both set in onCreate from the arguments.
     */
    public T currentTrack;
    public T track;
    public ZentavioStatefulReporter statefulReporter;
    public EventReporter2 eventReporter;
    public FlagRepository flagRepository;
    public ZentavioComponent zentavioComponent;
    /**
     * The same object as viewModel, copied after super.onCreate.
     */
    public V presenter;
    public Button buttonNext;
    /**
     * Always the same view as buttonNext, found by R.id.button_next.
     */
    public Button nextButton;
    public TextView textMessage;
    public TextView textError;
    public View progress;
    /** The step's scroll view, where its layout has one. */
    public ScrollView scrollView;
    /**
     * The social buttons' block of a step and the separators and footer that stand in its place
     * when it is hidden.
     */
    public boolean hideSocial;
    public boolean showSocial;
    public View socialLayout;
    public View separatorTop;
    public View separatorBottom;
    public View footerLayout;
    /**
     * The step's arguments, kept under the short name that the steps' code reads them by, and the
     * colour of an input field with an error.
     */
    public Bundle f;
    public int errorColor;

    /**
     * Makes the fragment from the factory and hands it the track.
     */
    public static Fragment newInstance(BaseTrack track, Callable<?> factory) {
        Fragment fragment;
        try {
            // A factory that throws, whether the exception is checked or not, ends in an
            // IllegalStateException wrapping the cause.
            fragment = (Fragment) factory.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_TRACK, track);
        // This replaces any arguments the factory set. Values a caller needs next to the track
        // must be put in after this call, as ZentavioRouter.showResult does.
        fragment.setArguments(arguments);
        return fragment;
    }

    public static Fragment createFragment(BaseTrack track, Callable<?> factory) {
        return newInstance(track, factory);
    }

    public static Fragment baseNewInstance(BaseTrack track, Callable<?> factory) {
        return newInstance(track, factory);
    }

    /**
     * The step's number in the analytics of the wizard; steps name it either way.
     */
    public int getStepId() {
        // Example of the chain: a step overriding getLayoutId to return 5 makes getStepId,
        // getScreenId, getContentType, getStepType and getAnalyticsStep return 5, while
        // getErrorCode and getZentavioStage still return 0.
        return getScreenId();
    }

    public int getScreenId() {
        return getContentType();
    }

    public int getContentType() {
        return getStepType();
    }

    public int getStepType() {
        return getAnalyticsStep();
    }

    public int getAnalyticsStep() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return getErrorCode();
    }

    public int getErrorCode() {
        return getZentavioStage();
    }

    public int getZentavioStage() {
        return 0;
    }

    /**
     * Whether this screen shows the error on its own views; other errors are shown as a message.
     * Steps name this check in several ways; each name asks the next.
     */
    public boolean isErrorHandledLocally(String errorCode) {
        // By default every link passes the call on and isErrorHandled answers true, so with a
        // textError view every code is shown there.
        return handleErrorCode(errorCode);
    }

    public boolean handleErrorCode(String errorCode) {
        return handleError(errorCode);
    }

    public boolean handleError(String errorCode) {
        return shouldHandleError(errorCode);
    }

    public boolean shouldHandleError(String errorCode) {
        return isErrorHandled(errorCode);
    }

    public boolean isErrorHandled(String errorCode) {
        return true;
    }

    /**
     * Errors that this screen does not show at all.
     */
    public boolean isErrorIgnored(String errorCode) {
        return false;
    }

    /**
     * Whether the error belongs under an input field of this screen.
     */
    public boolean isFieldErrorSupported(String errorCode) {
        // The chain ends in isOtpErrorCode, which answers false, so no code counts as a field
        // error unless a step overrides a link.
        return isCaptchaError(errorCode);
    }

    public boolean isCaptchaError(String errorCode) {
        return isOtpErrorCode(errorCode);
    }

    public boolean isOtpErrorCode(String errorCode) {
        return false;
    }

    public final ZentavioActivity getZentavioActivity() {
        return (ZentavioActivity) requireActivity();
    }

    public final ZentavioComponent getZentavioComponent() {
        // Looked up once and then cached. The host activity must be a ZentavioActivity, or the
        // cast throws.
        if (zentavioComponent == null) {
            zentavioComponent = getZentavioActivity().getZentavioComponent();
        }
        return zentavioComponent;
    }

    /** The Kotlin steps ask for the component by this call. */
    public final ZentavioComponent zentavioComponent() {
        return getZentavioComponent();
    }

    public final ZentavioComponent getComponent() {
        return getZentavioComponent();
    }

    public final ZentavioComponent passportComponent() {
        return getZentavioComponent();
    }

    public final ZentavioComponent getPassportProcessGlobalComponent() {
        return getZentavioComponent();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        // The Kotlin steps read the field itself when they make their view model.
        getZentavioComponent();
        Bundle arguments = requireArguments();
        // The track is unparceled with BaseTrack's class loader, so subclasses such as
        // ZentavioTrack can be read from the arguments.
        arguments.setClassLoader(BaseTrack.class.getClassLoader());
        currentTrack = (T) arguments.getParcelable(KEY_TRACK);
        track = currentTrack;
        PassportProcessGlobalComponent component = PassportDi.getPassportProcessGlobalComponent();
        // The reporters and flags are filled from the process component only while still null, so
        // values set before onCreate are kept.
        if (statefulReporter == null) {
            statefulReporter = component.getStatefulReporter();
        }
        if (eventReporter == null) {
            eventReporter = component.getEventReporter();
        }
        if (flagRepository == null) {
            flagRepository = component.getFlagRepository();
        }
        super.onCreate(savedInstanceState);
        // Copied only after super.onCreate, so presenter holds whatever viewModel is once the base
        // class's onCreate has run.
        presenter = viewModel;
        f = arguments;
        errorColor = ContextCompat.getColor(requireContext(), R.color.passport_tint_edittext_error);
        // Called last, after the track, reporters, arguments and error colour are set, so a step's
        // F can use all of them.
        F(savedInstanceState);
    }

    /**
     * The fragment's lifecycle under the short names that the steps' code overrides and calls:
     * F is onCreate, D onActivityResult, P onSaveInstanceState, I onDestroy, M
     * onOptionsItemSelected, k0 setHasOptionsMenu, e0 requireArguments, d0 requireActivity, f0
     * requireContext, m0 startActivity and v getViewLifecycleOwner.
     */
    public void F(Bundle savedInstanceState) {
    }

    public void D(int requestCode, int resultCode, Intent data) {
    }

    public void P(Bundle outState) {
    }

    public void I() {
    }

    public boolean M(MenuItem item) {
        return false;
    }

    public final void k0(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public final Bundle e0() {
        return requireArguments();
    }

    public final FragmentActivity d0() {
        return requireActivity();
    }

    public final Context f0() {
        return requireContext();
    }

    public final void m0(Intent intent) {
        startActivity(intent);
    }

    public final LifecycleOwner v() {
        return getViewLifecycleOwner();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In each of these overrides, the step's hook runs after the framework's own handling.
        D(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        P(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        I();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A step's M returning true consumes the item; otherwise the base handling decides.
        return M(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        reportScreenShown();
    }

    /**
     * Steps that report their screen to the wizard's analytics do it here, each time it shows.
     */
    public void reportScreenShown() {
        reportShown();
    }

    public void reportShown() {
    }

    /**
     * The step's error goes through its view model, as the model's own errors do.
     */
    public final void postError(AuthError error) {
        viewModel.postError(error);
    }

    /**
     * Steps that build their view in createView and set it up in setupView.
     */
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return null;
    }

    public void setupView(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The default createView returns null, so a step that overrides neither method has no
        // view, and onViewCreated is then not called.
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each lookup gives null when the step's layout lacks that id; later code checks progress,
        // buttonNext and textError before using them.
        buttonNext = view.findViewById(R.id.button_next);
        nextButton = buttonNext;
        textMessage = view.findViewById(R.id.text_message);
        textError = view.findViewById(R.id.text_error);
        progress = view.findViewById(R.id.progress);
        scrollView = view.findViewById(R.id.scroll_view);
        super.onViewCreated(view, savedInstanceState);
        // setupView runs after the base class's onViewCreated, so the common views above are
        // already found.
        setupView(view, savedInstanceState);
    }

    @Override
    public void setLoading(boolean loading) {
        // Example: setLoading(true) shows the progress view and disables the next button;
        // setLoading(false) hides the progress view with GONE and enables the button again.
        if (progress != null) {
            progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (buttonNext != null) {
            buttonNext.setEnabled(!loading);
        }
    }

    /**
     * An error that the step's view model posted; steps with their own answers to some codes
     * override this.
     */
    public void onAuthError(AuthError error) {
        showError(error);
    }

    @Override
    public void handleError(AuthError error) {
        onAuthError(error);
    }

    @Override
    public void showError(AuthError error) {
        // Ignored codes stop here. With no textError view, or with a code the step does not handle
        // locally, the base class shows the error; otherwise it goes into textError.
        if (isErrorIgnored(error.errorCode)) {
            return;
        }
        if (textError == null || !isErrorHandledLocally(error.errorCode)) {
            super.showError(error);
            return;
        }
        if (textError != null) {
            // The step's own message for the code where its errors map one, else the map's general message.
            ZentavioErrors errors = viewModel instanceof DomikBaseViewModel ? ((DomikBaseViewModel) viewModel).errors : new ZentavioErrors();
            textError.setText(getString(errors.getErrorMessageId(error.errorCode)));
            textError.setVisibility(View.VISIBLE);
        }
    }

    public void hideErrors() {
        // Only hides textError; its text stays until the next showError sets it.
        if (textError != null) {
            textError.setVisibility(View.GONE);
        }
    }
}
