/*
 * Bundles the outcome of an auth SDK flow into one immutable value that can be passed between
 * components as a Parcel. writeToParcel flattens the nested AuthorizationResponse into its four
 * fields, then writes the uid, client id, client token and scope list. CREATOR reads them back in
 * exactly that order and rebuilds the response before building the outer object.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.response.AuthorizationResponse;

import java.util.ArrayList;

/**
 * What the auth SDK screen hands back to its caller: the backend's token or code for the client,
 * the account, the client token exchanged for the code and the scopes newly granted.
 */
public final class AuthSdkResult implements Parcelable {
    /**
     * Reads must mirror writeToParcel field for field: adding, removing or reordering a field on
     * only one side shifts every later read and corrupts the rebuilt result.
     */
    public static final Parcelable.Creator<AuthSdkResult> CREATOR = new Parcelable.Creator<AuthSdkResult>() {
        @Override
        public AuthSdkResult createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the four response fields are read in the
            // order they were written: string, string, long, string.
            AuthorizationResponse response = new AuthorizationResponse(parcel.readString(), parcel.readString(),
                    parcel.readLong(), parcel.readString());
            return new AuthSdkResult(response, parcel.readParcelable(Uid.class.getClassLoader()), parcel.readString(),
                    parcel.readParcelable(ClientToken.class.getClassLoader()), parcel.createStringArrayList());
        }

        @Override
        public AuthSdkResult[] newArray(int size) {
            return new AuthSdkResult[size];
        }
    };

    public final AuthorizationResponse response;
    public final Uid uid;
    public final String clientId;
    public final ClientToken jwtToken;
    /**
     * The constructor stores the list by reference without copying it. A null list is written as a
     * null list, and createStringArrayList turns it back into null.
     */
    public final ArrayList<String> grantedScopes;

    public AuthSdkResult(AuthorizationResponse response, Uid uid, String clientId, ClientToken jwtToken,
            ArrayList<String> grantedScopes) {
        this.response = response;
        this.uid = uid;
        this.clientId = clientId;
        this.jwtToken = jwtToken;
        this.grantedScopes = grantedScopes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // response is dereferenced with no check, so a result built with a null response throws
        // NullPointerException when it is parcelled.
        parcel.writeString(response.accessToken);
        parcel.writeString(response.tokenType);
        parcel.writeLong(response.expires);
        parcel.writeString(response.authorizationCode);
        parcel.writeParcelable(uid, flags);
        parcel.writeString(clientId);
        parcel.writeParcelable(jwtToken, flags);
        parcel.writeStringList(grantedScopes);
    }
}
