/*
 * now returns System.currentTimeMillis, which follows the device clock. That clock can jump when
 * the user or network time changes it, so the value suits timestamps rather than measuring
 * intervals. The static helpers hold no state and can be called without an instance.
 */
package analytics;

import analytics.model.TimeSource;
import app.async.TimeUtils;

import flowutil.ZipFlowsBlock;

import kotlin.jvm.functions.Function3;

import ii.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonEncoder;

/**
 * Wall-clock time source. It also hosts helpers that narrow serialization codecs to their Json
 * types and combine flows.
 */
public final class SystemClock implements Clock {
    /**
     * Returns the very same object, only cast; no new decoder is made, so reads through the result
     * advance the original decoder.
     */
    public static final JsonDecoder asJsonDecoder(Decoder decoder) {
        Intrinsics.f("<this>", decoder);
        // Any decoder that is not Json fails with a message naming its class.
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        throw new IllegalStateException(Intrinsics.stringPlus("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ", Reflection.getOrCreateKotlinClass(decoder.getClass())));
    }

    /**
     * Mirrors asJsonDecoder for writing: a JsonEncoder comes back cast, and any other encoder
     * fails with IllegalStateException.
     */
    public static final JsonEncoder asJsonEncoder(Encoder encoder) {
        Intrinsics.f("<this>", encoder);
        JsonEncoder jsonEncoder = encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null;
        if (jsonEncoder != null) {
            return jsonEncoder;
        }
        throw new IllegalStateException(Intrinsics.stringPlus("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ", Reflection.getOrCreateKotlinClass(encoder.getClass())));
    }

    /**
     * Wraps the two flows and the transform in a flow built from ZipFlowsBlock.
     */
    public static final kotlinx.coroutines.flow.Flow zipFlows(kotlinx.coroutines.flow.Flow flow, MutableStateFlow other, Function3 transform) {
        Intrinsics.f("other", other);
        ZipFlowsBlock block = new ZipFlowsBlock(flow, other, transform, null);
        // FlowKt.flow makes the result cold: nothing runs until collect is called, and the block
        // runs anew for each collector.
        return FlowKt.flow(block);
    }

    @Override // analytics.Clock
    public final long now() {
        // This value is read but not used in the computation.
        int defaultValue = TimeSource.defaultValue;
        // Milliseconds since the Unix epoch in UTC, so the device's time zone does not change the
        // value.
        return System.currentTimeMillis();
    }
}
