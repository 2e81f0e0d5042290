/*
 * Zero-argument callback that does nothing and returns Unit; INSTANCE is one shared copy for any
 * place needing a do-nothing Function0.
 */
package payform.ui.input;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class EmptyActionNoop extends Lambda implements Function0 {
    public static final EmptyActionNoop INSTANCE = new EmptyActionNoop();

    public EmptyActionNoop() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
