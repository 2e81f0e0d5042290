/*
 * Defines an immutable push payload with twelve fields, value equality and Parcelable support.
 * equals, hashCode and toString all cover every field. writeToParcel and the nested creator must
 * handle the same fields in the same order. Each of the two nullable Boolean fields is written as
 * a presence int, followed by a value int only when the field is non-null.
 */
package com.yandex.passport.internal.push;

import android.os.Parcel;
import android.os.Parcelable;

import payment.kit.TriggerUtils;

import kotlin.jvm.internal.Intrinsics;

import payload.PushPayload;

public final class WebScenarioPush extends PushPayload implements Parcelable {

    /**
     * Android finds this static CREATOR field when it rebuilds an instance from a Parcel.
     */
    public static final Parcelable.Creator<WebScenarioPush> CREATOR = new WebScenarioPushCreator();
    public final String pushId;
    public final Boolean requireWebAuth;
    /**
     * Nullable. In the parcel it uses a presence marker, whereas the String fields rely on
     * Parcel's own null handling.
     */
    public final Boolean isSilent;
    public final String pushService;
    public final String body;
    public final String subtitle;
    public final String minAmVersion;
    public final long timestamp;
    public final String webviewUrl;
    public final float passpAmProto;
    public final String title;
    public final long uid;


    public WebScenarioPush(float passpAmProto, String pushService, long timestamp, long uid, String pushId, String title, String body, String subtitle, String minAmVersion, Boolean isSilent, String webviewUrl, Boolean requireWebAuth) {
        super();
        this.passpAmProto = passpAmProto;
        this.pushService = pushService;
        this.timestamp = timestamp;
        this.uid = uid;
        this.pushId = pushId;
        this.title = title;
        this.body = body;
        this.subtitle = subtitle;
        this.minAmVersion = minAmVersion;
        this.isSilent = isSilent;
        this.webviewUrl = webviewUrl;
        this.requireWebAuth = requireWebAuth;
    }

    
    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final long getUid() {
        return this.uid;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {

        if (this== o) {
            return true;
        }else if (!(o instanceof WebScenarioPush)){
            return false;
        }
        WebScenarioPush other = (WebScenarioPush) o;
        // Comparing boxed values uses Float.equals. So NaN equals NaN, while 0.0f and -0.0f
        // differ, unlike a plain == comparison.
        if (!Intrinsics.areEqual(Float.valueOf(this.passpAmProto), Float.valueOf(other.passpAmProto))) {
            return false;
        }else if (!Intrinsics.areEqual(this.pushService, other.pushService)){
            return false;
        }else if (this.timestamp != other.timestamp){
            return false;
        }else if (this.uid != other.uid){
            return false;
        }else if (!Intrinsics.areEqual(this.pushId, other.pushId)){
            return false;
        }else if(!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }else if (!Intrinsics.areEqual(this.body, other.body)) {
            return false;
        }else if (!Intrinsics.areEqual( this.subtitle,other.subtitle)) {
            return false;
        }else if (!Intrinsics.areEqual(this.minAmVersion, other.minAmVersion)) {
            return false;
        }else if (!Intrinsics.areEqual(this.isSilent, other.isSilent)) {
            return false;
        }else if (!Intrinsics.areEqual( this.webviewUrl,other.webviewUrl)) {
            return false;
        }else if (!Intrinsics.areEqual(this.requireWebAuth, other.requireWebAuth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with a multiplier of 31. A null String or Boolean contributes
        // 0, and Float.hashCode agrees with the Float.equals used in equals. Every field folded
        // here must also be compared in equals.
        int hashCode = Float.hashCode(this.passpAmProto) * 31;
        String pushService = this.pushService;
        hashCode = (hashCode + (pushService == null ? 0 : pushService.hashCode())) * 31;
        hashCode = (Long.hashCode(this.timestamp) + hashCode) * 31;
        hashCode = (Long.hashCode(this.uid) + hashCode) * 31;
        String pushId = this.pushId;
        hashCode = (hashCode + (pushId == null ? 0 : pushId.hashCode())) * 31;
        String title = this.title;
        hashCode = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        String body = this.body;
        hashCode = (hashCode + (body == null ? 0 : body.hashCode())) * 31;
        String subtitle = this.subtitle;
        hashCode = (hashCode + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        String minAmVersion = this.minAmVersion;
        hashCode = (hashCode + (minAmVersion == null ? 0 : minAmVersion.hashCode())) * 31;
        Boolean isSilent = this.isSilent;
        hashCode = (hashCode + (isSilent == null ? 0 : isSilent.hashCode())) * 31;
        // The webviewUrl step is delegated to TriggerUtils.hashMix, which is given the running
        // hash and 31.
        hashCode = TriggerUtils.hashMix(this.webviewUrl, hashCode, 31);
        Boolean requireWebAuth = this.requireWebAuth;
        // The final field is added without another multiply, which ends the chain.
        return hashCode + (requireWebAuth != null ? requireWebAuth.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field as its raw value, including body, title and webviewUrl.
        return "WebScenarioPush(passpAmProto=" + this.passpAmProto + ", pushService=" + this.pushService + ", timestamp=" + this.timestamp + ", uid=" + this.uid + ", pushId=" + this.pushId + ", title=" + this.title + ", body=" + this.body + ", subtitle=" + this.subtitle + ", minAmVersion=" + this.minAmVersion + ", isSilent=" + this.isSilent + ", webviewUrl=" + this.webviewUrl + ", requireWebAuth=" + this.requireWebAuth + ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // present is the 1 written before a non-null Boolean. A null Boolean writes only a single
        // 0.
        int present = 1;
        parcel.writeFloat(this.passpAmProto);
        parcel.writeString(this.pushService);
        parcel.writeLong(this.timestamp);
        parcel.writeLong(this.uid);
        parcel.writeString(this.pushId);
        parcel.writeString(this.title);
        parcel.writeString(this.body);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.minAmVersion);
        // For example, isSilent false writes 1 then 0, isSilent true writes 1 then 1, and a null
        // isSilent writes one 0.
        Boolean silent = this.isSilent;
        if (silent == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(present);
            parcel.writeInt(silent.booleanValue() ? 1 : 0);
        }

        parcel.writeString(this.webviewUrl);
        // The incoming flags argument is overwritten and reused to hold the value. Non-null true
        // gives 1 then 1, and non-null false gives 1 then 0. For null no presence int is written,
        // so the single trailing 0 acts as the absent marker.
        Boolean webAuth = this.requireWebAuth;
        if (webAuth != null) {
            parcel.writeInt(present);
            flags = webAuth.booleanValue() ? present : 0;
        } else {
            flags = 0;
        }

        parcel.writeInt(flags);
    }

    
    public static final class WebScenarioPushCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            float passpAmProto = parcel.readFloat();
            String pushService = parcel.readString();
            long timestamp = parcel.readLong();
            long uid = parcel.readLong();
            String pushId = parcel.readString();
            String title = parcel.readString();
            String body = parcel.readString();
            String subtitle = parcel.readString();
            String minAmVersion = parcel.readString();
            // A 0 presence int yields null. Otherwise the next int is the value, and any non-zero
            // reads as true.
            Boolean isSilent = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String webviewUrl = parcel.readString();
            Boolean requireWebAuth = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            return new WebScenarioPush(passpAmProto, pushService, timestamp, uid, pushId, title, body, subtitle, minAmVersion, isSilent, webviewUrl, requireWebAuth);
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns a typed array whose elements all start as null.
            return new WebScenarioPush[size];
        }
    }
}
