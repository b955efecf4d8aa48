package com.normetra.app.live.lib_commons.model.gift;

import com.normetra.app.live.lib_commons.model.BatchGiftDetails;
import com.normetra.app.live.lib_commons.model.GiftInfo;
import com.normetra.app.live.lib_commons.model.LuckyGiftWon;
import com.normetra.app.live.lib_commons.model.SuperLuckyGiftItem;

import java.util.List;

import app.util3.AppUtils;

/**
 * One gift send as the gift streamer and the mic magic animation show it: sender and receiver,
 * the gift, its combo (currentCombo counts up to comboTotal) and its lucky and super lucky rewards.
 */
public class StreamerGift {
    private GiftInfo giftInfo;
    private String userAvatar;
    private String realAvatar;
    private String userNickname;
    private String senderUid;
    private String senderGender;
    private String targetNickname;
    private String targetUid;
    private String portraitFrameType;
    private String portraitFrameUrl;
    private String comboId;
    private int comboTotal;
    private int currentCombo;
    private int singleComboGiftTotal;
    private boolean self;
    private boolean combing;
    private ComboLuckyGift comboLuckyGift;
    private boolean sendAllMic;
    private List<BatchGiftDetails> targetUserList;
    private boolean micRoom;
    private Integer roomType;
    private int luckyGiftType;
    private List<LuckyGiftWon> luckyGiftWonList;
    private int giftAmount;
    private List<SuperLuckyGiftItem> superLuckyGiftList;
    private boolean winSuperLucky;

    /** A shallow copy: the lists and the gift info are shared with this gift. */
    public StreamerGift copy() {
        StreamerGift copy = new StreamerGift();
        copy.giftInfo = giftInfo;
        copy.userAvatar = userAvatar;
        copy.realAvatar = realAvatar;
        copy.userNickname = userNickname;
        copy.senderUid = senderUid;
        copy.senderGender = senderGender;
        copy.targetNickname = targetNickname;
        copy.targetUid = targetUid;
        copy.portraitFrameType = portraitFrameType;
        copy.portraitFrameUrl = portraitFrameUrl;
        copy.comboId = comboId;
        copy.comboTotal = comboTotal;
        copy.currentCombo = currentCombo;
        copy.singleComboGiftTotal = singleComboGiftTotal;
        copy.self = self;
        copy.combing = combing;
        copy.comboLuckyGift = comboLuckyGift;
        copy.sendAllMic = sendAllMic;
        copy.targetUserList = targetUserList;
        copy.micRoom = micRoom;
        copy.roomType = roomType;
        copy.luckyGiftType = luckyGiftType;
        copy.luckyGiftWonList = luckyGiftWonList;
        copy.giftAmount = giftAmount;
        copy.superLuckyGiftList = superLuckyGiftList;
        copy.winSuperLucky = winSuperLucky;
        return copy;
    }

    /** True when the combo's lucky gift won neither a small nor a big reward, or there is none. */
    public boolean noRewardByLucky() {
        return comboLuckyGift == null || (!comboLuckyGift.isSmallReward() && !comboLuckyGift.isBigReward());
    }

    /** Only luckyGiftType 1 is a shared lucky gift, as in GiftResultInfo. */
    public boolean isShareLuckyGift() {
        return luckyGiftType == 1;
    }

    /** The super lucky list holds the wins of this send, so a non-empty list is a win. */
    public boolean isWinningSuperLuckyGift() {
        return superLuckyGiftList != null && !superLuckyGiftList.isEmpty();
    }

    /** The first win of the super lucky list; null when there is none. */
    public SuperLuckyGiftItem getWinningSuperLuckyGiftData() {
        return isWinningSuperLuckyGift() ? superLuckyGiftList.get(0) : null;
    }

    /** Gender "M" is a male sender. */
    public boolean isMaleBySenderUser() {
        return AppUtils.unscramble("M").equals(senderGender);
    }

    /** The mic magic animation plays once for each gift of this send. */
    public int getMagicAnimCount() {
        return singleComboGiftTotal;
    }

    /** The small reward's multiple, read as ComboLuckyGift.getRealTotalLuckyGiftWonMul reads it. */
    public float getTotalLuckyGiftWonMul() {
        return comboLuckyGift == null ? 0f : comboLuckyGift.getRealTotalLuckyGiftWonMul();
    }

