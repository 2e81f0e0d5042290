/*
 * Int constants for the three checkbox states, valued 1 to 3 with no zero state. The second set
 * are aliases of the first: NONINITIALIZED equals NOT_SHOWED, UNSUBSCRIBE equals UNSUBSCRIBED and
 * REFUSE_SHOW equals SUBSCRIBED.
 */
package com.yandex.passport.internal.ui.domik;

/**
 * What the user chose on the mailing checkbox of the registration: it was not shown, it was
 * checked (unsubscribe) or left unchecked. The steps name the three states in their own words.
 */
public final class UnsubscribeMailingStatus {
    public static final int NOT_SHOWED = 1;
    public static final int UNSUBSCRIBED = 2;
    public static final int SUBSCRIBED = 3;
    public static final int NONINITIALIZED = NOT_SHOWED;
    public static final int UNSUBSCRIBE = UNSUBSCRIBED;
    public static final int REFUSE_SHOW = SUBSCRIBED;

    private UnsubscribeMailingStatus() {
    }
}
