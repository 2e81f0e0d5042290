/*
 * Gathers one instance of each Feature subclass, plus the flag resolver, so callers take one
 * object and pick the switch they need, as in features.sloth.isEnabled(). It holds no state of its
 * own, because every member reads its flag when asked. A flag change therefore shows on the next
 * call. The constructor only stores its nine arguments.
 */
package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FeatureFlagResolver;

/**
 * All the switchable features of the account module in one object, as the graph hands them out.
 */
public final class Features {
    public final FeatureFlagResolver featureFlagResolver;
    public final SlothFeature sloth;
    public final ChallengeFeature challenge;
    public final ChildrenInfoFeature childrenInfo;
    public final DearDiaryFeature dearDiary;
    public final AdvancedLogoutFeature advancedLogout;
    public final ReportingFeature reporting;
    public final DeleteAccountFeature deleteAccount;
    public final MegaUserInfoFeature megaUserInfo;

    public Features(FeatureFlagResolver featureFlagResolver, SlothFeature sloth, ChallengeFeature challenge,
                    ChildrenInfoFeature childrenInfo, DearDiaryFeature dearDiary, AdvancedLogoutFeature advancedLogout,
                    ReportingFeature reporting, DeleteAccountFeature deleteAccount, MegaUserInfoFeature megaUserInfo) {
        this.featureFlagResolver = featureFlagResolver;
        this.sloth = sloth;
        this.challenge = challenge;
        this.childrenInfo = childrenInfo;
        this.dearDiary = dearDiary;
        this.advancedLogout = advancedLogout;
        this.reporting = reporting;
        this.deleteAccount = deleteAccount;
        this.megaUserInfo = megaUserInfo;
    }
}
