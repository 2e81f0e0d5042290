/*
 * Host-facing command kinds. of maps a SlothMethod by constant name, so it throws
 * IllegalArgumentException for a method whose name has no constant here.
 */
package com.yandex.passport.sloth.command;

/**
 * Commands a host binder may perform; SlothPerformBinder implementations pick performers by
 * ordinal.
 */
public enum CommandType {
    RequestPhoneNumberHint,
    Ready,
    GetSms,
    GetSmsDebug,
    RequestLoginCredentials,
    SaveLoginCredentials,
    SocialAuth,
    SamlSsoAuth,
    RequestMagicLinkParams,
    GetPhoneRegionCode,
    RequestSavedExperiments,
    SendMetrics,
    ChooseAccount,
    StorePhoneNumber,
    FinishWithUrl,
    GetCustomEulaStrings,
    DeletedAccountAuth,
    FinishWithItem,
    BeginChangePasswordFlow,
    SetPopupSize,
    Dismiss,
    GetXTokenClientId,
    GetOtp,
    Close,
    ShowDebugInfo,
    PrimaryActionTriggered;

    /**
     * The order here differs from SlothMethod, so renaming a constant on one side only breaks of
     * for that method.
     */
    public static CommandType of(SlothMethod method) {
        return valueOf(method.name());
    }
}
