/*
 * Presents the bouncer's error state. While bound it holds an orientation lock from
 * ActivityOrientationController, and performBind fills the details view with the app id, device
 * id, error tag and description, and the current time. The back button sends a Dismiss wish, and
 * tapping the details image copies the shown details to the clipboard. bind and unbind must
 * alternate, because bind stores the lock that unbind closes.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import viewdsl.UiSlab;

import slab.BasePresenter;

import uh.u_2;

import viewutils.ViewUtils;

import com.yandex.passport.common.analytics.IdentifiersProvider;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.clipboard.ClipboardController;
import com.yandex.passport.internal.ui.ActivityOrientationController;
import com.yandex.passport.internal.ui.OrientationLock;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.model.UiState;

public final class ErrorSlab extends BasePresenter {
    public final ErrorSlabUi ui;
    public final BouncerWishSource wishSource;
    public final ClientCredentials applicationDetailsProvider;
    public final IdentifiersProvider analyticalIdentifiersProvider;
    public final ClipboardController clipboardController;
    public final ActivityOrientationController activityOrientationController;
    /**
     * Non-null only between bind and unbind; unbind closes it and resets it to null.
     */
    public OrientationLock orientationLock;

    public ErrorSlab(ErrorSlabUi ui, BouncerWishSource wishSource, ClientCredentials applicationDetailsProvider, IdentifiersProvider analyticalIdentifiersProvider,
            ClipboardController clipboardController, ActivityOrientationController activityOrientationController) {
        super();
        ii.l_2.f("ui", ui);
        ii.l_2.f("wishSource", wishSource);
        ii.l_2.f("applicationDetailsProvider", applicationDetailsProvider);
        ii.l_2.f("analyticalIdentifiersProvider", analyticalIdentifiersProvider);
        ii.l_2.f("clipboardController", clipboardController);
        ii.l_2.f("activityOrientationController", activityOrientationController);
        this.ui = ui;
        this.wishSource = wishSource;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.analyticalIdentifiersProvider = analyticalIdentifiersProvider;
        this.clipboardController = clipboardController;
        this.activityOrientationController = activityOrientationController;
    }

    @Override
    public final void unbind() {
        super.unbind();
        OrientationLock lockVar = this.orientationLock;
        if (lockVar != null) {
            lockVar.close();
        }
        // Clearing after close lets a repeated unbind pass the null check instead of closing the
        // same lock twice.
        this.orientationLock = null;
    }

    @Override
    public final void bind() {
        super.bind();
        ActivityOrientationController.OrientationRequest errorSlab = ActivityOrientationController.OrientationRequest.ERROR_SLAB;
        // Any lock still stored here is replaced without being closed, so each bind needs an
        // unbind before the next bind.
        this.orientationLock = this.activityOrientationController.lock(errorSlab);
    }

    @Override
    public final UiSlab getUi() {
        return this.ui;
    }

    @Override
    public final Object performBind(Object object, kotlin.coroutines.Continuation continuation) {
        // The bound state must be a UiState.Error; any other value fails this cast with
        // ClassCastException.
        UiState.Error errorState = (UiState.Error) object;
        ErrorSlabUi bouncerSlabView = this.ui;
        // The back button sends Dismiss.
        ViewUtils.onClick(bouncerSlabView.messageLayout.backButton, new ErrorSlabDismissLambda(this, null));
        ErrorSlabView errorSlabView = bouncerSlabView.detailsLayout;
        errorSlabView.appIdText.setText(this.applicationDetailsProvider.getKey());
        String deviceId = this.analyticalIdentifiersProvider.getIdentifiers().deviceId;
        // A null device id is replaced with an empty string before it reaches the text view.
        String deviceIdText = deviceId == null ? "" : deviceId;
        errorSlabView.deviceIdText.setText(deviceIdText);
        String details = com.facebook.f_2.b(new StringBuilder("Error(").append(errorState.tag).append(", "), errorState.description, ')');
        errorSlabView.detailsText.setText(details);
        // The time shown is when performBind runs, not when the error happened; the pattern gives
        // 24-hour time, the zone name in parentheses, then day, month and four-digit year, with
        // names in the default locale.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm (z) dd.MM.yyyy", Locale.getDefault());
        String text2 = simpleDateFormat.format(date).toString();
        errorSlabView.datetimeText.setText(text2);

        // The copy handler reads these four text views when clicked, so it copies the values set
        // above.
        ViewUtils.onClick(bouncerSlabView.detailsLayout.image, new ErrorSlabCopyLambda(this, null));
        return u_2.a;
    }
}
