/*
 * Card model that Gson fills from JSON keys and that Android can pass between components as a
 * Parcelable. The parcel holds the five card strings in one fixed order, which writeToParcel and
 * the Parcel constructor must share.
 */
package com.base.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Card extends BaseItem implements Parcelable {
    /**
     * Creator the framework calls to rebuild Card instances from a parcel; it is declared raw, so
     * newArray returns Card arrays typed as Object arrays.
     */
    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new Card(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new Card[i];
        }
    };
    /**
     * Not written to the parcel, so a Card rebuilt from a parcel has this false, and the inherited
     * name is dropped as well.
     */
    private boolean isAddCard = false;
    @SerializedName("bankName")
    private String mBankName;
    @SerializedName("cardId")
    private String mCardId;
    @SerializedName("cardScheme")
    private String mCardScheme;
    @SerializedName("cardType")
    private String mCardType;
    @SerializedName("maskedCard")
    private String mMaskedCard;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public Card() {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mBankName);
        parcel.writeString(this.mCardId);
        parcel.writeString(this.mCardScheme);
        parcel.writeString(this.mCardType);
        parcel.writeString(this.mMaskedCard);
    }

    public Card(Parcel parcel) {
        this.mBankName = parcel.readString();
        this.mCardId = parcel.readString();
        this.mCardScheme = parcel.readString();
        this.mCardType = parcel.readString();
        this.mMaskedCard = parcel.readString();
    }
}
