package com.renvero.yapsdk.yap.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A saved card in the card list, or the list's add-card entry (addCard set, shown by its name). The
 * saved card is shown masked and handed to the card input screen as a Parcelable.
 */
public class Card extends HeaderListData implements Parcelable {
    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel parcel) {
            return new Card(parcel);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    private boolean addCard;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("cardId")
    private String cardId;
    @SerializedName("cardScheme")
    private String cardScheme;
    @SerializedName("cardType")
    private String cardType;
    @SerializedName("maskedCard")
    private String maskedCard;

    public Card() {
    }

    /** A copy of other, so that a cached list does not share its cards. */
    public Card(Card other) {
        super(other.name);
        this.addCard = other.addCard;
        this.bankName = other.bankName;
        this.cardId = other.cardId;
        this.cardScheme = other.cardScheme;
        this.cardType = other.cardType;
        this.maskedCard = other.maskedCard;
    }

    protected Card(Parcel parcel) {
        super(parcel.readString());
        this.addCard = parcel.readInt() != 0;
        this.bankName = parcel.readString();
        this.cardId = parcel.readString();
        this.cardScheme = parcel.readString();
        this.cardType = parcel.readString();
        this.maskedCard = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The same order as Card(Parcel) reads.
        parcel.writeString(name);
        parcel.writeInt(addCard ? 1 : 0);
        parcel.writeString(bankName);
        parcel.writeString(cardId);
        parcel.writeString(cardScheme);
        parcel.writeString(cardType);
        parcel.writeString(maskedCard);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isAddCard() {
        return addCard;
    }

    public void setAddCard(boolean addCard) {
        this.addCard = addCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMaskedCard() {
        return maskedCard;
    }

    public String getCardId() {
        return cardId;
    }
}
