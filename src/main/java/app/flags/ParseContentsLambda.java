/*
 * Parses the raw text of a fetched flags config with the ContentParser held by the repository's
 * serializer adapter and passes the parsed result through CollectionUtils.wrap. FetchConfigLambda
 * chains this step directly after the content request.
 */
package app.flags;

import async.ContentParser;
import api.connection.CallbackAdapter;
import app.pelledex.CollectionUtils;

public final class ParseContentsLambda extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final FlagsRepository repository;

    public ParseContentsLambda(FlagsRepository flagsRepository) {
        super(1);
        this.repository = flagsRepository;
    }

    @Override // hi.l_2
    public final Object invoke(Object obj) {
        String contents = (String) obj;
        ii.l_2.f("contents", contents);
        CallbackAdapter callbackAdapter = this.repository.serializer;
        callbackAdapter.getClass();
        // The adapter's target must be a ContentParser, or this cast throws ClassCastException.
        return CollectionUtils.wrap(((ContentParser) callbackAdapter.target).parse(contents));
    }
}
