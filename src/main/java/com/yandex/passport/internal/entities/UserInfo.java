/*
 * Holds one user's account profile as decoded from a JSON body, together with the raw body, its
 * eTag and the time it was retrieved. JSON goes through UserInfoSerializer: deserialize records
 * which of the 27 keys were present in a bit mask, and the mask constructor uses that mask to pick
 * defaults and to reject a body missing a required key. create then rebuilds the result through
 * withBodyETagAndRetrievalTime to attach body, eTag and time, which the JSON form never carries. A
 * "seconds:eTag" meta string, built by encodeTimeAndETag and read back by parseEncodedTimeAndETag,
 * lets a stored body be turned into an instance again. Instances also cross process boundaries as
 * Parcels, where writeToParcel and UserInfoCreator must keep one shared field order.
 */
package com.yandex.passport.internal.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.u_2;

import kotlin.collections.CollectionsKt;

import com.yandex.passport.api.BouncerItem;
import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.api.UidList;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import hashing.HashCodes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.text.StringsKt;

import time.Seconds;

import kotlin.Pair;

import kotlinx.serialization.SerializersKt;

/**
 * All fields are final, so any change means building a new instance, usually through the
 * all-fields constructor at the end of the class.
 */
@Serializable
public final class UserInfo implements Parcelable {

    /**
     * Parcel reader paired with writeToParcel; it must consume values in exactly the order that
     * method writes them.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new UserInfoCreator();

    /**
     * Holds the JSON entry points; the static create, fromBody and createMeta methods on the outer
     * class just forward to it.
     */
    public static final UserInfoFactory Companion = new UserInfoFactory();

    /**
     * Shared format used by create for every body; it starts from Json.Default and applies
     * JsonSettings.INSTANCE, so any leniency in decoding comes from those settings and not from
     * this class.
     */
    public static final Json json = JsonKt.Json(Json.Default, JsonSettings.INSTANCE);

    /**
     * Apart from body, eTag and retrievalTime, each field below maps to one descriptor key, mostly
     * the snake-case form of its name; uidValue reads "uid", socialProviderCode reads
     * "social_provider" and isPictureLoginForbidden reads "picture_login_forbidden".
     */
    public final String avatarUrl;
    public final String birthday;
    /**
     * Raw JSON text the instance was decoded from; the mask constructor leaves it null, and it is
     * set only by withBodyETagAndRetrievalTime or read from a Parcel.
     */
    public final String body;
    public final String displayLogin;
    public final String displayName;
    /**
     * Not part of the JSON, so it survives only through the meta string or a Parcel.
     */
    public final String eTag;
    public final String firstName;
    public final boolean hasMusicSubscription;
    public final boolean hasPassword;
    public final boolean hasPlus;
    public final boolean is2faEnabled;
    public final boolean isAvatarEmpty;
    public final boolean isBetaTester;
    public final boolean isChild;
    public final boolean isPictureLoginForbidden;
    public final boolean isRfc2faEnabled;
    public final boolean isSms2faEnabled;
    public final boolean isXtokenTrusted;
    public final String lastName;
    public final String machineReadableLogin;
    public final String nativeDefaultEmail;
    public final String normalizedDisplayLogin;
    /**
     * When the "partitions" key is absent this falls back to UidList.Defaults.EMPTY, and serialize
     * skips it while it still equals that default.
     */
    public final AccountInfo partitions;
    public final int primaryAliasType;
    public final String publicId;
    /**
     * Raw long holding a Seconds value: the Parcel path wraps it with Seconds.wrap and unwraps it
     * with Seconds.unboxImpl, and toString formats it through Seconds.toStringImpl; it is 0 after
     * plain deserialization.
     */
    public final long retrievalTime;
    public final String socialProviderCode;
    /**
     * 0 when the key is absent, and 0 is also the value serialize treats as the default to skip.
     */
    public final int xTokenIssuedAt;
    public final String yandexoidLogin;
    /**
     * Descriptor element 0; a body without "uid" cannot be decoded.
     */
    public final long uidValue;

    /**
     * Maps the JSON object onto the mask constructor and back; a key's index in the descriptor is
     * also its slot in childSerializers, its case number in deserialize and its bit in the
     * presence mask, so adding or moving a key means renumbering all four places together.
     */
    public static final class UserInfoSerializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor serialDescriptor;
        public static final UserInfoSerializer serializerInstance;

