package com.yandex.passport.internal.ui.domik.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.ZentavioActivity;
import com.yandex.passport.internal.ui.domik.di.ZentavioComponent;

import java.util.concurrent.Callable;

/**
 * One step of the wizard: it gets its track from the arguments and shows its view model's errors
 * and progress on the step's own views.
 */
public abstract class BaseDomikFragment<V extends BaseViewModel, T extends BaseTrack> extends BaseFragment<V> {
    public static final String KEY_TRACK = BaseTrack.KEY_TRACK;
    public T currentTrack;
    public ZentavioStatefulReporter statefulReporter;
    public FlagRepository flagRepository;
    public ZentavioComponent zentavioComponent;
    public Button buttonNext;
    public TextView textMessage;
    public TextView textError;
    public View progress;

    /**
     * Makes the fragment from the factory and hands it the track.
     */
    public static Fragment newInstance(BaseTrack track, Callable<? extends Fragment> factory) {
        Fragment fragment;
        try {
            fragment = factory.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_TRACK, track);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static Fragment createFragment(BaseTrack track, Callable<? extends Fragment> factory) {
        return newInstance(track, factory);
    }

    public static Fragment baseNewInstance(BaseTrack track, Callable<? extends Fragment> factory) {
        return newInstance(track, factory);
    }

    /**
     * The step's number in the analytics of the wizard.
     */
    public int getStepId() {
        return 0;
    }

    /**
     * Whether this screen shows the error itself; otherwise the wizard's error screen does.
     */
    public boolean isErrorHandled(String errorCode) {
        return true;
    }

    /**
     * Whether the error belongs under an input field of this screen.
     */
    public boolean isFieldErrorSupported(String errorCode) {
        return false;
    }

    public final ZentavioActivity getZentavioActivity() {
        return (ZentavioActivity) requireActivity();
    }

    public final ZentavioComponent getZentavioComponent() {
        if (zentavioComponent == null) {
            zentavioComponent = getZentavioActivity().getZentavioComponent();
        }
        return zentavioComponent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        arguments.setClassLoader(BaseTrack.class.getClassLoader());
        currentTrack = (T) arguments.getParcelable(KEY_TRACK);
        PassportProcessGlobalComponent component = PassportDi.getPassportProcessGlobalComponent();
        if (statefulReporter == null) {
            statefulReporter = component.getStatefulReporter();
        }
        if (flagRepository == null) {
            flagRepository = component.getFlagRepository();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        buttonNext = view.findViewById(R.id.button_next);
        textMessage = view.findViewById(R.id.text_message);
        textError = view.findViewById(R.id.text_error);
        progress = view.findViewById(R.id.progress);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setLoading(boolean loading) {
        if (progress != null) {
            progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (buttonNext != null) {
            buttonNext.setEnabled(!loading);
        }
    }

    @Override
    public void showError(AuthError error) {
        if (textError != null) {
            textError.setText(error.errorCode);
            textError.setVisibility(View.VISIBLE);
        }
    }

    public void hideErrors() {
        if (textError != null) {
            textError.setVisibility(View.GONE);
        }
    }
}
