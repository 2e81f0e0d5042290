/*
 * Holds the state of completing a social-login account as a parcelable value that its with methods
 * never change in place. Each with call builds a new track through copyWith and copyTrack, and
 * those carry over every other field, including the login suggestions and country. CREATOR
 * rebuilds a track by reading the parcel in exactly the order writeToParcel writes it, so the two
 * must always change together. The login step reads suggestions through getSuggestions, and
 * registration code calls requireLogin and requireSocialToken. toZentavioTrack turns the track
 * into an AuthTrack that keeps only the login, phone number and track id.
 */
package com.yandex.passport.internal.ui.domik.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginContract;

import java.util.Collections;
import java.util.List;

/**
 * Track of the registration that completes an account made by a social login: the account, the
 * social profile, the logins and country the backend suggests, and the backend state that says what is still missing
 * (complete_social, complete_social_with_login, complete_lite, complete_neophonish).
 */
public final class SocialRegistrationTrack extends BaseTrack implements ChooseLoginContract.LoginSuggestionsSource {
    /**
     * Reads in exactly the order writeToParcel writes. Java evaluates constructor arguments left
     * to right, so their order is the read order, with the int loginAction sitting between
     * suggestedLanguageData and origin.
     */
    public static final Parcelable.Creator<SocialRegistrationTrack> CREATOR = new Parcelable.Creator<SocialRegistrationTrack>() {
        @Override
        public SocialRegistrationTrack createFromParcel(Parcel in) {
            SocialRegistrationTrack track = new SocialRegistrationTrack(LoginProperties.CREATOR.createFromParcel(in), in.readString(),
                    in.readString(), in.readString(), in.readString(), (MasterAccount) in.readParcelable(MasterAccount.class.getClassLoader()),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readString(),
                    in.readString(), in.readString(), in.readString());
            // The suggestions and country are read last because they are written last. Each with
            // call makes another copy, and withCountry carries over the suggestions that were just
            // set.
            return track.withLoginSuggestions(in.createStringArrayList()).withCountry(in.readString());
        }

        @Override
        public SocialRegistrationTrack[] newArray(int size) {
            return new SocialRegistrationTrack[size];
        }
    };

    public final MasterAccount masterAccount;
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
    /**
     * Starts as an empty list, so getSuggestions returns an empty list rather than null until
     * suggestions are set. Copies share this list object rather than copying it.
     */
    public List<String> loginSuggestions = Collections.emptyList();
    public String country;

    public SocialRegistrationTrack(LoginProperties properties, String trackId, String login, String password, String phoneNumber,
                                   MasterAccount masterAccount, String clientId, String socialId, String state,
                                   String languageSource, String suggestedLanguageData, int loginAction, String origin,
                                   String socialToken, String firstName, String lastName) {
        super(properties, trackId, login, password, phoneNumber);
        this.masterAccount = masterAccount;
        // uid and masterToken are taken from masterAccount once, here, so masterAccount must be
        // non-null or construction throws NullPointerException.
        this.uid = masterAccount.uid;
        this.masterToken = masterAccount.masterToken;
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
        // The field order here is the contract with CREATOR; a new field has to be added to both,
        // at the same position.
        properties.writeToParcel(out, flags);
        out.writeString(trackId);
        out.writeString(login);
        out.writeString(password);
        out.writeString(phoneNumber);
        out.writeParcelable(masterAccount, flags);
        for (String s : new String[]{clientId, socialId, state, languageSource, suggestedLanguageData}) {
            out.writeString(s);
        }
        out.writeInt(loginAction);
        for (String s : new String[]{origin, socialToken, firstName, lastName}) {
            out.writeString(s);
        }
        out.writeStringList(loginSuggestions);
        out.writeString(country);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every with method ends up here; state and suggestedLanguageData always come from this track,
     * while the caller chooses the rest.
     */
    private SocialRegistrationTrack copyWith(String trackId, String login, String password, String phoneNumber, String origin,
                                             String socialToken, String firstName, String lastName) {
        return copyTrack(trackId, login, password, phoneNumber, state, suggestedLanguageData, origin, socialToken, firstName, lastName);
    }

    /** The track with the given values and this track's others; the login suggestions and country stay. */
    public SocialRegistrationTrack copyTrack(String trackId, String login, String password, String phoneNumber, String state,
                                             String suggestedLanguage, String origin, String socialToken, String firstName, String lastName) {
        // properties, masterAccount, clientId, socialId, languageSource and loginAction always
        // come from this track; only the parameters vary.
        SocialRegistrationTrack track = new SocialRegistrationTrack(properties, trackId, login, password, phoneNumber, masterAccount,
                clientId, socialId, state, languageSource, suggestedLanguage, loginAction, origin, socialToken, firstName, lastName);
        // Set after construction because the constructor takes neither; without these lines a copy
        // would fall back to an empty list and a null country.
        track.loginSuggestions = loginSuggestions;
        track.country = country;
        return track;
    }

    public SocialRegistrationTrack withLoginSuggestions(List<String> loginSuggestions) {
        // Copying with the same track id leaves this track untouched, so only the new copy gets
        // the list.
        SocialRegistrationTrack track = withTrackId(trackId);
        track.loginSuggestions = loginSuggestions;
        return track;
    }

    public SocialRegistrationTrack withCountry(String country) {
        SocialRegistrationTrack track = withTrackId(trackId);
        track.country = country;
        return track;
    }

    /** The logins the backend suggested for the account, for the login step. */
    @Override
    public List<String> getSuggestions() {
        return loginSuggestions;
    }

    @Override
    public Environment getEnvironment() {
        // The environment comes from the uid, which was taken from the master account.
        return uid.environment;
    }

    @Override
    public AuthTrack toZentavioTrack() {
        // Only the login, phone number and track id carry over; the password, social token, names,
        // state and suggestions stay behind.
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

    /**
     * Returns the same value as getPendingStep; both read state.
     */
    public String getAccountState() {
        return state;
    }

    public boolean isSkipAllowed() {
        // Example: a state of complete_lite, or a null state, gives true; only
        // complete_social_with_login, matched exactly, gives false.
        return !"complete_social_with_login".equals(state);
    }

    public SocialRegistrationTrack withTrackId(String trackId) {
        return copyWith(trackId, login, password, phoneNumber, origin, socialToken, firstName, lastName);
    }

    public SocialRegistrationTrack withLogin(String login) {
        // The parameter shadows the field, so the new login reaches copyWith and every other value
        // is this track's; withPassword, withPhoneNumber, withOrigin and withToken work the same
        // way.
        return copyWith(trackId, login, password, phoneNumber, origin, socialToken, firstName, lastName);
    }

    public SocialRegistrationTrack withPassword(String password) {
        return copyWith(trackId, login, password, phoneNumber, origin, socialToken, firstName, lastName);
    }

    public SocialRegistrationTrack withPhoneNumber(String phoneNumber) {
        return copyWith(trackId, login, password, phoneNumber, origin, socialToken, firstName, lastName);
    }

    public SocialRegistrationTrack withName(String firstName, String lastName) {
        // Replaces both names together, so to keep one of them, pass its current value.
        return copyWith(trackId, login, password, phoneNumber, origin, socialToken, firstName, lastName);
    }

    public SocialRegistrationTrack withOrigin(String origin) {
        return copyWith(trackId, login, password, phoneNumber, origin, socialToken, firstName, lastName);
    }

    public SocialRegistrationTrack withToken(String socialToken) {
        return copyWith(trackId, login, password, phoneNumber, origin, socialToken, firstName, lastName);
    }
}
