/*
 * Holds a bound card's cardId and rrn and carries them across Android Parcels: writeToParcel
 * writes cardId then rrn, and the nested creator, exposed as CREATOR, reads them back in that same
 * order into a new BoundCard. Equality and hashing combine both fields, and rrn may be null.
 */
package payment.kit;

import android.os.Parcel;
import android.os.Parcelable;
import runtime.Intrinsics;

public final class BoundCard implements Parcelable {

  static public final class BoundCardCreator implements Parcelable.Creator {

      @Override
      public Object createFromParcel( Parcel in) {
        Intrinsics.f("parcel", in);
        // Reads must follow the order of writeToParcel, cardId first; swapping the two calls would
        // silently exchange the values.
        return new BoundCard(in.readString(), in.readString());
      }

      @Override
      public Object[] newArray(int size) {
        return new BoundCard[size];
      }
  }


  @Override
  public int describeContents() {
    return 0;
  }


  /**
   * Android unmarshals a Parcelable through a static field with exactly this name, so renaming it
   * breaks reading.
   */
  static public final Parcelable.Creator<BoundCard> CREATOR = new BoundCardCreator();



  public final String cardId;
  public final String rrn;

  public BoundCard(final String cardId, final String rrn) {
    super();
    Intrinsics.f("cardId", cardId);
    this.cardId = cardId ;
    this.rrn = rrn ;

  }


  @Override
  public boolean equals(Object other) {
    if ( this == other) {
      return true;
    } else if ( !(other instanceof BoundCard)) {
      return false;
    } else {
      BoundCard otherCard = (BoundCard)other;
      if (!Intrinsics.a(cardId, otherCard.cardId)) {
        return false;
      } else if (!Intrinsics.a(this.rrn, otherCard.rrn)) {
        return false;
      } else {
        return true;
      }
    }
  }



  public int hashCode() {
    int cardHash = this.cardId.hashCode();
    // A null rrn adds 0; for cardId "a" (hash 97) and a null rrn the result is 97 * 31 = 3007.
    return cardHash * 31 + (this.rrn == null ? 0 : this.rrn.hashCode());
  }


  public String toString() {
    return    ("BoundCard(cardId=" + this.cardId + ", rrn=" + this.rrn + ")");

  }


  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.f("out", out);
    out.writeString(this.cardId);
    out.writeString(this.rrn);
  }
}
