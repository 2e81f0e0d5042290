/*
 * Holds one mail server's connection settings: host, port, ssl, login and password. Any of these
 * may be null while the user is still filling them in. copy$default rebuilds an instance in which
 * a bit mask keeps chosen fields. withHint fills gaps from a server hint, and isComplete reports
 * whether all five fields are set. JSON conversion writes only four fields and leaves out the
 * password. Parcel conversion keeps a null ssl apart from false.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class GimapServerSettings implements Parcelable {
    public static final Creator<GimapServerSettings> CREATOR = new SettingsCreator();
    public final String host;
    public final String port;
    /**
     * Boxed so that null can mean that no choice has been made yet; isComplete treats null as
     * missing.
     */
    public final Boolean ssl;
    public final String login;
    public final String password;

    public static final class JsonParser {
        /**
         * The getString and getBoolean calls throw JSONException when a key is absent, so all four
         * keys are required. The password is always null here because toJson never writes it.
         */
        public static GimapServerSettings fromJson(JSONObject jSONObject) throws JSONException {
            String optString = jSONObject.getString("host");
            String optString2 = jSONObject.getString("port");
            Boolean valueOf = jSONObject.getBoolean("ssl");
            String optString3 = jSONObject.getString("login");
            return new GimapServerSettings(optString, optString2, optString3, null, valueOf);
        }
    }

    /**
     * Parameter order is host, port, login, password, ssl, which differs from the field order.
     * Both parcel reading and copy$default depend on this order.
     */
    public GimapServerSettings(String str, String str2, String str3, String str4, Boolean bool) {
        this.host = str;
        this.port = str2;
        this.ssl = bool;
        this.login = str3;
        this.password = str4;
    }

    /**
     * Each set bit in i keeps the current field instead of the argument: 1 host, 2 port, 4 ssl, 8
     * login, 16 password. For example, i = 24 keeps login and password and takes host, port and
     * ssl from the arguments.
     */
    public static GimapServerSettings copy$default(GimapServerSettings gimapServerSettings, String str, String str2, Boolean bool, String str3, String str4, int i) {
        if ((i & 1) != 0) {
            str = gimapServerSettings.host;
        }
        String str5 = str;
        if ((i & 2) != 0) {
            str2 = gimapServerSettings.port;
        }
        String str6 = str2;
        if ((i & 4) != 0) {
            bool = gimapServerSettings.ssl;
        }
        Boolean bool2 = bool;
        if ((i & 8) != 0) {
            str3 = gimapServerSettings.login;
        }
        String str7 = str3;
        if ((i & 16) != 0) {
            str4 = gimapServerSettings.password;
        }
        gimapServerSettings.getClass();
        return new GimapServerSettings(str5, str6, str7, str4, bool2);
    }

    // Fills in host, port and ssl from the hint where they are not set yet.
    public final GimapServerSettings withHint(GimapException.ServerSettings serverSettings) {
        String str = this.host;
        if (str == null) {
            String str2 = serverSettings.host;
            ii.l_2.e("hint.host", str2);
            str = str2;
        }
        String str3 = this.port;
        if (str3 == null) {
            // The hint's port is numeric and is stored here as its decimal string; for example,
            // 993 becomes "993".
            str3 = String.valueOf(serverSettings.port);
        }
        Boolean bool = this.ssl;
        // Mask 24 keeps login and password, so the hint never touches them. For example, host
        // null, port "143" and ssl null with a hint of host H, port 993 and useSsl true give host
        // H, port "143" and ssl true.
        return copy$default(this, str, str3, bool != null ? bool.booleanValue() : serverSettings.useSsl, null, null, 24);
    }

    public final boolean isComplete() {
        // All five fields must be non-null; empty strings still count as set.
        return (this.host == null || this.port == null || this.ssl == null || this.login == null || this.password == null) ? false : true;
    }

    /**
     * Currently the same test as isComplete.
     */
    public final boolean isValid() {
        return isComplete();
    }

    /**
     * The password is not written, so a fromJson round trip returns the settings with a null
     * password.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        String str = this.host;
        ii.l_2.c(str);
        jSONObject.put("host", str);
        String str2 = this.port;
        ii.l_2.c(str2);
        jSONObject.put("port", str2);
        Boolean bool = this.ssl;
        ii.l_2.c(bool);
        jSONObject.put("ssl", bool.booleanValue());
        String str3 = this.login;
        ii.l_2.c(str3);
        jSONObject.put("login", str3);
        return jSONObject;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder m = new StringBuilder("GimapServerSettings(host=");
        m.append(this.host);
        m.append(", port=");
        m.append(this.port);
        m.append(", ssl=");
        m.append(this.ssl);
        m.append(", login=");
        m.append(this.login);
        m.append(", password=");
        return com.facebook.f_2.b(m, this.password, ')');
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GimapServerSettings)) {
            return false;
        }
        GimapServerSettings gimapServerSettings = (GimapServerSettings) obj;
        // Equality covers all five fields, password included, which matches the fields mixed into
        // hashCode.
        if (!ii.l_2.a(this.host, gimapServerSettings.host) || !ii.l_2.a(this.port, gimapServerSettings.port) || !ii.l_2.a(this.ssl, gimapServerSettings.ssl) || !ii.l_2.a(this.login, gimapServerSettings.login) || !ii.l_2.a(this.password, gimapServerSettings.password)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.host;
        // Each field adds its hash, or 0 for null, to the running total, which is then multiplied
        // by 31. The fields go in the order host, port, ssl, login, password.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.port;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Boolean bool = this.ssl;
        int hashCode3 = (hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str3 = this.login;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.password;
        int i = 0;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode4 + i;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        ii.l_2.f("out", parcel);
        parcel.writeString(this.host);
        parcel.writeString(this.port);
        Boolean bool = this.ssl;
        // ssl is written as a presence flag followed by its value, giving three states: null is
        // written as 0, false as 1 then 0, and true as 1 then 1.
        if (bool == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        parcel.writeString(this.login);
        parcel.writeString(this.password);
    }

    public static final class SettingsCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            ii.l_2.f("parcel", parcel);
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            // Reads follow exactly the write order of writeToParcel. A leading 0 gives null
            // without reading a second int.
            Boolean valueOf = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            // Login comes before password and ssl comes last, to match the constructor, not the
            // read order.
            return new GimapServerSettings(readString, readString2, readString3, readString4, valueOf);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new GimapServerSettings[i];
        }
    }
}
