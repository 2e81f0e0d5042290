/*
 * invoke ignores the builder and returns a new random UUID string on every call, e.g. 36
 * characters with hyphens. A component keeps one token only if that result is cached, for example
 * behind a Lazy.
 */
package component;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/** Makes the child component's token: a random one for each component. */
public final class TokenProvider implements Function0<String> {
    public final ChildCreatorConfig.Builder builder;

    public TokenProvider(ChildCreatorConfig.Builder builder) {
        this.builder = builder;
    }

    @Override
    public String invoke() {
        return UUID.randomUUID().toString();
    }
}
