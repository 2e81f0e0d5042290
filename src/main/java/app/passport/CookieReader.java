/*
 * Looks up one named cookie for the account address. The CookieManager taken at construction
 * returns the whole cookie header for the URL that AccountConfig builds, and getCookie scans that
 * header by hand for the name.
 */
package app.passport;

import android.webkit.CookieManager;

import ii.l_2;

import app.config.AccountConfig;

import web.SessionOwner;

import kotlin.text.StringsKt;

public final class CookieReader {

  public final AccountConfig appConfig;

  /**
   * Fetched once when the reader is built and may be null, in which case getCookie always returns
   * null.
   */
  public final CookieManager cookieManager = SessionOwner.getCookieManager();

  public CookieReader(AccountConfig accountConfig) {
    this.appConfig = accountConfig;
  }

  // Значение cookie с указанным именем для адреса аккаунта или null.
  public final String getCookie(String name) {
    CookieManager manager = this.cookieManager;
    String cookie = manager == null ? null : manager.getCookie(this.appConfig.buildAccountUrl());
    if (cookie == null) {
      return null;
    }
    // A match counts only at index 0 or right after "; ". For "ab=1; b=2" and name b, the hit at 1
    // is skipped (no "; " before it) and the one at 7 is kept. The loop ends at -1 when no match
    // qualifies.
    int start = StringsKt.indexOf(cookie, name.concat("="), 0, false);
    while (start > 0 && !cookie.startsWith("; ", start - 2)) {
      start = StringsKt.indexOf(cookie, name.concat("="), start + 1, false);
    }
    if (start == -1) {
      return null;
    }
    // The value starts after the name and its "=" (index 9 in the example above). With no later ";
    // ", the value runs to the end of the header.
    int end = StringsKt.indexOf(cookie, "; ", name.length() + start + 1, false);
    if (end == -1) {
      String value = cookie.substring(name.length() + start + 1);
      l_2.e("this as java.lang.String).substring(startIndex)", value);
      return value;
    }
    String value = cookie.substring(name.length() + start + 1, end);
    l_2.e("this as java.lang.String…ing(startIndex, endIndex)", value);
    return value;
  }
}
