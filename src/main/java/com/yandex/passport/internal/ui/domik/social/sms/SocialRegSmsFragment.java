/*
 * Runs the SMS code confirmation step of social registration on top of the shared SMS code
 * fragment. newInstance puts the track and the SMS send result into one arguments bundle. The
 * options menu item and the optional skip button both follow isSkipAllowed on the current track.
 * Choosing the skip menu item reports two analytics events and then asks the router to skip the
 * rest of social registration. The view model is created through getZentavioComponent().
 */
package com.yandex.passport.internal.ui.domik.social.sms;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.PhoneConfirmSkipEvent;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.domik.ZentavioStepClickListener;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.common.BaseSmsFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;

public class SocialRegSmsFragment extends BaseSmsFragment {

  public static final int DEFAULT_FLAG = 0;
  public static final String CLASS_NAME = SocialRegSmsFragment.class.getCanonicalName();

  /**
   * The step for the code that was just sent; the send result sets the code's length.
   */
  public static Fragment newInstance(SocialRegistrationTrack track, SmsSendResult result) {
    // The base factory sets up the arguments with the track, and the send result is then added to
    // that same bundle under RegRouter's key, so this line relies on the bundle already existing.
    Fragment fragment = BaseDomikFragment.newInstance(track, SocialRegSmsFragment::new);
    fragment.requireArguments().putParcelable(RegRouter.KEY_PHONE_CONFIRMATION_RESULT, result);
    return fragment;
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.passport_social_reg, menu);
    // Skip stays hidden unless the track allows it; the cast assumes this step is only ever given
    // a SocialRegistrationTrack.
    menu.findItem(R.id.action_skip).setVisible(((SocialRegistrationTrack) currentTrack).isSkipAllowed());
  }

  @Override
  public final boolean M(MenuItem item) {
    // Only the skip item is handled here; any other item returns false and is left unhandled by
    // this fragment.
    if (item.getItemId() == R.id.action_skip) {
      ZentavioStatefulReporter reporter = statefulReporter;
      // Screen event 23 is recorded against whatever screen the reporter currently holds, then the
      // skip event, and only after both does the router move away from this step.
      reporter.reportScreenEvent(reporter.currentScreen, 23);
      ZentavioStatefulReporter reporter2 = statefulReporter;
      reporter2.reportEvent(PhoneConfirmSkipEvent.skip);
      getZentavioComponent().getZentavioRouter().skipSocialRegistration((SocialRegistrationTrack) currentTrack);
      return true;
    }
    return false;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Button skipButton = (Button) view.findViewById(R.id.button_skip);
    // A layout without a skip button is tolerated; when the button exists, its visibility follows
    // the same track rule as the menu item.
    if (skipButton != null) {
      skipButton.setOnClickListener(
          new ZentavioStepClickListener(5, this)
      );
      skipButton.setVisibility(((SocialRegistrationTrack) currentTrack).isSkipAllowed() ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public final BaseViewModel createViewModel(PassportProcessGlobalComponent passportProcessGlobalComponent) {
    k0(!getZentavioComponent().getFrozenExperiments().debug);
    return getZentavioComponent().newSocialRegSmsViewModel();
  }

  @Override
  public final int getScreenId() {
    return 18;
  }
}
