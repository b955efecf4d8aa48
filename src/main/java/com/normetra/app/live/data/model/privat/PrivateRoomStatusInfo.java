/*
 * Immutable Parcelable snapshot of a private room's state: a status enum, two long values, an int
 * timeout in seconds, an action enum and an end-reason enum. The three enums cross the Parcel as
 * their name() strings and are restored with valueOf, while the numbers go as raw long and int,
 * all in constructor parameter order. equals compares enums by identity and numbers by value
 * across all six fields. The no-argument constructor fills each enum with its NONE constant and
 * each number with zero.
 */
package com.normetra.app.live.data.model.privat;

import output.StringFieldPrinter;

import adv.LongHasher;

import android.os.Parcel;
import android.os.Parcelable;

import app.live.proto.PrivateRoomAction;
import app.live.proto.PrivateRoomEndReason;
import app.live.proto.PrivateRoomStatus;

import app.util3.AppUtils;

import app.imageload.GlideOptionsFactory;

public final class PrivateRoomStatusInfo implements Parcelable {
    private final PrivateRoomStatus status;
    private final long statusUpdateAt;
    private final long statusTimeoutAt;
    private final int statusTimeoutSec;
    private final PrivateRoomAction action;
    private final PrivateRoomEndReason endReason;

    public static final Parcelable.Creator<PrivateRoomStatusInfo> CREATOR = new Creator();

    public final int getStatusTimeoutSec() {
        return statusTimeoutSec;
    }

    public final PrivateRoomEndReason getEndReason() {
        return endReason;
    }

    /**
     * status, action and endReason must be non-null: hashCode and writeToParcel call methods on
     * them directly, so a null surfaces there as a NullPointerException rather than here.
     */
    public PrivateRoomStatusInfo(PrivateRoomStatus status, long statusUpdateAt, long statusTimeoutAt, int statusTimeoutSec, PrivateRoomAction action, PrivateRoomEndReason endReason) {
        this.status = status;
        this.statusUpdateAt = statusUpdateAt;
        this.statusTimeoutAt = statusTimeoutAt;
        this.statusTimeoutSec = statusTimeoutSec;
        this.action = action;
        this.endReason = endReason;
    }

    public PrivateRoomStatusInfo() {
        this(PrivateRoomStatus.PRIVATE_ROOM_STATUS_NONE, 0L, 0L, 0, PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE, PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof PrivateRoomStatusInfo))
            return false;
        PrivateRoomStatusInfo privateRoomStatusInfo = (PrivateRoomStatusInfo) o;
        if (!(status == privateRoomStatusInfo.status))
            return false;
        if (!(statusUpdateAt == privateRoomStatusInfo.statusUpdateAt))
            return false;
        if (!(statusTimeoutAt == privateRoomStatusInfo.statusTimeoutAt))
            return false;
        if (!(statusTimeoutSec == privateRoomStatusInfo.statusTimeoutSec))
            return false;
        if (!(action == privateRoomStatusInfo.action))
            return false;
        return endReason == privateRoomStatusInfo.endReason;
    }

    @Override
    public int hashCode() {
        // Enum hashCode is the identity hash, so this result is consistent within one process but
        // can differ across processes; it is never written to the Parcel.
        int _hash = status.hashCode() * 31;
        _hash = LongHasher.hash(statusUpdateAt, _hash, 31);
        _hash = LongHasher.hash(statusTimeoutAt, _hash, 31);
        _hash = hashhelper.HashCombiner.combine(statusTimeoutSec, _hash, 31);
        // action is added and multiplied by 31 inline, then endReason's hash is added without a
        // further multiply.
        _hash = (_hash + action.hashCode()) * 31;
        return endReason.hashCode() + _hash;
    }

    /**
     * Mixes direct appends of the three enum values with helper calls for the numeric fields, and
     * closes with ')' itself instead of using a final helper.
     */
    public String toString() {
        StringBuilder _sb = new StringBuilder();
        _sb.append(AppUtils.unscramble("Ptmuotiot(seasrSfvsut=noRIaat"));
        _sb.append(status);
        _sb.append(AppUtils.unscramble(",tdtaa U=ptAesstu"));
        StringFieldPrinter.appendString(_sb, statusUpdateAt, ",tmAtituuatTs so=e");
        StringFieldPrinter.appendString(_sb, statusTimeoutAt, ",tmSsTtte=i usuocae");
        GlideOptionsFactory.appendIntAndText(_sb, statusTimeoutSec, ",ia=n toc");
        _sb.append(action);
        _sb.append(AppUtils.unscramble(",Rnd=aneeo s"));
        _sb.append(endReason);
        _sb.append(')');
        return _sb.toString();
    }

    public final PrivateRoomStatus getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // Enums are written by name, so the layout does not depend on constant ordinals; the
        // reader must call valueOf at the same three positions.
        parcel.writeString(status.name());
        parcel.writeLong(statusUpdateAt);
        parcel.writeLong(statusTimeoutAt);
        parcel.writeInt(statusTimeoutSec);
        parcel.writeString(action.name());
        parcel.writeString(endReason.name());
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Enum.valueOf throws IllegalArgumentException if a stored name matches no constant,
            // for example after a rename, and the reads of strings, longs and the int must mirror
            // writeToParcel exactly.
            return new PrivateRoomStatusInfo(PrivateRoomStatus.valueOf(parcel.readString()), parcel.readLong(), parcel.readLong(), parcel.readInt(), PrivateRoomAction.valueOf(parcel.readString()), PrivateRoomEndReason.valueOf(parcel.readString()));
        }

        @Override
        public Object[] newArray(int count) {
            return new PrivateRoomStatusInfo[count];
        }
    }
}
