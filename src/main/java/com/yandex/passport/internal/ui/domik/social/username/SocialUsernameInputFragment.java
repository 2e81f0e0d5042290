/*
 * Runs the name entry step of social registration. authorize applies the entered login and email
 * to the track and starts the login suggestions request through the view model's interaction,
 * raising its loading flag first. Skip handling follows the SMS step: the menu item and the
 * optional skip button both follow isSkipAllowed on the track, and choosing skip in the menu
 * reports analytics before routing past social registration. F swaps in the process-wide stateful
 * reporter, which the skip path then uses.
 */
package com.yandex.passport.internal.ui.domik.social.username;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.LoginSkipEvent;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.interaction.AuthInteraction;
import com.yandex.passport.internal.interaction.SocialAuthInteraction;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.call.ScreensClickHandler;
import com.yandex.passport.internal.ui.domik.common.BaseNameFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.legacy.async.Tasks;

public class SocialUsernameInputFragment extends BaseNameFragment {

  public static final int DEFAULT_FLAG = 0;
  public static final int DEFAULT_VALUE = 0;
  public static final int REQUEST_CODE = 0;

  @Override
  public final void F(Bundle savedInstanceState) {
    super.F(savedInstanceState);
    // The reporter comes from the process-wide component and replaces the inherited field, so
    // later skip events go through this instance.
    ZentavioStatefulReporter zentavioStatefulReporter = PassportDi.getPassportProcessGlobalComponent().getStatefulReporter();
    statefulReporter = zentavioStatefulReporter;
    k0(true);
  }

  @Override
  public final void authorize(String login, String preferredEmail) {
    SocialUsernameInputViewModel socialUsernameInputViewModel = (SocialUsernameInputViewModel) viewModel;
    SocialAuthInteraction authInteraction = socialUsernameInputViewModel.loginSuggestionsInteraction;
    SocialRegistrationTrack track = (SocialRegistrationTrack) currentTrack;
    // Only the track returned by withName, carrying the entered login and email, reaches the
    // request; currentTrack is not reassigned here.
    SocialRegistrationTrack newTrack = track.withName(login, preferredEmail);
    // The loading flag is raised before the task starts, so progress shows for the whole request.
    authInteraction.loadingLiveData.l(Boolean.TRUE);
    // The returned task handle is registered with the interaction through addCallback, and the
    // lambda captures newTrack from the line above.
    authInteraction.addCallback(Tasks.executeAsync(() -> authInteraction.loadSuggestions(newTrack)));
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.passport_social_reg, menu);
    menu.findItem(R.id.action_skip).setVisible(((SocialRegistrationTrack) currentTrack).isSkipAllowed());
  }

  @Override
  public final boolean M(MenuItem item) {
    // This is the same skip flow as the SMS step, except that it reports the login skip event.
    if (item.getItemId() == R.id.action_skip) {
      ZentavioStatefulReporter reporter = statefulReporter;
      reporter.reportScreenEvent(reporter.currentScreen, 23);
      ZentavioStatefulReporter reporter2 = statefulReporter;
      reporter2.reportEvent(LoginSkipEvent.skip);
      getZentavioComponent().getZentavioRouter().skipSocialRegistration((SocialRegistrationTrack) currentTrack);
      return true;
    }
    return false;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Button skipButton = (Button) view.findViewById(R.id.button_skip);
    // The listener with step 4 is attached only when the layout contains a skip button, and
    // visibility follows the track's skip rule.
    if (skipButton != null) {
      skipButton.setOnClickListener(
          new ScreensClickHandler(4, this)
      );
      skipButton.setVisibility(((SocialRegistrationTrack) currentTrack).isSkipAllowed() ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public final BaseViewModel createViewModel(PassportProcessGlobalComponent passportProcessGlobalComponent) {
    k0(!getZentavioComponent().getFrozenExperiments().debug);
    return getZentavioComponent().newSocialUsernameInputViewModel();
  }

  @Override
  public final int getStepId() {
    return 16;
  }
}
