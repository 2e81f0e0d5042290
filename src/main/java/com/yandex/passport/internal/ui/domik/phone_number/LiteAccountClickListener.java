/*
 * Handles the tap on the phone step's lite-account button. It reports the tap, derives the mailing
 * checkbox state and sets it on the registration track. It then reports the lite-registration step
 * and posts navigation to the lite login screen through the registration router's common view
 * model. The lite screen gets a fresh auth track built only from that track's properties and phone
 * number.
 */
package com.yandex.passport.internal.ui.domik.phone_number;

import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;

import com.yandex.passport.internal.analytics.PhonishStep;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.ui.base.NavigationEntry;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.LiteRegFragmentFactory;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.lite.LiteRegistrationLoginFragment;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The phone step's lite-account button: kind 3 of the merged authsdk SecondaryActionClickListener, moved out.
 */
public final class LiteAccountClickListener implements View.OnClickListener {
    public final Object target;

    public LiteAccountClickListener(PhoneNumberFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Checkbox state defaults to 3 and becomes 1 when the box is not VISIBLE (0) or 2 when it
        // is checked; so 3 means visible and unchecked.
        int checkboxState = 3;
        PhoneNumberFragment fragment = (PhoneNumberFragment) target;
        int marker = PhoneNumberFragment.MARKER;
        ZentavioStatefulReporter zentavioStatefulReporter = fragment.statefulReporter;
        // The event is reported against whichever screen the reporter currently holds.
        zentavioStatefulReporter.reportEventWithParams(zentavioStatefulReporter.currentScreen, 32, MapsKt.emptyMap());
        PhoneNumberViewModel viewModel = (PhoneNumberViewModel) fragment.viewModel;
        RegTrack currentTrack = (RegTrack) fragment.currentTrack;
        CheckBox checkBox = fragment.checkBox;
        // Throws if the fragment's checkbox is still null, which it is until onViewCreated binds
        // it.
        Intrinsics.checkNotNullParameter(checkBox, "checkBox");
        if (checkBox.getVisibility() != 0) {
            checkboxState = 1;
        } else if (checkBox.isChecked()) {
            checkboxState = 2;
        }
        // Example: a visible, checked box gives state 2 on the new local track.
        // fragment.currentTrack itself is never reassigned here.
        RegTrack track = currentTrack.withCheckboxState(checkboxState);
        // getClass() is called only for its side effect: it throws if the view model is null. The
        // same holds for the router call below.
        viewModel.getClass();
        PhonishStep liteReg = PhonishStep.liteReg;
        // The step is reported through the view model's reporter, while the tap above went through
        // the fragment's reporter.
        viewModel.statefulReporter.reportStep(liteReg);
        RegRouter regRouter = viewModel.regRouter;
        regRouter.getClass();
        androidx.lifecycle.u_2 showFragmentEvent = regRouter.commonViewModel.showFragmentEvent;
        Parcelable.Creator<AuthTrack> creator = AuthTrack.CREATOR;
        // A fresh auth track is built from the reg track's properties and phone number in
        // mode 2 for the lite account screen.
        AuthTrack liteTrack = AuthTrack.Companion.create(track.properties, null).withMode(2)
                .withPhoneNumber(track.phoneNumber);
        showFragmentEvent.l(new NavigationEntry(new LiteRegFragmentFactory(liteTrack, 2), LiteRegistrationLoginFragment.TAG, true, 1));
    }
}
