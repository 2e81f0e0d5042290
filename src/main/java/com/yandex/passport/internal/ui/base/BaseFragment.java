/*
 * onCreate gets or creates this fragment's view model, and onViewCreated binds the model's error
 * and loading LiveData to the view, so errors reach handleError and loading flags reach
 * setLoading.
 */
package com.yandex.passport.internal.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.CommonErrors;

/**
 * A screen with its own view model: the view model's errors and loading state are shown while the
 * view lives.
 */
public abstract class BaseFragment<V extends BaseViewModel> extends Fragment {
    public V viewModel;

    public abstract BaseViewModel createViewModel(PassportProcessGlobalComponent component);

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PassportProcessGlobalComponent component = PassportDi.getPassportProcessGlobalComponent();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <M extends ViewModel> M create(Class<M> modelClass) {
                return (M) createViewModel(component);
            }
        };
        // The key is the concrete class name, so createViewModel runs only when no model is stored
        // under that key, and a re-created fragment gets the same model back.
        viewModel = (V) new ViewModelProvider(this, factory).get(getClass().getName(), BaseViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing through the view lifecycle owner removes these observers when the view is
        // destroyed, so a rebuilt view does not get them twice.
        viewModel.errorEvent.observe(getViewLifecycleOwner(), this::handleError);
        viewModel.isLoading.observe(getViewLifecycleOwner(), this::showProgress);
    }

    public void handleError(AuthError error) {
        showError(error);
    }

    public void showError(AuthError error) {
        Toast.makeText(requireContext(), new CommonErrors().getErrorMessageId(error.errorCode), Toast.LENGTH_SHORT).show();
    }

    public final void showProgress(Boolean loading) {
        // A null loading value counts as false.
        setLoading(Boolean.TRUE.equals(loading));
    }

    /**
     * This is empty here, so loading states have no visible effect unless a subclass overrides it.
     */
    public void setLoading(boolean loading) {
    }
}
