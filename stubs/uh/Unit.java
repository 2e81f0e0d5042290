// Stand-in for kotlin.Unit where its instance is read under the obfuscated name a.
package uh;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
