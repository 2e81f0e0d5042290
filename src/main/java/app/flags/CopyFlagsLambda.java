/*
 * One-argument promise step that takes a Boolean and returns a promise. When given true, it asks
 * the repository's RequestStore to copy from the pending config path to the activated path. When
 * given false, it returns the promise from Promises.resolve unchanged, so the chain continues
 * either way. FlagsRepository.load chains it after the first request on the pending path.
 */
package app.flags;

import async.Promises;
import app.async.RequestFactory;
import app.async.RequestFlags;
import async.ValuePromise;
import storage.RequestStore;

public final class CopyFlagsLambda extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final FlagsRepository repository;

    public CopyFlagsLambda(FlagsRepository flagsRepository) {
        super(1);
        this.repository = flagsRepository;
    }

    @Override // hi.l_2
    public final Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        // This is the result for false; for true it is replaced by the copy request below.
        ValuePromise resolve = Promises.resolve(uh.u_2.a);
        if (booleanValue) {
            FlagsRepository flagsRepository = this.repository;
            RequestStore requestStore = flagsRepository.store;
            ConfigPaths pathProvider = flagsRepository.pathProvider;
            // The source is the pending path and the destination is the activated path, the same
            // two paths that load reads, in that order.
            String sourcePath = pathProvider.getPendingPath();
            String destinationPath = pathProvider.getActivatedPath();
            requestStore.getClass();
            ii.l_2.f("source", sourcePath);
            ii.l_2.f("destination", destinationPath);
            resolve = ((RequestFactory) requestStore.requestFactory).createWithFlags(sourcePath, destinationPath, new RequestFlags());
        }
        return resolve;
    }
}
