/*
 * The constructor stores the view, the theme, the reporter and four link strings in final fields
 * and does nothing else, so an instance is fixed once built; none of the values is checked for
 * null.
 */
package com.yandex.passport.legacy;

import android.view.View;

import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;

/**
 * What a tapped link in a legal text needs: the view it sits in, the theme of the page it opens,
 * and the four known links whose taps are reported.
 */
public final class UrlClickHandler implements com.yandex.passport.internal.util.UrlLinkMovementMethod.LinkHandler {
    public final View view;
    public final ThemeMode theme;
    public final ZentavioStatefulReporter reporter;
    /**
     * The four urls are kept in separate fields, one per known link, exactly as passed.
     */
    public final String firstLinkUrl;
    public final String secondLinkUrl;
    public final String thirdLinkUrl;
    public final String fourthLinkUrl;

    public UrlClickHandler(View view, ThemeMode theme, ZentavioStatefulReporter reporter, String firstLinkUrl,
                           String secondLinkUrl, String thirdLinkUrl, String fourthLinkUrl) {
        this.view = view;
        this.theme = theme;
        this.reporter = reporter;
        this.firstLinkUrl = firstLinkUrl;
        this.secondLinkUrl = secondLinkUrl;
        this.thirdLinkUrl = thirdLinkUrl;
        this.fourthLinkUrl = fourthLinkUrl;
    }
}
