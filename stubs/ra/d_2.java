// Stand-in for com.google.firebase.platforminfo.LibraryVersion (package-private there): a library name and version.
package ra;

public abstract class d_2 {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
