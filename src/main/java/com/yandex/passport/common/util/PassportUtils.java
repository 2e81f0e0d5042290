/*
 * Collects static helpers used by the sign-in, serialization, expression and payment code: token
 * masking and log strings for account and bouncer state, JSON configuration and descriptor checks,
 * big-endian byte writing, binary search, a packed atomic counter and ordered comparisons of
 * expression values. The only static state is the singleton, a SequenceCounter started at zero and
 * the shared empty arrays, all created once in the static initializer; no method changes them.
 * Several helpers build on one another: the bouncer-state formatter nests the UI-state,
 * login-properties and parameters formatters, and the account formatter masks its token with
 * maskMiddle. getElementKindCode resolves map keys through resolveContextualDescriptor,
 * writeLengthPrefixedBytes writes its prefix with writeUnsignedNumber, and compareWithOrder hands
 * version values to compareVersions.
 */
package com.yandex.passport.common.util;

import android.content.Context;

import analytics.AnalyticsEvent;

import bindings.AnalyticsEvents;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.api.UidHolder;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.properties.WebCardProperties;
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState;
import com.yandex.passport.internal.ui.bouncer.model.ChallengeStateFormat;
import com.yandex.passport.internal.ui.bouncer.model.UiState;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardAction;
import com.yandex.passport.sloth.command.CommandParams;
import com.yandex.passport.sloth.command.JsonSlothCommand;
import com.yandex.passport.sloth.data.SlothParams;

import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.MissingFieldException;

import expressions.BooleanResult;
import expressions.ExpressionValue;
import expressions.FeatureFlag;
import expressions.FeatureFlags;
import expressions.InvalidVersionException;
import expressions.SequenceCounter;
import expressions.TypeMismatchException;
import expressions.UnexpectedTypeException;
import expressions.ValueType;
import expressions.VersionValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.google.android.gms.common.GoogleApiAvailability;

import holders.ValueHolder;

import json.JsonFormat;
import json.JsonInstance;
import json.JsonSettings;
import json.JsonSettingsBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.StructureKind;

import kotlin.collections.MapsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import math.MathConstants;

import kotlinx.serialization.modules.SerializersModule;

import payment.kit.PaymentInfo;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import kotlin.reflect.KClass;

import results.ResultFactory;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.NullableSerializer;

import kotlin.text.StringsKt;

import com.google.android.gms.tasks.Task;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.descriptors.ContextAwareKt;

import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlabView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import org.json.JSONObject;

/**
 * Implements the Play services task Continuation, so the single shared INSTANCE can be passed
 * wherever such a continuation is expected.
 */
public final class PassportUtils implements com.google.android.gms.tasks.Continuation {

    public static final String[] CLIENT_TOKEN_NAMES = {"client_token"};
    /**
     * A SequenceCounter that starts at 0, created once when the class loads and shared by every
     * caller that reads this field.
     */
    public static final SequenceCounter DEFAULT_INSTANCE;
    public static final PassportUtils INSTANCE;
    /**
     * Zero-length arrays are shared so callers can return an empty array without allocating one;
     * having no elements, they cannot be changed through any reference.
     */
    public static final int[] EMPTY_INT_ARRAY;
    public static final long[] EMPTY_LONG_ARRAY;
    public static final Object[] EMPTY_OBJECT_ARRAY;

    static {
        DEFAULT_INSTANCE = new SequenceCounter(0);
        INSTANCE = new PassportUtils();
        EMPTY_INT_ARRAY = new int[0];
        EMPTY_LONG_ARRAY = new long[0];
        EMPTY_OBJECT_ARRAY = new Object[0];
    }

    /**
     * Returns the boxed value -1 whatever state the task is in. The task is never read, and the
     * suspension marker held in marker is not returned.
     */
    @Override
    public Object then(Task task) {
        Object marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        return -1;
    }

