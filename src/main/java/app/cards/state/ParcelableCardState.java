/*
 * Parcelable type that can return the CardState it carries.
 */
package app.cards.state;

import android.os.Parcelable;

public interface ParcelableCardState extends Parcelable {
    public CardState getCardState();
}
