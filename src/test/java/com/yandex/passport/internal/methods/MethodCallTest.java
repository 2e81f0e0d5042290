/*
 * Checks how method calls travel in a Bundle. A call object rebuilt from a bundle reads back the
 * arguments that another method wrote there, and a reply bundle becomes either a failure holding
 * the stored exception or the plain value.
 */
package com.yandex.passport.internal.methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.entities.Uid;

import java.io.IOException;

import kotlin.Pair;
import kotlin.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies a working Bundle, which plain JVM unit tests do not have.
 */
@RunWith(RobolectricTestRunner.class)
public class MethodCallTest {
    @Test
    public void linkageCallReadsTheUidsItsArgumentWrote() {
        Uid first = Uid.Companion.from(Environment.PRODUCTION, 1L);
        Uid second = Uid.Companion.from(Environment.PRODUCTION, 2L);
        Bundle bundle = new Bundle();
        // Writes the pair under UidPairMethod's keys; the call constructor on the next step must
        // read those same keys back, or the asserts compare against other values.
        new UidPairMethod(new Pair<>(first, second)).fillBundle(bundle);

        MethodCall.PerformLinkageForceMethod call = new MethodCall.PerformLinkageForceMethod(bundle);

        assertEquals(first, call.param.value.getFirst());
        assertEquals(second, call.param.value.getSecond());
    }

    @Test
    public void replyWithExceptionIsAFailure() {
        IOException error = new IOException("backend down");
        Bundle reply = new Bundle();
        // The exception goes in under the raw "exception" key, so this test depends on
        // handleResponse looking up exactly that key.
        reply.putSerializable("exception", error);

        Object result = MethodCall.GetDebugJsonMethod.INSTANCE.handleResponse(reply);

        assertTrue(result instanceof Result.Failure);
        assertSame(error, ((Result.Failure) result).exception);
    }

    @Test
    public void replyWithoutExceptionCarriesTheValue() {
        Bundle reply = new Bundle();
        DebugJsonKey.INSTANCE.writeToBundle(reply, "{}");

        // With no exception stored, handleResponse returns the decoded value itself, not a Result
        // wrapper.
        assertEquals("{}", MethodCall.GetDebugJsonMethod.INSTANCE.handleResponse(reply));
    }
}
