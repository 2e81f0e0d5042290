/*
 * Promise step that reads the flags config at a fixed path once the previous step yields a
 * Boolean. When given false, it returns an empty FlagsSnapshot. When given true, it requests the
 * path's contents, parses them with ParseContentsLambda and maps the parsed result with
 * ResponseMapper.
 */
package app.flags;

import app.async.EncodedRange;
import app.async.Promise;
import async.Promises;
import app.async.RequestFactory;
import storage.RequestStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class FetchConfigLambda extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final FlagsRepository repository;
    public final String path;

    public FetchConfigLambda(FlagsRepository flagsRepository, String path) {
        super(1);
        this.repository = flagsRepository;
        this.path = path;
    }

    @Override // hi.l_2
    public final Object invoke(Object obj) {
        Promise promise;
        if (!(Boolean) obj) {
            // An empty entry list and an empty value map still give FlagsResponseHandler a
            // complete snapshot to apply.
            return Promises.resolve(new FlagsSnapshot(new ArrayList(), new LinkedHashMap()));
        }
        FlagsRepository flagsRepository = this.repository;
        RequestStore requestStore = flagsRepository.store;
        String path = this.path;
        requestStore.getClass();
        ii.l_2.f("path", path);
        promise = ((RequestFactory) requestStore.requestFactory).create(path, new EncodedRange(null, null, 1));
        // ResponseMapper receives whatever ParseContentsLambda returns, so the parse step must
        // finish first.
        return promise.then(new ParseContentsLambda(flagsRepository)).then(ResponseMapper.INSTANCE);
    }
}
