/*
 * Static helpers for card payments, coroutines, characters and strings. computeRunPenalty scores a
 * ByteGrid by its long runs of equal cells. The card helpers derive the payment system from a card
 * number and mask the number for display. The coroutine helpers create, intercept and rescope
 * continuations with kotlin.coroutines types. The methods share no state and need no call order.
 */
package util;

import android.content.Context;

import com.yandex.passport.internal.analytics.v0_2;
import com.yandex.passport.internal.analytics.w0_2;
import com.yandex.passport.internal.methods.requester.e_2;

import kotlin.jvm.functions.Function2;

import component.ChildCreator;
import component.ChildCreatorConfig;
import component.DefaultClock;
import component.Defaults;
import component.SettingsProvider;
import component.TokenProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.async.TimeUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.c2_2;

import bindings.PaymentMethod;
import payment.PaymentSystem;
import payment.RawCardInfo;

import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntRange;

import app.pelledex.CollectionUtils;
import app.pelledex.ViewExtensionsKt;

import app.util2.CompatUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import creation.DispatchedCreatedContinuation;
import creation.UnconfinedCreatedContinuation;

import matrix.ByteGrid;

public class CardUtils {

    // Runs of five or more equal cells cost 3 plus one for every cell beyond five
    public static int computeRunPenalty(ByteGrid bitMatrix, boolean isHorizontal) {
        // When horizontal the outer loop walks the grid's height and reads cells[outer][inner];
        // otherwise it walks the width and reads cells[inner][outer].
        int matrixWidth = isHorizontal ? bitMatrix.height : bitMatrix.width;
        int matrixHeight = isHorizontal ? bitMatrix.width : bitMatrix.height;

        byte[][] tempCoordsArray = (byte[][]) bitMatrix.cells;

        int runPenalty = 0;

        for (int outerCoord = 0; outerCoord < matrixWidth; outerCoord++) {

            // Value of the run currently being counted
            byte runBitValue = -1;
            // A mismatch closes the run counted so far, so the first cell of each line starts a
            // fresh run of length 1.
            int runLength = 0;

            for (int innerCoord = 0; innerCoord < matrixHeight; innerCoord++) {

                byte currentBitValue = isHorizontal ? tempCoordsArray[outerCoord][innerCoord] : tempCoordsArray[innerCoord][outerCoord];

                if (currentBitValue == runBitValue) {
                    runLength++;
                } else {

                    // A run of 7 gives 7 - 5 = 2, adding 2 + 3 = 5 to the penalty; runs of 4 or
                    // fewer add nothing.
                    if (runLength >= 5) {
                        runLength -= 5;
                        runPenalty += runLength + 3;
                    }

                    runLength = 1;

                    runBitValue = currentBitValue;
                }
            }

            // A run that reaches the end of the line is never closed by a mismatch, so it is
            // scored here.
            if (runLength >= 5) {
                runLength -= 5;
                runPenalty = runLength + 3 + runPenalty;
            }
        }

        return runPenalty;
    }

    public static final PaymentMethod createNewCardInfo(RawCardInfo cardInfo) {
        String cardNumber = cardInfo.cardNumber;
        // An UNKNOWN payment system gives an empty system name below rather than its systemName.
        PaymentSystem paymentSystem = e_2.f(cardNumber);
        // The display text is the number sliced from offset -4, then padded back to the full
        // length of the number.
        return new PaymentMethod("NEW_CARD", new ArrayList<>(CollectionUtils.listOf(new String[]{"NEW_CARD"})), TimeUtils.padStart(TimeUtils.slice(cardNumber,
                -4, null), cardNumber.length()), paymentSystem != PaymentSystem.UNKNOWN ? paymentSystem.systemName : "", true, 14, null, null
                , null, 2, null, null, null);
    }

    public static final void checkRadix(int radix) {
        ClosedRange validRange = new IntRange(2, 36);
        // The range is inclusive, so radix 2 and 36 pass and 1 or 37 throw, with the range in the
        // message.
        if (!(2 <= radix && radix <= (Integer) validRange.getEndInclusive())) {
            throw new IllegalArgumentException(w0_2.e("radix ", radix, " was not in valid range ").append(new IntRange(2, 36))
                    .toString());
        }
    }

    public static final ChildCreator createComponent(Context context) {
        ChildCreatorConfig.Builder builder = new ChildCreatorConfig.Builder(context);
        // Token, settings and default providers are wrapped in synchronizedLazy, so each is built
        // on first use and not when the component is created.
        return new ChildCreator(builder.context, builder.defaults, CompatUtils.synchronizedLazy(new TokenProvider(builder)),
                CompatUtils.synchronizedLazy(new SettingsProvider(builder)), CompatUtils.synchronizedLazy(Defaults.INSTANCE),
                new DefaultClock(), builder.components);
    }

