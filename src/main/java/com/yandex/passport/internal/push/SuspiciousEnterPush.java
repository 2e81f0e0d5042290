/*
 * An immutable push payload for an event: its kind, service, browser, address, location, map link,
 * time, user id, push id and display texts. It moves between Android components as a Parcelable.
 * writeToParcel writes the twelve fields in a fixed order, and CREATOR reads them back in that
 * same order into the constructor. equals, hashCode and toString cover every field, so two
 * payloads with the same contents compare equal and hash alike. Only event must be non-null; every
 * other string may be null.
 */
package com.yandex.passport.internal.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.f_2;

import kotlin.jvm.internal.Intrinsics;
import payload.PushPayload;

public final class SuspiciousEnterPush extends PushPayload implements Parcelable {
    /**
     * Android finds this CREATOR field by name to rebuild instances from a Parcel, so it must stay
     * public and static.
     */
    public static final Parcelable.Creator<com.yandex.passport.internal.push.SuspiciousEnterPush> CREATOR = new SuspiciousEnterPushCreator();
    public final String body;

    public final String browserName;

    public final String event;

    public final String ip;

    public final String location;

    public final String mapUrl;

    public final String pushId;

    public final String service;

    public final String subtitle;

    public final String title;

    /**
     * uid and timestamp are exposed through the PushPayload getters below.
     */
    public final long uid;

    public final long timestamp;

    public static final class SuspiciousEnterPushCreator implements Parcelable.Creator {

        /**
         * Reads in exactly the order writeToParcel writes: six strings, two longs (timestamp then
         * uid), then four strings. Reordering either side shifts every later field; swapping the
         * two longs, for example, would turn the timestamp into the uid.
         */
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If the first string in the parcel is null, the constructor's non-null check on event
            // throws.
            return new com.yandex.passport.internal.push.SuspiciousEnterPush(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        /**
         * Returns an array of num null slots, as Parcelable.Creator requires.
         */
        public final Object[] newArray(int num) {
            return new com.yandex.passport.internal.push.SuspiciousEnterPush[num];
        }
    }

    public SuspiciousEnterPush(String event, String service, String browserName, String ip, String location, String mapUrl, long timestamp, long uid, String pushId, String title, String body, String subtitle) {
        super();
        // event is the only field rejected when null, and hashCode depends on this because it
        // calls event.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
        this.service = service;
        this.browserName = browserName;
        this.ip = ip;
        this.location = location;
        this.mapUrl = mapUrl;
        this.timestamp = timestamp;
        this.uid = uid;
        this.pushId = pushId;
        this.title = title;
        this.body = body;
        this.subtitle = subtitle;
    }

