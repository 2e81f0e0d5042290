/*
 * Wraps one login string and converts it to and from kotlinx.serialization formats through a
 * nested singleton serializer. The descriptor declares a single required element, login, at index
 * 0, but its serializer is nullable, so the input must contain the key while its value may be
 * null. deserialize collects the value and a one-bit presence mask and passes both to the
 * constructor, which rejects input that lacks the key. serialize always writes the element. equals
 * and hashCode depend only on login.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import com.yandex.passport.api.EmptySerializers;
import ii.Intrinsics;

@Serializable
public final class GetXTokenClientIdData {
    /**
     * Shared holder whose serializer() returns the single nested serializer instance.
     */
    public static final GetXTokenClientIdDataCompanion Companion = new GetXTokenClientIdDataCompanion();
    /**
     * May be null after decoding when the input holds the key with a null value.
     */
    public final String login;

    public static final class GetXTokenClientIdDataSerializer implements GeneratedSerializer {

        public static final GetXTokenClientIdData.GetXTokenClientIdDataSerializer INSTANCE;

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            GetXTokenClientIdDataSerializer obj = new GetXTokenClientIdDataSerializer();
            INSTANCE = obj;
            // Size 1 matches the single addElement call; false makes login required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.passport.sloth.command.data.GetXTokenClientIdData", obj, 1);
            pluginGeneratedSerialDescriptor.addElement("login", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Index 0 is nullable, which is what lets a present-but-null login decode.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.f("decoder", decoder);
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            compositeDecoder.decodeSequentially();
            boolean reading = true;
            String login = null;
            int seenFields = 0;
            while (reading) {
                // The element index is -1 when the structure ends and 0 for login; any other index
                // throws below.
                int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // A repeated key overwrites the earlier value, and the bit simply stays set.
                    login = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, login);
                    seenFields |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            // For an empty object, seenFields stays 0 and the constructor throws a missing-field
            // error.
            return new GetXTokenClientIdData(seenFields, login);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            GetXTokenClientIdData getXTokenClientIdData = (GetXTokenClientIdData) obj;
            Intrinsics.f("encoder", encoder);
            Intrinsics.f("value", getXTokenClientIdData);
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            GetXTokenClientIdDataCompanion getXTokenClientIdDataCompanion = GetXTokenClientIdData.Companion;
            Intrinsics.f("output", compositeEncoder);
            Intrinsics.f("serialDesc", pluginGeneratedSerialDescriptor);
            // Written even when login is null, so the output always carries the key the
            // constructor requires.
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, getXTokenClientIdData.login);
            compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // No type parameters, so the array is empty.
            return EmptySerializers.EMPTY_ARRAY;
        }
    }

    public static final class GetXTokenClientIdDataCompanion {
        public final KSerializer<GetXTokenClientIdData> serializer() {
            return GetXTokenClientIdDataSerializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetXTokenClientIdData)) {
            return false;
        }
        // Equality depends only on login.
        return Intrinsics.areEqual(this.login, ((GetXTokenClientIdData) obj).login);
    }

    @Override
    public final int hashCode() {
        String login = this.login;
        // A null login hashes to 0, the same as every other instance whose login is null.
        return login == null ? 0 : login.hashCode();
    }

    @Override
    public final String toString() {
        return com.facebook.f_2.b(new StringBuilder("GetXTokenClientIdData(login="), this.login, ')');
    }

    /**
     * Called from deserialize with bit 0 set only when login was read.
     */
    public GetXTokenClientIdData(int seenFields, String login) {
        // The login field is required
        if (1 == (seenFields & 1)) {
            this.login = login;
        } else {
            // If the helper returns, throw null still raises a NullPointerException, so
            // construction cannot finish without the key.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, GetXTokenClientIdDataSerializer.descriptor);
            throw null;
        }
    }
}
