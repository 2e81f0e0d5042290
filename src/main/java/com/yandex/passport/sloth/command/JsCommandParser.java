/*
 * Turns a JSON request envelope into a JsCommand. JsRequest is the envelope, decoded with
 * kotlinx.serialization from JSON holding version, message, requestId and data.
 * JsonStringSerializer keeps the data value as its JSON text instead of a parsed tree.
 * parseCommand then takes the already-resolved SlothMethod and picks a payload class by the
 * method's ordinal. It decodes the data text into that class with the shared Json instance
 * configured by JsonParserConfig, or uses Unit for methods without a payload.
 */
package com.yandex.passport.sloth.command;

import b4.Logger;
import payment.kit.TriggerUtils;
import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.sloth.command.data.ChooseAccountData;
import com.yandex.passport.sloth.command.data.CloseData;
import com.yandex.passport.sloth.command.data.DeletedAccountAuthData;
import com.yandex.passport.sloth.command.data.FinishWithUrlData;
import com.yandex.passport.sloth.command.data.GetOtpData;
import com.yandex.passport.sloth.command.data.GetXTokenClientIdData;
import com.yandex.passport.sloth.command.data.ReadyData;
import com.yandex.passport.sloth.command.data.ReportCommandData;
import com.yandex.passport.sloth.command.data.SamlSsoAuthData;
import com.yandex.passport.sloth.command.data.ShowDebugInfoData;
import com.yandex.passport.sloth.command.data.SocialAuthData;
import com.yandex.passport.sloth.command.data.StorePhoneNumberData;
import ii.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import app.pelledex.CollectionUtils;
import kotlinx.serialization.SerializersKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonTransformingSerializer;

public final class JsCommandParser {
    /**
     * One Json instance serves all payload decoding. It is built from the default configuration
     * plus the JsonParserConfig adjustments, so every payload class ignores unknown keys.
     */
    public final Json json;

    /**
     * Envelope of an incoming request; all four keys must be present, though data may be JSON
     * null.
     */
    @Serializable
    public static final class JsRequest {
        public static final JsRequestCompanion Companion = new JsRequestCompanion();
        public final String data;
        public final String message;
        public final String requestId;
        public final int version;

        /**
         * Companion returning the shared JsRequestSerializer.
         */
        public static final class JsRequestCompanion {
            public final KSerializer<JsRequest> serializer() {
                return JsRequestSerializer.instance;
            }
        }

