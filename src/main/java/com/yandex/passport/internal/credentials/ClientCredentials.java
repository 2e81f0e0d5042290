/*
 * Client credential accessors added to the public API interface, so the credentials can be passed
 * between processes as a Parcelable.
 */
package com.yandex.passport.internal.credentials;

import android.os.Parcelable;

public interface ClientCredentials extends com.yandex.passport.api.ClientCredentials, Parcelable {

    String getClientId();

    String getClientSecret();

    String getDecryptedClientId();
}
