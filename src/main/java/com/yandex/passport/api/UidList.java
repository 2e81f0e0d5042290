/*
 * Declares an iterable of BouncerItem values with two containment checks, plus shared AccountInfo
 * constants. Companion builds two one-item lists in its static block, and Defaults pairs an empty
 * AccountInfo with the first of them.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.entities.AccountInfo;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface UidList extends Iterable<BouncerItem>, KMappedMarker {
    /**
     * Both this field and INSTANCE hold the same Companion singleton.
     */
    Companion COMPANION = Companion.INSTANCE;

    Companion INSTANCE = Companion.INSTANCE;

    /**
     * EMPTY: no partition (what the user info holds when the backend lists none); DEFAULT: the
     * first partition only.
     */
    final class Defaults {
        public static final AccountInfo EMPTY = new AccountInfo(java.util.Collections.emptyList());

        /**
         * Reading this field finishes Companion's static initialization first, so FIRST_LIST is
         * already built.
         */
        public static final AccountInfo DEFAULT = Companion.FIRST_LIST;
    }

    final class Companion {

        public static final AccountInfo FIRST_LIST;

        public static final Companion INSTANCE = new Companion();

        public static final AccountInfo SECOND_LIST;

        static {
            FIRST_LIST = new AccountInfo(ArraysKt.toList(new BouncerItem[]{new BouncerItem(BouncerItem.FIRST)}));
            SECOND_LIST = new AccountInfo(ArraysKt.toList(new BouncerItem[]{new BouncerItem(BouncerItem.SECOND)}));
        }
    }

    boolean containsAll(UidList uidList);

    boolean containsUid(String str);
}