    public int getTotalLuckyGiftWonCoins() {
        return comboLuckyGift == null ? 0 : comboLuckyGift.getTotalLuckyGiftWonCoins();
    }

    /** The big reward's multiple: a positive show value is scaled by 10000 and takes priority. */
    public float getBigLuckyGiftWonMul() {
        if (comboLuckyGift == null) {
            return 0f;
        }
        int show = comboLuckyGift.getBigLuckyGiftWonMulShow();
        return show > 0 ? show / 10000f : comboLuckyGift.getBigLuckyGiftWonMul();
    }

    public int getBigLuckyGiftWonCoins() {
        return comboLuckyGift == null ? 0 : comboLuckyGift.getBigLuckyGiftWonCoins();
    }

    /** The sender's avatar that the streamer shows is the one given with setUserAvatar. */
    public void setSenderAvatar() {
        this.realAvatar = userAvatar;
    }

    public String getRealAvatar() {
        return realAvatar;
    }

    public GiftInfo getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(String senderUid) {
        this.senderUid = senderUid;
    }

    public void setSenderGender(String senderGender) {
        this.senderGender = senderGender;
    }

    public String getTargetNickname() {
        return targetNickname;
    }

    public void setTargetNickname(String targetNickname) {
        this.targetNickname = targetNickname;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public String getPortraitFrameType() {
        return portraitFrameType;
    }

    public void setPortraitFrameType(String portraitFrameType) {
        this.portraitFrameType = portraitFrameType;
    }

    public String getPortraitFrameUrl() {
        return portraitFrameUrl;
    }

    public void setPortraitFrameUrl(String portraitFrameUrl) {
        this.portraitFrameUrl = portraitFrameUrl;
    }

    public String getComboId() {
        return comboId;
    }

    public void setComboId(String comboId) {
        this.comboId = comboId;
    }

    public int getComboTotal() {
        return comboTotal;
    }

    public void setComboTotal(int comboTotal) {
        this.comboTotal = comboTotal;
    }

    public int getCurrentCombo() {
        return currentCombo;
    }

    public void setCurrentCombo(int currentCombo) {
        this.currentCombo = currentCombo;
    }

    public int getSingleComboGiftTotal() {
        return singleComboGiftTotal;
    }

    public void setSingleComboGiftTotal(int singleComboGiftTotal) {
        this.singleComboGiftTotal = singleComboGiftTotal;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isCombing() {
        return combing;
    }

    public void setCombing(boolean combing) {
        this.combing = combing;
    }

    public ComboLuckyGift getComboLuckyGift() {
        return comboLuckyGift;
    }

    public void setComboLuckyGift(ComboLuckyGift comboLuckyGift) {
        this.comboLuckyGift = comboLuckyGift;
    }

    public boolean isSendAllMic() {
        return sendAllMic;
    }

    public void setSendAllMic(boolean sendAllMic) {
        this.sendAllMic = sendAllMic;
    }

    public List<BatchGiftDetails> getTargetUserList() {
        return targetUserList;
    }

    public void setTargetUserList(List<BatchGiftDetails> targetUserList) {
        this.targetUserList = targetUserList;
    }

    public void setMicRoom(boolean micRoom) {
        this.micRoom = micRoom;
    }

    public Integer getRoomType() {
        return roomType;
    }

    public void setRoomType(Integer roomType) {
        this.roomType = roomType;
    }

    public int getLuckyGiftType() {
        return luckyGiftType;
    }

    public void setLuckyGiftType(int luckyGiftType) {
        this.luckyGiftType = luckyGiftType;
    }

    public List<LuckyGiftWon> getLuckyGiftWonList() {
        return luckyGiftWonList;
    }

    public void setLuckyGiftWonList(List<LuckyGiftWon> luckyGiftWonList) {
        this.luckyGiftWonList = luckyGiftWonList;
    }

    public int getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(int giftAmount) {
        this.giftAmount = giftAmount;
    }

    public void setSuperLuckyGiftList(List<SuperLuckyGiftItem> superLuckyGiftList) {
        this.superLuckyGiftList = superLuckyGiftList;
    }

    public boolean isWinSuperLucky() {
        return winSuperLucky;
    }

    public void setWinSuperLucky(boolean winSuperLucky) {
        this.winSuperLucky = winSuperLucky;
    }
}
