package com.yandex.passport.internal.ui.domik.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;

/**
 * Track of the registration that completes an account made by a social login: the account's uid and
 * master token, the social profile, and the backend state that says what is still missing
 * (complete_social, complete_social_with_login, complete_lite, complete_neophonish).
 */
public final class SocialRegistrationTrack extends BaseTrack {
    public static final Parcelable.Creator<SocialRegistrationTrack> CREATOR = new Parcelable.Creator<SocialRegistrationTrack>() {
        @Override
        public SocialRegistrationTrack createFromParcel(Parcel in) {
            return new SocialRegistrationTrack(LoginProperties.CREATOR.createFromParcel(in), in.readString(), in.readString(),
                    in.readString(), in.readString(), (Uid) in.readParcelable(Uid.class.getClassLoader()),
                    (MasterToken) in.readParcelable(MasterToken.class.getClassLoader()), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public SocialRegistrationTrack[] newArray(int size) {
            return new SocialRegistrationTrack[size];
        }
    };

    public final Uid uid;
    public final MasterToken masterToken;
    public final String clientId;
    public final String socialId;
    public final String state;
    public final String languageSource;
    public final String suggestedLanguageData;
    public final int loginAction;
    public final String origin;
    public final String socialToken;
    public final String firstName;
    public final String lastName;

    public SocialRegistrationTrack(LoginProperties properties, String trackId, String login, String password, String phoneNumber,
                                   Uid uid, MasterToken masterToken, String clientId, String socialId, String state,
                                   String languageSource, String suggestedLanguageData, int loginAction, String origin,
                                   String socialToken, String firstName, String lastName) {
        super(properties, trackId, login, password, phoneNumber);
        this.uid = uid;
        this.masterToken = masterToken;
        this.clientId = clientId;
        this.socialId = socialId;
        this.state = state;
        this.languageSource = languageSource;
        this.suggestedLanguageData = suggestedLanguageData;
        this.loginAction = loginAction;
        this.origin = origin;
        this.socialToken = socialToken;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        properties.writeToParcel(out, flags);
        out.writeString(trackId);
        out.writeString(login);
        out.writeString(password);
        out.writeString(phoneNumber);
        out.writeParcelable(uid, flags);
        out.writeParcelable(masterToken, flags);
        for (String s : new String[]{clientId, socialId, state, languageSource, suggestedLanguageData}) {
            out.writeString(s);
        }
        out.writeInt(loginAction);
        for (String s : new String[]{origin, socialToken, firstName, lastName}) {
            out.writeString(s);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private SocialRegistrationTrack copy(String trackId, String login, String password, String phoneNumber, String origin,
                                         String socialToken, String firstName, String lastName) {
        return new SocialRegistrationTrack(properties, trackId, login, password, phoneNumber, uid, masterToken, clientId, socialId,
                state, languageSource, suggestedLanguageData, loginAction, origin, socialToken, firstName, lastName);
    }

    @Override
    public Environment getEnvironment() {
        return uid.environment;
    }

    @Override
    public AuthTrack toZentavioTrack() {
        return AuthTrack.Companion.create(properties, null).withLogin(login).withPhoneNumber(phoneNumber).withTrackId(trackId);
    }

    public MasterToken getMasterToken() {
        return masterToken;
    }

    public String getSuggestedLanguage() {
        return suggestedLanguageData;
    }

    public String requireLogin() {
        if (login == null) {
            throw new IllegalStateException("login is null");
        }
        return login;
    }

    /**
     * Every step but the login may be skipped: the account is usable without them.
     */
    public String requireSocialToken() {
        if (socialToken == null) {
            throw new IllegalStateException("socialToken is null");
        }
        return socialToken;
    }

    /**
     * What the backend says the account still misses, the step the registration goes on with.
     */
    public String getPendingStep() {
        return state;
    }

    public String getAccountState() {
        return state;
    }

    public boolean isSkipAllowed() {
        return !"complete_social_with_login".equals(state);
    }

    public SocialRegistrationTrack withTrackId(String trackId) {
        return copy(trackId, login, password, phoneNumber, origin, socialToken, firstName, lastName);
    }

    public SocialRegistrationTrack withLogin(String login) {
        return copy(trackId, login, password, phoneNumber, origin, socialToken, firstName, lastName);
    }

    public SocialRegistrationTrack withPassword(String password) {
        return copy(trackId, login, password, phoneNumber, origin, socialToken, firstName, lastName);
    }

    public SocialRegistrationTrack withPhoneNumber(String phoneNumber) {
        return copy(trackId, login, password, phoneNumber, origin, socialToken, firstName, lastName);
    }

    public SocialRegistrationTrack withName(String firstName, String lastName) {
        return copy(trackId, login, password, phoneNumber, origin, socialToken, firstName, lastName);
    }

    public SocialRegistrationTrack withOrigin(String origin) {
        return copy(trackId, login, password, phoneNumber, origin, socialToken, firstName, lastName);
    }

    public SocialRegistrationTrack withToken(String socialToken) {
        return copy(trackId, login, password, phoneNumber, origin, socialToken, firstName, lastName);
    }
}
