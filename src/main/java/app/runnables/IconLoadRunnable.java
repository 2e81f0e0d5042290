/*
 * Acts once per loaded bitmap and keeps the screen and requested url from construction; a late
 * result for an older url is dropped.
 */
package app.runnables;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.yandex.passport.internal.ui.authsdk.AuthSdkScreen;
import com.yandex.passport.legacy.async.Consumer;

/**
 * Puts a loaded application icon on the auth-SDK consent screen, unless another icon was asked
 * for since (the view's tag keeps the url asked last).
 */
public final class IconLoadRunnable implements Consumer<Bitmap> {
    public final AuthSdkScreen screen;
    public final String iconUrl;

    public IconLoadRunnable(AuthSdkScreen screen, String iconUrl) {
        this.screen = screen;
        this.iconUrl = iconUrl;
    }

    @Override
    public final void accept(Bitmap bitmap) {
        // TextUtils.equals treats two nulls as equal; a tag that is not a String throws
        // ClassCastException.
        if (TextUtils.equals((String) screen.appIcon.getTag(), iconUrl)) {
            screen.appIcon.setImageBitmap(bitmap);
        }
    }
}