        static {
            // The serializer instance exists before the descriptor because the descriptor is built
            // with a reference to it.
            UserInfoSerializer userInfoSerializer = new UserInfoSerializer();
            serializerInstance = userInfoSerializer;
            // The count 27 must match the number of addElement calls below; the second argument
            // marks a key as optional, and it is false only for indices 0, 1, 3 and 5.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.passport.internal.entities.UserInfo", userInfoSerializer, 27);
            // Index order fixes each key's mask bit, index n using bit 1 << n; "partitions" at
            // index 24 therefore sets 16777216.
            pluginGeneratedSerialDescriptor.addElement("uid", false);
            pluginGeneratedSerialDescriptor.addElement("display_name", false);
            pluginGeneratedSerialDescriptor.addElement("normalized_display_login", true);
            pluginGeneratedSerialDescriptor.addElement("primary_alias_type", false);
            pluginGeneratedSerialDescriptor.addElement("native_default_email", true);
            pluginGeneratedSerialDescriptor.addElement("avatar_url", false);
            pluginGeneratedSerialDescriptor.addElement("is_avatar_empty", true);
            pluginGeneratedSerialDescriptor.addElement("social_provider", true);
            pluginGeneratedSerialDescriptor.addElement("has_password", true);
            pluginGeneratedSerialDescriptor.addElement("yandexoid_login", true);
            pluginGeneratedSerialDescriptor.addElement("is_beta_tester", true);
            pluginGeneratedSerialDescriptor.addElement("has_plus", true);
            pluginGeneratedSerialDescriptor.addElement("has_music_subscription", true);
            pluginGeneratedSerialDescriptor.addElement("firstname", true);
            pluginGeneratedSerialDescriptor.addElement("lastname", true);
            pluginGeneratedSerialDescriptor.addElement("birthday", true);
            pluginGeneratedSerialDescriptor.addElement("x_token_issued_at", true);
            pluginGeneratedSerialDescriptor.addElement("display_login", true);
            pluginGeneratedSerialDescriptor.addElement("public_id", true);
            pluginGeneratedSerialDescriptor.addElement("is_child", true);
            pluginGeneratedSerialDescriptor.addElement("machine_readable_login", true);
            pluginGeneratedSerialDescriptor.addElement("is_2fa_enabled", true);
            pluginGeneratedSerialDescriptor.addElement("is_sms_2fa_enabled", true);
            pluginGeneratedSerialDescriptor.addElement("is_rfc_2fa_enabled", true);
            pluginGeneratedSerialDescriptor.addElement("partitions", true);
            pluginGeneratedSerialDescriptor.addElement("picture_login_forbidden", true);
            pluginGeneratedSerialDescriptor.addElement("is_xtoken_trusted", true);
            serialDescriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer makeNullableSerializer;
            KSerializer makeNullableSerializer2;
            KSerializer makeNullableSerializer3;
            KSerializer makeNullableSerializer4;
            KSerializer makeNullableSerializer5;
            KSerializer makeNullableSerializer6;
            KSerializer makeNullableSerializer7;
            KSerializer makeNullableSerializer8;
            KSerializer makeNullableSerializer9;
            KSerializer makeNullableSerializer10;
            KSerializer[] kSerializerArr = new KSerializer[27];
            kSerializerArr[0] = LongSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            kSerializerArr[1] = stringSerializer;
            makeNullableSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            kSerializerArr[2] = makeNullableSerializer;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            kSerializerArr[3] = intSerializer;
            makeNullableSerializer2 = BuiltinSerializersKt.getNullable(stringSerializer);
            kSerializerArr[4] = makeNullableSerializer2;
            kSerializerArr[5] = stringSerializer;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            kSerializerArr[6] = booleanSerializer;
            makeNullableSerializer3 = BuiltinSerializersKt.getNullable(stringSerializer);
            kSerializerArr[7] = makeNullableSerializer3;
            kSerializerArr[8] = booleanSerializer;
            makeNullableSerializer4 = BuiltinSerializersKt.getNullable(stringSerializer);
            kSerializerArr[9] = makeNullableSerializer4;
            kSerializerArr[10] = booleanSerializer;
            kSerializerArr[11] = booleanSerializer;
            kSerializerArr[12] = booleanSerializer;
            makeNullableSerializer5 = BuiltinSerializersKt.getNullable(stringSerializer);
            kSerializerArr[13] = makeNullableSerializer5;
            makeNullableSerializer6 = BuiltinSerializersKt.getNullable(stringSerializer);
            kSerializerArr[14] = makeNullableSerializer6;
            makeNullableSerializer7 = BuiltinSerializersKt.getNullable(stringSerializer);
            kSerializerArr[15] = makeNullableSerializer7;
            kSerializerArr[16] = intSerializer;
            makeNullableSerializer8 = BuiltinSerializersKt.getNullable(stringSerializer);
            kSerializerArr[17] = makeNullableSerializer8;
            makeNullableSerializer9 = BuiltinSerializersKt.getNullable(stringSerializer);
            kSerializerArr[18] = makeNullableSerializer9;
            kSerializerArr[19] = booleanSerializer;
            makeNullableSerializer10 = BuiltinSerializersKt.getNullable(stringSerializer);
            kSerializerArr[20] = makeNullableSerializer10;
            kSerializerArr[21] = booleanSerializer;
            kSerializerArr[22] = booleanSerializer;
            kSerializerArr[23] = booleanSerializer;
            // Partitions is the only element with an object serializer, and it is not wrapped as
            // nullable.
            kSerializerArr[24] = AccountInfoSerializer.INSTANCE;
            kSerializerArr[25] = booleanSerializer;
            kSerializerArr[26] = booleanSerializer;
            return kSerializerArr;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();
            // The obj locals hold nullable strings and partitions as Object, the type the element
            // calls return; they are cast when the instance is built.
            Object obj = null;
            Object obj2 = null;
            Object obj3 = null;
            Object obj4 = null;
            Object obj5 = null;
            Object obj6 = null;
            Object obj7 = null;
            Object obj8 = null;
            Object obj9 = null;
            Object obj10 = null;
            Object obj11 = null;
            String str = null;
            String str2 = null;
            // Primitive locals start at 0 or false, but those starting values never reach a field,
            // since the constructor ignores arguments whose bit is clear.
            long j = 0;
            int i2 = 0;
            int i3 = 0;
            boolean z = false;
            boolean z2 = false;
            boolean z3 = false;
            boolean z4 = false;
            boolean z5 = false;
            boolean z6 = false;
            boolean z7 = false;
            boolean z8 = false;
            boolean z9 = false;
            boolean z10 = false;
            boolean z11 = false;
            // Keeps the loop running until the decoder signals the end of the object.
            boolean z12 = true;
            int i4 = 0;
            while (z12) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    // -1 is the decoder's end-of-structure marker.
                    case -1:
                        z12 = false;
                        break;
                    case 0:
                        // A key that shows up twice just overwrites its local and sets the same
                        // bit again.
                        j = beginStructure.decodeLongElement(serialDescriptor, 0);
                        i3 |= 1;
                        break;
                    case 1:
                        str = beginStructure.decodeStringElement(serialDescriptor, 1);
                        i3 |= 2;
                        break;
                    case 2:
                        // Passing the current local as the old value lets the decoder see what was
                        // read before for this index.
                        obj = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, obj);
                        i3 |= 4;
                        break;
                    case 3:
                        i4 = beginStructure.decodeIntElement(serialDescriptor, 3);
                        i3 |= 8;
                        break;
                    case 4:
                        obj2 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, obj2);
                        i3 |= 16;
                        break;
                    case 5:
                        str2 = beginStructure.decodeStringElement(serialDescriptor, 5);
                        i3 |= 32;
                        break;
                    case 6:
                        z2 = beginStructure.decodeBooleanElement(serialDescriptor, 6);
                        i3 |= 64;
                        break;
                    case 7:
                        obj3 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, obj3);
                        i3 |= 128;
                        break;
                    case 8:
                        z3 = beginStructure.decodeBooleanElement(serialDescriptor, 8);
                        i3 |= 256;
                        break;
                    case 9:
                        obj4 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, obj4);
                        i3 |= 512;
                        break;
                    case 10:
                        z4 = beginStructure.decodeBooleanElement(serialDescriptor, 10);
                        i3 |= 1024;
                        break;
                    case 11:
                        z5 = beginStructure.decodeBooleanElement(serialDescriptor, 11);
                        i3 |= 2048;
                        break;
                    case 12:
                        z6 = beginStructure.decodeBooleanElement(serialDescriptor, 12);
                        i3 |= 4096;
                        break;
                    case 13:
                        obj5 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, obj5);
                        i3 |= 8192;
                        break;
                    case 14:
                        obj6 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, obj6);
                        i3 |= 16384;
                        break;
                    case 15:
                        obj7 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, obj7);
                        i3 |= 32768;
                        break;
                    case 16:
                        i2 = beginStructure.decodeIntElement(serialDescriptor, 16);
                        i3 |= 65536;
                        break;
                    case 17:
                        obj8 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 17, StringSerializer.INSTANCE, obj8);
                        i3 |= 131072;
                        break;
                    case 18:
                        obj9 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, obj9);
                        i3 |= 262144;
                        break;
                    case 19:
                        z7 = beginStructure.decodeBooleanElement(serialDescriptor, 19);
                        i3 |= 524288;
                        break;
                    case 20:
                        obj10 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, obj10);
                        i3 |= 1048576;
                        break;
                    case 21:
                        z8 = beginStructure.decodeBooleanElement(serialDescriptor, 21);
                        i3 |= 2097152;
                        break;
                    case 22:
                        z9 = beginStructure.decodeBooleanElement(serialDescriptor, 22);
                        i3 |= 4194304;
                        break;
                    case 23:
                        z10 = beginStructure.decodeBooleanElement(serialDescriptor, 23);
                        i3 |= 8388608;
                        break;
                    case 24:
                        // Partitions is read through the non-nullable element call, unlike the
                        // string cases around it.
                        obj11 = beginStructure.decodeSerializableElement(serialDescriptor, 24, AccountInfoSerializer.INSTANCE, obj11);
                        i3 |= 16777216;
                        break;
                    case 25:
                        z11 = beginStructure.decodeBooleanElement(serialDescriptor, 25);
                        i3 |= 33554432;
                        break;
                    case 26:
                        // Index 26 lands in z while index 6 went to z2; the local names do not
                        // follow index order, so match them to constructor arguments by position,
                        // not by name.
                        z = beginStructure.decodeBooleanElement(serialDescriptor, 26);
                        i3 |= 67108864;
                        break;
                    default:
                        // Any index outside 0 to 26 ends decoding with UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // The object is closed in the decoder first; a missing required key is caught only
            // afterwards, inside the constructor.
            beginStructure.endStructure(serialDescriptor);
            // Arguments follow descriptor index order after the mask; body, eTag and retrievalTime
            // have no JSON key and are set to null, null and 0 by that constructor.
            return new UserInfo(i3, j, str, (String) obj, i4, (String) obj2, str2, z2, (String) obj3, z3, (String) obj4, z4, z5, z6, (String) obj5, (String) obj6, (String) obj7, i2, (String) obj8, (String) obj9, z7, (String) obj10, z8, z9, z10, (AccountInfo) obj11, z11, z);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return serialDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            boolean z;
            UserInfo userInfo = (UserInfo) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(userInfo, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = serialDescriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            UserInfoFactory userInfoFactory = UserInfo.Companion;
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(pluginGeneratedSerialDescriptor, "serialDesc");
            // uid, display name, primary alias type and avatar URL are written with no default
            // test.
            beginStructure.encodeLongElement(pluginGeneratedSerialDescriptor, 0, userInfo.uidValue);
            beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 1, userInfo.displayName);
            boolean z2 = true;
            // shouldEncodeElementDefault reports whether the format wants default values written;
            // the second test writes the element anyway once it holds a non-null value.
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || userInfo.normalizedDisplayLogin != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, userInfo.normalizedDisplayLogin);
            }
            beginStructure.encodeIntElement(pluginGeneratedSerialDescriptor, 3, userInfo.primaryAliasType);
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || userInfo.nativeDefaultEmail != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, userInfo.nativeDefaultEmail);
            }
            beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 5, userInfo.avatarUrl);
            // For boolean elements the default is false, so with defaults skipped only true values
            // reach the output.
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6) || userInfo.isAvatarEmpty) {
                beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 6, userInfo.isAvatarEmpty);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 7) || userInfo.socialProviderCode != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, StringSerializer.INSTANCE, userInfo.socialProviderCode);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 8) || userInfo.hasPassword) {
                beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 8, userInfo.hasPassword);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 9) || userInfo.yandexoidLogin != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, StringSerializer.INSTANCE, userInfo.yandexoidLogin);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 10) || userInfo.isBetaTester) {
                beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 10, userInfo.isBetaTester);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 11) || userInfo.hasPlus) {
                beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 11, userInfo.hasPlus);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 12) || userInfo.hasMusicSubscription) {
                beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 12, userInfo.hasMusicSubscription);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 13) || userInfo.firstName != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 13, StringSerializer.INSTANCE, userInfo.firstName);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 14) || userInfo.lastName != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 14, StringSerializer.INSTANCE, userInfo.lastName);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 15) || userInfo.birthday != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 15, StringSerializer.INSTANCE, userInfo.birthday);
            }
            // Skipped when 0, which matches the constructor's default when bit 65536 is clear.
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 16) || userInfo.xTokenIssuedAt != 0) {
                beginStructure.encodeIntElement(pluginGeneratedSerialDescriptor, 16, userInfo.xTokenIssuedAt);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 17) || userInfo.displayLogin != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 17, StringSerializer.INSTANCE, userInfo.displayLogin);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 18) || userInfo.publicId != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 18, StringSerializer.INSTANCE, userInfo.publicId);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 19) || userInfo.isChild) {
                beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 19, userInfo.isChild);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 20) || userInfo.machineReadableLogin != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 20, StringSerializer.INSTANCE, userInfo.machineReadableLogin);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 21) || userInfo.is2faEnabled) {
                beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 21, userInfo.is2faEnabled);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 22) || userInfo.isSms2faEnabled) {
                beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 22, userInfo.isSms2faEnabled);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 23) || userInfo.isRfc2faEnabled) {
                beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 23, userInfo.isRfc2faEnabled);
            }
            // Partitions is left out only when it equals UidList.Defaults.EMPTY, the same value
            // the mask constructor assigns when the key is absent; any other value is written.
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 24)) {
                z = true;
            } else {
                AccountInfo accountInfo = userInfo.partitions;
                AccountInfo.Companion.getClass();
                UidList.INSTANCE.getClass();
                z = !Intrinsics.areEqual(accountInfo, UidList.Defaults.EMPTY);
            }
            if (z) {
                beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 24, AccountInfoSerializer.INSTANCE, userInfo.partitions);
            }
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 25) || userInfo.isPictureLoginForbidden) {
                beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 25, userInfo.isPictureLoginForbidden);
            }
            // Same test as the others in inverted form: z2 starts true and is cleared only when
            // defaults are not requested and the flag is false.
            if (!beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 26) && !userInfo.isXtokenTrusted) {
                z2 = false;
            }
            if (z2) {
                beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 26, userInfo.isXtokenTrusted);
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return EmptySerializers.EMPTY_SERIALIZERS;
        }
    }

    /**
     * Entry points that turn a JSON body, plus an optional meta string or eTag and time, into an
     * instance; all of them are static except serializer().
     */
    public static final class UserInfoFactory {
        // The encoded form is "<seconds>:<eTag>", as written by encodeTimeAndETag.
        public static UserInfo parseEncodedTimeAndETag(String str, String str2) throws SerializationException {
            Integer intOrNull;
            // A null meta, or one that does not split into exactly two parts, falls to the default
            // path below with a null eTag and Seconds(0); "90:a:b" gives three parts and is
            // dropped as a whole.
            if (str2 != null) {
                List split$default = StringsKt.split(str2, new char[]{':'}, false, 0);
                List list = split$default.size() == 2 ? split$default : null;
                if (list != null) {
                    str2 = (String) list.get(1);
                    // A seconds part that is not an int makes toIntOrNull return null, which
                    // becomes 0 while the eTag part is still kept, so "x:abc" gives eTag "abc"
                    // with time built from 0.
                    intOrNull = StringsKt.toIntOrNull((String) list.get(0));
                    int intValue = intOrNull != null ? intOrNull.intValue() : 0;
                    // The parsed count goes to Seconds.fromParts with the other arguments fixed,
                    // and the raw value of the result becomes retrievalTime; for "90:abc" the
                    // parts are "90" and "abc", so intValue is 90 and the eTag is "abc".
                    Seconds seconds = new Seconds(Seconds.fromParts(0, intValue, 0, 11));
                    // Packing into a Pair and unpacking it at once leaves both values as they are;
                    // both paths end in the same create call.
                    Pair pair = new Pair<>(str2, seconds);
                    String str3 = (String) pair.getFirst();
                    long j = ((Seconds) pair.getSecond()).value;
                    UserInfo.Companion.getClass();
                    return create(str, str3, j);
                }
            }
            // Default path for a missing or malformed meta: the body is still parsed, with no eTag
            // and a zero time.
            Pair pair2 = new Pair<>(null, new Seconds(0L));
            String str4 = (String) pair2.getFirst();
            long j2 = ((Seconds) pair2.getSecond()).value;
            UserInfo.Companion.getClass();
            // Either path can still throw from create if body is null or cannot be decoded.
            return create(str, str4, j2);
        }

        public static UserInfo createFromJsonWithEtag(String body, String eTag, long retrievalTime) {
            // Same as create under another name.
            return create(body, eTag, retrievalTime);
        }

        public static UserInfo createFromJson(String body, String eTag) {
            // Time fixed at 0, the value plain deserialization leaves.
            return create(body, eTag, 0L);
        }

        public final KSerializer<UserInfo> serializer() {
            // Returns the one shared serializer; create looks its serializer up by class through
            // SerializersKt instead.
            return UserInfo.UserInfoSerializer.serializerInstance;
        }

        /**
         * Decodes body with the shared format into an instance that lacks body, eTag and time,
         * then rebuilds it through withBodyETagAndRetrievalTime so all three are set. Malformed
         * JSON fails with a SerializationException from the format, and a missing required key
         * fails with a missing-field exception from the mask constructor.
         */
        public static UserInfo create(String str, String str2, long j) throws SerializationException {
            // A null body is rejected before any parsing.
            Intrinsics.checkNotNullParameter(str, "body");
            Json jsonFormat = UserInfo.json;
            return withBodyETagAndRetrievalTime((UserInfo) jsonFormat.decodeFromString(SerializersKt.serializer(Reflection.getOrCreateKotlinClass(UserInfo.class)), str), str, str2, j);
        }

        public static String encodeTimeAndETag(long j, String str) {
            // Converts the millisecond argument to whole seconds, truncating toward zero, narrows
            // that to int and writes an empty eTag for null; 90500 ms with eTag "abc" gives
            // "90:abc", and with a null eTag gives "90:".
            return ((int) TimeUnit.MILLISECONDS.toSeconds(j)) + ":" + (str == null ? "" : str);
        }
    }

    /**
     * Static shortcut to UserInfoFactory.create, with the same null and parse rules.
     */
    public static UserInfo create(String body, String eTag, long retrievalTime) {
        return UserInfoFactory.create(body, eTag, retrievalTime);
    }

    /** The user info of a stored body and its "seconds:eTag" meta. */
    public static UserInfo fromBody(String body, String meta) {
        // Any meta, even null or malformed, still yields an instance; only the body can make this
        // throw.
        return UserInfoFactory.parseEncodedTimeAndETag(body, meta);
    }

    public static String createMeta(long retrievalTime, String eTag) {
        // Produces the meta that fromBody reads back; the argument is in milliseconds, but only
        // whole seconds are written, so the sub-second part is lost in the round trip.
        return UserInfoFactory.encodeTimeAndETag(retrievalTime, eTag);
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel; the reads below follow the
     * write order one for one, so a change on one side must be mirrored on the other or every
     * later value shifts.
     */
    public static final class UserInfoCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String str = parcel.readString();
            String str2 = parcel.readString();
            // The time travels as a raw long and is wrapped back into a Seconds value here.
            long j = Seconds.wrap(parcel.readLong());
            long readLong = parcel.readLong();
            String str3 = parcel.readString();
            String str4 = parcel.readString();
            int readInt = parcel.readInt();
            String str5 = parcel.readString();
            String str6 = parcel.readString();
            // Booleans travel as ints; any non-zero value reads as true.
            boolean z = parcel.readInt() != 0;
            String str7 = parcel.readString();
            boolean z2 = parcel.readInt() != 0;
            String str8 = parcel.readString();
            boolean z3 = parcel.readInt() != 0;
            boolean z4 = parcel.readInt() != 0;
            boolean z5 = parcel.readInt() != 0;
            String str9 = parcel.readString();
            String str10 = parcel.readString();
            String str11 = parcel.readString();
            int readInt2 = parcel.readInt();
            String str12 = parcel.readString();
            String str13 = parcel.readString();
            boolean z6 = parcel.readInt() != 0;
            String str14 = parcel.readString();
            boolean z7 = parcel.readInt() != 0;
            boolean z8 = parcel.readInt() != 0;
            boolean z9 = parcel.readInt() != 0;
            // Partitions travel as a plain string list; the target list is sized from the string
            // count, and each entry goes through BouncerItem.validate before being wrapped.
            ArrayList<String> arrayList = new ArrayList<>();
            parcel.readStringList(arrayList);
            ArrayList<BouncerItem> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (String str15 : arrayList) {
                BouncerItem.validate(str15);
                arrayList2.add(new BouncerItem(str15));
            }
            AccountInfo accountInfo = new AccountInfo(arrayList2);
            // These two flags follow the list, matching the last two writes.
            boolean z10 = parcel.readInt() != 0;
            boolean z11 = parcel.readInt() != 0;
            // Builds through the all-fields constructor, so no required-key check runs on this
            // path.
            return new UserInfo(str, str2, j, readLong, str3, str4, readInt, str5, str6, z, str7, z2, str8, z3, z4, z5, str9, str10, str11, readInt2, str12, str13, z6, str14, z7, z8, z9, accountInfo, z10, z11);
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns an array of the requested size, filled with nulls, as Parcelable.Creator
            // expects.
            return new UserInfo[i];
        }
    }

    /**
     * Constructor fed by deserialize: bit 1 << index of i2 is set for each key that was present,
     * and each optional field takes its argument when its bit is set and its default otherwise
     * (null, false, 0 or the empty partitions); body, eTag and retrievalTime are always cleared.
     */
    public UserInfo(int i2, long j, String str, String str2, int i3, String str3, String str4, boolean z, String str5, boolean z2, String str6, boolean z3, boolean z4, boolean z5, String str7, String str8, String str9, int i4, String str10, String str11, boolean z6, String str12, boolean z7, boolean z8, boolean z9, AccountInfo accountInfo, boolean z10, boolean z11) {
        // uid, display_name, primary_alias_type and avatar_url are required
        if (43 != (i2 & 43)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i2, 43, UserInfoSerializer.serialDescriptor);
            // Unreachable, since throwMissingFieldException always throws.
            throw null;
        }
        this.body = null;
        this.eTag = null;
        this.retrievalTime = 0L;
        this.uidValue = j;
        this.displayName = str;
        // A clear bit means the key was absent; a key sent as JSON null sets the bit and passes
        // null, so both cases end as null.
        if ((i2 & 4) == 0) {
            this.normalizedDisplayLogin = null;
        } else {
            this.normalizedDisplayLogin = str2;
        }
        this.primaryAliasType = i3;
        if ((i2 & 16) == 0) {
            this.nativeDefaultEmail = null;
        } else {
            this.nativeDefaultEmail = str3;
        }
        this.avatarUrl = str4;
        if ((i2 & 64) == 0) {
            this.isAvatarEmpty = false;
        } else {
            this.isAvatarEmpty = z;
        }
        if ((i2 & 128) == 0) {
            this.socialProviderCode = null;
        } else {
            this.socialProviderCode = str5;
        }
        if ((i2 & 256) == 0) {
            this.hasPassword = false;
        } else {
            this.hasPassword = z2;
        }
        if ((i2 & 512) == 0) {
            this.yandexoidLogin = null;
        } else {
            this.yandexoidLogin = str6;
        }
        if ((i2 & 1024) == 0) {
            this.isBetaTester = false;
        } else {
            this.isBetaTester = z3;
        }
        if ((i2 & 2048) == 0) {
            this.hasPlus = false;
        } else {
            this.hasPlus = z4;
        }
        if ((i2 & 4096) == 0) {
            this.hasMusicSubscription = false;
        } else {
            this.hasMusicSubscription = z5;
        }
        if ((i2 & 8192) == 0) {
            this.firstName = null;
        } else {
            this.firstName = str7;
        }
        if ((i2 & 16384) == 0) {
            this.lastName = null;
        } else {
            this.lastName = str8;
        }
        if ((i2 & 32768) == 0) {
            this.birthday = null;
        } else {
            this.birthday = str9;
        }
        if ((i2 & 65536) == 0) {
            this.xTokenIssuedAt = 0;
        } else {
            this.xTokenIssuedAt = i4;
        }
        if ((i2 & 131072) == 0) {
            this.displayLogin = null;
        } else {
            this.displayLogin = str10;
        }
        if ((i2 & 262144) == 0) {
            this.publicId = null;
        } else {
            this.publicId = str11;
        }
        if ((i2 & 524288) == 0) {
            this.isChild = false;
        } else {
            this.isChild = z6;
        }
        if ((i2 & 1048576) == 0) {
            this.machineReadableLogin = null;
        } else {
            this.machineReadableLogin = str12;
        }
        if ((i2 & 2097152) == 0) {
            this.is2faEnabled = false;
        } else {
            this.is2faEnabled = z7;
        }
        if ((i2 & 4194304) == 0) {
            this.isSms2faEnabled = false;
        } else {
            this.isSms2faEnabled = z8;
        }
        if ((i2 & 8388608) == 0) {
            this.isRfc2faEnabled = false;
        } else {
            this.isRfc2faEnabled = z9;
        }
        // Absent partitions get the same shared empty value that serialize compares against to
        // skip the element.
        if ((i2 & 16777216) == 0) {
            AccountInfo.Companion.getClass();
            UidList.INSTANCE.getClass();
            this.partitions = UidList.Defaults.EMPTY;
        } else {
            this.partitions = accountInfo;
        }
        if ((i2 & 33554432) == 0) {
            this.isPictureLoginForbidden = false;
        } else {
            this.isPictureLoginForbidden = z10;
        }
        if ((i2 & 67108864) == 0) {
            this.isXtokenTrusted = false;
        } else {
            this.isXtokenTrusted = z11;
        }
    }

    /**
     * Copies every decoded field of userInfo into a new instance through the all-fields
     * constructor and adds body, eTag and retrievalTime; userInfo is not changed. displayName,
     * avatarUrl and partitions are checked for null before the copy is built.
     */
    public static UserInfo withBodyETagAndRetrievalTime(UserInfo userInfo, String str, String str2, long j) {
        long j2 = userInfo.uidValue;
        String str3 = userInfo.displayName;
        String str4 = userInfo.normalizedDisplayLogin;
        int i = userInfo.primaryAliasType;
        String str5 = userInfo.nativeDefaultEmail;
        String str6 = userInfo.avatarUrl;
        boolean z = userInfo.isAvatarEmpty;
        String str7 = userInfo.socialProviderCode;
        boolean z2 = userInfo.hasPassword;
        String str8 = userInfo.yandexoidLogin;
        boolean z3 = userInfo.isBetaTester;
        boolean z4 = userInfo.hasPlus;
        boolean z5 = userInfo.hasMusicSubscription;
        String str9 = userInfo.firstName;
        String str10 = userInfo.lastName;
        String str11 = userInfo.birthday;
        int i2 = userInfo.xTokenIssuedAt;
        String str12 = userInfo.displayLogin;
        String str13 = userInfo.publicId;
        boolean z6 = userInfo.isChild;
        String str14 = userInfo.machineReadableLogin;
        boolean z7 = userInfo.is2faEnabled;
        boolean z8 = userInfo.isSms2faEnabled;
        boolean z9 = userInfo.isRfc2faEnabled;
        AccountInfo accountInfo = userInfo.partitions;
        boolean z10 = userInfo.isPictureLoginForbidden;
        boolean z11 = userInfo.isXtokenTrusted;
        userInfo.getClass();
        Intrinsics.checkNotNullParameter(str3, "displayName");
        Intrinsics.checkNotNullParameter(str6, "avatarUrl");
        Intrinsics.checkNotNullParameter(accountInfo, "partitions");
        // Argument order is body, eTag, time, then uid and the remaining fields in descriptor
        // order.
        return new UserInfo(str, str2, j, j2, str3, str4, i, str5, str6, z, str7, z2, str8, z3, z4, z5, str9, str10, str11, i2, str12, str13, z6, str14, z7, z8, z9, accountInfo, z10, z11);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Nothing written to the Parcel is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfo)) {
            return false;
        }
        UserInfo userInfo = (UserInfo) obj;
        return Intrinsics.areEqual(this.body, userInfo.body) && Intrinsics.areEqual(this.eTag, userInfo.eTag) && this.retrievalTime == userInfo.retrievalTime && Long.compare(this.uidValue, userInfo.uidValue) == 0 && Intrinsics.areEqual(this.displayName, userInfo.displayName) && Intrinsics.areEqual(this.normalizedDisplayLogin, userInfo.normalizedDisplayLogin) && this.primaryAliasType == userInfo.primaryAliasType && Intrinsics.areEqual(this.nativeDefaultEmail, userInfo.nativeDefaultEmail) && Intrinsics.areEqual(this.avatarUrl, userInfo.avatarUrl) && this.isAvatarEmpty == userInfo.isAvatarEmpty && Intrinsics.areEqual(this.socialProviderCode, userInfo.socialProviderCode) && this.hasPassword == userInfo.hasPassword && Intrinsics.areEqual(this.yandexoidLogin, userInfo.yandexoidLogin) && this.isBetaTester == userInfo.isBetaTester && this.hasPlus == userInfo.hasPlus && this.hasMusicSubscription == userInfo.hasMusicSubscription && Intrinsics.areEqual(this.firstName, userInfo.firstName) && Intrinsics.areEqual(this.lastName, userInfo.lastName) && Intrinsics.areEqual(this.birthday, userInfo.birthday) && this.xTokenIssuedAt == userInfo.xTokenIssuedAt && Intrinsics.areEqual(this.displayLogin, userInfo.displayLogin) && Intrinsics.areEqual(this.publicId, userInfo.publicId) && this.isChild == userInfo.isChild && Intrinsics.areEqual(this.machineReadableLogin, userInfo.machineReadableLogin) && this.is2faEnabled == userInfo.is2faEnabled && this.isSms2faEnabled == userInfo.isSms2faEnabled && this.isRfc2faEnabled == userInfo.isRfc2faEnabled && Intrinsics.areEqual(this.partitions, userInfo.partitions) && this.isPictureLoginForbidden == userInfo.isPictureLoginForbidden && this.isXtokenTrusted == userInfo.isXtokenTrusted;
    }

    @Override
    public final int hashCode() {
        String str = this.body;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.eTag;
        int hashCode2 = (Long.hashCode(this.uidValue) + ((Long.hashCode(this.retrievalTime) + ((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31)) * 31)) * 31;
        int hashCode3 = HashCodes.combine(this.displayName, hashCode2, 31);
        String str4 = this.normalizedDisplayLogin;
        int hashCode4 = (Integer.hashCode(this.primaryAliasType) + ((hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31)) * 31;
        String str5 = this.nativeDefaultEmail;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        int hashCode6 = HashCodes.combine(this.avatarUrl, hashCode5, 31);
        boolean z = this.isAvatarEmpty;
        int i2 = z ? 1 : 0;
        int i3 = (hashCode6 + i2) * 31;
        String str7 = this.socialProviderCode;
        int hashCode7 = (i3 + (str7 == null ? 0 : str7.hashCode())) * 31;
        boolean z2 = this.hasPassword;
        int i4 = z2 ? 1 : 0;
        int i5 = (hashCode7 + i4) * 31;
        String str8 = this.yandexoidLogin;
        int hashCode8 = (i5 + (str8 == null ? 0 : str8.hashCode())) * 31;
        boolean z3 = this.isBetaTester;
        int i6 = z3 ? 1 : 0;
        int i7 = (hashCode8 + i6) * 31;
        boolean z4 = this.hasPlus;
        int i8 = z4 ? 1 : 0;
        int i9 = (i7 + i8) * 31;
        boolean z5 = this.hasMusicSubscription;
        int i10 = z5 ? 1 : 0;
        int i11 = (i9 + i10) * 31;
        String str9 = this.firstName;
        int hashCode9 = (i11 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.lastName;
        int hashCode10 = (hashCode9 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.birthday;
        int hashCode11 = (Integer.hashCode(this.xTokenIssuedAt) + ((hashCode10 + (str11 == null ? 0 : str11.hashCode())) * 31)) * 31;
        String str12 = this.displayLogin;
        int hashCode12 = (hashCode11 + (str12 == null ? 0 : str12.hashCode())) * 31;
        String str13 = this.publicId;
        int hashCode13 = (hashCode12 + (str13 == null ? 0 : str13.hashCode())) * 31;
        boolean z6 = this.isChild;
        int i12 = z6 ? 1 : 0;
        int i13 = (hashCode13 + i12) * 31;
        String str14 = this.machineReadableLogin;
        int hashCode14 = (i13 + (str14 == null ? 0 : str14.hashCode())) * 31;
        boolean z7 = this.is2faEnabled;
        int i14 = z7 ? 1 : 0;
        int i15 = (hashCode14 + i14) * 31;
        boolean z8 = this.isSms2faEnabled;
        int i16 = z8 ? 1 : 0;
        int i17 = (i15 + i16) * 31;
        boolean z9 = this.isRfc2faEnabled;
        int i18 = z9 ? 1 : 0;
        // Partitions uses its own hashCode and, unlike the string fields, has no null branch.
        int hashCode15 = (this.partitions.hashCode() + ((i17 + i18) * 31)) * 31;
        boolean z10 = this.isPictureLoginForbidden;
        int i19 = z10 ? 1 : 0;
        int i20 = (hashCode15 + i19) * 31;
        boolean z11 = this.isXtokenTrusted;
        return i20 + (z11 ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserInfo(body=");
        sb.append(this.body);
        sb.append(", eTag=");
        sb.append(this.eTag);
        sb.append(", retrievalTime=");
        sb.append(Seconds.toStringImpl(this.retrievalTime));
        sb.append(", uidValue=");
        sb.append(this.uidValue);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", normalizedDisplayLogin=");
        sb.append(this.normalizedDisplayLogin);
        sb.append(", primaryAliasType=");
        sb.append(this.primaryAliasType);
        sb.append(", nativeDefaultEmail=");
        sb.append(this.nativeDefaultEmail);
        sb.append(", avatarUrl=");
        sb.append(this.avatarUrl);
        sb.append(", isAvatarEmpty=");
        sb.append(this.isAvatarEmpty);
        sb.append(", socialProviderCode=");
        sb.append(this.socialProviderCode);
        sb.append(", hasPassword=");
        sb.append(this.hasPassword);
        sb.append(", yandexoidLogin=");
        sb.append(this.yandexoidLogin);
        sb.append(", isBetaTester=");
        sb.append(this.isBetaTester);
        sb.append(", hasPlus=");
        sb.append(this.hasPlus);
        sb.append(", hasMusicSubscription=");
        sb.append(this.hasMusicSubscription);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", birthday=");
        sb.append(this.birthday);
        sb.append(", xTokenIssuedAt=");
        sb.append(this.xTokenIssuedAt);
        sb.append(", displayLogin=");
        sb.append(this.displayLogin);
        sb.append(", publicId=");
        sb.append(this.publicId);
        sb.append(", isChild=");
        sb.append(this.isChild);
        sb.append(", machineReadableLogin=");
        sb.append(this.machineReadableLogin);
        sb.append(", is2faEnabled=");
        sb.append(this.is2faEnabled);
        sb.append(", isSms2faEnabled=");
        sb.append(this.isSms2faEnabled);
        sb.append(", isRfc2faEnabled=");
        sb.append(this.isRfc2faEnabled);
        sb.append(", partitions=");
        sb.append(this.partitions);
        sb.append(", isPictureLoginForbidden=");
        sb.append(this.isPictureLoginForbidden);
        sb.append(", isXtokenTrusted=");
        // The last flag and the closing parenthesis are handed to u_2.b, whose result is returned.
        return u_2.b(sb, this.isXtokenTrusted, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.body);
        parcel.writeString(this.eTag);
        // Unboxes the Seconds value so that the raw long is written; the reader wraps it again.
        parcel.writeLong(Seconds.unboxImpl(this.retrievalTime));
        parcel.writeLong(this.uidValue);
        parcel.writeString(this.displayName);
        parcel.writeString(this.normalizedDisplayLogin);
        parcel.writeInt(this.primaryAliasType);
        parcel.writeString(this.nativeDefaultEmail);
        parcel.writeString(this.avatarUrl);
        parcel.writeInt(this.isAvatarEmpty ? 1 : 0);
        parcel.writeString(this.socialProviderCode);
        parcel.writeInt(this.hasPassword ? 1 : 0);
        parcel.writeString(this.yandexoidLogin);
        parcel.writeInt(this.isBetaTester ? 1 : 0);
        parcel.writeInt(this.hasPlus ? 1 : 0);
        parcel.writeInt(this.hasMusicSubscription ? 1 : 0);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.birthday);
        parcel.writeInt(this.xTokenIssuedAt);
        parcel.writeString(this.displayLogin);
        parcel.writeString(this.publicId);
        parcel.writeInt(this.isChild ? 1 : 0);
        parcel.writeString(this.machineReadableLogin);
        parcel.writeInt(this.is2faEnabled ? 1 : 0);
        parcel.writeInt(this.isSms2faEnabled ? 1 : 0);
        parcel.writeInt(this.isRfc2faEnabled ? 1 : 0);
        // Partitions is walked as an Iterable of BouncerItem; collectionSizeOrDefault gives its
        // size as the list capacity when it is a Collection and 10 otherwise.
        Iterable iterable = this.partitions;
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((BouncerItem) it.next()).value);
        }
        parcel.writeStringList(arrayList);
        // The last two flags come after the list, as the reader expects.
        parcel.writeInt(this.isPictureLoginForbidden ? 1 : 0);
        parcel.writeInt(this.isXtokenTrusted ? 1 : 0);
    }

    /**
     * Assigns every field exactly as given, with no null or range checks;
     * withBodyETagAndRetrievalTime and the Parcel reader build instances through it.
     */
    public UserInfo(String str, String str2, long j, long j2, String str3, String str4, int i, String str5, String str6, boolean z, String str7, boolean z2, String str8, boolean z3, boolean z4, boolean z5, String str9, String str10, String str11, int i2, String str12, String str13, boolean z6, String str14, boolean z7, boolean z8, boolean z9, AccountInfo accountInfo, boolean z10, boolean z11) {
        this.body = str;
        this.eTag = str2;
        this.retrievalTime = j;
        this.uidValue = j2;
        this.displayName = str3;
        this.normalizedDisplayLogin = str4;
        this.primaryAliasType = i;
        this.nativeDefaultEmail = str5;
        this.avatarUrl = str6;
        this.isAvatarEmpty = z;
        this.socialProviderCode = str7;
        this.hasPassword = z2;
        this.yandexoidLogin = str8;
        this.isBetaTester = z3;
        this.hasPlus = z4;
        this.hasMusicSubscription = z5;
        this.firstName = str9;
        this.lastName = str10;
        this.birthday = str11;
        this.xTokenIssuedAt = i2;
        this.displayLogin = str12;
        this.publicId = str13;
        this.isChild = z6;
        this.machineReadableLogin = str14;
        this.is2faEnabled = z7;
        this.isSms2faEnabled = z8;
        this.isRfc2faEnabled = z9;
        this.partitions = accountInfo;
        this.isPictureLoginForbidden = z10;
        this.isXtokenTrusted = z11;
    }
}
