/*
 * Exception that carries a list of error strings, built from SlothError values or read back
 * through kotlinx.serialization. The companion factory maps each SlothError to its value field, in
 * order, and builds the exception from that list. Its serializer() returns the
 * HostProcessedExceptionSerializer singleton, which describes one required element, "errors", as a
 * list of strings. Decoding goes through the mask constructor, which rejects input lacking that
 * field. Encoding writes only errors, so the message is not carried across and decoded instances
 * have a null message.
 */
package com.yandex.passport.api.exception;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.PluginExceptionsKt;
import com.yandex.passport.sloth.SlothError;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class PassportHostProcessedException extends PassportApiException {
    public static final HostProcessedErrorFactory Companion = new HostProcessedErrorFactory();
    /**
     * Set by both constructors; the list constructor stores the same list it prints into the
     * message.
     */
    public final List<String> errors;

    public static final class HostProcessedErrorFactory {
        public final KSerializer<PassportHostProcessedException> serializer() {
            return HostProcessedExceptionSerializer.INSTANCE;
        }

        public static PassportHostProcessedException fromErrors(List<SlothError> list) {
            ii.l_2.f("errors", list);
            List<SlothError> list2 = list;
            // collectionSizeOrDefault gives the input size for a Collection and 10 otherwise, used
            // only as the initial capacity.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
            // Keeps the input order; an empty input yields an exception with an empty errors list.
            for (SlothError slothError : list2) {
                arrayList.add(slothError.value);
            }
            return new PassportHostProcessedException(arrayList);
        }
    }

    public static final class HostProcessedExceptionSerializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        public static final HostProcessedExceptionSerializer INSTANCE = new HostProcessedExceptionSerializer();

        static {
            // The serial name is the class's fully qualified name, and 1 is the element count.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.passport.api.exception.PassportHostProcessedException", INSTANCE, 1);
            // false marks "errors" as not optional, which is what the missing-field check in the
            // mask constructor enforces.
            pluginGeneratedSerialDescriptor.addElement("errors", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            ii.l_2.f("decoder", decoder);
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder c = decoder.beginStructure(descriptor2);
            // Its result is not used; elements are always read through the decodeElementIndex loop
            // below.
            c.decodeSequentially();
            boolean z = true;
            int i = 0;
            Object obj = null;
            while (z) {
                // -1 means the structure is done, 0 is "errors", and any other index is rejected
                // as an unknown field.
                int h0 = c.decodeElementIndex(descriptor2);
                if (h0 == -1) {
                    z = false;
                } else if (h0 != 0) {
                    throw new UnknownFieldException(h0);
                } else {
                    // Passing the previous obj lets the decoder merge or replace a repeated
                    // "errors" field; setting bit 0 records that it was seen, so {"errors":["a"]}
                    // gives i = 1.
                    obj = c.decodeSerializableElement(descriptor2, 0, new ArrayListSerializer<>(StringSerializer.INSTANCE), obj);
                    i |= 1;
                }
            }
            // The structure is closed before construction, so a missing field is reported only
            // after all input is consumed.
            c.endStructure(descriptor2);
            return new PassportHostProcessedException(i, (List) obj);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            PassportHostProcessedException passportHostProcessedException = (PassportHostProcessedException) obj;
            ii.l_2.f("encoder", encoder);
            ii.l_2.f("value", passportHostProcessedException);
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder c = encoder.beginStructure(descriptor2);
            // Only errors is written; the message and cause are not encoded.
            c.encodeSerializableElement(descriptor2, 0, new ArrayListSerializer<>(StringSerializer.INSTANCE), passportHostProcessedException.errors);
            c.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The default result is discarded; the class has no type parameters, so a shared empty
            // array is returned.
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return com.yandex.passport.api.EmptySerializers.EMPTY_SERIALIZERS;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per descriptor element, in the same order as the descriptor.
            return new KSerializer[]{new ArrayListSerializer<>(StringSerializer.INSTANCE)};
        }
    }

    // Used by the serializer; bit 0 of the mask marks the "errors" field as present
    public PassportHostProcessedException(int i, List list) {
        // Uses the no-argument super constructor, so a decoded exception's message is null, unlike
        // one built from a list.
        super();
        // With i = 0, for example input {}, throwMissingFieldException reports "errors" as missing
        // against this descriptor.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, HostProcessedExceptionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.errors = list;
    }

    public PassportHostProcessedException(ArrayList<String> list) {
        // A list [a, b] gives "Host-processed errors: [a, b]"; the field holds that same list
        // without a copy.
        super("Host-processed errors: " + list);
        this.errors = list;
    }
}
