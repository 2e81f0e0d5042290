// Stand-in for kotlin.jvm.internal.MutablePropertyReference1Impl under its obfuscated name, for properties of a class.
package ii;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public class o_2 extends MutablePropertyReference1Impl {
    public o_2(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
