/*
 * Static helpers with no shared state: list and map builders that differ in whether the result is
 * fixed-size, mutable or immutable, promise conversions, a JSON wrapper, a guarded activity launch
 * and a digit masker.
 */
package app.pelledex;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.async.Outcome;
import app.async.Promise;
import app.async.Promises;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Collection, promise and small Android helpers shared by the app and its modules.
 */
public final class CollectionUtils {
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // Empty input gives the shared immutable empty list; otherwise the list is fixed-size and
        // backed by the varargs array, so set writes through and add throws.
        return elements.length == 0 ? Collections.emptyList() : Arrays.asList(elements);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        // Unlike listOf, an empty call still yields a fixed-size Arrays.asList view rather than
        // the shared empty list.
        return Arrays.asList(elements);
    }

    @SafeVarargs
    public static <T> List<T> toList(T... elements) {
        // Copies into an ArrayList, so the result can grow and is independent of the array.
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V> pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }

    /**
     * The map holds one entry; it comes back as an immutable single-entry map.
     */
    public static <K, V> Map<K, V> toSingletonMap(Map<K, V> map) {
        // Takes the first entry in iteration order; an empty map throws NoSuchElementException
        // here, and any extra entries are dropped.
        Map.Entry<K, V> entry = map.entrySet().iterator().next();
        return Collections.singletonMap(entry.getKey(), entry.getValue());
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /**
     * A failed outcome becomes a rejected promise, a successful one a resolved promise.
     */
    public static <T> Promise<T> wrap(Outcome<T> outcome) {
        // The double cast through raw Promise is unchecked; it only retypes the factories' result
        // as Promise<T>.
        return (Promise<T>) (Promise) (outcome.isFailure() ? Promises.rejected(outcome.error) : Promises.resolve(outcome.requireValue()));
    }

    public static <T> Promise<T> toPromise(T value) {
        return (Promise<T>) (Promise) Promises.resolve(value);
    }

    public static JsonPrimitive toJsonPrimitive(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    /**
     * Returns false instead of throwing when no activity handles the intent.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // Only ActivityNotFoundException is caught; any other exception from startActivity reaches
        // the caller.
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Lays the digits over the mask: each space of the mask is kept, every other mask character
     * takes the next digit. "4111111111111111" with "#### #### #### ####" gives "4111 1111 1111 1111".
     */
    public static String applyMask(String digits, String mask) {
        StringBuilder sb = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            char c = mask.charAt(i);
            // Any non-space mask character, such as '-', takes a digit, so "1234" with "##-##"
            // gives "1234". The loop stops once digits run out, so "123" with "#### ####" gives
            // "123" with no trailing space.
            sb.append(c == ' ' ? ' ' : digits.charAt(next++));
        }
        // Digits beyond the mask are appended as they are: "12345" with "## ##" gives "12 345".
        if (next < digits.length()) {
            sb.append(digits, next, digits.length());
        }
        return sb.toString();
    }
}
