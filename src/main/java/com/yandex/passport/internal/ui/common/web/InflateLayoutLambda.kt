/*
 * A function object that inflates one fixed layout resource into a detached View and ignores both
 * integer arguments.
 */
package com.yandex.passport.internal.ui.common.web

import android.content.Context
import android.view.LayoutInflater
import android.view.View

class InflateLayoutLambda(val layoutId: Int) : (Context, Int, Int) -> View {

    override operator fun invoke(ctx: Context, first: Int, second: Int): View {
        val inflater = ctx.getSystemService("layout_inflater") as LayoutInflater
        // With a null root, the root layout params from the XML are not applied, so the caller
        // must set them.
        return inflater.inflate(layoutId, null, false) as View
    }
}
