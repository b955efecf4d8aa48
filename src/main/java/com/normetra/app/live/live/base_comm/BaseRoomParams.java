/*
 * Carries the parameters for opening a live room: anchor id, entry source, room and mode types,
 * channel, game and audit info, and flags for what to show at start. Callers fill it through the
 * setters and pass it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep exactly the same field order, because Parcel data is read back by position
 * and carries no field names. The type queries (isRoomTypeZero through isRoomTypeThree,
 * isVideoRoom) derive their answers from roomType and modeType. setFrom also writes the source
 * into the static Analytics.fromSource, which the whole process shares.
 */
package com.normetra.app.live.live.base_comm;

import android.os.Parcel;
import android.os.Parcelable;

import com.normetra.app.live.lib_commons.model.audit.AdminLiveAuditInfo;
import com.normetra.app.live.lib_commons.model.live.GameInfo;
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo;
import com.normetra.app.live.lib_commons.model.live.RoomModeType;
import com.normetra.app.live.live.data.RoomAnchorInfo;

import app.util3.AppUtils;

import app.monitor.Analytics;

import java.util.List;

public class BaseRoomParams implements Parcelable {

    /**
     * Android looks this field up by name when it rebuilds the object from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final int $stable = 8;

    private String anchorUid;
    private String from;
    public BaseRoomParams() {
        this(0);
    }
    /**
     * Chains to the two-string constructor, passing AppUtils.unscramble("") results as both the
     * anchor id and the source.
     */
    public BaseRoomParams(int i) {
        this(AppUtils.unscramble(""), AppUtils.unscramble(""));
    }
    /**
     * Sets the defaults. roomType and previewRoomType start at -1, so no isRoomType* check matches
     * until a real type is set. The text fields get the AppUtils.unscramble("") result. The source
     * is assigned straight to the field, so unlike setFrom this does not touch
     * Analytics.fromSource.
     */
    public BaseRoomParams(String id, String from) {
        this.setAnchorUid(id);
        this.from = from;
        this.setRoomType(-1);
        this.setLiveId(AppUtils.unscramble(""));
        // enterFrom has no setter; it gets a value only here and in the Parcel constructor.
        this.enterFrom = AppUtils.unscramble("");
        this.setAnchorTag(AppUtils.unscramble(""));
        this.setExt(AppUtils.unscramble(""));
        this.setReportExt(AppUtils.unscramble(""));
        this.previewRoomType = -1;
    }

    private boolean isPushRoom;
    public final boolean isPushRoom() {
        return this.isPushRoom;
    }

    public final void setPushRoom(boolean flag) {
        this.isPushRoom = flag;
    }

    /**
     * The isRoomType* queries compare this against 0 to 3; the value 2 combined with the video
     * mode makes isVideoRoom true.
     */
    private int roomType;
    private RoomAnchorInfo anchorInfo;
    private List<String> uids;
    private LiveChannelInfo liveChannelInfo;
    private String liveId;
    private String enterFrom;
    private boolean isFastStart;
    private int pipMode;
    private GameInfo gameInfo;
    private boolean showSuperWinAtStart;
    private boolean showGiftAtStart;

    private boolean showMeldeLorAtStart;
    private int oprId;
    private String anchorTag;
    private String ext;
    private int modeType;
    private String reportExt;
    private AdminLiveAuditInfo adminLiveAuditInfo;
    private int previewRoomType;
    private int previewModeType;
    public final void setAnchorUid(String str) {
        this.anchorUid = str;
    }

    public final void setFastStart(boolean flag) {
        this.isFastStart = flag;
    }

    public final void setAnchorInfo(RoomAnchorInfo roomAnchorInfo) {
        this.anchorInfo = roomAnchorInfo;
    }

    public final void setExt(String str) {
        this.ext = str;
    }

    public final void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public final void setLiveChannelInfo(LiveChannelInfo liveChannelInfo) {
        this.liveChannelInfo = liveChannelInfo;
    }

    public final void setModeType(int i) {
        this.modeType = i;
    }

    public final void setPreviewModeType(int i) {
        this.previewModeType = i;
    }

    public final void setLiveId(String str) {
        this.liveId = str;
    }

    public final void setOprId(int i) {
        this.oprId = i;
    }

    public final void setReportExt(String str) {
        this.reportExt = str;
    }

