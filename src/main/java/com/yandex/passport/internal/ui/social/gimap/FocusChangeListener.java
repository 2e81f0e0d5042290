/*
 * Handles focus changes by a numeric kind chosen at construction. Kind 0 redraws the wrapped
 * group, and kind 1 reports a focus event from a CvnView. Kind 2 and any other kind validate their
 * PersonalInfoView or InputView when focus is lost, and the default branch also sends an analytics
 * event. The cast in each branch needs the constructor's view to match the kind.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;
import android.view.ViewGroup;

import app.cards.form.CardInputEvent;
import bindings.AnalyticsEvents;

import com.yandex.payment.sdk.ui.view.CvnView;
import com.yandex.payment.sdk.ui.view.PersonalInfoView;

import payform.InputView;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ViewGroup view;
    public FocusChangeListener(ViewGroup view, int kind) {
        this.kind = kind;
        this.view = view;

    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (kind){
            case 0:
                this.view.invalidate();
                break;
            case 1:
                // A CvnView-specific listener is reached through this cast, so pairing kind 1 with
                // any other view throws ClassCastException on the first focus change.
                CvnView cvnView = (CvnView) this.view;
                cvnView.eventListener.invoke(new CardInputEvent.FocusChangeEvent(z, 3));
                // Validation runs only when focus is lost (z is false), so a field is checked
                // after the user leaves it.
                if (!z) {
                    cvnView.validate(true);
                    break;
                }
                break;
            case 2:
                PersonalInfoView personalInfoView = (PersonalInfoView) this.view;
                if (!z) {
                    personalInfoView.validate(true);
                    break;
                }
                break;
            default:
                InputView inputView = (InputView) this.view;
                // The event is sent for both gaining and losing focus, before any validation.
                AnalyticsEvents.EventFactory.fieldFocusChanged(3, z, 0).send();
                if (!z) {
                    inputView.validate(true);
                    break;
                }
                break;
        }

    }
}
