/*
 * Holds optional replacement URLs for passport network requests: a Prod and a Test value for each
 * of five request kinds, web AM, backend, frontend, social and app link. Any field may be null,
 * and the no-argument constructor leaves all ten null. PassportUrlsApplier reads these fields and
 * registers each non-empty one, Prod under ENVIRONMENT_A and Test under ENVIRONMENT_B, so null and
 * the empty string both mean no override. equals and hashCode cover all ten fields, and hashCode
 * accepts nulls.
 */
package app.passport;

import com.facebook.f_2;

import ii.l_2;

public final class PassportOverrideUrls {

  public final String appLinkProdUrl;

  public final String appLinkTestUrl;

  public final String backendProdUrl;

  public final String backendTestUrl;

  public final String frontendProdUrl;

  public final String frontendTestUrl;

  public final String socialProdUrl;

  public final String socialTestUrl;

  public final String webAmProdUrl;

  public final String webAmTestUrl;

  /**
   * Arguments come as Prod then Test for each kind, the same order that equals, hashCode and
   * toString use. All ten are Strings, so two swapped arguments still compile; keep the order when
   * calling.
   */
  public PassportOverrideUrls(String webAmProdUrl, String webAmTestUrl, String backendProdUrl,
      String backendTestUrl, String frontendProdUrl, String frontendTestUrl, String socialProdUrl,
      String socialTestUrl, String appLinkProdUrl, String appLinkTestUrl) {
    this.webAmProdUrl = webAmProdUrl;
    this.webAmTestUrl = webAmTestUrl;
    this.backendProdUrl = backendProdUrl;
    this.backendTestUrl = backendTestUrl;
    this.frontendProdUrl = frontendProdUrl;
    this.frontendTestUrl = frontendTestUrl;
    this.socialProdUrl = socialProdUrl;
    this.socialTestUrl = socialTestUrl;
    this.appLinkProdUrl = appLinkProdUrl;
    this.appLinkTestUrl = appLinkTestUrl;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PassportOverrideUrls)) {
      return false;
    }
    PassportOverrideUrls passportOverrideUrls = (PassportOverrideUrls) other;
    // Compares the pairs in field order and stops at the first field that differs.
    return l_2.a(this.webAmProdUrl, passportOverrideUrls.webAmProdUrl) && l_2.a(
        this.webAmTestUrl, passportOverrideUrls.webAmTestUrl) && l_2.a(this.backendProdUrl,
        passportOverrideUrls.backendProdUrl) && l_2.a(this.backendTestUrl,
        passportOverrideUrls.backendTestUrl) && l_2.a(this.frontendProdUrl,
        passportOverrideUrls.frontendProdUrl) && l_2.a(this.frontendTestUrl,
        passportOverrideUrls.frontendTestUrl) && l_2.a(this.socialProdUrl,
        passportOverrideUrls.socialProdUrl) && l_2.a(this.socialTestUrl,
        passportOverrideUrls.socialTestUrl) && l_2.a(this.appLinkProdUrl,
        passportOverrideUrls.appLinkProdUrl) && l_2.a(this.appLinkTestUrl,
        passportOverrideUrls.appLinkTestUrl);
  }

  /**
   * Folds the ten fields as hash = hash * 31 + fieldHash, with null counted as 0. Only
   * appLinkTestUrl "a" gives 97, only appLinkProdUrl "a" gives 97 * 31 = 3007, and all fields null
   * give 0.
   */
  public int hashCode() {
    String webAmProd = this.webAmProdUrl;
    int i = 0;
    int hashCode = (webAmProd == null ? 0 : webAmProd.hashCode()) * 31;
    String webAmTest = this.webAmTestUrl;
    int hashCode2 = (hashCode + (webAmTest == null ? 0 : webAmTest.hashCode())) * 31;
    String backendProd = this.backendProdUrl;
    int hashCode3 = (hashCode2 + (backendProd == null ? 0 : backendProd.hashCode())) * 31;
    String backendTest = this.backendTestUrl;
    int hashCode4 = (hashCode3 + (backendTest == null ? 0 : backendTest.hashCode())) * 31;
    String frontendProd = this.frontendProdUrl;
    int hashCode5 = (hashCode4 + (frontendProd == null ? 0 : frontendProd.hashCode())) * 31;
    String frontendTest = this.frontendTestUrl;
    int hashCode6 = (hashCode5 + (frontendTest == null ? 0 : frontendTest.hashCode())) * 31;
    String socialProd = this.socialProdUrl;
    int hashCode7 = (hashCode6 + (socialProd == null ? 0 : socialProd.hashCode())) * 31;
    String socialTest = this.socialTestUrl;
    int hashCode8 = (hashCode7 + (socialTest == null ? 0 : socialTest.hashCode())) * 31;
    String appLinkProd = this.appLinkProdUrl;
    int hashCode9 = (hashCode8 + (appLinkProd == null ? 0 : appLinkProd.hashCode())) * 31;
    String appLinkTest = this.appLinkTestUrl;
    if (appLinkTest != null) {
      i = appLinkTest.hashCode();
    }
    return hashCode9 + i;
  }

  /**
   * Lists every field by name in constructor order, printing null fields as null.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("PassportOverrideUrls(webAmProdUrl=");
    sb.append(this.webAmProdUrl);
    sb.append(", webAmTestUrl=");
    sb.append(this.webAmTestUrl);
    sb.append(", backendProdUrl=");
    sb.append(this.backendProdUrl);
    sb.append(", backendTestUrl=");
    sb.append(this.backendTestUrl);
    sb.append(", frontendProdUrl=");
    sb.append(this.frontendProdUrl);
    sb.append(", frontendTestUrl=");
    sb.append(this.frontendTestUrl);
    sb.append(", socialProdUrl=");
    sb.append(this.socialProdUrl);
    sb.append(", socialTestUrl=");
    sb.append(this.socialTestUrl);
    sb.append(", appLinkProdUrl=");
    sb.append(this.appLinkProdUrl);
    sb.append(", appLinkTestUrl=");
    return f_2.b(sb, this.appLinkTestUrl, ')');
  }

  /**
   * All ten URLs null, so PassportUrlsApplier registers nothing for this object.
   */
  public PassportOverrideUrls() {
    this(null, null, null, null, null, null, null, null, null, null);
  }
}
