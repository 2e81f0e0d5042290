/*
 * Holds shared constants for account storage and coroutine completion state: the account table's
 * column names, named Symbol markers, two prebuilt v0_2 values, an empty byte array and three
 * mutable static slots. resolveColumnType turns a class name into an int code by matching names,
 * and unwrapCompletion takes the held value out of an f1_2 wrapper. Every final field is filled
 * once, in the static initializer.
 */
package com.yandex.passport.internal.database.tables;

import com.yandex.passport.internal.network.response.SourceFormatter;

import ii.l_2;

import kotlinx.coroutines.f1_2;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.v0_2;

import s.g_2;

import kotlin.Pair;

public final class AccountTableUtils {
    public static final String[] columnNames;
    /**
     * Walks the codes from g_2.c(3) in order and keeps the first whose SourceFormatter name
     * matches className. No match leaves result at 0, which the return turns into 1, so a matching
     * code of 0 would also come back as 1.
     */
    public static int resolveColumnType(String className) {
        int [] intArray = g_2.c(3);
        int result = 0;
        for (int type : intArray) {
            if (l_2.a(SourceFormatter.nameOf(type), className)) {
                result = type;
                break;
            }
        }
        // No matching name falls back to the first value
        return result == 0 ? 1 : result;
    }

    // Returns the state held by a box, or the object itself when it is not boxed
    public static final Object unwrapCompletion(Object o) {
        f1_2 box;
        if (o instanceof f1_2)
            box = (f1_2) o;
        else
            box = null;
        // An f1_2 whose a field is null yields the original object, never null.
        if (box != null)
            return box.a != null ? box.a : o;
        else
            return o;
    }

    public static final Symbol completingAlreadyState;
    public static final Symbol completingWaitingChildrenState;
    public static final Symbol completingRetryState;
    public static final Symbol tooLateToCancelState;
    public static final v0_2 falseResult;
    public static final v0_2 trueResult;
    public static final Symbol sealedState;
    public static final byte[] emptyBytes;
    /**
     * These three slots are never set here, so they stay null until other code assigns them.
     */
    public static Job pendingJob;
    public static Pair cachedUserInfo;
    public static String statusMessage;

    static {
        // Nine column names in a fixed order; code that indexes this array depends on these
        // positions.
        columnNames = new String[]{"name", "master_token_value", "uid", "user_info_body", "user_info_meta",
                "stash_body", "legacy_account_type", "legacy_affinity", "legacy_extra_data_body"};

        completingAlreadyState = new Symbol("COMPLETING_ALREADY");
        completingWaitingChildrenState = new Symbol("COMPLETING_WAITING_CHILDREN");
        completingRetryState = new Symbol("COMPLETING_RETRY");
        tooLateToCancelState = new Symbol("TOO_LATE_TO_CANCEL");
        sealedState = new Symbol("SEALED");
        falseResult = new v0_2(false);
        trueResult = new v0_2(true);
        // A single shared zero-length array that callers can reuse instead of allocating a new
        // one.
        emptyBytes = new byte[0];
    }
}
