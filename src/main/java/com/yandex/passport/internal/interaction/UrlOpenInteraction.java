package com.yandex.passport.internal.interaction;

import android.net.Uri;

import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.native_to_browser.NativeToBrowserHandler;

/**
 * Holds what opening a URL during auth needs: the API client chooser, the profile helper, the
 * error mapper and the callback that receives the URI.
 */
public final class UrlOpenInteraction extends AuthInteraction {

    public final ClientChooser clientChooser;

    public final CommonErrors zentavioRouter;

    public final kotlin.jvm.functions.Function1<Uri,kotlin.Unit> onUrlReceived;

    public final PersonProfileHelper personProfileHelper;

    /**
     * Only clientChooser and personProfileHelper go through ii.l_2.f; zentavioRouter and
     * onUrlReceived are stored as given.
     */
    public UrlOpenInteraction(ClientChooser clientChooser, PersonProfileHelper personProfileHelper, ZentavioErrors zentavioRouter, NativeToBrowserHandler.UriCallback onUrlReceived) {
        ii.l_2.f("clientChooser", clientChooser);
        ii.l_2.f("personProfileHelper", personProfileHelper);
        super();
        this.clientChooser = clientChooser;
        this.personProfileHelper = personProfileHelper;
        this.zentavioRouter = zentavioRouter;
        this.onUrlReceived = onUrlReceived;
    }
}
