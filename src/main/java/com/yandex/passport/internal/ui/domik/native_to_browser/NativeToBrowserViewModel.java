/*
 * Starts a login in the browser for an account that the native flow has already resolved. The
 * screen assigns zentavioResult and then calls startBrowserLogin. That method reports a start
 * event and builds authorization URL properties from the account's uid, the UI language and the
 * app's return URL. It then hands them to authInteraction, which runs in the background. On
 * success the interaction calls UriCallback, which posts the Uri to uriResult for the screen to
 * open. Failures go to the errors object that this view model shares with the interaction.
 */
package com.yandex.passport.internal.ui.domik.native_to_browser;

import android.content.Context;
import android.net.Uri;

import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.common.LocaleUtils;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.interaction.UrlOpenInteraction;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthorizationUrlProperties;
import com.yandex.passport.internal.ui.browser.BrowserUtils;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.util.ValueLiveData;

import internal.Intrinsics;

import java.util.Locale;

import kotlin.collections.MapsKt;

import com.yandex.passport.legacy.async.AbstractTask;

/**
 * Builds an authorization URL for the account in zentavioResult and publishes the obtained Uri
 * through uriResult. The URL is requested in the background by authInteraction.
 */
public final class NativeToBrowserViewModel extends DomikBaseViewModel {
    public final ContextUtils contextUtils;
    public final CommonViewModel commonViewModel;
    public final EventReporter2 reporter;
    /**
     * Filled by UriCallback when openUrl succeeds; the screen observes it to open the browser.
     */
    public final ValueLiveData<Uri> uriResult = new ValueLiveData();
    // The login result to hand back to the wizard, and the wish to close it, that the screen observes.
    public final ValueLiveData<ZentavioResult> zentavioResultLiveData = new ValueLiveData<>();
    public final ValueLiveData<Boolean> finishActivity = new ValueLiveData<>();
    /**
     * Must be assigned before startBrowserLogin runs. Until then getZentavioResult throws rather than
     * returning null.
     */
    public ZentavioResult zentavioResult;
    public final UrlOpenInteraction authInteraction;

    public NativeToBrowserViewModel(ClientChooser clientChooser, PersonProfileHelper personProfileHelper, ContextUtils contextUtils, CommonViewModel commonViewModel, EventReporter2 reporter) {
        Intrinsics.checkNotNullParameter("clientChooser", clientChooser);
        Intrinsics.checkNotNullParameter("personProfileHelper", personProfileHelper);
        Intrinsics.checkNotNullParameter("contextUtils", contextUtils);
        Intrinsics.checkNotNullParameter("commonViewModel", commonViewModel);
        Intrinsics.checkNotNullParameter("reporter", reporter);
        this.contextUtils = contextUtils;
        this.commonViewModel = commonViewModel;
        this.reporter = reporter;
        // The interaction reports failures into the errors object this view model inherits, so
        // they reach the screen through the view model's own error stream.
        ZentavioErrors errors = this.errors;
        Intrinsics.checkNotNullExpressionValue("errors", errors);
        // UriCallback keeps a reference to this view model and writes each Uri it receives into
        // uriResult.
        UrlOpenInteraction urlOpenInteraction = new UrlOpenInteraction(clientChooser, personProfileHelper, errors, new UriCallback(this));
        bindInteraction(urlOpenInteraction);
        this.authInteraction = urlOpenInteraction;
    }

    /**
     * Throws an uninitialized-property exception when zentavioResult was never set, so callers never
     * get null.
     */
    public final ZentavioResult getZentavioResult() {
        ZentavioResult zentavioResult = this.zentavioResult;
        if (zentavioResult != null) {
            return zentavioResult;
        }
        Intrinsics.throwUninitializedPropertyAccessException("zentavioResult");
        throw null;
    }

    /**
     * Requires zentavioResult to be set; otherwise getZentavioResult throws before any request
     * starts, though the STARTED event has already been reported by then.
     */
    public final void startBrowserLogin(Context context) {
        // getClass() here and below only makes a null receiver fail early with a
        // NullPointerException; its result is unused.
        this.reporter.getClass();
        this.reporter.eventReporter.reportEvent(AnalyticsEvent.NativeToBrowserAuthEvent.STARTED, MapsKt.emptyMap());
        Uid uid = getZentavioResult().getAccount().getUid();
        ContextUtils contextUtils = this.contextUtils;
        contextUtils.getClass();
        // The page language comes from contextUtils.getUiLanguage(), turned into a Locale and then
        // into a language tag for the builder.
        Locale locale = new Locale(contextUtils.getUiLanguage());
        // Return URL derived from the context; its string form goes into the properties as
        // returnUrl.
        Uri returnUrl = BrowserUtils.getReturnUrl(context);
        UrlOpenInteraction urlOpenInteraction = this.authInteraction;
        urlOpenInteraction.getClass();
        Intrinsics.checkNotNullParameter("uid", uid);
        AuthorizationUrlProperties.Builder builder = new AuthorizationUrlProperties.Builder();
        builder.setUid(uid);
        String uri = returnUrl.toString();
        Intrinsics.checkNotNullExpressionValue("returnUrl.toString()", uri);
        builder.returnUrl = uri;
        urlOpenInteraction.clientChooser.getClient(uid.environment).localeHelper.getClass();
        builder.uiLanguage = LocaleUtils.toLanguageTag(locale);
        AuthorizationUrlProperties build = builder.build();
        // Loading is posted before the task starts so the screen can show progress for the whole
        // request.
        urlOpenInteraction.loadingLiveData.postValue(Boolean.TRUE);
        // openUrl runs on the task created from this runnable, with the properties built above
        // captured as build.
        urlOpenInteraction.execute(AbstractTask.fromRunnable(() -> urlOpenInteraction.openUrl(build)));
    }
}
