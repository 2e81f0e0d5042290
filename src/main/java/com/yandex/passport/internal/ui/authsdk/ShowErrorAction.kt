package com.yandex.passport.internal.ui.authsdk

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.legacy.async.ResultCallback
import com.yandex.passport.legacy.async.ThrowingFunction

/**
 * Serves two roles chosen by the caller. As a bitmap callback, target is an AuthSdkFragment and
 * argument is the icon tag String. As a function, target is an AuthSdkPresenter and argument is a
 * Uid. Any other pairing fails the casts.
 */
class ShowErrorAction(
    private val target: Any,
    private val argument: Any
) : ThrowingFunction<Context, Intent>, ResultCallback<Bitmap?> {

    override fun accept(bitmap: Bitmap?) {
        val fragment = target as AuthSdkFragment
        val iconTag = argument as String
        // don't update icon if there new icon was set
        if (TextUtils.equals(fragment.imageAppIcon.tag as String, iconTag)) {
            fragment.imageAppIcon.setImageBitmap(bitmap)
        }
    }

    override fun apply(context: Context): Intent {
        val presenter = target as AuthSdkPresenter
        val uid = argument as Uid
        val builder = LoginProperties.Builder(presenter.properties.loginProperties)
        // Starts from the presenter's login properties and replaces only the uid, which
        // forceSelectedUid then marks as forced.
        builder.selectUid(uid)
        builder.forceSelectedUid = true
        return GlobalRouterActivity.createLoginIntent(context, builder.build(), true, null, null)
    }
}
