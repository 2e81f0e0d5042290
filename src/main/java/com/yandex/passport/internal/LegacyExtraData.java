/*
 * Reads and writes the legacy per-account extra data as JSON. from parses a body into nullable
 * fields, serialize writes the non-null fields back, and the parcel form is that same JSON string.
 * Every field is nullable, and null means the key was absent. Equality compares the serialized
 * JSON, so two objects with the same field values are equal.
 */
package com.yandex.passport.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the older account store kept beside an account, stored as one JSON string in the Android
 * account's user data.
 */
public final class LegacyExtraData implements Parcelable {
    public static final Parcelable.Creator<LegacyExtraData> CREATOR = new Parcelable.Creator<LegacyExtraData>() {
        @Override
        public LegacyExtraData createFromParcel(Parcel parcel) {
            // A parceled object comes back through from, so an unreadable string yields empty
            // extra data instead of an exception.
            return from(parcel.readString());
        }

        @Override
        public LegacyExtraData[] newArray(int size) {
            return new LegacyExtraData[size];
        }
    };

    public final Long uid;
    public final String displayName;
    public final String avatarUrl;
    public final Boolean isAvatarEmpty;
    public final String nativeDefaultEmail;
    public final Boolean isYandexoid;
    public final Boolean isBetaTester;
    public final Boolean isAuthorized;
    public final Long updatedTimestamp;

    public LegacyExtraData(Long uid, String displayName, String avatarUrl, Boolean isAvatarEmpty, String nativeDefaultEmail,
            Boolean isYandexoid, Boolean isBetaTester, Boolean isAuthorized, Long updatedTimestamp) {
        this.uid = uid;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.isAvatarEmpty = isAvatarEmpty;
        this.nativeDefaultEmail = nativeDefaultEmail;
        this.isYandexoid = isYandexoid;
        this.isBetaTester = isBetaTester;
        this.isAuthorized = isAuthorized;
        this.updatedTimestamp = updatedTimestamp;
    }

    /** An unreadable or missing body gives empty extra data. */
    public static LegacyExtraData from(String body) {
        if (body == null) {
            return new LegacyExtraData(null, null, null, null, null, null, null, null, null);
        }
        try {
            JSONObject json = new JSONObject(body);
            // Each key is read only when present, so a missing key leaves its field null. A key of
            // the wrong type, such as "uid":"abc", makes getLong throw, and the catch below then
            // discards every field, not just that one.
            return new LegacyExtraData(json.has("uid") ? json.getLong("uid") : null, json.optString("display_name", null),
                    json.optString("avatar_url", null), json.has("is_avatar_empty") ? json.getBoolean("is_avatar_empty") : null,
                    json.optString("native_default_email", null), json.has("is_yandexoid") ? json.getBoolean("is_yandexoid") : null,
                    json.has("is_beta_tester") ? json.getBoolean("is_beta_tester") : null,
                    json.has("is_authorized") ? json.getBoolean("is_authorized") : null,
                    json.has("updated_timestamp") ? json.getLong("updated_timestamp") : null);
        } catch (JSONException e) {
            return from(null);
        }
    }

    public final String serialize() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so null fields are left out and read back as null. For
            // example, uid 42 with every other field null serializes to {"uid":42}.
            json.putOpt("uid", this.uid);
            json.putOpt("display_name", this.displayName);
            json.putOpt("avatar_url", this.avatarUrl);
            json.putOpt("is_avatar_empty", this.isAvatarEmpty);
            json.putOpt("native_default_email", this.nativeDefaultEmail);
            json.putOpt("is_yandexoid", this.isYandexoid);
            json.putOpt("is_beta_tester", this.isBetaTester);
            json.putOpt("is_authorized", this.isAuthorized);
            json.putOpt("updated_timestamp", this.updatedTimestamp);
        } catch (JSONException e) {
            // putOpt declares JSONException; rethrowing it unchecked keeps serialize free of a
            // throws clause.
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(serialize());
    }

    @Override
    public boolean equals(Object other) {
        // serialize always adds the keys in the same order, so two objects with the same fields
        // give the same string, which keeps equals in line with hashCode.
        return other instanceof LegacyExtraData && serialize().equals(((LegacyExtraData) other).serialize());
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.uid, this.displayName, this.avatarUrl, this.isAvatarEmpty, this.nativeDefaultEmail,
                this.isYandexoid, this.isBetaTester, this.isAuthorized, this.updatedTimestamp);
    }
}
