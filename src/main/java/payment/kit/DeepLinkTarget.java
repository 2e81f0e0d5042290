/*
 * Models a deep-link destination as a name and scheme held by the abstract base, with two
 * subclasses that add either a Uri or a resolved app's ResolveInfo.
 */
package payment.kit;

import android.content.pm.ResolveInfo;
import android.net.Uri;
import runtime.Intrinsics;

public abstract class DeepLinkTarget {

  public static final class UriTarget extends DeepLinkTarget {
    public final Uri uri;

    public UriTarget(Uri link, String name, String scheme) {
      // Java requires the super call first, so name and scheme reach the base fields before
      // Intrinsics.f is given them.
      super(name, scheme);
      Intrinsics.f("name", name);
      Intrinsics.f("scheme", scheme);
      this.uri = link;
    }
  }

  public final String name;
  public final String scheme;

  public DeepLinkTarget(final String nameX, final String schemeX) {
    this.name = nameX;
    this.scheme = schemeX;
  }

 static public final class ResolvedAppTarget extends DeepLinkTarget {
    public final ResolveInfo resolveInfo;

    public ResolvedAppTarget(final String   name, final String  scheme,final ResolveInfo resolveInfoX) {
      super(name, scheme);
      Intrinsics.f("name", name);
      Intrinsics.f("scheme", scheme);
      this.resolveInfo = resolveInfoX;
    }
  }
}
