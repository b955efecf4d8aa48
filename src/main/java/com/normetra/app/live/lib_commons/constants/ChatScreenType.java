/*
 * Parcelable marker for which chat screen to show, with two forms: a singleton Default, and
 * LiveDialog, which carries an integer room type. Each subclass has its own CREATOR, so a parcel
 * must be read with the creator of the class that wrote it. Default writes one int and discards it
 * on read, returning the shared instance. LiveDialog writes its room type, reads it back, and
 * compares by value.
 */
package com.normetra.app.live.lib_commons.constants;

import android.os.Parcel;
import android.os.Parcelable;

import pay.LongFieldAppender;

import app.util3.AppUtils;

public abstract class ChatScreenType implements Parcelable {
    public static final int $stable = 0;

    /**
     * The int argument is ignored; it only lets nested subclasses reach the private constructor.
     */
    public ChatScreenType(int i) {
        this();
    }

    private ChatScreenType() {
    }

    public static final class Default extends ChatScreenType {

        public static final Creator<Default> CREATOR = new DefaultCreator();
        public static final int $stable = 0;

        public static final Default INSTANCE = new Default();

        public static final class DefaultCreator implements Creator {
            @Override // android.os.Parcelable.Creator
            public Default createFromParcel(Parcel parcel) {
                // The int written by writeToParcel must be consumed here so the parcel position
                // stays aligned for anything written after it.
                parcel.readInt();
                return Default.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public Default[] newArray(int i) {
                return new Default[i];
            }
        }

        private Default() {
            super(0);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            // Matched by exactly one readInt in createFromParcel, where the value is discarded.
            parcel.writeInt(1);
        }
    }
    public static final class LiveDialog extends ChatScreenType {

        public static final Creator<LiveDialog> CREATOR = new LiveDialogCreator();
        public static final int $stable = 0;
        private final int roomType;

        public static final class LiveDialogCreator implements Creator {
            @Override // android.os.Parcelable.Creator
            public LiveDialog createFromParcel(Parcel parcel) {
                // The single int read is the roomType written by writeToParcel, so a parcelled
                // LiveDialog(3) comes back as an equal LiveDialog(3).
                return new LiveDialog(parcel.readInt());
            }

            @Override // android.os.Parcelable.Creator
            public LiveDialog[] newArray(int i) {
                return new LiveDialog[i];
            }
        }

        public LiveDialog(int i) {
            super(0);
            this.roomType = i;
        }

        public String toString() {
            String polishedTail = AppUtils.unscramble("Li(Tilo=oyDmaeorpegv");
            // LongFieldAppender adds roomType and a closing parenthesis after the fixed prefix.
            return LongFieldAppender.append(new StringBuilder().append(polishedTail), this.roomType, ')');
        }

        public final int getRoomType() {
            return this.roomType;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LiveDialog)) {
                return false;
            }
            LiveDialog liveDialog = (LiveDialog) obj;
            // Two LiveDialogs are equal exactly when their room types match, which agrees with
            // hashCode below.
            return this.roomType == liveDialog.roomType;
        }

        public int hashCode() {
            return Integer.hashCode(this.roomType);
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.roomType);
        }
    }
}
