/*
 * Zero-argument callback with no effect that just returns Unit; the static INSTANCE avoids
 * creating a new object per use.
 */
package payform.ui.input;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class EmptyActionUnit extends Lambda implements Function0 {
    public static final EmptyActionUnit INSTANCE = new EmptyActionUnit();

    public EmptyActionUnit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
