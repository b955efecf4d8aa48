/*
 * Holds the profile of one anchor in a room and carries it between Android components as a
 * Parcelable. Every field except avatarUrlLow and avatarFrame is final. The mask constructor lets
 * callers ask for defaults per argument, and the other constructors go through it. writeToParcel
 * and RoomAnchorInfoCreator must handle the same eight values in the same order. The creator
 * rebuilds through the mask constructor with bit 256 set, so a restored instance always has a null
 * avatarFrame.
 */
package com.normetra.app.live.live.data;

import android.os.Parcel;
import android.os.Parcelable;

import pay.LongFieldAppender;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.bag.BagResItem;

import app.text.StringFieldAppender;
import app.util3.AppUtils;

import app.config2.UserOnlineStatus;

public final class RoomAnchorInfo implements Parcelable {

    public static final int $stable = 8;

    private final String uid;

    private final String nickname;

    private final String avatarUrl;

    private final boolean isFollow;

    /**
     * Raw status code. It is read only through UserInfo's mapping in isBusy and is printed as a
     * number by toString.
     */
    private final int userStatus;

    private final int level;

    /**
     * isOwner treats 0 as the owner. Because 0 is also the default, a no-argument instance counts
     * as an owner.
     */
    private final int ownerRole;

    private String avatarUrlLow;

    private BagResItem avatarFrame;

    public static final RoomAnchorInfoCreator CREATOR = new RoomAnchorInfoCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    public RoomAnchorInfo(String uid, String nickname, String avatarUrl, boolean isFollow, int userStatus, int level, int ownerRole, String avatarUrlLow, BagResItem avatarFrame) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.isFollow = isFollow;
        this.userStatus = userStatus;
        this.level = level;
        this.ownerRole = ownerRole;
        this.avatarUrlLow = avatarUrlLow;
        this.avatarFrame = avatarFrame;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public RoomAnchorInfo(String uid, String nickname, String avatarUrl, boolean isFollow, int userStatus, int level, int ownerRole, String avatarUrlLow, BagResItem avatarFrame, int defaultsMask) {
        // Bits 1 through 256 match the nine parameters in order. For example, mask 256 (bit 8)
        // sets only avatarFrame to null, and mask 96 (32 + 64) sets level and ownerRole to 0 while
        // keeping the rest. Bit 64 is written as "== 0 ? keep : 0", which has the same effect as
        // the other branches.
        this((defaultsMask & 1) != 0 ? AppUtils.unscramble("") : uid, (defaultsMask & 2) != 0 ? AppUtils.unscramble("") : nickname, (defaultsMask & 4) != 0 ? AppUtils.unscramble("") : avatarUrl, (defaultsMask & 8) != 0 ? false : isFollow, (defaultsMask & 16) != 0 ? 0 : userStatus, (defaultsMask & 32) != 0 ? 0 : level, (defaultsMask & 64) == 0 ? ownerRole : 0, (defaultsMask & 128) != 0 ? AppUtils.unscramble("") : avatarUrlLow, (defaultsMask & 256) != 0 ? null : avatarFrame);
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final BagResItem getAvatarFrame() {
        return this.avatarFrame;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final int getOwnerRole() {
        return this.ownerRole;
    }

    public final String getUid() {
        return this.uid;
    }

    /**
     * The result depends on UserInfo's mapping, not on comparing the number directly, so different
     * raw codes can all count as busy.
     */
    public final boolean isBusy() {
        // The raw userStatus goes through UserInfo first. Only the Busy result counts as
        // busy.
        return UserInfo.Companion.getUserStatus(this.userStatus) == UserOnlineStatus.Busy;
    }

    public final boolean isFollow() {
        return this.isFollow;
    }

    public final boolean isOwner() {
        return this.ownerRole == 0;
    }

    /**
     * Only uid, nickname and userStatus appear in the text. Level, role, URLs and follow state are
     * left out.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("RnIuoo(mn=roohcfdAi"));
        StringFieldAppender.appendStringAndText(sb, this.uid, ",k=nnem cai");
        StringFieldAppender.appendStringAndText(sb, this.nickname, ",ruste=atsuS ");
        return LongFieldAppender.appendAndBuild(sb, this.userStatus, ')');
    }

    /**
     * The write order (uid, nickname, avatarUrl, follow byte, three ints, avatarUrlLow) must match
     * createFromParcel exactly. Adding or reordering a field on one side only breaks every later
     * read. isFollow is stored as a single byte, 1 or 0.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uid);
        parcel.writeString(this.nickname);
        parcel.writeString(this.avatarUrl);
        parcel.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.userStatus);
        parcel.writeInt(this.level);
        parcel.writeInt(this.ownerRole);
        parcel.writeString(this.avatarUrlLow);
    }

    public RoomAnchorInfo() {
        // 511 is all nine mask bits (1+2+...+256), so every null, false and 0 passed here is
        // replaced by the mask constructor's default.
        this(null, null, null, false, 0, 0, 0, null, null, 511);
    }

    public static final class RoomAnchorInfoCreator implements Creator<RoomAnchorInfo> {
        @Override
        public final RoomAnchorInfo createFromParcel(Parcel parcel) {
            String uid = parcel.readString();
            String nickname = parcel.readString();
            String avatarUrl = parcel.readString();
            boolean isFollow = parcel.readByte() != 0;
            int userStatus = parcel.readInt();
            int level = parcel.readInt();
            int ownerRole = parcel.readInt();
            String avatarUrlLow = parcel.readString();
            // Mask 256 replaces only avatarFrame with null. The other eight values come straight
            // from the parcel, in the order they were read above.
            return new RoomAnchorInfo(uid, nickname, avatarUrl, isFollow, userStatus, level, ownerRole, avatarUrlLow, null, 256);
        }

        @Override
        public final RoomAnchorInfo[] newArray(int i) {
            return new RoomAnchorInfo[i];
        }
    }
}
