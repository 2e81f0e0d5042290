/*
 * Immutable pair of the userAgreement and confidentialUrl strings, compared and hashed by both
 * fields.
 */
package app.passport;

import com.facebook.f_2;

import ii.l_2;

public final class LegalData {

  public final String confidentialUrl;

  public final String userAgreement;

  public LegalData(String userAgreement, String confidentialUrl) {
    this.userAgreement = userAgreement;
    this.confidentialUrl = confidentialUrl;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof LegalData)) {
      return false;
    }
    LegalData legalData = (LegalData) other;
    return l_2.a(this.userAgreement, legalData.userAgreement) && l_2.a(this.confidentialUrl, legalData.confidentialUrl);
  }

  public int hashCode() {
    // Computes userAgreement.hashCode() * 31 + confidentialUrl.hashCode(). Both fields must be
    // non-null here, or a NullPointerException follows.
    return this.confidentialUrl.hashCode() + (this.userAgreement.hashCode() * 31);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("LegalData(userAgreement=");
    sb.append(this.userAgreement);
    sb.append(", confidentialUrl=");
    return f_2.b(sb, this.confidentialUrl, ')');
  }
}
