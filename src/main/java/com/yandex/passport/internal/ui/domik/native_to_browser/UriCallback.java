/*
 * Adapts NativeToBrowserViewModel as a one-argument function so UrlOpenInteraction can deliver the
 * obtained Uri.
 */
package com.yandex.passport.internal.ui.domik.native_to_browser;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import internal.Intrinsics;

import kotlin.Unit;

public final class UriCallback extends FunctionReferenceImpl implements Function1 {
    public UriCallback(Object obj) {
        super(1, obj, NativeToBrowserViewModel.class, "onUriObtainingSuccess", "onUriObtainingSuccess(Landroid/net/Uri;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Uri; it is posted straight to the receiver's uriResult.
        Uri uri = (Uri) obj;
        Intrinsics.checkNotNullParameter("p0", uri);
        ((NativeToBrowserViewModel) this.receiver).uriResult.postValue(uri);
        return Unit.INSTANCE;
    }
}
