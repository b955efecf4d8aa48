// Stand-in for the IM SDK's chat room member entry (the SDK is not served past 3.2.0; the IM service
// is not rebuilt): what the member packet carries, set field by field as it is parsed.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;

import java.io.Serializable;
import java.util.Map;

public class ChatRoomMember implements Serializable {
    private String roomId;
    private String account;
    private MemberType memberType;
    private int memberLevel;
    private String nick;
    private String avatar;
    private Map<String, Object> extension;
    private long enterTime;
    private boolean online;
    private boolean inBlackList;
    private boolean muted;
    private boolean valid;
    private long updateTime;
    private boolean tempMuted;
    private long tempMuteDuration;
    private String tags;
    private String notifyTargetTags;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setMemberType(MemberType memberType) {
        this.memberType = memberType;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setInBlackList(boolean inBlackList) {
        this.inBlackList = inBlackList;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setTempMuted(boolean tempMuted) {
        this.tempMuted = tempMuted;
    }

    public void setTempMuteDuration(long tempMuteDuration) {
        this.tempMuteDuration = tempMuteDuration;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setNotifyTargetTags(String notifyTargetTags) {
        this.notifyTargetTags = notifyTargetTags;
    }
}