    /**
     * Separates elements with ", " and adds no prefix or suffix. The limit of -1 turns truncation
     * off, so the "..." marker is never added, and each element is rendered by its toString. For
     * [a, b] the result is "a, b".
     */
    public static final String joinWithComma(List list) {
        return CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null);
    }

    /**
     * Strings longer than 8 characters keep their first 4 and last 4 characters, and each
     * character between them becomes '*', so the length does not change. For example,
     * "1234567890AB" (12 characters) becomes "1234" + 4 stars + "90AB". Strings of 8 characters or
     * fewer are returned unchanged.
     */
    public static String maskMiddle(String str) {
        int length = str.length();
        if (length > 8) {
            StringBuilder builder = new StringBuilder();
            String prefix = str.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String…ing(startIndex, endIndex)");
            builder.append(prefix);
            for (int index = 0; index < length - 8; index++) {
                builder.append('*');
            }
            String suffix = str.substring(str.length() - 4, str.length());
            Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String…ing(startIndex, endIndex)");
            builder.append(suffix);
            str = builder.toString();
            Intrinsics.checkNotNullExpressionValue(str, "sb.toString()");
        }
        return str;
    }

    /**
     * Removes the last element in place. An empty list is left as it is instead of causing an
     * index error.
     */
    public static final void dropLastElement(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (!list.isEmpty()) {
            list.remove(list.size() - 1);
        }
    }

    /**
     * Only checks that the frame is non-null and does nothing else with it.
     */
    public static final void checkFrame(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "frame");
    }

    /**
     * Left fold: starting from initial, each element in list order is combined as f(accumulator,
     * element). Folding [1, 2, 3] with addition from 0 gives ((0+1)+2)+3 = 6. An empty list
     * returns initial unchanged.
     */
    public static final Object foldWith(List list, Function2 function, Object initial) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(function, "f");
        for (Object element : list) {
            initial = function.invoke(initial, element);
        }
        return initial;
    }

    // Maps the descriptor's kind to a write-mode code.
    public static final int getElementKindCode(SerialDescriptor serialDescriptor, JsonFormat json) {
        // Returns 4 for any polymorphic kind and 2 for a list. A map gives 3 when its key is
        // primitive or an enum, and 2 when the key is structured and structured keys are allowed.
        // Every other kind, such as a class or a primitive, gives 1. A map with a structured key
        // under a configuration that forbids such keys throws.
        int code;
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(serialDescriptor, "desc");
        SerialKind kind = serialDescriptor.getKind();
        if (!(kind instanceof PolymorphicKind)) {
            if (!Intrinsics.areEqual(kind, StructureKind.LIST.INSTANCE)) {
                if (!Intrinsics.areEqual(kind, StructureKind.MAP.INSTANCE)) {
                    return 1;
                }
                // A map descriptor holds its key at element 0. Contextual and inline wrappers are
                // resolved first, so the check sees the real kind of the key rather than the
                // wrapper's kind.
                SerialDescriptor keyDescriptor = resolveContextualDescriptor(serialDescriptor.getElementDescriptor(0), json.serializersModule);
                SerialKind keyKind = keyDescriptor.getKind();
                if ((keyKind instanceof PrimitiveKind) || Intrinsics.areEqual(keyKind, SerialKind.ENUM.INSTANCE)) {
                    code = 3;
                } else {
                    // Structured keys such as classes or lists pass only when the JSON
                    // configuration allows structured map keys. They are then given the same code
                    // as a list, 2.
                    if (!json.configuration.allowStructuredMapKeys) {
                        throw EmptySerializers.invalidKeyKind(keyDescriptor);
                    }
                    code = 2;
                }
            } else {
                code = 2;
            }
            return code;
        }
        return 4;
    }

    /**
     * Always throws. missing = required & ~seen keeps the bits of required elements that were
     * never seen, and each set bit i adds element name i to the list. For example, required 0b111
     * and seen 0b101 leave 0b010, so only element 1 is reported.
     */
    public static final void throwMissingFields(int seen, int required, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        ArrayList missingNames = new ArrayList();
        int notSeen = ~seen;
        int missing = required & notSeen;
        // The unsigned shift moves bits down without copying the sign bit, so a set bit 31 is
        // reported once. Only the first 32 elements can ever be named.
        for (int index = 0; index < 32; index++) {
            if ((missing & 1) != 0) {
                missingNames.add(serialDescriptor.getElementName(index));
            }
            missing >>>= 1;
        }
        throw new MissingFieldException(missingNames, serialDescriptor.getSerialName());
    }

    /**
     * Turns each web-card action into a result code with optional extras: empty gives -1, none
     * gives 666, open-URL-with-purpose gives 42 (URL and purpose), failure gives 13 (the
     * throwable), relogin gives 392 (environment id and uid value) and plain open-URL gives 43
     * (URL).
     */
    public static final androidx.activity.result.ActivityResult toActivityResult(WebCardAction webCardAction) {
        Intrinsics.checkNotNullParameter(webCardAction, "<this>");
        if (webCardAction instanceof WebCardAction.EmptyAction) {
            return ResultFactory.ofCode(-1);
        }
        if (Intrinsics.areEqual(webCardAction, WebCardAction.NoneAction.INSTANCE)) {
            return ResultFactory.ofCode(666);
        }
        if (webCardAction instanceof WebCardAction.OpenUrlWithPurposeAction) {
            WebCardAction.OpenUrlWithPurposeAction openUrlWithPurposeAction = (WebCardAction.OpenUrlWithPurposeAction) webCardAction;
            return ResultFactory.withData(42, ResultFactory.extras(new Pair("passport-result-url", openUrlWithPurposeAction.url), new Pair("passport-result-purpose", openUrlWithPurposeAction.purpose)));
        }
        if (webCardAction instanceof WebCardAction.FailedWithExceptionAction) {
            return ResultFactory.withData(13, ResultFactory.extras(new Pair("exception", ((WebCardAction.FailedWithExceptionAction) webCardAction).throwable)));
        }
        if (webCardAction instanceof WebCardAction.ReloginAction) {
            WebCardAction.ReloginAction reloginAction = (WebCardAction.ReloginAction) webCardAction;
            return ResultFactory.withData(392, ResultFactory.extras(new Pair("passport-result-environment", reloginAction.uid.getEnvironment().id), new Pair("passport-result-uid", reloginAction.uid.value)));
        }
        if (webCardAction instanceof WebCardAction.OpenUrlAction) {
            return ResultFactory.withData(43, ResultFactory.extras(new Pair("passport-result-url", ((WebCardAction.OpenUrlAction) webCardAction).url)));
        }
        // Reached only for an action type that none of the branches above matches.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * When the holder has no API uid, the internal uid is null, so the properties carry only the
     * account name.
     */
    public static final WebCardProperties toWebCardProperties(UidHolder uidHolder) {
        Uid uid;
        Intrinsics.checkNotNullParameter(uidHolder, "<this>");
        com.yandex.passport.api.Uid passportUid = uidHolder.getUid();
        if (passportUid != null) {
            uid = Uid.Factory.from(passportUid);
        } else {
            uid = null;
        }
        return new WebCardProperties(uid, uidHolder.getAccountName());
    }

    /**
     * Writes value as an unsigned big-endian number of exactly byteCount bytes. The value must be
     * non-negative and below 256^byteCount; otherwise IllegalArgumentException is thrown. With
     * byteCount 0, only 0 passes, and nothing is written.
     */
    public static final void writeUnsignedNumber(ByteArrayOutputStream byteArrayOutputStream, long value, int byteCount) throws IOException {
        boolean nonNegative;
        boolean fits;
        if (value >= 0) {
            nonNegative = true;
        } else {
            nonNegative = false;
        }
        if (nonNegative) {
            if (value < Math.pow(256.0d, byteCount)) {
                fits = true;
            } else {
                fits = false;
            }
            if (fits) {
                // Big-endian: most significant byte first.
                while (byteCount > 0) {
                    // Decrementing first makes byteCount the index of the byte being written, so
                    // the first pass masks and shifts down the highest byte. For 0x1234 in 3
                    // bytes, the output is 0x00, 0x12, 0x34.
                    byteCount--;
                    byteArrayOutputStream.write((byte) (((255L << (byteCount * 8)) & value) >> (byteCount * 8)));
                }
                return;
            }
            StringBuilder message = new StringBuilder("Value ");
            message.append(value);
            message.append(" cannot be stored in ");
            message.append(byteCount);
            message.append(" bytes");
            throw new IllegalArgumentException(message.toString());
        }
        // Negative values fail here, before the range check is reached.
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    /**
     * Writes data's length as an unsigned prefix, then the bytes themselves. The prefix width
     * depends only on maxLength, so every record written with the same maximum has the same prefix
     * width. Data longer than maxLength is rejected before anything is written.
     */
    public static final void writeLengthPrefixedBytes(ByteArrayOutputStream byteArrayOutputStream, byte[] data, int maxLength) throws IOException {
        boolean fits;
        Intrinsics.checkNotNullParameter(data, "data");
        int length = data.length;
        if (length <= maxLength) {
            fits = true;
        } else {
            fits = false;
        }
        if (fits) {
            // The prefix width is the natural log of maxLength divided by LN2 and rounded up,
            // divided by 8 and truncated to an int. If LN2 is the natural log of 2, a maxLength of
            // 255 needs 8 bits and a 1-byte prefix, and 65535 needs 16 bits and 2 bytes.
            int prefixBytes = (int) (Math.ceil(Math.log((double) maxLength) / MathConstants.LN2) / ((double) 8));
            writeUnsignedNumber(byteArrayOutputStream, (long) data.length, prefixBytes);
            byteArrayOutputStream.write(data, 0, data.length);
            return;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    /**
     * Creates a new, uncompleted CompletableDeferred with no parent job, so cancelling some other
     * job does not cancel it.
     */
    public static kotlinx.coroutines.CompletableDeferred createMutableStateFlow() {
        return kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);
    }

    /**
     * Starts a builder from JsonFormat.DEFAULT, lets builderAction change it, and then checks that
     * the options fit together. It throws IllegalArgumentException for a conflicting setup;
     * otherwise it returns a JsonInstance that holds the settings and the serializers module.
     */
    public static JsonInstance buildJsonConfig(Function1 builderAction) {
        JsonSettingsBuilder builder = new JsonSettingsBuilder(JsonFormat.DEFAULT);
        builderAction.invoke(builder);
        boolean useArrayPolymorphism = builder.useArrayPolymorphism;
        // When array polymorphism is on, the class discriminator must still have its default value
        // "type".
        if (useArrayPolymorphism && !Intrinsics.areEqual(builder.classDiscriminator, "type")) {
            throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified".toString());
        } else if (!builder.prettyPrint) {
            if (!Intrinsics.areEqual(builder.prettyPrintIndent, "    ")) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used".toString());
            }
        } else if (!Intrinsics.areEqual(builder.prettyPrintIndent, "    ")) {
            // A custom indent is checked one character at a time; the first character other than a
            // space, tab, carriage return or newline stops the scan and fails the build.
            boolean allWhitespace = true;
            int index = 0;
            while (true) {
                String indent = builder.prettyPrintIndent;
                if (index < indent.length()) {
                    char charAt = indent.charAt(index);
                    if (!(charAt == ' ' || charAt == '\t' || charAt == '\r' || charAt == '\n')) {
                        allWhitespace = false;
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
            if (!allWhitespace) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ", builder.prettyPrintIndent).toString());
            }
        }
        // Settings are copied out of the builder only after every check has passed, and the
        // serializers module is kept next to them in the returned instance.
        JsonSettings settings = new JsonSettings(builder.encodeDefaults, builder.ignoreUnknownKeys, builder.isLenient, builder.allowStructuredMapKeys, builder.prettyPrint, builder.explicitNulls, builder.prettyPrintIndent, builder.coerceInputValues, builder.useArrayPolymorphism, builder.classDiscriminator, builder.allowSpecialFloatingPointValues, builder.useAlternativeNames);
        return new JsonInstance(settings, builder.serializersModule);
    }

    /**
     * Zero pairs give an empty map and one pair gives a single-entry map. More pairs fill a
     * LinkedHashMap presized for their count, so entry order follows argument order, and a key
     * given twice keeps its last value.
     */
    public static final CommandParams pairsToCommandParams(Pair... pairs) {
        Map map;
        int length = pairs.length;
        if (length != 0) {
            if (length != 1) {
                map = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
                MapsKt.putAll(map, pairs);
                return new CommandParams(map);
            }
            map = MapsKt.mapOf(pairs[0]);
        } else {
            map = MapsKt.emptyMap();
        }
        return new CommandParams(map);
    }

    /**
     * The serializer works with LinkedHashMap, so entry order is kept on both encoding and
     * decoding.
     */
    public static final LinkedHashMapSerializer createMapSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        Intrinsics.checkNotNullParameter(keySerializer, "keySerializer");
        Intrinsics.checkNotNullParameter(valueSerializer, "valueSerializer");
        return new LinkedHashMapSerializer(keySerializer, valueSerializer);
    }

    // Order codes: 1 = equal, 2 = less, 3 = greater.
    public static final BooleanResult compareWithOrder(ExpressionValue left, ExpressionValue right, int expected) {
        // Both values must have the same type, either Double, Int or Version; otherwise
        // TypeMismatchException is thrown. Numbers are ranked as equal, less or greater, and the
        // result is true only when that rank matches expected. For example, Int 3 against 5 ranks
        // 2, so expected 2 gives true.
        ValueType leftType = left.type;
        ValueType rightType = right.type;
        if (leftType == rightType) {
            ValueType doubleType = ValueType.Double;
            if (leftType == doubleType) {
                double leftDouble = left.asDouble();
                double rightDouble = right.asDouble();
                int order = 2;
                // If either side is NaN, both the equality test and the less-than test fail, so
                // NaN is ranked greater (3).
                if (leftDouble == rightDouble) {
                    order = 1;
                } else if (!(leftDouble < rightDouble)) {
                    order = 3;
                }
                if (order == expected) {
                    return new BooleanResult(true);
                }
                return new BooleanResult(false);
            } else if (leftType == ValueType.Int) {
                int leftInt = left.asInt();
                int rightInt = right.asInt();
                int order = 2;
                if (leftInt == rightInt) {
                    order = 1;
                } else if (leftInt >= rightInt) {
                    order = 3;
                }
                if (order == expected) {
                    return new BooleanResult(true);
                }
                return new BooleanResult(false);
            } else if (leftType == ValueType.Version) {
                return compareVersions(left, right, expected);
            } else {
                // Values that share a type other than Double, Int or Version, such as two
                // Booleans, cannot be ordered.
                throw new TypeMismatchException(leftType, rightType);
            }
        } else {
            throw new TypeMismatchException(leftType, rightType);
        }
    }

    /**
     * Both values must be Boolean. The comparison function then receives the two expression values
     * and decides the result, for example equality or inequality.
     */
    public static final BooleanResult compareBooleans(ExpressionValue left, ExpressionValue right, Function2 comparison) {
        boolean matches;
        ValueType leftType = left.type;
        ValueType booleanType = ValueType.Boolean;
        if (leftType != booleanType || right.type != booleanType) {
            // The exception names the type that is not Boolean: the left type if the left value is
            // wrong, otherwise the right type.
            ValueType actualType = left.type;
            if (actualType == booleanType) {
                actualType = right.type;
            }
            throw new TypeMismatchException(actualType, booleanType);
        }
        if (((Boolean) comparison.invoke(left, right)).booleanValue()) {
            matches = true;
        } else {
            matches = false;
        }
        return new BooleanResult(matches);
    }

    // The counter packs an owner id in the low 16 bits and a count in the high 16 bits; -1 means closed.
    public static boolean tryAddToPackedCounter(AtomicInteger atomicInteger, int id, int delta) {
        // Adds delta to the count only if the counter is free or already owned by id, and returns
        // whether the update happened. A delta of 0 succeeds at once without touching the counter.
        // A delta outside ±65535 or an id above 65535 is refused.
        if (delta == 0) {
            return true;
        }
        if (delta >= -65535 && delta <= 65535 && id <= 65535) {
            int current;
            int updated;
            // The loop reads the value, computes the new one and retries if another thread changed
            // the value before compareAndSet.
            do {
                current = atomicInteger.get();
                if (current == -1) {
                    return false;
                }
                int base;
                // Zero means no owner and a count of zero, so the caller's id claims the counter.
                // A non-zero value whose low 16 bits hold another id is refused.
                if (current != 0) {
                    if ((current & 65535) != id) {
                        return false;
                    }
                    base = current;
                } else {
                    base = id | 0;
                }
                // The new count must stay in 0..65535. For example, current 0, id 7 and delta 2
                // give count 2 and the packed value 0x00020007; a later delta of -3 would make the
                // count -1 and is refused.
                int count = ((base >>> 16) & 65535) + delta;
                if (count < 0 || count > 65535) {
                    return false;
                }
                updated = count << 16 | id;
                // A count of 65535 with id 65535 packs to all ones, which equals the closed marker
                // -1, so that update is refused.
                if (updated == -1) {
                    return false;
                }
            } while (!atomicInteger.compareAndSet(current, updated));
            return true;
        }
        return false;
    }

    /**
     * Each payment-method variant maps to its own numeric code (card 1, new card 2, wallet 3, and
     * so on up to 10), which is passed to methodSelected together with flag. An unrecognised
     * variant throws NoWhenBranchMatchedException.
     */
    public static final AnalyticsEvent resolveMethodRule(PaymentInfo method, boolean flag) {
        Intrinsics.checkNotNullParameter(method, "method");
        if (method instanceof PaymentInfo.Card) {
            AnalyticsEvents.Companion.getClass();
            return AnalyticsEvents.EventFactory.methodSelected(1, flag);
        } else if (method instanceof PaymentInfo.ExternalFlow) {
            AnalyticsEvents.Companion.getClass();
            return AnalyticsEvents.EventFactory.methodSelected(6, flag);
        } else if (method instanceof PaymentInfo.Wallet) {
            AnalyticsEvents.Companion.getClass();
            return AnalyticsEvents.EventFactory.methodSelected(3, flag);
        } else if (Intrinsics.areEqual(method, PaymentInfo.None.INSTANCE)) {
            AnalyticsEvents.Companion.getClass();
            return AnalyticsEvents.EventFactory.methodSelected(7, flag);
        } else if (Intrinsics.areEqual(method, PaymentInfo.GooglePay.INSTANCE)) {
            AnalyticsEvents.Companion.getClass();
            return AnalyticsEvents.EventFactory.methodSelected(9, flag);
        } else if (Intrinsics.areEqual(method, PaymentInfo.NewCard.INSTANCE)) {
            AnalyticsEvents.Companion.getClass();
            return AnalyticsEvents.EventFactory.methodSelected(2, flag);
        } else if (Intrinsics.areEqual(method, PaymentInfo.Sbp.INSTANCE)) {
            AnalyticsEvents.Companion.getClass();
            return AnalyticsEvents.EventFactory.methodSelected(4, flag);
        } else if (Intrinsics.areEqual(method, PaymentInfo.Yandex.INSTANCE)) {
            AnalyticsEvents.Companion.getClass();
            return AnalyticsEvents.EventFactory.methodSelected(5, flag);
        } else if (Intrinsics.areEqual(method, PaymentInfo.Tinkoff.INSTANCE)) {
            AnalyticsEvents.Companion.getClass();
            return AnalyticsEvents.EventFactory.methodSelected(10, flag);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Both values must be Version values. The version strings are compared part by part as
     * numbers, and the result is true only when the rank (1, 2 or 3, as in compareWithOrder)
     * equals expected.
     */
    public static final BooleanResult compareVersions(ExpressionValue left, ExpressionValue right, int expected) {
        ValueType versionType = ValueType.Version;
        VersionValue leftVersion;
        if (left.type == versionType) {
            leftVersion = (VersionValue) left;
        } else {
            leftVersion = null;
        }
        // Both exceptions are built before either check, and the left value is checked first, so
        // when both values have the wrong type, the left one is reported.
        UnexpectedTypeException leftError = new UnexpectedTypeException(left, versionType);
        if (leftVersion == null) {
            throw leftError;
        }
        VersionValue rightVersion = null;
        if (right.type == versionType) {
            rightVersion = (VersionValue) right;
        }
        UnexpectedTypeException rightError = new UnexpectedTypeException(right, versionType);
        if (rightVersion == null) {
            throw rightError;
        }
        ValueHolder leftHolder = leftVersion.version;
        ValueHolder rightHolder = rightVersion.version;
        // Order codes as in compareWithOrder; 4 and 5 mean the left or the right part is not a number.
        int order = 1;
        // Identical strings count as equal without any parsing, so even a non-numeric version such
        // as "1.a" compared with itself gives 1 rather than an error.
        if (!Intrinsics.areEqual((String) leftHolder.value, (String) rightHolder.value)) {
            ArrayList leftParts = (ArrayList) CollectionsKt.toMutableList(StringsKt.split((String) leftHolder.value, new String[]{"."}, false, 0));
            ArrayList rightParts = (ArrayList) CollectionsKt.toMutableList(StringsKt.split((String) rightHolder.value, new String[]{"."}, false, 0));
            // The shorter list is padded with "0" parts, so "1.2" and "1.2.0" compare as equal.
            while (leftParts.size() < rightParts.size()) {
                leftParts.add("0");
            }
            while (rightParts.size() < leftParts.size()) {
                rightParts.add("0");
            }
            IntProgression range = RangesKt.step(RangesKt.until(0, leftParts.size()), 1);
            int index = range.getFirst();
            int last = range.getLast();
            int step = range.getStep();
            if (step > 0 && index <= last || step < 0 && last <= index) {
                while (true) {
                    // The first part that differs decides the rank: "1.2" against "1.10" compares
                    // 2 with 10 and ranks less (2). Later parts are never parsed, so "2.x" against
                    // "1.y" ranks greater without an error. An empty part such as the one in
                    // "1..2" does not parse and sets code 4 or 5.
                    Integer leftPart = StringsKt.toIntOrNull((String) leftParts.get(index));
                    Integer rightPart = StringsKt.toIntOrNull((String) rightParts.get(index));
                    if (leftPart == null || rightPart == null) {
                        order = leftPart == null ? 4 : 5;
                        break;
                    }
                    if (leftPart.intValue() > rightPart.intValue()) {
                        order = 3;
                        break;
                    }
                    if (leftPart.intValue() < rightPart.intValue()) {
                        order = 2;
                        break;
                    }
                    if (index == last) {
                        break;
                    }
                    index += step;
                }
            }
        }
        // Codes 4 and 5 become an InvalidVersionException that carries the operand whose part
        // failed to parse; when both fail at the same index, the left operand is named.
        if (order == 4 || order == 5) {
            throw new InvalidVersionException(order != 4 ? right : left);
        }
        return new BooleanResult(order == expected);
    }

    /**
     * True when both are the same reference, both are null, or both are non-null and equals says
     * they match.
     */
    public static boolean areEqualOrBothNull(AccountSlabView first, AccountSlabView second) {
        if (first == second || (first != null && second != null && first.equals(second))) {
            return true;
        }
        return false;
    }

    // Returns the index of the value, or the bitwise complement of its insertion point.
    public static int binarySearchInts(int size, int value, int[] array) {
        // Searches only the first size elements, which must be sorted ascending. For [1, 3, 5]
        // with size 3 and value 4, low ends at 2, so the result is ~2 = -3. When a value occurs
        // more than once, any matching index may be returned.
        int middle;
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves low + high correctly even if the sum overflows int.
            middle = (low + high) >>> 1;
            int middleValue = array[middle];
            if (middleValue < value) {
                low = middle + 1;
            } else if (middleValue <= value) {
                return middle;
            } else {
                high = middle - 1;
            }
        }
        return ~low;
    }

    /**
     * Same search as binarySearchInts, over the first size elements of a sorted long array, with
     * the parameters in a different order.
     */
    public static int binarySearchLongs(long[] array, int size, long value) {
        int middle;
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            middle = (low + high) >>> 1;
            long middleValue = array[middle];
            if (middleValue < value) {
                low = middle + 1;
            } else if (middleValue <= value) {
                return middle;
            } else {
                high = middle - 1;
            }
        }
        return ~low;
    }

    /**
     * A contextual descriptor is replaced by the descriptor of the serializer that the module
     * registers for its captured class, resolved again in case that one is also contextual or
     * inline. If there is no captured class or no registered serializer, the contextual descriptor
     * is returned as it is. Any other non-inline descriptor is returned unchanged.
     */
    public static final SerialDescriptor resolveContextualDescriptor(SerialDescriptor serialDescriptor, SerializersModule module) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "<this>");
        Intrinsics.checkNotNullParameter(module, "module");
        if (Intrinsics.areEqual(serialDescriptor.getKind(), SerialKind.CONTEXTUAL.INSTANCE)) {
            KClass capturedClass = ContextAwareKt.getCapturedKClass(serialDescriptor);
            KSerializer serializer;
            SerialDescriptor contextualDescriptor;
            if (capturedClass != null && (serializer = module.getContextual(capturedClass, EmptyList.INSTANCE)) != null) {
                contextualDescriptor = serializer.getDescriptor();
            } else {
                contextualDescriptor = null;
            }
            if (contextualDescriptor != null) {
                SerialDescriptor resolved = resolveContextualDescriptor(contextualDescriptor, module);
                if (resolved != null) {
                    serialDescriptor = resolved;
                }
            }
            return serialDescriptor;
        } else if (!serialDescriptor.isInline()) {
            return serialDescriptor;
        } else {
            // An inline descriptor wraps one value at element 0, so resolution continues with that
            // element.
            return resolveContextualDescriptor(serialDescriptor.getElementDescriptor(0), module);
        }
    }

    /**
     * Copies the list into a new ArrayList and then appends the collection, so neither input is
     * changed.
     */
    public static final ArrayList plusCollection(List list, Collection collection) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(collection, "c");
        ArrayList result = (ArrayList) CollectionsKt.toMutableList((Collection) list);
        result.addAll(collection);
        return result;
    }

    /**
     * Returns a new list of the elements for which the predicate is true, in iteration order; the
     * source is left unchanged.
     */
    public static final ArrayList filterByPredicate(Iterable iterable, Function1 predicate) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        ArrayList result = new ArrayList();
        for (Object next : iterable) {
            if (((Boolean) predicate.invoke(next)).booleanValue()) {
                result.add(next);
            }
        }
        return result;
    }

    /**
     * GoogleApiAvailability returns 0 (ConnectionResult.SUCCESS) only when Play services is
     * installed and usable.
     */
    public static final boolean isPlayServicesAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Builds a one-line log string from the account's getters. The master token is never printed
     * in full: it goes through maskMiddle, which keeps only its first and last four characters.
     */
    public static final String masterAccountToString(PassportAccount passportAccount) {
        Intrinsics.checkNotNullParameter(passportAccount, "<this>");
        StringBuilder builder = new StringBuilder("MasterAccount(accountName=");
        builder.append(passportAccount.getDisplayName());
        builder.append(",uid=");
        builder.append(passportAccount.getUid());
        builder.append(",masterToken=");
        String token = passportAccount.getMasterToken().value;
        // A null token is appended as the text "null"; any other token is masked first.
        builder.append(token != null ? maskMiddle(token) : null);
        builder.append(",primaryDisplayName=");
        builder.append(passportAccount.getEmail());
        builder.append(",secondaryDisplayName=");
        builder.append(passportAccount.getLastName());
        builder.append(",socialProviderCode=");
        builder.append(passportAccount.getLocalizedName());
        builder.append(",primaryAliasType=");
        builder.append(passportAccount.getStashCount());
        builder.append(",displayLogin=");
        builder.append(passportAccount.getPrimaryAlias());
        builder.append(",hasPlus=");
        builder.append(passportAccount.isPdd());
        builder.append(",accountType=");
        builder.append(passportAccount.getPassportType());
        builder.append(",)");
        return builder.toString();
    }

    /**
     * Prints only the filter, the selected uid, the addition and registration flags, the source
     * and setAsCurrent, and then "...", so the remaining properties stay out of the string.
     */
    public static final String loginPropertiesToString(LoginProperties loginProperties) {
        Intrinsics.checkNotNullParameter(loginProperties, "<this>");
        StringBuilder builder = new StringBuilder("LoginProperties(filter=");
        builder.append(loginProperties.filter);
        builder.append(",selectedUid=");
        builder.append(loginProperties.selectedUid);
        builder.append(", isAdditionOnlyRequired=");
        builder.append(loginProperties.isAdditionOnlyRequired);
        builder.append(", isRegistrationOnlyRequired=");
        builder.append(loginProperties.isRegistrationOnlyRequired);
        builder.append(", source=");
        builder.append(loginProperties.source);
        builder.append(", setAsCurrent=");
        builder.append(loginProperties.setAsCurrent);
        builder.append(", ...)");
        return builder.toString();
    }

    /**
     * Prints the sizes of the account lists instead of their contents, and only the email of the
     * selected account, or "null" when there is none. Login properties appear only as the literal
     * "LoginProperties", without their values.
     */
    public static final String bouncerParametersToString(BouncerParameters bouncerParameters) {
        Intrinsics.checkNotNullParameter(bouncerParameters, "<this>");
        StringBuilder builder = new StringBuilder();
        builder.append("BouncerParameters(");
        builder.append("loginProperties=LoginProperties");
        builder.append(", accounts.size=");
        builder.append(bouncerParameters.accounts.size());
        builder.append(",");
        builder.append("childInfoAccount.size=");
        builder.append(bouncerParameters.childInfoAccounts.size());
        builder.append(",");
        builder.append("selectedAccount=");
        PassportAccount passportAccount = bouncerParameters.selectedAccount;
        builder.append(passportAccount != null ? passportAccount.getEmail() : null);
        builder.append(",");
        builder.append("isRelogin=");
        builder.append(bouncerParameters.isRelogin);
        builder.append(",");
        builder.append(" isAccountChangeAllowed=");
        builder.append(bouncerParameters.isAccountChangeAllowed);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Nested values use the helpers above, so token masking and the shortened fields also apply
     * here. A missing loginProperties or bouncerParameters is written as "null".
     */
    public static final String bouncerStateToString(BouncerState bouncerState) {
        Intrinsics.checkNotNullParameter(bouncerState, "<this>");
        StringBuilder builder = new StringBuilder("BouncerState(uiState=");
        builder.append(uiStateToString(bouncerState.uiState));
        builder.append(", result=");
        builder.append(bouncerState.result);
        builder.append(",loginProperties=");
        LoginProperties loginProperties = bouncerState.loginProperties;
        String str = null;
        builder.append(loginProperties != null ? loginPropertiesToString(loginProperties) : null);
        builder.append(",bouncerParameters=");
        BouncerParameters bouncerParameters = bouncerState.bouncerParameters;
        if (bouncerParameters != null) {
            str = bouncerParametersToString(bouncerParameters);
        }
        builder.append(str);
        builder.append(", challengeState=");
        builder.append(ChallengeStateFormat.toLogString(bouncerState.challengeState));
        builder.append(')');
        return builder.toString();
    }

    /**
     * Error is printed by name only. Fallback, Roundabout and Sloth print a chosen set of fields
     * with counts instead of collections, and any other state uses its own toString. Every result
     * is prefixed with "BouncerUiState.".
     */
    public static final String uiStateToString(UiState uiState) {
        String str;
        String selectedText;
        Intrinsics.checkNotNullParameter(uiState, "<this>");
        if (uiState instanceof UiState.Error) {
            str = "Error";
        } else if (uiState instanceof UiState.Fallback) {
            StringBuilder builder = new StringBuilder("Fallback(");
            builder.append("properties=");
            builder.append(loginPropertiesToString(((UiState.Fallback) uiState).properties));
            builder.append(",frozenExperiments.size=");
            builder.append(((UiState.Fallback) uiState).frozenExperiments.values.size());
            builder.append(",");
            builder.append("canGoBack=");
            builder.append(((UiState.Fallback) uiState).canGoBack);
            builder.append(',');
            PassportAccount passportAccount = ((UiState.Fallback) uiState).selectedAccount;
            // When there is no selected account, this segment is left out entirely rather than
            // printed as null.
            if (passportAccount == null) {
                selectedText = null;
            } else {
                selectedText = "selectedAccount=" + passportAccount;
            }
            if (selectedText == null) {
                selectedText = "";
            }
            builder.append(selectedText);
            builder.append("isAccountChangeAllowed=");
            builder.append(((UiState.Fallback) uiState).isAccountChangeAllowed);
            builder.append(", ");
            builder.append("isRelogin=");
            builder.append(((UiState.Fallback) uiState).isRelogin);
            builder.append(')');
            str = builder.toString();
        } else if (uiState instanceof UiState.Roundabout) {
            StringBuilder builder = new StringBuilder("Roundabout(");
            builder.append("loginProperties=");
            builder.append(loginPropertiesToString(((UiState.Roundabout) uiState).loginProperties));
            builder.append(",accounts.size=");
            builder.append(((UiState.Roundabout) uiState).accounts.size());
            builder.append(")");
            str = builder.toString();
        } else if (uiState instanceof UiState.Sloth) {
            UiState.Sloth sloth = (UiState.Sloth) uiState;
            SlothParams params = sloth.params;
            Intrinsics.checkNotNullParameter(params, "<this>");
            // Only the class name of the destination is shown, not its contents.
            String paramsText = "SlothParams(variant=" + params.destination.getClass().getName() + ", environment=" + params.environment;
            str = "Sloth(params=" + paramsText + ", interactor=" + sloth.interactor + ")";
        } else {
            str = uiState.toString();
        }
        // trimIndent removes the common leading whitespace and blank first and last lines before
        // the prefix is added.
        return "BouncerUiState.".concat(StringsKt.trimIndent(str));
    }

    /**
     * Wraps the serializer only when its descriptor is not already nullable, so calling this twice
     * never nests two nullable wrappers.
     */
    public static final KSerializer makeNullableSerializer(KSerializer kSerializer) {
        Intrinsics.checkNotNullParameter(kSerializer, "<this>");
        if (!kSerializer.getDescriptor().isNullable()) {
            return new NullableSerializer(kSerializer);
        }
        return kSerializer;
    }

    /**
     * Reads the "switch.exit.buttons" flag from the shared FeatureFlags registry. A missing flag,
     * or a value that is not a Boolean, gives false.
     */
    public static final boolean isSwitchExitButtonsEnabled() {
        FeatureFlag flag = (FeatureFlag) FeatureFlags.INSTANCE.flags.get("switch.exit.buttons");
        Object value = null;
        if (flag != null) {
            value = flag.getValue();
        }
        Boolean bool = value instanceof Boolean ? (Boolean) value : null;
        return bool != null ? bool.booleanValue() : false;
    }

    /**
     * Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE, which is set when the app is built as
     * debuggable.
     */
    public static final boolean isDebuggable(Context context) {
        if ((context.getApplicationInfo().flags & 2) != 0) {
            return true;
        }
        return false;
    }
}
