/*
 * Declares boolean flags that all default to true. The string key of each flag is what resolvers
 * look up in storage and in the enable and disable feature lists.
 */
package com.yandex.passport.internal.flags;

public final class FeatureFlags {
    public static final BooleanFlag advancedLogout = new BooleanFlag("advanced_logout", true);
    public static final BooleanFlag challengeOnAccountChange = new BooleanFlag("challenge_on_account_change", true);
    public static final BooleanFlag deleteAccount = new BooleanFlag("delete_account", true);
    public static final BooleanFlag dearDiary = new BooleanFlag("dear_diary", true);
    public static final BooleanFlag featureSloth = new BooleanFlag("feature_sloth", true);
    public static final BooleanFlag superMegaInfoEnabled = new BooleanFlag("super_mega_info_enabled", true);
    public static final BooleanFlag turnImaginaryChildrenOn = new BooleanFlag("turn_imaginary_children_on", true);
}
