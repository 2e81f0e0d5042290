/*
 * Declares getters only, with no behaviour: an account filter, text values such as hint, language
 * and track id, three boolean flags, a uid, analytics parameters, and property objects for
 * visuals, theme, social sign-in and other flows.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.properties.VisualProperties;

import java.util.Map;

public interface LoginProperties2 {
    AccountFilter getFilter();

    String getHint();

    String getLanguage();

    String getTrackId();

    boolean isForced();

    boolean isSilent();

    boolean isUidFixed();

    Uid getUid();

    SocialConfiguration getSocialConfiguration();

    Map<String, String> getAnalyticsParams();

    VisualProperties getVisualProperties();

    BindPhoneProperties getBindPhoneProperties();

    ThemeMode getTheme();

    SocialRegistrationProperties getSocialRegistrationProperties();

    TurboAuthParams getTurboAuthParams();

    AnimationThemeProvider getAnimationTheme();

    WebAmProperties getWebAmProperties();
}
