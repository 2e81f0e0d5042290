/*
 * Immutable holder whose fields are set once in the constructor and never changed; the nested
 * ClickTarget pairs a text resource, a click code and an icon resource.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.SocialConfiguration;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Configuration for a Zentavio screen: up to four actions, social and login visibility, social
 * settings and extra parameters.
 */
public final class ZentavioFlowConfig {
    public final ClickTarget primaryAction;
    public final ClickTarget linkAction;
    public final ClickTarget secondaryAction;
    public final ClickTarget tertiaryAction;
    public final boolean showSocial;
    public final boolean showLogin;
    public final SocialConfiguration properties;
    public final Map<String, String> extraParams;

    /**
     * No target is checked, so any may be null; extraParams is stored by reference, not copied, so
     * later changes by the caller show through, and its LinkedHashMap insertion order is kept.
     */
    public ZentavioFlowConfig(ClickTarget clickTarget, ClickTarget clickTarget2, ClickTarget clickTarget3, ClickTarget clickTarget4, boolean showSocial, boolean showLogin, SocialConfiguration socialConfiguration, LinkedHashMap extraParams) {
        this.primaryAction = clickTarget;
        this.linkAction = clickTarget2;
        this.secondaryAction = clickTarget3;
        this.tertiaryAction = clickTarget4;
        this.showSocial = showSocial;
        this.showLogin = showLogin;
        this.properties = socialConfiguration;
        this.extraParams = extraParams;
    }

    public static final class ClickTarget {
        public final int textRes;
        public final int onClick;
        public final int iconRes;
        public final int kind;
        public final int step;

        public ClickTarget(int textRes, int onClick, int iconRes) {
            // Validates onClick under the name "onClick" before any field is assigned.
            androidx.fragment.app.o_2.c("onClick", onClick);
            this.textRes = textRes;
            this.onClick = onClick;
            this.iconRes = iconRes;
            // kind and step copy textRes and onClick, so each pair always holds equal values.
            this.kind = textRes;
            this.step = onClick;
        }
    }
}
