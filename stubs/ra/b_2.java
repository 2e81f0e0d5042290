// Stand-in for com.google.firebase.platforminfo.DefaultUserAgentPublisher (its constructor is package-private there).
package ra;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;

public final class b_2 implements UserAgentPublisher {
    public final Set<d_2> versions;
    public final c_2 registrar;

    public b_2(Set<d_2> versions, c_2 registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }

    @Override
    public String getUserAgent() {
        // Ignores registrar, whose versions Firebase appends after these when there are any.
        StringBuilder sb = new StringBuilder();
        for (d_2 version : versions) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(version.getLibraryName()).append('/').append(version.getVersion());
        }
        return sb.toString();
    }
}
