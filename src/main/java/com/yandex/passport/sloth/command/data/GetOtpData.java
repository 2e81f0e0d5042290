/*
 * Carries seven values and converts them to and from kotlinx.serialization formats: a required
 * kind, uid and machineReadableLogin, and an optional isTeam, pin, secret and timestamp. A nested
 * singleton serializer gives the fields descriptor indices 0 to 6 in that order, and deserialize,
 * serialize and childSerializers all follow the same order. While decoding, each key found sets a
 * bit in a mask, and the constructor checks that mask. The three required keys must be present,
 * and the four optional fields become null when their key is absent. equals, hashCode and toString
 * cover all seven fields.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import com.yandex.passport.api.EmptySerializers;
import ii.Intrinsics;

@Serializable
public final class GetOtpData {
    /**
     * Shared holder whose serializer() returns the single GetOtpDataSerializer, so callers reach
     * it without naming the nested class.
     */
    public static final GetOtpDataCompanion Companion = new GetOtpDataCompanion();
    /**
     * Decoded with decodeStringElement rather than a nullable serializer, so after deserialization
     * it is never null; hashCode calls its hashCode directly.
     */
    public final String kind;
    /**
     * Required key whose value may still be null: the input must contain it, but its element
     * serializer accepts null.
     */
    public final String machineReadableLogin;
    /**
     * Optional; null both when the key is absent and when it is present with a null value.
     */
    public final String pin;
    public final String secret;
    public final Long timestamp;
    public final Boolean isTeam;
    public final String uid;

    /**
     * Converts GetOtpData through a descriptor built once in the static block below; decoding goes
     * through the constructor's presence check.
     */
    public static final class GetOtpDataSerializer implements GeneratedSerializer {

        public static final GetOtpData.GetOtpDataSerializer INSTANCE;

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor is created with this same object as its serializer and a size of 7,
            // matching the seven addElement calls below.
            GetOtpDataSerializer obj = new GetOtpDataSerializer();
            INSTANCE = obj;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.passport.sloth.command.data.GetOtpData", obj, 7);
            // The boolean marks an element as optional: indices 0 to 2 are required, 3 to 6
            // optional. The call order fixes the indices used by every switch and encode call in
            // this class.
            pluginGeneratedSerialDescriptor.addElement("kind", false);
            pluginGeneratedSerialDescriptor.addElement("uid", false);
            pluginGeneratedSerialDescriptor.addElement("machineReadableLogin", false);
            pluginGeneratedSerialDescriptor.addElement("isTeam", true);
            pluginGeneratedSerialDescriptor.addElement("pin", true);
            pluginGeneratedSerialDescriptor.addElement("secret", true);
            pluginGeneratedSerialDescriptor.addElement("timestamp", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One serializer per descriptor index, in the same order. Only index 0 uses the plain
            // string serializer, and the other six are wrapped as nullable.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.f("decoder", decoder);
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            compositeDecoder.decodeSequentially();
            String kind = null;
            String uid = null;
            String machineReadableLogin = null;
            Boolean isTeam = null;
            String pin = null;
            String secret = null;
            Long timestamp = null;
            boolean reading = true;
            // One bit per decoded field, in descriptor order
            int seenFields = 0;
            while (reading) {
                // Returns the index of the next key in whatever order the input holds it, or -1
                // once the structure has no more elements.
                int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        kind = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        // The current value is passed in as the previous one, so a key that
                        // appears twice ends with the later value and its bit stays set.
                        uid = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, uid);
                        seenFields |= 2;
                        break;
                    case 2:
                        machineReadableLogin = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, machineReadableLogin);
                        seenFields |= 4;
                        break;
                    case 3:
                        isTeam = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, BooleanSerializer.INSTANCE, isTeam);
                        seenFields |= 8;
                        break;
                    case 4:
                        pin = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, pin);
                        seenFields |= 16;
                        break;
                    case 5:
                        secret = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, secret);
                        seenFields |= 32;
                        break;
                    case 6:
                        timestamp = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, LongSerializer.INSTANCE, timestamp);
                        seenFields |= 64;
                        break;
                    default:
                        // Any index outside 0..6 aborts decoding instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            // Absent fields are still null here, and the constructor uses seenFields to tell an
            // absent key from an explicit null. Example: input with only kind and uid gives
            // seenFields = 1|2 = 3, so construction fails because machineReadableLogin is missing.
            return new GetOtpData(seenFields, kind, uid, machineReadableLogin, isTeam, pin, secret, timestamp);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            GetOtpData getOtpData = (GetOtpData) obj;
            Intrinsics.f("encoder", encoder);
            Intrinsics.f("value", getOtpData);
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            GetOtpDataCompanion getOtpDataCompanion = GetOtpData.Companion;
            Intrinsics.f("output", compositeEncoder);
            Intrinsics.f("serialDesc", pluginGeneratedSerialDescriptor);
            // Required elements are always written, even when uid or machineReadableLogin is null,
            // so decoding this output sets bits 0 to 2 again.
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, getOtpData.kind);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, stringSerializer, getOtpData.uid);
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, stringSerializer, getOtpData.machineReadableLogin);
            // An optional element is written only when it is non-null or
            // shouldEncodeElementDefault asks for it. For example, an object with only required
            // fields writes three elements, and decoding them gives seenFields = 7 with the four
            // optional fields null again.
            if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || getOtpData.isTeam != null) {
                compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, BooleanSerializer.INSTANCE, getOtpData.isTeam);
            }
            if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || getOtpData.pin != null) {
                compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, stringSerializer, getOtpData.pin);
            }
            if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || getOtpData.secret != null) {
                compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, stringSerializer, getOtpData.secret);
            }
            if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6) || getOtpData.timestamp != null) {
                compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, LongSerializer.INSTANCE, getOtpData.timestamp);
            }
            compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so an empty serializer array is returned.
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return EmptySerializers.EMPTY_ARRAY;
        }
    }

    public static final class GetOtpDataCompanion {
        public final KSerializer<GetOtpData> serializer() {
            return GetOtpDataSerializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetOtpData)) {
            return false;
        }
        GetOtpData getOtpData = (GetOtpData) obj;
        // Compares all seven fields in turn with Intrinsics.areEqual and stops at the first
        // difference; an argument of another type gives false.
        return Intrinsics.areEqual(this.kind, getOtpData.kind) && Intrinsics.areEqual(this.uid, getOtpData.uid) && Intrinsics.areEqual(this.machineReadableLogin, getOtpData.machineReadableLogin) && Intrinsics.areEqual(this.isTeam, getOtpData.isTeam) && Intrinsics.areEqual(this.pin, getOtpData.pin) && Intrinsics.areEqual(this.secret, getOtpData.secret) && Intrinsics.areEqual(this.timestamp, getOtpData.timestamp);
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash, with null as 0, and multiplies by 31, in descriptor
        // order. With all six nullable fields null, the result is kind.hashCode() * 31^6, wrapping
        // on int overflow.
        int kindHash = this.kind.hashCode() * 31;
        String uid = this.uid;
        int timestampHash = 0;
        int uidHash = (kindHash + (uid == null ? 0 : uid.hashCode())) * 31;
        String machineReadableLogin = this.machineReadableLogin;
        int loginHash = (uidHash + (machineReadableLogin == null ? 0 : machineReadableLogin.hashCode())) * 31;
        Boolean isTeam = this.isTeam;
        int teamHash = (loginHash + (isTeam == null ? 0 : isTeam.hashCode())) * 31;
        String pin = this.pin;
        int pinHash = (teamHash + (pin == null ? 0 : pin.hashCode())) * 31;
        String secret = this.secret;
        int secretHash = (pinHash + (secret == null ? 0 : secret.hashCode())) * 31;
        Long timestamp = this.timestamp;
        if (timestamp != null) {
            timestampHash = timestamp.hashCode();
        }
        return secretHash + timestampHash;
    }

    @Override
    public final String toString() {
        // Prints the fields in descriptor order, not declaration order; a null field appears as
        // null.
        StringBuilder builder = new StringBuilder("GetOtpData(kind=");
        builder.append(this.kind);
        builder.append(", uid=");
        builder.append(this.uid);
        builder.append(", machineReadableLogin=");
        builder.append(this.machineReadableLogin);
        builder.append(", isTeam=");
        builder.append(this.isTeam);
        builder.append(", pin=");
        builder.append(this.pin);
        builder.append(", secret=");
        builder.append(this.secret);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Called by deserialize. seenFields has bit n set when descriptor index n was read, so bits 1,
     * 2 and 4 mean kind, uid and machineReadableLogin.
     */
    public GetOtpData(int seenFields, String kind, String uid, String machineReadableLogin, Boolean isTeam, String pin, String secret, Long timestamp) {
        // The first three fields are required
        if (7 != (seenFields & 7)) {
            // Receives the mask and the required set 7. If it ever returns, throw null raises a
            // NullPointerException, so no object is built without the required keys.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, GetOtpDataSerializer.descriptor);
            throw null;
        }
        this.kind = kind;
        this.uid = uid;
        this.machineReadableLogin = machineReadableLogin;
        // A clear bit means the key was absent, so the field is set to null whatever the argument
        // holds. A set bit keeps the decoded value, which may itself be null.
        if ((seenFields & 8) == 0) {
            this.isTeam = null;
        } else {
            this.isTeam = isTeam;
        }
        if ((seenFields & 16) == 0) {
            this.pin = null;
        } else {
            this.pin = pin;
        }
        if ((seenFields & 32) == 0) {
            this.secret = null;
        } else {
            this.secret = secret;
        }
        if ((seenFields & 64) == 0) {
            this.timestamp = null;
        } else {
            this.timestamp = timestamp;
        }
    }
}
