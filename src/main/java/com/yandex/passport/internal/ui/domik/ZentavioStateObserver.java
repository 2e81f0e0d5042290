/*
 * Pushes LiveData values into the UI of one screen. Kind 0 shows a non-null error message on the
 * activity or clears it on null, kind 1 puts a captcha bitmap on screen and makes it visible, and
 * kind 2 toggles the social block against the separators and footer. Any other kind does nothing.
 */
package com.yandex.passport.internal.ui.domik;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;

/**
 * One LiveData observer shared by several screens; kind picks the branch and target must be the
 * matching screen type, or the cast in that branch fails with ClassCastException. The payment
 * screens' kinds stand in PaymentScreensStateObserver.
 */
public final class ZentavioStateObserver implements Observer {
    // Selects which screen this observer updates; target is that screen.
    public final int kind;
    public final Object target;

    public ZentavioStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // 8 and 0 are View.GONE and View.VISIBLE; i holds the footer's visibility and i2 acts as
        // the flag for showing the social block.
        int i = 8;
        int i2 = 1;
        switch (kind) {
            case 0:
                ZentavioActivity zentavioActivity = (ZentavioActivity) target;
                String str = (String) obj;
                if (str == null) {
                    zentavioActivity.errorHandler.clear();
                    return;
                } else {
                    zentavioActivity.errorHandler.show(str);
                    return;
                }
            case 1:
                CaptchaFragment captchaFragment = (CaptchaFragment) target;
                Bitmap bitmap = (Bitmap) obj;
                ImageView imageView = captchaFragment.captchaImage;
                imageView.setImageBitmap(bitmap);
                imageView.setVisibility(0);
                return;
            case 2:
                BaseDomikFragment baseZentavioFragment = (BaseDomikFragment) target;
                // obj must be a non-null Boolean here, since it is unboxed. Social stays shown
                // only when obj is false, hideSocial is false and showSocial is true; e.g. obj
                // true gives i2 0, so socialLayout goes GONE while both separators and the footer
                // become VISIBLE.
                if (((Boolean) obj).booleanValue() || baseZentavioFragment.hideSocial || !baseZentavioFragment.showSocial) {
                    i2 = 0;
                }
                baseZentavioFragment.socialLayout.setVisibility(i2 != 0 ? 0 : 8);
                View view = baseZentavioFragment.separatorTop;
                // The separators may be absent and are null-checked; socialLayout and footerLayout
                // are not.
                if (view != null) {
                    view.setVisibility(i2 != 0 ? 8 : 0);
                }
                View view2 = baseZentavioFragment.separatorBottom;
                if (view2 != null) {
                    view2.setVisibility(i2 != 0 ? 8 : 0);
                }
                View footerLayout = baseZentavioFragment.footerLayout;
                if (i2 == 0) {
                    i = 0;
                }
                footerLayout.setVisibility(i);
                return;
        }
    }
}
