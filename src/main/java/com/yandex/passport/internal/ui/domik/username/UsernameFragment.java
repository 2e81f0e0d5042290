/*
 * Runs the name step over a RegTrack. It picks the message text by registration type, fills in any
 * prefilled first and last name, and offers a skip menu item that starts phonish auth with the
 * current track. authorize adds the entered names to the track, raises the suggestions
 * interaction's loading flag and runs the suggestions load in the background. The result then
 * reaches the callback in UsernameInputViewModel, which hands it to the registration router.
 */
package com.yandex.passport.internal.ui.domik.username;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.api.AccountType;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.interaction.BaseInteraction;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.common.BaseNameFragment;
import com.yandex.passport.legacy.LegacyDrawables;
import com.yandex.passport.legacy.async.Task;

import com.yandex.passport.internal.interaction.LoginSuggestionsInteraction;

/**
 * Fragment for entering the user's first and last name.
 */

public class UsernameFragment extends BaseNameFragment {

    @Override
    public final int getStepId() {
        return 10;
    }

    @Override
    public final void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        // The reporter is taken from the process-wide DI component in onCreate, so it is set
        // before the view is created.
        statefulReporter = PassportDi.getComponent().getStatefulReporter();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView messageView = view.findViewById(R.id.text_message);

        // Both registration types show the track's registration message or the passport_fio_text
        // string; every other type shows the authorization text.
        RegTrack.RegTrackType regType = ((RegTrack) currentTrack).regType;
        if (regType == RegTrack.RegTrackType.REGISTRATION || regType == RegTrack.RegTrackType.REGISTRATION_ACCOUNT_NOT_FOUND) {
            LegacyDrawables.setTextOrResource(messageView, ((RegTrack) currentTrack).properties.visualProperties.registrationMessage, R.string.passport_fio_text);
        } else {
            messageView.setText(R.string.passport_fio_auth_text);
        }

        if (((RegTrack) currentTrack).properties.prefilledName != null) {
            editFirstName.setText(((RegTrack) currentTrack).properties.prefilledName.firstName);
            editLastName.setText(((RegTrack) currentTrack).properties.prefilledName.lastName);
            // Validation runs right after prefilling, so the filled names are checked at once
            // instead of waiting for the first edit.
            validateFields();
        } else {
            // With nothing prefilled, accessibility focus moves to the message, so a screen reader
            // announces it first.
            if (messageView != null) {
                messageView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            }
            if (messageView != null) {
                messageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            }
        }
    }

    @Override
    public final void authorize(String firstName, String lastName) {
        UsernameInputViewModel usernameViewModel = (UsernameInputViewModel) viewModel;
        // The track passed to load carries the entered names; currentTrack itself is not
        // reassigned here.
        RegTrack regTrack = ((RegTrack) currentTrack).withName(firstName, lastName);
        LoginSuggestionsInteraction interaction = usernameViewModel.suggestionsInteraction;
        interaction.loadingData.setValue(Boolean.TRUE);
        // The load runs off the calling thread, and the returned task handle is kept by the
        // interaction.
        interaction.addCallback(Task.executeAsync(() -> interaction.load(regTrack)));
    }

    /**
     * Hides the skip action unless phonish registration is allowed.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.passport_username, menu);

        // The skip item stays visible only when the filter contains PHONISH and the type is
        // exactly REGISTRATION; for example, REGISTRATION_ACCOUNT_NOT_FOUND hides it even when
        // PHONISH is allowed.
        if (!((RegTrack) currentTrack).properties.filter.contains(AccountType.PHONISH) ||
                ((RegTrack) currentTrack).regType != RegTrack.RegTrackType.REGISTRATION) {
            MenuItem menuItem = menu.findItem(R.id.action_skip);
            menuItem.setVisible(false);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_skip) {
            ((UsernameInputViewModel) viewModel).phonishAuthInteraction.start((RegTrack) currentTrack);
            return true;
        }
        return false;
    }

    @Override
    public final BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        return getZentavioComponent().newUsernameInputViewModel();
    }
}
