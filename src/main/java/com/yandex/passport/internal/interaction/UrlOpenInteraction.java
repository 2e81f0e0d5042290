/*
 * Asks PersonProfileHelper for an authorization URL built from AuthorizationUrlProperties and
 * passes it to onUrlReceived, or maps the failure through zentavioRouter into errorLiveData. It
 * runs on the caller's thread and only lowers loading.
 */
package com.yandex.passport.internal.interaction;

import android.net.Uri;

import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthorizationUrlProperties;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;

public final class UrlOpenInteraction extends AuthInteraction {

    public final ClientChooser clientChooser;

    /**
     * Typed CommonErrors though the constructor receives a ZentavioErrors, and only
     * exceptionToErrorCode is called on it.
     */
    public final CommonErrors zentavioRouter;

    public final kotlin.jvm.functions.Function1<Uri,kotlin.Unit> onUrlReceived;

    public final PersonProfileHelper personProfileHelper;

    /**
     * Only clientChooser and personProfileHelper go through ii.l_2.f; zentavioRouter and
     * onUrlReceived are stored as given.
     */
    public UrlOpenInteraction(ClientChooser clientChooser, PersonProfileHelper personProfileHelper, ZentavioErrors zentavioRouter, kotlin.jvm.functions.Function1<Uri, kotlin.Unit> onUrlReceived) {
        ii.l_2.f("clientChooser", clientChooser);
        ii.l_2.f("personProfileHelper", personProfileHelper);
        this.clientChooser = clientChooser;
        this.personProfileHelper = personProfileHelper;
        this.zentavioRouter = zentavioRouter;
        this.onUrlReceived = onUrlReceived;
    }

    /** Blocking: the backend's sign-in URL for the properties goes to onUrlReceived, a failure to errorLiveData. */
    public void openUrl(AuthorizationUrlProperties properties) {
        try {
            Uri uri = this.personProfileHelper.getAuthorizationUrl(properties);
            // Loading is lowered before onUrlReceived runs. This method never sets it to true.
            this.loadingLiveData.l(Boolean.FALSE);
            this.onUrlReceived.invoke(uri);
        } catch (Throwable th) {
            this.loadingLiveData.l(Boolean.FALSE);
            this.errorLiveData.l(this.zentavioRouter.exceptionToErrorCode(th));
        }
    }
}
