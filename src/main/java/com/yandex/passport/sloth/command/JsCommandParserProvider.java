/*
 * Factory that returns a new JsCommandParser, and so a new Json instance, on every get();
 * ProviderHolder keeps one shared factory instance.
 */
package com.yandex.passport.sloth.command;

public final class JsCommandParserProvider implements dagger.internal.Factory {

    public static final class ProviderHolder {
        public static final JsCommandParserProvider instance = new JsCommandParserProvider();
    }

    @Override
    public Object get() {
        return new JsCommandParser();
    }
}
