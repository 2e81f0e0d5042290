// Stand-in for com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar (its constructor is package-private there): b is the shared instance.
package ra;

public final class c_2 {
    public static volatile c_2 b;
}
