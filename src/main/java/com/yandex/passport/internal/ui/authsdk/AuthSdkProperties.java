/*
 * A Parcelable request that travels in intent extras and fragment arguments under
 * "auth_sdk_properties". writeToParcel and CREATOR must keep one field order, and
 * Companion.fromBundle is the reading side the activity uses. toSlothParams turns the request plus
 * a chosen uid into the parameters of the web auth-SDK screen.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodConverters;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.sloth.command.data.AccountType;
import com.yandex.passport.sloth.data.Destination;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.SlothLoginProperties;

import java.util.EnumSet;

import java.util.List;

/**
 * What a client application asks of the auth SDK screen: its client id, the scopes, the response
 * type (token or code), the login properties and who the caller is.
 */
public final class AuthSdkProperties implements Parcelable {
    public static final Companion Companion = new Companion();
    public static final Parcelable.Creator<AuthSdkProperties> CREATOR = new Parcelable.Creator<AuthSdkProperties>() {
        @Override
        public AuthSdkProperties createFromParcel(Parcel parcel) {
            // Reads the fields in exactly the order writeToParcel writes them. Moving one field on
            // either side shifts every later read, since parcels carry no field names.
            return new AuthSdkProperties(parcel.readString(), parcel.createStringArrayList(), parcel.readString(),
                    LoginProperties.CREATOR.createFromParcel(parcel), parcel.readInt() != 0,
                    parcel.readParcelable(Uid.class.getClassLoader()), parcel.readString(), parcel.readString(),
                    parcel.readString());
        }

        @Override
        public AuthSdkProperties[] newArray(int size) {
            return new AuthSdkProperties[size];
        }
    };

    public final String clientId;
    public final List<String> scopes;
    public final String responseType;
    public final LoginProperties loginProperties;
    public final boolean forceConfirm;
    /**
     * Null when no account is chosen, and the activity then runs login before the web flow.
     */
    public final Uid uid;
    public final String callerPackage;
    public final String callerFingerprint;
    public final String appIdentifier;

    public AuthSdkProperties(String clientId, List<String> scopes, String responseType, LoginProperties loginProperties,
            boolean forceConfirm, Uid uid, String callerPackage, String callerFingerprint, String appIdentifier) {
        this.clientId = clientId;
        this.scopes = scopes;
        this.responseType = responseType;
        this.loginProperties = loginProperties;
        this.forceConfirm = forceConfirm;
        this.uid = uid;
        this.callerPackage = callerPackage;
        this.callerFingerprint = callerFingerprint;
        this.appIdentifier = appIdentifier;
    }

    public String getTurboAppIdentifier() {
        return appIdentifier;
    }

    /** The web auth-SDK screen's request for [selectedUid]; the caller's package stands in for a missing source. */
    public SlothParams toSlothParams(Uid selectedUid) {
        // Account types are matched by enum constant name. A filter type with no same-named sloth
        // type is dropped, and an empty filter gives an empty set.
        EnumSet<AccountType> types = EnumSet.noneOf(AccountType.class);
        for (com.yandex.passport.api.AccountType type : loginProperties.filter.accountTypes) {
            for (AccountType slothType : AccountType.values()) {
                if (slothType.name().equals(type.name())) types.add(slothType);
            }
        }
        // String.valueOf turns a null callerPackage into the text "null" rather than throwing, so
        // the source passed on is never null.
        SlothLoginProperties slothProperties = new SlothLoginProperties(
                loginProperties.source != null ? loginProperties.source : String.valueOf(callerPackage),
                loginProperties.visualProperties.isSocialAuthorizationEnabled, false, false, null,
                MethodConverters.toSlothTheme(loginProperties.theme), types);
        Destination destination = new Destination.AuthSdkDestination(clientId, responseType, slothProperties, forceConfirm,
                MethodConverters.toCommonUid(selectedUid), callerPackage);
        // selectedUid must be non-null because its environment is read here, and the activity
        // calls this only with a set uid.
        return new SlothParams(destination, MethodConverters.toCommonEnvironment(selectedUid.environment), null,
                MethodConverters.toCommonProperties(loginProperties.extraProperties));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(clientId);
        parcel.writeStringList(scopes);
        parcel.writeString(responseType);
        // LoginProperties is written inline, without a class name, and read back directly with its
        // CREATOR.
        loginProperties.writeToParcel(parcel, flags);
        // The boolean goes over as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(forceConfirm ? 1 : 0);
        // uid is written with its class name, which is why the reader passes Uid's class loader.
        parcel.writeParcelable(uid, flags);
        parcel.writeString(callerPackage);
        parcel.writeString(callerFingerprint);
        parcel.writeString(appIdentifier);
    }

    public static final class Companion {
        /** The properties the auth SDK screen was started with, under the key its fragment reads. */
        public AuthSdkProperties fromBundle(Context context, Bundle bundle) {
            // The class loader must be set before getParcelable, or the bundle cannot find the
            // app's Parcelable classes when it unmarshals.
            bundle.setClassLoader(AuthSdkProperties.class.getClassLoader());
            AuthSdkProperties properties = bundle.getParcelable("auth_sdk_properties");
            // A missing entry fails at once rather than letting a null request reach openAuthSdk.
            if (properties == null) {
                throw new IllegalStateException("no auth_sdk_properties in the bundle");
            }
            return properties;
        }
    }
}
