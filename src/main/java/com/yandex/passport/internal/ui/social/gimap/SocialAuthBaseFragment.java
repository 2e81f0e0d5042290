/*
 * Base for the login-step fragments that share one GimapViewModel scoped to the activity. On a
 * fresh start, onActivityCreated renders the model's current state and then hands the required
 * arguments to the subclass. On a back-stack change, the listener folds the subclass's reduceState
 * into the shared state, hides the loading dialog and unregisters itself. handleError matches
 * error codes against GimapErrorType and sends each one to handleKnownError or a snackbar.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.yandex.passport.R;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.LoadingDialogFactory;
import com.yandex.passport.internal.ui.base.BaseActivity;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.base.FragmentBackStack;

import java.util.Objects;
import java.util.regex.Pattern;

import dialog.ProgressDialog;

public abstract class SocialAuthBaseFragment<V extends BaseViewModel> extends BaseFragment<V> {
  /**
   * Holds the loading dialog created in onCreateView and is null before that, so setLoading must
   * not run earlier.
   */
  public ProgressDialog snackbar;

  public final BackStackListener backStackListener = new BackStackListener();

  public static final Pattern EMAIL_PATTERN = Pattern.compile(".+@.+", Pattern.CASE_INSENSITIVE);

  public static boolean isValidEmail(final String string) {
    return !TextUtils.isEmpty(string) && EMAIL_PATTERN.matcher(string).find();
  }

  public abstract GimapViewState reduceState(final GimapViewState state);

  /** Обновление состояния безопасным для потоков способом */
  @NonNull
  public final GimapViewState updateState() {
    GimapViewModel viewModel = getViewModel();
    GimapViewState state;
    // Locking on the model keeps the read, reduce and write of currentState together against other
    // code synchronized on the same model, such as the read in onActivityCreated.
    synchronized (viewModel) {
      state = viewModel.currentState = reduceState(viewModel.currentState);
    }
    return state;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                     @Nullable Bundle savedInstanceState) {

    snackbar = LoadingDialogFactory.create(requireContext());
    ((BaseActivity) requireActivity()).backStack.listeners.add(backStackListener);

    // onActivityCreated stops early when getView() is null, so a subclass that returns no view of
    // its own skips rendering and argument restoring.
    return null;
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    if (getView() == null) {
      return;
    }

    // Rendering from the model happens only on a fresh start, not when the fragment is recreated
    // with saved state.
    if (savedInstanceState == null) {
      GimapViewModel viewModel = getViewModel();
      GimapViewState state;
      synchronized (viewModel) {
        state = viewModel.currentState;
      }
      this.renderState(state);
    }

    // A fragment created without arguments throws NullPointerException here.
    Bundle arguments = Objects.requireNonNull(getArguments());
    restoreArguments(arguments);
  }

  /** класс для сброса состояния при возвращении к фрагменту*/
  final class BackStackListener implements FragmentBackStack.Listener {
    @Override
    public final void onBackStackChanged() {
      // We need to reset state and reset the view
      updateState();
      // Because the listener removes itself, it runs at most once for each registration made in
      // onCreateView.
      SocialAuthBaseFragment.this.setLoading(false);
      ((BaseActivity) requireActivity()).backStack.listeners.remove(this);
    }
  }

  public abstract void renderState(GimapViewState state);

  /** Сохраняет аргументы, переданные фрагменту */
  public abstract void restoreArguments(@NonNull final Bundle arguments);

  /** Обрабатывает известные ошибки */
  public abstract void handleKnownError(GimapErrorType errorType);

  @Override
  public final void handleError(@NonNull final AuthError error) {
    // A code that matches no type is reported and shown as a network or unknown-error message. A
    // matched type that isKnownError accepts goes to the subclass, and any other matched type
    // shows its own messageRes.
    GimapErrorType cause = null;
    for (GimapErrorType type : GimapErrorType.values()) {
      if (type.code.equals(error.code)) {
        cause = type;
        break;
      }
    }
    if (cause == null) {
      // Unknown error
      PassportDi.getInstance().getEventReporter().reportError(error.data);
      if (error.code.equals("network error")) {
        showSnackbar(getString(R.string.passport_error_network_fail));
      } else {
        showSnackbar(getString(R.string.passport_error_unknown));
      }
    } else if (GimapErrorType.isKnownError(cause)) {
      handleKnownError(cause);
    } else {
      showSnackbar(getString(cause.messageRes));
    }
  }

  public final void showSnackbar(String errorMessage) {
    SpannableStringBuilder sb = SpannableStringBuilder.valueOf(errorMessage);
    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);
    sb.setSpan(sizeSpan, 0, sb.length(), 0);
    // The activity must contain a view with id container to anchor the snackbar.
    Snackbar bar = Snackbar.make(
            requireActivity().findViewById(R.id.container),
            sb,
            Snackbar.LENGTH_LONG
    );
    bar.show();
  }


  @Override
  public final void setLoading(final boolean loading) {
    if (loading) {
      snackbar.show();
    } else {
      snackbar.dismiss();
    }
  }

  /** Берет ViewModel из ViewModelProvider'а */
  public final GimapViewModel getViewModel() {
    // Because the provider is scoped to the activity, every fragment in it gets the same
    // GimapViewModel and its shared currentState.
    ViewModelProvider provider = new ViewModelProvider(requireActivity());
    return provider.get(GimapViewModel.class);
  }
}
