/*
 * A factory that passes its one CoroutineScope into each PushAckComponent it creates, so they all
 * share that scope; the item list is handed over as given.
 */
package storage;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import pushack.PushAckComponent;
import pushack.PushAckItem;

/**
 * Makes the push acknowledgement component; its acknowledgements run in the application's scope.
 */
public final class StorageComponent implements PushAckComponent.Factory {
    public final CoroutineScope scope;

    public StorageComponent(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public final PushAckComponent create(List<? extends PushAckItem> items) {
        return new PushAckComponent(scope, items);
    }
}
