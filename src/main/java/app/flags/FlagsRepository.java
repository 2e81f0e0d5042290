/*
 * Implements FlagsLoader by chaining requests through the store's RequestFactory. A simple request
 * on the pending path produces a Boolean that drives CopyFlagsLambda, which copies pending to
 * activated. A second simple request, on the activated path, then drives FetchConfigLambda, which
 * reads and parses that path. Because each step is attached with then, the activated path is
 * requested only after the copy step's promise completes.
 */
package app.flags;

import app.async.Promise;
import app.async.RequestFactory;
import api.connection.CallbackAdapter;
import storage.RequestStore;

public final class FlagsRepository implements FlagsLoader {
    public final ConfigPaths pathProvider;
    public final CallbackAdapter serializer;
    public final RequestStore store;

    public FlagsRepository(RequestStore requestStore, ConfigPaths pathProvider, CallbackAdapter callbackAdapter) {
        this.store = requestStore;
        this.pathProvider = pathProvider;
        this.serializer = callbackAdapter;
    }

    @Override // flags.FlagsSource
    public final Promise<FlagsSnapshot> load() {
        String sourcePath = this.pathProvider.getPendingPath();
        RequestStore requestStore = this.store;
        requestStore.getClass();
        ii.l_2.f("path", sourcePath);
        // Runs after the copy step and reads the flags from the destination path
        final class LoadDestinationLambda extends ii.m_2 implements kotlin.jvm.functions.Function1 {
            LoadDestinationLambda() {
                super(1);
            }

            @Override // hi.l_2
            public final Object invoke(Object obj) {
                ii.l_2.f("$noName_0", (kotlin.Unit) obj);
                FlagsRepository flagsRepository = FlagsRepository.this;
                // The activated path is read when this step runs, not when load is called.
                String destinationPath = flagsRepository.pathProvider.getActivatedPath();
                RequestStore requestStore = flagsRepository.store;
                requestStore.getClass();
                ii.l_2.f("path", destinationPath);
                return ((RequestFactory) requestStore.requestFactory).createSimple(destinationPath).then(new FetchConfigLambda(flagsRepository, destinationPath));
            }
        }
        // CopyFlagsLambda receives the first request's result as a Boolean. The copy step's result
        // is then handed to LoadDestinationLambda, which casts it to Unit and does not use it.
        return ((RequestFactory) requestStore.requestFactory).createSimple(sourcePath).then(new CopyFlagsLambda(this)).then(new LoadDestinationLambda());
    }
}
