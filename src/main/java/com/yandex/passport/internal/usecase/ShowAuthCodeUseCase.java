/*
 * Turns a stored URL and a uid into a Url with profile data appended. run parses params.url with
 * Uri.parse and has UrlRestorer restore it for the uid's value. It then passes the restored string
 * to PersonProfileHelper.appendProfile and builds a Url from the output. Any throwable along the
 * way is returned wrapped via o9.c1_2.m. ShowAuthCodeAsyncUseCase exposes the use case to
 * AsyncUseCase with a fixed priority, attempt limit and timeout.
 */
package com.yandex.passport.internal.usecase;

import android.net.Uri;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.domain.AsyncUseCase;
import com.yandex.passport.common.url.Url;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.UrlRestorer;
import domain.Continuation;
import time.Seconds;

public final class ShowAuthCodeUseCase extends Continuation {
    public final PersonProfileHelper personProfileHelper;
    public final UrlRestorer urlRestorer;

    public static final class Params {
        public final String url;
        public final Uid uid;

        /**
         * The parameters come as uid then url, the reverse of the field order; equals and hashCode
         * cover both fields.
         */
        public Params(Uid uid, String url) {
            this.url = url;
            this.uid = uid;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Params)) {
                return false;
            }
            Params params = (Params) other;
            return ii.l_2.a(this.url, params.url) && ii.l_2.a(this.uid, params.uid);
        }

        public int hashCode() {
            // The url hash is the one weighted by 31. For example, a uid hash of 5 and a url hash
            // of 2 give 5 + 2 * 31 = 67.
            return this.uid.hashCode() + (this.url.hashCode() * 31);
        }

        public String toString() {
            // The url is printed through Url.toStringImpl rather than raw.
            return "Params(url=" + Url.toStringImpl(this.url) + ", uid=" + this.uid + ")";
        }
    }

    public static final class ShowAuthCodeAsyncUseCase extends AsyncUseCase<Params, Url> {
        /**
         * The getters below return these fixed values: priority 1 and at most 30 attempts.
         */
        public final int priority = 1;
        public final int maxAttempts = 30;
        /**
         * Computed once by Seconds.fromParts when the wrapper is built; every instance gets the
         * same value.
         */
        public final long timeout = Seconds.fromParts(0, 1, 0, 11);

        public ShowAuthCodeAsyncUseCase(DispatcherProvider dispatcherProvider, ShowAuthCodeUseCase showAuthCodeUseCase) {
            super(dispatcherProvider.getDefaultDispatcher(), showAuthCodeUseCase);
        }

        @Override // com.yandex.passport.common.domain.AsyncUseCase
        public int getMaxAttempts() {
            return this.maxAttempts;
        }

        @Override // com.yandex.passport.common.domain.AsyncUseCase
        public int getPriority() {
            return this.priority;
        }

        @Override // com.yandex.passport.common.domain.AsyncUseCase
        public long getTimeout() {
            return this.timeout;
        }
    }

    public ShowAuthCodeUseCase(DispatcherProvider coroutineDispatchers, UrlRestorer urlRestorer, PersonProfileHelper personProfileHelper) {
        // The work runs on the default dispatcher, not on the unconfined one.
        super(coroutineDispatchers.getDefaultDispatcher());
        ii.l_2.f("coroutineDispatchers", coroutineDispatchers);
        ii.l_2.f("urlRestorer", urlRestorer);
        ii.l_2.f("personProfileHelper", personProfileHelper);
        this.urlRestorer = urlRestorer;
        this.personProfileHelper = personProfileHelper;
    }

    @Override
    public final Object run(Object obj, kotlin.coroutines.Continuation continuation) {
        Params params = (Params) obj;
        try {
            // Round-tripping through Uri.parse(...).toString() gives restore the string form of
            // the parsed URI.
            Uri uriRestore = this.urlRestorer.restore(params.uid.value, Uri.parse(params.url).toString());
            PersonProfileHelper personProfileHelper = this.personProfileHelper;
            Uid uid = params.uid;
            String string = uriRestore.toString();
            ii.l_2.e("restored.toString()", string);
            // appendProfile gets the uid and the restored string. Its output becomes a Url through
            // Url.Companion.fromUri and Url.constructorImpl.
            return new uh.k_2<>(new Url(Url.constructorImpl(Url.Companion.fromUri(personProfileHelper.appendProfile(uid, string)))));
        } catch (Throwable th2) {
            return new uh.k_2<>(o9.c1_2.m(th2));
        }
    }
}