    public static final Continuation createCoroutineFrom(Object receiver, Continuation completion, Function2 block) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        CoroutineContext context;
        Continuation continuation;
        // A block that is a BaseContinuationImpl builds its own continuation through create; any
        // other Function2 is wrapped instead.
        if (block instanceof BaseContinuationImpl) {
            continuation = ((BaseContinuationImpl) block).create(receiver, completion);
        } else {
            context = completion.getContext();
            // An empty context carries no dispatcher, so the unconfined wrapper is used; any other
            // context goes to the dispatched wrapper.
            if (context == EmptyCoroutineContext.INSTANCE) {
                continuation = new UnconfinedCreatedContinuation(receiver, completion, block);
            } else {
                continuation = new DispatchedCreatedContinuation(completion, context, block, receiver);
            }
        }
        return continuation;
    }

    public static final boolean charsEqualIgnoreCase(char char1, char char2, boolean ignoreCase) {
        boolean equals;
        // Either they're equal or, if applicable, equal in case-insensitive manner
        if (char1 != char2) if (ignoreCase) {
            char upCase1 = Character.toUpperCase(char1);
            char upCase2 = Character.toUpperCase(char2);
            if (upCase1 != upCase2) {
                // Check again but now lowercase
                char loCase1 = Character.toLowerCase(upCase1);
                char loCase2 = Character.toLowerCase(upCase2);

                equals = (loCase1 == loCase2);
            } else {
                // Equal once upper-cased
                equals = true;
            }
        } else {
            // Case-sensitive and not equal
            equals = false;
        } else {
            // Equal in case-sensitive manner
            equals = true;
        }
        return equals;
    }

    public static final Continuation intercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl impl;
        Continuation result;
        lookup: {
            // Only ContinuationImpl instances can be intercepted here; any other continuation is
            // returned unchanged.
            if (continuation instanceof ContinuationImpl) {
                impl = (ContinuationImpl) continuation;
            } else {
                impl = null;
            }

            if (impl != null) {
                result = impl.intercepted();
                if (result == null) {

                    // Without an interceptor the continuation is its own intercepted form
                    result = impl;
                    // The interceptor comes from the continuation's own context; with no
                    // interceptor, or a null result, the continuation itself is returned.
                    ContinuationInterceptor interceptor = impl.getContext().get(ContinuationInterceptor.Key);
                    if (interceptor != null) {
                        Continuation interceptedContinuation = interceptor.interceptContinuation(impl);
                        if (interceptedContinuation != null) {
                            result = interceptedContinuation;
                        }
                    }

                }
                break lookup;
            }
            result = continuation;
        }

        return result;
    }

    public static final boolean isBlankChar(char ch) {
        boolean blank;
        // Either test suffices, so a no-break space, a space char that isWhitespace rejects,
        // counts as blank.
        if (Character.isWhitespace(ch) || Character.isSpaceChar(ch)) {
            blank = true;
        } else {
            blank = false;
        }

        return blank;
    }

    // Keeps the first six digits and the last four (two for numbers shorter than 14), padding the rest
    public static final String maskCardNumber(String cardNumber) {
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");

        String result = TimeUtils.slice(cardNumber, 0, 6);
        // For a 16-digit number the prefix is six digits and the last four are padded to 10 chars;
        // a 13-digit number keeps its last two, padded to 7.
        result = Intrinsics.stringPlus(result, TimeUtils.padStart(TimeUtils.slice(cardNumber, (cardNumber.length() < 14 ? -2 : -4), null), cardNumber.length() - result.length()));

        return result;
    }

    /**
     * The holder is null, a single item or an ArrayList; the first item is stored bare and the
     * second turns it into a list of capacity 4.
     */
    public static final Object appendToList(Object holder, kotlinx.coroutines.internal.LockFreeLinkedListNode item) {
        if (holder == null) {
            holder = item;
        } else {
            ArrayList list;
            if (holder instanceof ArrayList) {
                ((ArrayList) holder).add(item);
            } else {
                list = new ArrayList(4);
                list.add(holder);
                list.add(item);
                holder = list;
            }
        }
        return holder;
    }

    public static final kotlinx.coroutines.CoroutineScope createScope(CoroutineScope scope) {
        CoroutineContext context = scope.getCoroutineContext();
        // The Job may be null when the scope's context has none; it is passed to c2_2 and the
        // result is added to the scope's context.
        Job job = scope.getCoroutineContext().get(Job.Key);
        return ViewExtensionsKt.scopeOf(context.plus(new c2_2(job)));
    }

    public static String describeAdditionalAction(String rawValue) {
        // Builds a text form of an additional action from its raw value.
        return v0_2.d("AdditionalActionResponse(rawValue=", rawValue, ')');
    }

    public static String joinWithColon(String type, String subtype) {
        int typeLength = type.length();
        // String.valueOf turns a null subtype into "null", whose length matches what append
        // writes, so the capacity stays exact; a null type throws on length().
        int subtypeLength = String.valueOf(subtype).length();
        // For example, "text" and "plain" give "text:plain", with capacity 4 + 1 + 5 = 10.
        return new StringBuilder(typeLength + 1 + subtypeLength).append(type).append(":").append(subtype).toString();
    }

    public static String joinThreeWithColon(String actionName, String actionCategory, String id) {
        int nameLength = actionName.length();
        int categoryLength = String.valueOf(actionCategory).length();
        int idLength = String.valueOf(id).length();
        // The 2 in the capacity holds the two colons.
        return new StringBuilder(nameLength + 2 + categoryLength + idLength).append(actionName).append(":").append(actionCategory)
                .append(":").append(id).toString();
    }
}
