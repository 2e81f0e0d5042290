/*
 * Base for a web flow whose outcome is read from a return url. When the client reports that url,
 * parseResult turns it into a Boolean, which completes the deferred that getResult hands out. The
 * error, reset and page-start callbacks change no state. isWebCase always reports true.
 */
package com.yandex.passport.internal.ui.common.web;

import com.yandex.passport.common.url.Url;
import com.yandex.passport.common.util.PassportUtils;

import f4.ListenerList;

import kotlin.jvm.functions.Function1;

import ii.Intrinsics;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.Unit;

public abstract class WebCase<D> implements WebData<D> {
    /**
     * Completed by onReturnUrl. A CompletableDeferred keeps its first value, so a second return
     * url does not change the result.
     */
    public final CompletableDeferred resultDeferred = PassportUtils.createMutableStateFlow();
    public final ListenerList<Function1<D, Unit>> listeners = new ListenerList<>();

    public abstract Boolean parseResult(String str);

    @Override // com.yandex.passport.internal.ui.common.web.WebData
    public final boolean isWebCase() {
        return true;
    }

    @Override // com.yandex.passport.internal.ui.common.web.WebData
    public final void onError(ErrorKind errorKind) {
    }

    @Override // com.yandex.passport.internal.ui.common.web.WebData
    public final void onPageStarted(String str) {
        Intrinsics.f("url", str);
    }

    @Override // com.yandex.passport.internal.ui.common.web.WebData
    public final void onReset() {
    }

    @Override // com.yandex.passport.internal.ui.common.web.WebData
    public final void onReturnUrl(String str) {
        Intrinsics.f("returnUrl", str);
        // parseResult may return null, and that null becomes the completed value.
        this.resultDeferred.complete(parseResult(str));
    }

    @Override // com.yandex.passport.internal.ui.common.web.WebData
    public final void onUrlNavigate(String str) {
        Intrinsics.f("url", str);
        onPageStarted(str);
    }

    @Override // com.yandex.passport.internal.ui.common.web.WebData
    public final CompletableDeferred getResult() {
        return this.resultDeferred;
    }

    @Override // com.yandex.passport.internal.ui.common.web.WebData
    public final boolean isSameUrl(String str) {
        Intrinsics.f("currentUrl", str);
        // Compares only the host and path of getUrl() with those of the given url. Any other part
        // of the url, such as the scheme, is not compared, so two urls that differ only there
        // count as the same target.
        return Intrinsics.areEqual(Url.getHost(getUrl()), Url.getHost(str)) && Intrinsics.areEqual(Url.getPath(getUrl()), Url.getPath(str));
    }
}
