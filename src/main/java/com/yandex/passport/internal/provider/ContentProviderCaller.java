/*
 * Calls a named method on the content provider behind a Uri, and acquires and closes a new client
 * on each call.
 */
package com.yandex.passport.internal.provider;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import kotlin.jdk7.AutoCloseableKt;

public final class ContentProviderCaller implements RemoteCaller {
    public final ContentResolver resolver;
    public final Uri uri;

    public ContentProviderCaller(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final Bundle call(String method, Bundle authorizationHeader) throws RemoteException {
        // This is null when no provider resolves the Uri. In that case the method returns null and
        // makes no call.
        ContentProviderClient contentProviderClient = this.resolver.acquireUnstableContentProviderClient(this.uri);
        Bundle result;
        if (contentProviderClient != null) {
            try {
                result = contentProviderClient.call(method, null, authorizationHeader);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // Closes the client before the exception is rethrown. If close itself fails,
                    // that exception is added to e as suppressed, so e is the one that propagates.
                    AutoCloseableKt.closeFinally(contentProviderClient, e);
                }
            }
        } else {
            result = null;
        }
        // Closes the client on the success path. closeFinally does nothing when the client is
        // null, so the no-provider case also passes through here.
        AutoCloseableKt.closeFinally(contentProviderClient, null);
        return result;
    }
}
