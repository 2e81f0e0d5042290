/*
 * Carries a user's profile from a passport account to the JS API's JsUserInfo. create reads an
 * AccountData plus the portal session login, and toJsUserInfo copies every field into a JsUserInfo
 * in a fixed order. The constructor never fills firstName, phone, country or isStaff from its
 * arguments: it sets the strings to empty and isStaff to false.
 */
package app.bridge.models;

import com.yandex.go.platform.js_api.models.JsUserInfo;

import ii.l_2;

public final class UserInfoData {
    public final String uid;
    public final String firstName;
    public final String login;
    public final String displayName;
    public final String lastName;
    public final String email;
    public final String phone;
    public final String avatarUrl;
    public final boolean isStaff;
    public final String country;
    public final String photoUrl;
    public final boolean isVerified;

    public UserInfoData(String uid, String login, String displayName, String lastName, String email, String avatarUrl,
            String photoUrl, boolean isVerified) {
        l_2.f("uid", uid);
        l_2.f("login", login);
        l_2.f("displayName", displayName);
        this.uid = uid;
        firstName = "";
        this.login = login;
        this.displayName = displayName;
        this.lastName = lastName;
        this.email = email;
        phone = "";
        this.avatarUrl = avatarUrl;
        isStaff = false;
        country = "";
        this.photoUrl = photoUrl;
        this.isVerified = isVerified;
    }

    /**
     * The user of a passport account, with the login of the portal session (empty when it has
     * none).
     */
    public static UserInfoData create(com.yandex.passport.internal.account.AccountData account, String login) {
        // A missing primary display name becomes an empty string, so displayName is never null.
        String displayName = account.primaryDisplayName == null ? "" : account.primaryDisplayName;
        // The numeric uid becomes its decimal string. avatarUrl is null when the account marks its
        // avatar as empty, photoUrl is always null and isVerified always false.
        return new UserInfoData(String.valueOf(account.uid.value), login, displayName, account.lastName,
                account.nativeDefaultEmail, account.isAvatarEmpty ? null : account.avatarUrl, null, false);
    }

    public final JsUserInfo toJsUserInfo() {
        return new JsUserInfo(uid, firstName, login, displayName, lastName, email, phone, avatarUrl, isStaff, country,
                photoUrl, isVerified);
    }
}
