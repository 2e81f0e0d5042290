/*
 * Records the start of deeplink handling as one analytics event that carries the account uid, the
 * link URI and an integer link mode. The event goes out through the BaseReporter built on the
 * given EventReporter.
 */
package com.yandex.passport.internal.report.reporters;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.report.Deeplink;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.LinkModeParameter;
import com.yandex.passport.internal.report.UidParameter;
import com.yandex.passport.internal.report.UriParameter;

public final class AccountUriReporter extends BaseReporter {

    public final EventReporter eventReporter;

    /**
     * The same EventReporter goes to the superclass constructor and is also kept in the public
     * field.
     */
    public AccountUriReporter(@NonNull EventReporter eventReporter) {
        super(eventReporter);
        this.eventReporter = eventReporter;
    }

    public void reportAccountUri(Uid uid, Uri uri, int mode) {
        reportEvent(Deeplink.DeeplinkStartLinkHandling.INSTANCE,
                new UidParameter(uid),
                new UriParameter(uri),
                new LinkModeParameter(mode)
        );
    }
}
