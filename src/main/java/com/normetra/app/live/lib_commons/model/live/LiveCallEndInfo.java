package com.normetra.app.live.lib_commons.model.live;

import java.io.Serializable;

/**
 * What the end of a live or a call hands to the settlement screen: who ended it, from where, and
 * the live's figures.
 */
public class LiveCallEndInfo implements Serializable {
    private boolean live;
    private String uid;
    private String avatar;
    private FinishFrom from;
    private String giftSpecie;
    private int viewerCnt;
    private int liveCallDuration;
    private boolean partyRoom;
    private String liveId;

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public FinishFrom getFrom() {
        return from;
    }

    public void setFrom(FinishFrom from) {
        this.from = from;
    }

    public void setGiftSpecie(String giftSpecie) {
        this.giftSpecie = giftSpecie;
    }

    public void setViewerCnt(int viewerCnt) {
        this.viewerCnt = viewerCnt;
    }

    public void setLiveCallDuration(int liveCallDuration) {
        this.liveCallDuration = liveCallDuration;
    }

    public void setPartyRoom(boolean partyRoom) {
        this.partyRoom = partyRoom;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveId() {
        return this.liveId;
    }
}
