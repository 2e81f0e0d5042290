/*
 * Roundabout item that shows a logo chosen by the current UI language: getLogoResId lowercases the
 * language code and picks the ru or en drawable. The LogoViewHolder built in the constructor
 * creates the ImageView. bind resets the image each time, so a language change made after the view
 * was created is picked up.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;
import android.widget.ImageView;

import com.yandex.passport.R;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.common.ui.lang.UiLanguageUtils;

import java.util.Locale;

import slab.LayoutSlab;
import viewdsl.UiSlab;

public final class LogoRoundaboutItem extends LayoutSlab<ImageView, UiSlab<ImageView>> {
    /**
     * Built with a reference back to this item, so that its createView can call getLogoResId.
     */
    public final LogoViewHolder logoView;
    public final UiLanguageProvider uiLanguageProvider;

    public LogoRoundaboutItem(Activity activity, UiLanguageProvider uiLanguageProvider) {
        ii.l_2.f("activity", activity);
        ii.l_2.f("uiLanguageProvider", uiLanguageProvider);
        this.uiLanguageProvider = uiLanguageProvider;
        // uiLanguageProvider is already assigned here, so the item is complete when it is handed
        // to the holder.
        this.logoView = new LogoViewHolder(activity, this);
    }

    public final int getLogoResId() {
        // Locale.ROOT keeps the lowercasing independent of the device locale; a code returned as
        // "KK" becomes "kk" and matches below.
        String lowerCase = UiLanguageUtils.getLanguageCode(this.uiLanguageProvider.getUiLanguage()).toLowerCase(Locale.ROOT);
        ii.l_2.e("this as java.lang.String).toLowerCase(Locale.ROOT)", lowerCase);
        // These languages get the ru logo, all others the en logo
        boolean usesRuLogo = ii.l_2.a(lowerCase, new Locale("ru").getLanguage()) ? true : ii.l_2.a(lowerCase, new Locale("az").getLanguage()) ? true : ii.l_2.a(lowerCase, new Locale("uk").getLanguage()) ? true : ii.l_2.a(lowerCase, new Locale("kk").getLanguage()) ? true : ii.l_2.a(lowerCase, new Locale("ky").getLanguage()) ? true : ii.l_2.a(lowerCase, new Locale("be").getLanguage()) ? true : ii.l_2.a(lowerCase, new Locale("bg").getLanguage());
        return usesRuLogo ? R.drawable.passport_logo_ya_id_ru : R.drawable.passport_logo_ya_id_en;
    }

    @Override
    public final void bind() {
        super.bind();
        // Runs after super.bind and rereads the provider on every bind instead of keeping the
        // drawable chosen at creation.
        this.logoView.getRoot().setImageResource(getLogoResId());
    }

    @Override
    public final UiSlab<ImageView> getViewFactory() {
        return this.logoView;
    }
}