        /**
         * Deserialization constructor. seen is a bitmask with bit 0 for version, bit 1 for
         * message, bit 2 for requestId and bit 3 for data, set by the serializer as each key is
         * read.
         */
        public JsRequest(int seen, int version, String message, String requestId, String data) {
            // all four properties are required
            if (15 != (seen & 15)) {
                // Example: a request without data gives seen = 1|2|4 = 7, and 7 & 15 = 7, not 15.
                // The missing-field exception is therefore raised, with the descriptor used to
                // name the absent key.
                kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 15, JsRequestSerializer.descriptor);
                // Only reached if the call above returns. throw null then raises a
                // NullPointerException, so the constructor can never complete with missing fields.
                throw null;
            }
            this.version = version;
            this.message = message;
            this.requestId = requestId;
            this.data = data;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof JsRequest)) {
                return false;
            }
            JsRequest jsRequest = (JsRequest) obj;
            if (this.version != jsRequest.version) {
                return false;
            }
            if (!Intrinsics.a(this.message, jsRequest.message)) {
                return false;
            }
            if (!Intrinsics.a(this.requestId, jsRequest.requestId)) {
                return false;
            }
            if (!Intrinsics.a(this.data, jsRequest.data)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: version 2 seeds the chain with Integer.hashCode(2) * 31 = 62. message and
            // then requestId are folded in by TriggerUtils.hashMix, each call given 31 as its last
            // argument. The data hash, or 0 for null data, is added last.
            int hashMix = TriggerUtils.hashMix(this.requestId, TriggerUtils.hashMix(this.message, Integer.hashCode(this.version) * 31, 31), 31);
            String str = this.data;
            return hashMix + (str == null ? 0 : str.hashCode());
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("JsRequest(version=");
            sb.append(this.version);
            sb.append(", message=");
            sb.append(this.message);
            sb.append(", requestId=");
            sb.append(this.requestId);
            sb.append(", data=");
            return com.facebook.f_2.b(sb, this.data, ')');
        }

        /**
         * Serializer for JsRequest. Element indices 0 to 3 are version, message, requestId and
         * data. The same indices drive the seen bits, the child serializers and the encode calls,
         * so all of them must stay aligned.
         */
        public static final class JsRequestSerializer implements GeneratedSerializer {
            public static final JsRequestSerializer instance = new JsRequestSerializer();
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // The serial name is the fully qualified class path, and 4 is the element count,
                // which must equal the number of addElement calls below.
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.passport.sloth.command.JsCommandParser.JsRequest", instance, 4);
                // The false flag marks each element as not optional, which is why the constructor
                // demands all four bits.
                serialDescriptor.addElement("version", false);
                serialDescriptor.addElement("message", false);
                serialDescriptor.addElement("requestId", false);
                serialDescriptor.addElement("data", false);
                descriptor = serialDescriptor;
            }

            public KSerializer<?>[] childSerializers() {
                // Order matches the element indices. data uses the nullable wrapper around
                // JsonStringSerializer, so a JSON null is accepted there.
                return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(JsonStringSerializer.instance)};
            }

            public Object deserialize(Decoder decoder) {
                Intrinsics.f("decoder", decoder);
                PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
                beginStructure.decodeSequentially();
                Object data = null;
                boolean decoding = true;
                String message = null;
                String requestId = null;
                int seen = 0;
                int version = 0;
                // Reads keys until the decoder reports -1, the end of the object. Each recognised
                // index stores its value and sets its bit in seen, so a repeated key overwrites
                // the earlier value without changing the mask.
                while (decoding) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex == -1) {
                        decoding = false;
                    } else if (decodeElementIndex == 0) {
                        version = beginStructure.decodeIntElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (decodeElementIndex == 1) {
                        message = beginStructure.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                    } else if (decodeElementIndex == 2) {
                        requestId = beginStructure.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                    } else if (decodeElementIndex == 3) {
                        // Passes the previous data as the old value. The result is the element's
                        // JSON text or null, never a parsed structure.
                        data = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, JsonStringSerializer.instance, data);
                        seen |= 8;
                    } else {
                        // An index outside 0 to 3 ends decoding with an UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                beginStructure.endStructure(serialDescriptor);
                // The cast to String holds because JsonStringSerializer produces strings. The
                // constructor then checks that all four keys were seen.
                return new JsRequest(seen, version, message, requestId, (String) data);
            }

            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            /**
             * Writes the four elements in index order. data goes through the nullable
             * JsonStringSerializer, whose inherited transformSerialize leaves the value as it is,
             * so data is written as a JSON string rather than expanded back into an object.
             */
            public void serialize(Encoder encoder, Object obj) {
                JsRequest jsRequest = (JsRequest) obj;
                Intrinsics.f("encoder", encoder);
                Intrinsics.f("value", jsRequest);
                PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
                JsRequestCompanion jsRequestCompanion = JsRequest.Companion;
                Intrinsics.f("output", beginStructure);
                Intrinsics.f("serialDesc", serialDescriptor);
                beginStructure.encodeIntElement(serialDescriptor, 0, jsRequest.version);
                beginStructure.encodeStringElement(serialDescriptor, 1, jsRequest.message);
                beginStructure.encodeStringElement(serialDescriptor, 2, jsRequest.requestId);
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, JsonStringSerializer.instance, jsRequest.data);
                beginStructure.endStructure(serialDescriptor);
            }

            /**
             * JsRequest takes no type parameters, so an empty serializer array is returned after
             * the default implementation call.
             */
            public KSerializer<?>[] typeParametersSerializers() {
                GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                return EmptySerializers.EMPTY_SERIALIZERS;
            }
        }
    }

    // Keeps the raw JSON of the "data" field as a string
    public static final class JsonStringSerializer extends JsonTransformingSerializer<String> {
        /**
         * Single shared instance, used both in childSerializers and for decoding the data element.
         */
        public static final JsonStringSerializer instance = new JsonStringSerializer();

        public JsonStringSerializer() {
            // Delegates to the plain String serializer once the element has been turned into a
            // string primitive.
            super(StringSerializer.INSTANCE);
        }

        @Override
        public JsonElement transformDeserialize(JsonElement jsonElement) {
            Intrinsics.f("element", jsonElement);
            // Example: data {"url":"x"} arrives as an object element, and toString gives its
            // compact JSON text. That text is wrapped as a string primitive, so JsRequest.data
            // holds the object as a string, ready for the second decode in parseCommand.
            return CollectionUtils.toJsonPrimitive(jsonElement.toString());
        }
    }

    public JsCommandParser() {
        // Starts from Json.Default and applies JsonParserConfig, which runs once here, not on
        // every decode.
        this.json = kotlinx.serialization.json.JsonKt.Json(Json.Default, JsonParserConfig.instance);
    }

    /**
     * Decodes data into the class given by type, looking up its serializer from this parser's
     * module on each call. Null data is logged, and then throw null raises a NullPointerException
     * if the log call returns.
     */
    private Object decode(Class<?> type, String data) {
        if (data == null) {
            Logger.log("data must be not null");
            throw null;
        }
        return this.json.decodeFromString(SerializersKt.serializer(this.json.getSerializersModule(), Reflection.typeOf(type)), data);
    }

    public final JsCommand<?> parseCommand(SlothMethod slothMethod, JsRequest jsRequest) {
        Object obj;
        // Dispatch relies on SlothMethod's declaration order. Reordering or inserting enum
        // constants changes which payload class an ordinal maps to, so this switch must change
        // together with the enum.
        int ordinal = slothMethod.ordinal();
        switch (ordinal) {
            // methods that carry no data
            case 0:
            case 2:
            case 3:
            case 4:
            case 8:
            case 9:
            case 10:
            case 13:
            case 18:
            case 20:
            case 25:
                // Methods without data get Unit as data. jsRequest.data is not read here, so it
                // may be null or hold anything.
                obj = Unit.INSTANCE;
                break;
            // Each payload branch below follows one pattern. Null data is logged and ends in a
            // NullPointerException from throw null. Otherwise the text is decoded into the payload
            // class, and any failure from decodeFromString propagates to the caller.
            case 1:
                Json json2 = this.json;
                String str = jsRequest.data;
                if (str != null) {
                    // Unknown keys in the text are skipped because this Json ignores them, but a
                    // missing required ReadyData field still makes decoding fail.
                    obj = json2.decodeFromString(SerializersKt.serializer(json2.getSerializersModule(), Reflection.typeOf(ReadyData.class)), str);
                    break;
                } else {
                    Logger.log("data must be not null");
                    throw null;
                }
            case 5:
                Json json3 = this.json;
                String str2 = jsRequest.data;
                if (str2 != null) {
                    obj = json3.decodeFromString(SerializersKt.serializer(json3.getSerializersModule(), Reflection.typeOf(SocialAuthData.class)), str2);
                    break;
                } else {
                    Logger.log("data must be not null");
                    throw null;
                }
            case 6:
                Json json4 = this.json;
                String str3 = jsRequest.data;
                if (str3 != null) {
                    obj = json4.decodeFromString(SerializersKt.serializer(json4.getSerializersModule(), Reflection.typeOf(SamlSsoAuthData.class)), str3);
                    break;
                } else {
                    Logger.log("data must be not null");
                    throw null;
                }
            case 7:
                Json json5 = this.json;
                String str4 = jsRequest.data;
                if (str4 != null) {
                    obj = json5.decodeFromString(SerializersKt.serializer(json5.getSerializersModule(), Reflection.typeOf(ChooseAccountData.class)), str4);
                    break;
                } else {
                    Logger.log("data must be not null");
                    throw null;
                }
            case 11:
                Json json6 = this.json;
                String str5 = jsRequest.data;
                if (str5 != null) {
                    obj = json6.decodeFromString(SerializersKt.serializer(json6.getSerializersModule(), Reflection.typeOf(ReportCommandData.class)), str5);
                    break;
                } else {
                    Logger.log("data must be not null");
                    throw null;
                }
            case 14:
                Json json7 = this.json;
                String str6 = jsRequest.data;
                if (str6 != null) {
                    obj = json7.decodeFromString(SerializersKt.serializer(json7.getSerializersModule(), Reflection.typeOf(StorePhoneNumberData.class)), str6);
                    break;
                } else {
                    Logger.log("data must be not null");
                    throw null;
                }
            case 15:
                Json json8 = this.json;
                String str7 = jsRequest.data;
                if (str7 != null) {
                    obj = json8.decodeFromString(SerializersKt.serializer(json8.getSerializersModule(), Reflection.typeOf(FinishWithUrlData.class)), str7);
                    break;
                } else {
                    Logger.log("data must be not null");
                    throw null;
                }
            case 16:
                Json json9 = this.json;
                String str8 = jsRequest.data;
                if (str8 != null) {
                    obj = json9.decodeFromString(SerializersKt.serializer(json9.getSerializersModule(), Reflection.typeOf(DeletedAccountAuthData.class)), str8);
                    break;
                } else {
                    Logger.log("data must be not null");
                    throw null;
                }
            case 21:
                Json json10 = this.json;
                String str9 = jsRequest.data;
                if (str9 != null) {
                    obj = json10.decodeFromString(SerializersKt.serializer(json10.getSerializersModule(), Reflection.typeOf(GetXTokenClientIdData.class)), str9);
                    break;
                } else {
                    Logger.log("data must be not null");
                    throw null;
                }
            case 22:
                Json json11 = this.json;
                String str10 = jsRequest.data;
                if (str10 != null) {
                    obj = json11.decodeFromString(SerializersKt.serializer(json11.getSerializersModule(), Reflection.typeOf(GetOtpData.class)), str10);
                    break;
                } else {
                    Logger.log("data must be not null");
                    throw null;
                }
            case 23:
                Json json12 = this.json;
                String str11 = jsRequest.data;
                if (str11 != null) {
                    obj = json12.decodeFromString(SerializersKt.serializer(json12.getSerializersModule(), Reflection.typeOf(CloseData.class)), str11);
                    break;
                } else {
                    Logger.log("data must be not null");
                    throw null;
                }
            case 24:
                Json json13 = this.json;
                String str12 = jsRequest.data;
                if (str12 != null) {
                    obj = json13.decodeFromString(SerializersKt.serializer(json13.getSerializersModule(), Reflection.typeOf(ShowDebugInfoData.class)), str12);
                    break;
                } else {
                    Logger.log("data must be not null");
                    throw null;
                }
            // These three ordinals go through decode, which behaves the same way as the inline
            // branches above.
            case 12:
                obj = decode(com.yandex.passport.sloth.command.data.SaveLoginCredentialsData.class, jsRequest.data);
                break;
            case 17:
                obj = decode(com.yandex.passport.sloth.command.data.FinishWithItemData.class, jsRequest.data);
                break;
            case 19:
                obj = decode(com.yandex.passport.sloth.command.data.SetPopupSizeData.class, jsRequest.data);
                break;
            // An ordinal without a branch throws NoWhenBranchMatchedException instead of producing
            // a command with no data.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // requestId is copied from the envelope unchanged, so the result carries the request's id
        // alongside the typed payload.
        return new JsCommand<>(slothMethod, jsRequest.requestId, obj);
    }
}
