/*
 * Holds a backend reply whose single field is a required status string, and converts it to and
 * from serialized form through the nested serializer. Decoding reads elements by index, records
 * which ones arrived in the seen1 bitmask, and passes both to the two-argument constructor, which
 * refuses to build an object without status. Encoding writes status back as element 0. The
 * Companion exposes the shared serializer instance.
 */
package com.yandex.passport.internal.network.backend;

import com.yandex.passport.common.util.PassportUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class StatusResult {
    public static final Companion Companion = new Companion();

    public final String status;

    public static final class Companion {
        public KSerializer<StatusResult> serializer() {
            return StatusResultSerializer.INSTANCE;
        }
    }

    public static final class StatusResultSerializer implements GeneratedSerializer {
        public static final StatusResultSerializer INSTANCE = new StatusResultSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.passport.internal.network.backend.StatusResult", INSTANCE, 1);
            // Declares the one element, status, at index 0; false marks it as not optional, which
            // the constructor enforces.
            pluginGeneratedSerialDescriptor.addElement("status", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One child serializer per element in index order; index 0 is a string.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            // The result is ignored: elements are always read by index
            beginStructure.decodeSequentially();
            String status = null;
            boolean decoding = true;
            // Bit 0 is set once status is read: input with status "ok" gives seen1 = 1, while an
            // empty object ends the loop at once with seen1 = 0 and the constructor then fails.
            int seen1 = 0;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                // -1 is the decoder's signal that no elements remain.
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    // If the decoder reports status twice, the later value wins and the bit stays
                    // set.
                    status = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seen1 |= 1;
                } else {
                    // Only index 0 exists in the descriptor, so any other index is rejected.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new StatusResult(seen1, status);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            StatusResult statusResult = (StatusResult) obj;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            Companion companion = StatusResult.Companion;
            beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, statusResult.status);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // There are no type parameters, so the array is empty.
            return new KSerializer[0];
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusResult)) {
            return false;
        }
        // Equality depends on status alone, and hashCode below matches that.
        if (!Intrinsics.areEqual(this.status, ((StatusResult) obj).status)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.status.hashCode();
    }

    @Override
    public String toString() {
        return com.facebook.f_2.b(new StringBuilder("StatusResult(status="), this.status, ')');
    }

    public StatusResult(int seen1, String status) {
        // Without bit 0 the constructor cannot complete normally: the helper reports the missing
        // field, and the throw after it ends construction even if that helper returns.
        if (1 == (seen1 & 1)) {
            this.status = status;
        } else {
            PassportUtils.throwMissingFields(seen1, 1, StatusResultSerializer.descriptor);
            throw null;
        }
    }
}
