// Stand-in for kotlin.Unit under its obfuscated name.
package uh;

import kotlin.Unit;

public final class u_2 {
    public static final Unit a = Unit.INSTANCE;

    private u_2() {
    }
}
