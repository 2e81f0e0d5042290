/*
 * Each constant resolves its alias through PassportUtils by its code.
 */
package com.yandex.passport.api;

/**
 * The social networks an account can come from, in the order of their codes 1..11 (PassportUtils).
 */
public enum SocialCode {
    VKONTAKTE,
    FACEBOOK,
    TWITTER,
    MAILRU,
    GOOGLE,
    ODNOKLASSNIKI,
    MICROSOFT,
    YAHOO,
    RAMBLER,
    ESIA,
    OTHER;

    public String getAliasName() {
        // ordinal()+1 gives VKONTAKTE code 1 and OTHER code 11, so reordering or inserting
        // constants shifts every alias.
        return PassportUtils.getAliasName(ordinal() + 1);
    }
}
