/*
 * When called, clears the repository's cancellation field and returns Unit.
 */
package bindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Forgets the cancellation flag of a binding poll that has ended.
 */
public final class PollCancel extends Lambda implements Function0 {
    public final CardRepository repository;

    public PollCancel(CardRepository repository) {
        super(0);
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        // After this, anything that reads the repository's cancellation sees null until a new one
        // is set.
        this.repository.cancellation = null;
        return Unit.INSTANCE;
    }
}