    public final void setPipMode(int i) {
        this.pipMode = i;
    }

    public final void setRoomType(int i) {
        this.roomType = i;
    }

    public final void setPreviewRoomType(int i) {
        this.previewRoomType = i;
    }

    public final void setShowMeldeLorAtStart(boolean flag) {
        this.showMeldeLorAtStart = flag;
    }

    public final void setShowSuperWinAtStart(boolean flag) {
        this.showSuperWinAtStart = flag;
    }

    /**
     * Stores the raw value, which may be null, but publishes a non-null value to the static
     * Analytics.fromSource, falling back to the AppUtils.unscramble("") result. Any later reader
     * of that static sees the value most recently set on any instance.
     */
    public final void setFrom(String str) {
        this.from = str;
        if (str == null)
            str = AppUtils.unscramble("");
        Analytics.fromSource = str;
    }

    public final void setUids(List<String> list) {
        this.uids = list;
    }

    public final void setShowGiftAtStart(boolean flag) {
        this.showGiftAtStart = flag;
    }

    public final String getAnchorUid() {
        return this.anchorUid;
    }

    /**
     * Parses anchorUid as a decimal int, so "12345" gives 12345. A null id, a non-numeric id such
     * as "abc", or one beyond int range such as "3000000000" all give 0, since the parse failure
     * is caught. A result of 0 therefore cannot tell a real zero id from a bad one.
     */
    public final int getAnchorUidInt() {
        int i;
        try {
            String str = this.anchorUid;
            if (str != null)
                i = Integer.parseInt(str);
            else
                i = 0;
        } catch (Throwable throwable) {
            i = 0;
        }
        return i;
    }

    public final String getFrom() {
        return this.from;
    }

    /**
     * The room was entered from the guide: LiveRoomFragment reads the same from value as the guide source.
     */
    public final boolean isGuideMode() {
        return "from_guide".equals(this.from);
    }

    public final int getRoomType() {
        return this.roomType;
    }

    /**
     * The four checks test fixed roomType values; the -1 default set by the constructors matches
     * none of them.
     */
    public final boolean isRoomTypeZero() {
        return this.roomType == 0;
    }

    public final boolean isRoomTypeOne() {
        return this.roomType == 1;
    }

    public final boolean isRoomTypeTwo() {
        return this.roomType == 2;
    }

    public final boolean isRoomTypeThree() {
        return this.roomType == 3;
    }

    public final String getLiveId() {
        return this.liveId;
    }

    public final String getEnterFrom() {
        return this.enterFrom;
    }

    public final String getAnchorTag() {
        return this.anchorTag;
    }

    public final void setAnchorTag(String str) {
        this.anchorTag = str;
    }

    public final int getOprId() {
        return this.oprId;
    }

    public final RoomAnchorInfo getAnchorInfo() {
        return this.anchorInfo;
    }

    public final List<String> getUids() {
        return this.uids;
    }

    /**
     * Reads the room id from liveChannelInfo. A missing channel and a null room id both give the
     * AppUtils.unscramble("") result, so this never returns null.
     */
    public final String getRoomId() {
        String str = null;
        if (this.liveChannelInfo != null) {
            String roomId;
            roomId = liveChannelInfo.getRoomId();
            str = roomId;
        }
        if (str == null) {
            str = AppUtils.unscramble("");
        }
        return str;
    }

    public final int getPreviewRoomType() {
        return this.previewRoomType;
    }

    public final String getReportExt() {
        return this.reportExt;
    }

    public final LiveChannelInfo getLiveChannelInfo() {
        return this.liveChannelInfo;
    }

    public final boolean isFastStart() {
        return this.isFastStart;
    }

    public final boolean isShowGiftAtStart() {
        return this.showGiftAtStart;
    }

    public final boolean isShowMeldeLorAtStart() {
        return this.showMeldeLorAtStart;
    }

    public final boolean isShowSuperWinAtStart() {
        return this.showSuperWinAtStart;
    }

    public final int getModeType() {
        return this.modeType;
    }

    /**
     * True only when roomType is 2 and modeType equals RoomModeType.MODE_VIDEO's value. For
     * example, roomType 2 with any other mode gives false, and so does roomType 3 with the video
     * mode.
     */
    public final boolean isVideoRoom() {
        boolean flag = false;
        if (this.roomType == 2 && this.modeType == RoomModeType.MODE_VIDEO.getValue()) {
            flag = true;
        }
        return flag;
    }

