/*
 * Binds the roundabout UI state to its view. It picks one of three injected header slabs from the
 * account list show mode, puts that slab into the view's selector holder, and sets the close
 * button's visibility and click action. The view and the three slabs are held for the presenter's
 * lifetime and reused on every bind. Only the avatar slab is given data. A click on the close
 * button emits a cancel wish into the shared wish source.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.widget.ImageView;

import com.yandex.passport.api.AccountListShowMode;
import com.yandex.passport.internal.properties.AccountListProperties;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.model.UiState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import viewdsl.UiSlab;
import slab.BasePresenter;
import slab.Slab;
import viewutils.ViewUtils;

public final class RoundaboutPresenter extends BasePresenter {
    public final RoundaboutView ui;
    public final BouncerWishSource wishSource;
    public final RoundaboutTitle whiteLabelLogoSlab;
    public final LogoRoundaboutItem yandexLogoSlab;
    public final AvatarSlab customLogoSlab;

    public RoundaboutPresenter(RoundaboutView roundaboutView, BouncerWishSource bouncerWishSource, RoundaboutTitle roundaboutTitle, LogoRoundaboutItem logoRoundaboutItem, AvatarSlab avatarSlab) {
        Intrinsics.checkNotNullParameter(roundaboutView, "ui");
        Intrinsics.checkNotNullParameter(bouncerWishSource, "wishSource");
        Intrinsics.checkNotNullParameter(roundaboutTitle, "whiteLabelLogoSlab");
        Intrinsics.checkNotNullParameter(logoRoundaboutItem, "yandexLogoSlab");
        Intrinsics.checkNotNullParameter(avatarSlab, "customLogoSlab");
        this.ui = roundaboutView;
        this.wishSource = bouncerWishSource;
        this.whiteLabelLogoSlab = roundaboutTitle;
        this.yandexLogoSlab = logoRoundaboutItem;
        this.customLogoSlab = avatarSlab;
    }

    @Override
    public final UiSlab getUi() {
        return this.ui;
    }

    /**
     * Runs synchronously and returns Unit without suspending, and the continuation is not used.
     * The state must be a UiState.Roundabout, or the cast below throws ClassCastException.
     */
    @Override
    public final Object performBind(Object uiState, Continuation continuation) {
        Slab slab;
        AccountListProperties properties = ((UiState.Roundabout) uiState).loginProperties.visualProperties.accountListProperties;
        AccountListShowMode accountListShowMode = properties.showMode;
        // The two singleton modes are checked first by equality, then any AccountAvatarInfo
        // instance by type; a mode that is none of these throws NoWhenBranchMatchedException and
        // nothing is placed or shown.
        boolean isYandex = Intrinsics.areEqual(accountListShowMode, AccountListShowMode.YandexAccountListShowMode.INSTANCE);
        LogoRoundaboutItem logoRoundaboutItem = this.yandexLogoSlab;
        if (isYandex) {
            slab = logoRoundaboutItem;
        } else {
            boolean isWhiteLabel = Intrinsics.areEqual(accountListShowMode, AccountListShowMode.WhiteLabelAccountListShowMode.INSTANCE);
            RoundaboutTitle roundaboutTitle = this.whiteLabelLogoSlab;
            if (isWhiteLabel) {
                slab = roundaboutTitle;
            } else if (accountListShowMode instanceof AccountListShowMode.AccountAvatarInfo) {
                AvatarSlab avatarSlab = this.customLogoSlab;
                slab = avatarSlab;
                // The avatar slab receives the current show mode before the holder is given the
                // slab.
                avatarSlab.bindData(properties.showMode);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        this.ui.selectorHolder.setSlab(slab);
        ImageView imageView = this.ui.closeButton;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden close button also takes no layout
        // space.
        imageView.setVisibility(properties.showCloseButton ? 0 : 8);
        // The handler is created with no continuation; its invoke supplies one for each run, and
        // each run emits the cancel wish.
        ViewUtils.onClick(imageView, new RoundaboutBindContinuation(this, null));
        return Unit.INSTANCE;
    }
}
