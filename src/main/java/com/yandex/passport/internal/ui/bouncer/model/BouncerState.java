/*
 * Holds one immutable snapshot of the bouncer screen: what the UI shows, the result so far, login
 * properties, bouncer parameters, an int challenge state and a phone number. New snapshots come
 * from the full constructor, or from copy, which takes a bitmask saying which values to keep from
 * an existing state. The no-argument and int constructors give the start state. equals, hashCode
 * and toString cover all six fields.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.properties.LoginProperties;

public final class BouncerState {

    public final UiState uiState;

    public final BouncerResult result;

    public final LoginProperties loginProperties;

    public final BouncerParameters bouncerParameters;

    /**
     * Int code; toString prints it through ChallengeState.toName, and the start state uses 1.
     */
    public final int challengeState;

    public final String phoneNumber;

    public BouncerState(UiState uiState, BouncerResult result, LoginProperties loginProperties,
            BouncerParameters bouncerParameters, int challengeState, String phoneNumber) {
        ii.l_2.f("uiState", uiState);
        ii.l_2.f("result", result);
        androidx.fragment.app.o_2.c("challengeState", challengeState);
        this.uiState = uiState;
        this.result = result;
        this.loginProperties = loginProperties;
        this.bouncerParameters = bouncerParameters;
        this.challengeState = challengeState;
        this.phoneNumber = phoneNumber;
    }

    /**
     * defaultsMask is ignored: the start state is always non-cancellable Loading with no
     * background, an Idle result, challenge state 1 and no properties, parameters or phone.
     */
    public BouncerState(int defaultsMask) {
        this(new UiState.Loading(false, false), BouncerResult.Idle.INSTANCE, null, null, 1, null);
    }

    /**
     * Delegates with mask 0. The int constructor ignores the mask anyway, so this yields the same
     * start state as any other value.
     */
    public BouncerState() {
        this(0);
    }

    // Each set bit of defaultsMask keeps the matching value of state instead of the argument.
    public static BouncerState copy(BouncerState state, UiState uiState, BouncerResult result,
            LoginProperties loginProperties, BouncerParameters bouncerParameters, int challengeState,
            String phoneNumber, int defaultsMask) {
        // Worked example: mask 0x3E keeps result, loginProperties, bouncerParameters,
        // challengeState and phoneNumber from state and takes only the new uiState. Mask 0 takes
        // every argument as passed, and mask 0x3F returns an equal copy of state.
        UiState uiState2 = (defaultsMask & 1) != 0 ? state.uiState : uiState;
        BouncerResult result2 = (defaultsMask & 2) != 0 ? state.result : result;
        LoginProperties loginProperties2 = (defaultsMask & 4) != 0 ? state.loginProperties : loginProperties;
        BouncerParameters bouncerParameters2 = (defaultsMask & 8) != 0 ? state.bouncerParameters : bouncerParameters;
        int challengeState2 = (defaultsMask & 0x10) != 0 ? state.challengeState : challengeState;
        String phoneNumber2 = (defaultsMask & 0x20) != 0 ? state.phoneNumber : phoneNumber;
        ii.l_2.f("uiState", uiState2);
        ii.l_2.f("result", result2);
        androidx.fragment.app.o_2.c("challengeState", challengeState2);
        return new BouncerState(uiState2, result2, loginProperties2, bouncerParameters2, challengeState2,
                phoneNumber2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BouncerState)) {
            return false;
        }
        BouncerState other = (BouncerState) obj;
        if (!ii.l_2.a(this.uiState, other.uiState)) {
            return false;
        }
        if (!ii.l_2.a(this.result, other.result)) {
            return false;
        }
        if (!ii.l_2.a(this.loginProperties, other.loginProperties)) {
            return false;
        }
        if (!ii.l_2.a(this.bouncerParameters, other.bouncerParameters)) {
            return false;
        }
        if (this.challengeState != other.challengeState) {
            return false;
        }
        if (!ii.l_2.a(this.phoneNumber, other.phoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with a multiply by 31 between each. Null
        // loginProperties, bouncerParameters and phoneNumber add 0. The phone hash is added last,
        // with no final multiply.
        int hashCode = this.uiState.hashCode() * 31;
        int hashCode2 = (this.result.hashCode() + hashCode) * 31;
        LoginProperties loginProperties = this.loginProperties;
        int hashCode3 = (hashCode2 + (loginProperties == null ? 0 : loginProperties.hashCode())) * 31;
        BouncerParameters bouncerParameters = this.bouncerParameters;
        int hashCode4 = (hashCode3 + (bouncerParameters == null ? 0 : bouncerParameters.hashCode())) * 31;
        // challengeState is folded in through AnalyticsHelper.combineHash with the running hash
        // and 31, like loginAction in BouncerResult.Success.
        int hashCode5 = AnalyticsHelper.combineHash(this.challengeState, hashCode4, 31);
        String phone = this.phoneNumber;
        return hashCode5 + (phone != null ? phone.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return com.facebook.f_2.b(new StringBuilder("BouncerState(uiState=").append(this.uiState)
                .append(", result=").append(this.result).append(", loginProperties=").append(this.loginProperties)
                .append(", bouncerParameters=").append(this.bouncerParameters).append(", challengeState=")
                .append(ChallengeState.toName(this.challengeState)).append(", phoneNumber="), this.phoneNumber, ')');
    }
}
