// Stand-in for kotlin.NoWhenBranchMatchedException under its obfuscated name.
package uh;

import kotlin.NoWhenBranchMatchedException;

public class h_2 extends NoWhenBranchMatchedException {
    public h_2() {
    }
}
