/*
 * The page's bridge methods, each paired with the exact name the page sends. CommandRegistry turns
 * an incoming name into a constant with fromName and answers UnsupportedMethod when that gives
 * null.
 */
package com.yandex.passport.sloth.command;

/**
 * Methods the page may call through the bridge. JsCommandParser picks each one's payload class by
 * ordinal, so the order is fixed.
 */
public enum SlothMethod {
    RequestPhoneNumberHint("requestPhoneNumberHint"),
    Ready("ready"),
    GetSms("getSms"),
    GetSmsDebug("getSmsDebug"),
    RequestLoginCredentials("requestLoginCredentials"),
    SocialAuth("socialAuth"),
    SamlSsoAuth("samlSsoAuth"),
    ChooseAccount("chooseAccount"),
    RequestMagicLinkParams("requestMagicLinkParams"),
    GetPhoneRegionCode("getPhoneRegionCode"),
    RequestSavedExperiments("requestSavedExperiments"),
    SendMetrics("sendMetrics"),
    SaveLoginCredentials("saveLoginCredentials"),
    GetCustomEulaStrings("getCustomEulaStrings"),
    StorePhoneNumber("storePhoneNumber"),
    FinishWithUrl("finishWithUrl"),
    DeletedAccountAuth("deletedAccountAuth"),
    FinishWithItem("finishWithItem"),
    BeginChangePasswordFlow("beginChangePasswordFlow"),
    SetPopupSize("setPopupSize"),
    Dismiss("dismiss"),
    GetXTokenClientId("getXTokenClientId"),
    GetOtp("getOtp"),
    Close("close"),
    ShowDebugInfo("showDebugInfo"),
    PrimaryActionTriggered("primaryActionTriggered");

    /**
     * The name the page sends; matching is exact and case-sensitive.
     */
    public final String methodName;

    SlothMethod(String methodName) {
        this.methodName = methodName;
    }

    /**
     * The method the page named, or null when the bridge knows no such method.
     */
    public static SlothMethod fromName(String name) {
        // A linear search in declaration order, so if two constants shared a name the first would
        // win, and a null name matches nothing and returns null. For example, ready gives Ready
        // while Ready gives null.
        for (SlothMethod method : values()) {
            if (method.methodName.equals(name)) {
                return method;
            }
        }
        return null;
    }
}
