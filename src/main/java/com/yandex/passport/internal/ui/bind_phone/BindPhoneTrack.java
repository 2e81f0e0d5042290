/*
 * Holds the state of the phone-binding flow (login properties, the entered phone number and
 * confirmation code, the account result it started from, and a relogin flag) and carries it
 * between screens as a Parcelable. Instances are immutable, so screens derive a new track with
 * copy, choosing for each field whether to keep the old value or take a new one. toZentavioTrack
 * rebuilds an AuthTrack from the same values. writeToParcel and BindPhoneTrackCreator must write
 * and read the fields in the same order.
 */
package com.yandex.passport.internal.ui.bind_phone;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.ZentavioResult;

public final class BindPhoneTrack extends BaseTrack {
    /**
     * Used by the Parcelable machinery to rebuild tracks that writeToParcel wrote.
     */
    public static final Parcelable.Creator<BindPhoneTrack> CREATOR = new BindPhoneTrackCreator();
    public final ZentavioResult zentavioResult;
    public final LoginProperties properties;
    public final boolean isRelogin;
    @Nullable
    public final String code;
    @Nullable
    public final String phoneNumber;

    public BindPhoneTrack(@NonNull LoginProperties loginProperties,
                          @Nullable String code,
                          @Nullable String phoneNumber,
                          @NonNull ZentavioResult zentavioResult,
                          boolean isRelogin) {
        // The code and phone number go to the base constructor as well as to this class's own
        // fields.
        super(loginProperties, code, null, null, phoneNumber);
        this.properties = loginProperties;
        this.code = code;
        this.phoneNumber = phoneNumber;
        this.zentavioResult = zentavioResult;
        this.isRelogin = isRelogin;
    }

    // Each set bit of the mask keeps the track's own value: 1 the phone number, 2 the code, 4 the relogin flag.
    @NonNull
    public static BindPhoneTrack copy(@NonNull BindPhoneTrack track,
                                      @Nullable String phoneNumber,
                                      @Nullable String code,
                                      int mask) {
        // Example: mask 6 has bits 2 and 4 set, so the phone number comes from the argument while
        // the code and relogin flag come from track. When bit 4 is clear, relogin becomes false;
        // no argument can supply it.
        String newPhoneNumber = (mask & 1) != 0 ? track.phoneNumber : phoneNumber;
        String newCode = (mask & 2) != 0 ? track.code : code;
        boolean newIsRelogin = (mask & 4) != 0 ? track.isRelogin : false;
        return new BindPhoneTrack(track.properties, newCode, newPhoneNumber, track.zentavioResult, newIsRelogin);
    }

    public Uid getUid() {
        // The uid comes from the account result the flow started with, not from the login
        // properties.
        return zentavioResult.getMasterAccount().uid;
    }

    @Override
    public Environment getEnvironment() {
        return properties.filter.primaryEnvironment;
    }

    @NonNull
    @Override
    public AuthTrack toZentavioTrack() {
        return AuthTrack.Companion.create(properties, null)
                .withCode(code)
                .withPhoneNumber(phoneNumber)
                .withRelogin(isRelogin);
    }

    @NonNull
    @Override
    public LoginProperties getProperties() {
        return properties;
    }

    @Nullable
    @Override
    public String getCode() {
        return code;
    }

    @Nullable
    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here must match createFromParcel: properties, code, phone number, result, then
        // the relogin flag as 1 or 0.
        properties.writeToParcel(out, flags);
        out.writeString(code);
        out.writeString(phoneNumber);
        out.writeParcelable(zentavioResult, flags);
        out.writeInt(isRelogin ? 1 : 0);
    }

    public static final class BindPhoneTrackCreator implements Parcelable.Creator<BindPhoneTrack> {
        @Override
        public BindPhoneTrack createFromParcel(Parcel source) {
            // Reads in the order writeToParcel wrote, so code comes before phone number, and any
            // nonzero int is read back as relogin true.
            return new BindPhoneTrack(LoginProperties.CREATOR.createFromParcel(source),
                    source.readString(), source.readString(),
                    (ZentavioResult) source.readParcelable(BindPhoneTrack.class.getClassLoader()), source.readInt() != 0);
        }

        @Override
        public BindPhoneTrack[] newArray(int size) {
            return new BindPhoneTrack[size];
        }
    }
}