    /**
     * 0 means the parcel holds no file descriptors, which fits because only strings and longs are
     * written.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Compares field by field. Intrinsics.areEqual treats two nulls as equal, so two payloads that
     * both lack a location still match on that field.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof com.yandex.passport.internal.push.SuspiciousEnterPush)) {
            return false;
        }
        com.yandex.passport.internal.push.SuspiciousEnterPush suspiciousEnterPush = (com.yandex.passport.internal.push.SuspiciousEnterPush)object;
        String otherEvent = suspiciousEnterPush.event;
        if (!Intrinsics.areEqual(this.event, otherEvent))
            return false;
        if (!Intrinsics.areEqual(this.service, suspiciousEnterPush.service))
            return false;
        if (!Intrinsics.areEqual(this.browserName, suspiciousEnterPush.browserName))
            return false;
        if (!Intrinsics.areEqual(this.ip, suspiciousEnterPush.ip))
            return false;
        if (!Intrinsics.areEqual(this.location, suspiciousEnterPush.location))
            return false;
        if (!Intrinsics.areEqual(this.mapUrl, suspiciousEnterPush.mapUrl))
            return false;
        if (this.timestamp != suspiciousEnterPush.timestamp)
            return false;
        if (this.uid != suspiciousEnterPush.uid)
            return false;
        if (!Intrinsics.areEqual(this.pushId, suspiciousEnterPush.pushId))
            return false;
        if (!Intrinsics.areEqual(this.title, suspiciousEnterPush.title))
            return false;
        if (!Intrinsics.areEqual(this.body, suspiciousEnterPush.body))
            return false;
        return Intrinsics.areEqual(this.subtitle, suspiciousEnterPush.subtitle);
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final long getUid() {
        return this.uid;
    }

    public final int hashCode() {
        // A standard 31-multiplier hash over the same fields equals checks, in the same order,
        // with each null string adding 0. Say only event is set, the other strings are null and
        // both longs are 0. The result is then event.hashCode() multiplied by 31 eleven times.
        // Overflow wraps silently, which is fine for a hash.
        int hashCode = this.event.hashCode() * 31;
        int zero = 0;
        String service = this.service;
        int hashCode2 = (hashCode + (service == null ? 0 : service.hashCode())) * 31;
        String browserName = this.browserName;
        int hashCode3 = (hashCode2 + (browserName == null ? 0 : browserName.hashCode())) * 31;
        String ip = this.ip;
        int hashCode4 = (hashCode3 + (ip == null ? 0 : ip.hashCode())) * 31;
        String location = this.location;
        int hashCode5 = (hashCode4 + (location == null ? 0 : location.hashCode())) * 31;
        String mapUrl = this.mapUrl;
        int hashCode6 = (hashCode5 + (mapUrl == null ? 0 : mapUrl.hashCode())) * 31;
        // Long.hashCode folds the high and low 32 bits together, so both halves of the timestamp
        // affect the hash.
        int hashCode7 = (Long.hashCode(this.timestamp) + hashCode6) * 31;
        int hashCode8 = (Long.hashCode(this.uid) + hashCode7) * 31;
        String pushId = this.pushId;
        int hashCode9 = (hashCode8 + (pushId == null ? 0 : pushId.hashCode())) * 31;
        String title = this.title;
        int hashCode10 = (hashCode9 + (title == null ? 0 : title.hashCode())) * 31;
        String body = this.body;
        int hashCode11 = (hashCode10 + (body == null ? 0 : body.hashCode())) * 31;
        String subtitle = this.subtitle;
        return hashCode11 + (subtitle != null ? subtitle.hashCode() : zero);
    }

    public final String toString() {
        // Builds a label listing every field as name=value pairs in constructor order;
        // StringBuilder prints null strings as the text null.
        StringBuilder stringBuilder = new StringBuilder("SuspiciousEnterPush(event=");
        stringBuilder.append(this.event);
        stringBuilder.append(", service=");
        stringBuilder.append(this.service);
        stringBuilder.append(", browserName=");
        stringBuilder.append(this.browserName);
        stringBuilder.append(", ip=");
        stringBuilder.append(this.ip);
        stringBuilder.append(", location=");
        stringBuilder.append(this.location);
        stringBuilder.append(", mapUrl=");
        stringBuilder.append(this.mapUrl);
        stringBuilder.append(", timestamp=");
        stringBuilder.append(this.timestamp);
        stringBuilder.append(", uid=");
        stringBuilder.append(this.uid);
        stringBuilder.append(", pushId=");
        stringBuilder.append(this.pushId);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", body=");
        stringBuilder.append(this.body);
        stringBuilder.append(", subtitle=");
        return f_2.b(stringBuilder, this.subtitle, ')');
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // This write order is the wire format that createFromParcel reads back, so any change must
        // be mirrored there. The check's label, out, is the Kotlin parameter name.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.event);
        parcel.writeString(this.service);
        parcel.writeString(this.browserName);
        parcel.writeString(this.ip);
        parcel.writeString(this.location);
        parcel.writeString(this.mapUrl);
        parcel.writeLong(this.timestamp);
        parcel.writeLong(this.uid);
        parcel.writeString(this.pushId);
        parcel.writeString(this.title);
        parcel.writeString(this.body);
        parcel.writeString(this.subtitle);
    }
}
