/*
 * An Encoding built with the id of Encoding.FORM, taking no constructor arguments.
 */
package com.yandex.passport.sloth.data;

import core.Encoding;

/**
 * The payment module's form encoding, which the code names by its obfuscated name in this package.
 */
public final class e_2 extends Encoding {
    public e_2() {
        super(Encoding.FORM.id);
    }
}
