/*
 * Holds the suspended state of SlothInitialUrlProvider.getUri between its suspension points: the
 * saved base and Destination, a state label, and the most recent resumed result.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.sloth.data.Destination;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.passport.sloth.url.SlothInitialUrlProvider", f = "SlothInitialUrlProvider.kt", l = {134, 144}, m = "getUri")
public final class GetUriContinuation extends bi.c_2 {
    public Object urlBase;
    public Destination params;
    public int label;
    public Object result;
    public final SlothInitialUrlProvider outer;

    public GetUriContinuation(SlothInitialUrlProvider slothInitialUrlProvider, Continuation<? super GetUriContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = slothInitialUrlProvider;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // The resumed value is stored and the sign bit of label is set before getUri is re-entered
        // with a null first argument and this continuation; the saved fields carry its state
        // across that re-entry.
        this.label |= 0x80000000;
        return this.outer.getUri(null, this);
    }
}