    public final int getPipMode() {
        return this.pipMode;
    }


    public final int getPreviewModeType() {
        return this.previewModeType;
    }

    public final String getExt() {
        return this.ext;
    }

    public final GameInfo getGameInfo() {
        return this.gameInfo;
    }

    public final AdminLiveAuditInfo getAdminLiveAuditInfo() {
        return this.adminLiveAuditInfo;
    }

    public final void setAdminLiveAuditInfo(AdminLiveAuditInfo adminLiveAuditInfo) {
        this.adminLiveAuditInfo = adminLiveAuditInfo;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * The order of the writes here is the wire format the Parcel constructor reads back. Adding,
     * removing or reordering a write without the matching read shifts every later value. Each
     * boolean goes as one byte, 1 or 0, and enterFrom is not written.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.anchorUid);
        parcel.writeString(this.from);
        parcel.writeByte((byte) (this.isPushRoom ? 1 : 0));
        parcel.writeInt(this.roomType);
        parcel.writeParcelable(this.anchorInfo, i);
        parcel.writeStringList(this.uids);
        parcel.writeParcelable(this.liveChannelInfo, i);
        parcel.writeString(this.liveId);
        parcel.writeByte((byte) (this.isFastStart ? 1 : 0));
        parcel.writeInt(this.pipMode);
        parcel.writeParcelable(this.gameInfo, i);
        parcel.writeByte((byte) (this.showSuperWinAtStart ? 1 : 0));
        parcel.writeByte((byte) (this.showGiftAtStart ? 1 : 0));
        parcel.writeByte((byte) (this.showMeldeLorAtStart ? 1 : 0));
        parcel.writeInt(this.oprId);
        parcel.writeString(this.anchorTag);
        parcel.writeString(this.ext);
        parcel.writeInt(this.modeType);
        parcel.writeString(this.reportExt);
        parcel.writeParcelable(this.adminLiveAuditInfo, i);
        parcel.writeInt(this.previewRoomType);
        parcel.writeInt(this.previewModeType);
    }

    /**
     * Reads in the order writeToParcel wrote. The first two reads go through the two-string
     * constructor, so its defaults are applied first and then overwritten by the values read
     * below. The restored source is assigned directly, so Analytics.fromSource is not updated
     * here. Nested Parcelables are read with their own classes' class loaders.
     */
    public BaseRoomParams(Parcel parcel) {
        this(parcel.readString(), parcel.readString());
        this.isPushRoom = parcel.readByte() != 0;
        this.roomType = parcel.readInt();
        this.anchorInfo = parcel.readParcelable(RoomAnchorInfo.class.getClassLoader());
        this.uids = parcel.createStringArrayList();
        this.liveChannelInfo = parcel.readParcelable(LiveChannelInfo.class.getClassLoader());
        this.liveId = parcel.readString();
        this.isFastStart = parcel.readByte() != 0;
        this.pipMode = parcel.readInt();
        // enterFrom is not parceled; it is restored from "from"
        String str = this.from;
        if (str == null) {
            str = AppUtils.unscramble("");
        }
        this.enterFrom = str;
        this.gameInfo = parcel.readParcelable(GameInfo.class.getClassLoader());
        this.showSuperWinAtStart = parcel.readByte() != 0;
        this.showGiftAtStart = parcel.readByte() != 0;
        this.showMeldeLorAtStart = parcel.readByte() != 0;
        this.oprId = parcel.readInt();
        this.anchorTag = parcel.readString();
        this.ext = parcel.readString();
        this.modeType = parcel.readInt();
        this.reportExt = parcel.readString();
        this.adminLiveAuditInfo = parcel.readParcelable(AdminLiveAuditInfo.class.getClassLoader());
        this.previewRoomType = parcel.readInt();
        this.previewModeType = parcel.readInt();
    }

    /**
     * Rebuilds each object through the Parcel constructor; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final class ParcelCreator implements Parcelable.Creator<BaseRoomParams> {
        public final BaseRoomParams createFromParcel(Parcel parcel) {
            return new BaseRoomParams(parcel);
        }

        public final BaseRoomParams[] newArray(int i) {
            return new BaseRoomParams[i];
        }
    }
}
