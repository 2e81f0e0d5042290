/*
 * Builds one regular expression from all agreement urls of the eula support, beside a fixed
 * pattern for the portal hosts, so the web screens can test a url against either.
 */
package com.yandex.passport.internal.ui.common.web;

import com.yandex.passport.internal.sloth.WebAmEulaSupport;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;

/**
 * Tells the web screens which urls leave the web view: the agreement pages of the eula support
 * open outside, and restoration pages count only on the portal's own hosts.
 */
public final class WebUrlChecker {
    /** The portal hosts and their subdomains. */
    public static final kotlin.text.Regex trustedHostRegex = new kotlin.text.Regex("^(?:[a-z0-9-]+\\.)*portal(?:-team)?\\.example$");

    /**
     * A match on any agreement url counts, because the urls are joined as alternatives.
     */
    public final Regex externalUrls;

    public WebUrlChecker(WebAmEulaSupport eulaSupport) {
        List<String> urls = new ArrayList<>();
        for (String url : eulaSupport.urlsByType.values()) {
            // Escaping makes each url match only itself, so its dots, slashes and query characters
            // are not read as regex syntax.
            urls.add(Regex.Companion.escape(url));
        }
        // For example, two urls become "escapedA|escapedB", and a url matches if it contains
        // either one.
        this.externalUrls = new Regex(String.join("|", urls));
    }
}
