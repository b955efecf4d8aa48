/*
 * Holds a server-pushed call notification parsed by Gson: caller profile, channel and video
 * details, and local download bookkeeping. Fields with SerializedName map to snake_case JSON keys,
 * and the rest match by their own names. The int flags isVideo and downloadStatus count as true
 * only when they equal 1, and downloadTime counts as valid while it is at most 3. toUserInfo
 * copies the profile subset into a new UserInfo, replacing a null uid with an AppUtils.unscramble
 * default and a null age with 0.
 */
package com.normetra.app.live.msg.nimsdk.customcmd;

import com.google.gson.annotations.SerializedName;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.util3.AppUtils;

public final class ServerCallCmd extends NotificationCmd {

    /**
     * Boxed, so a missing age stays null; toUserInfo turns null into 0.
     */
    private Integer age;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("channel_id")
    private String channelId;
    private String city;
    private String country;
    @SerializedName("display_rate")
    private String displayRate;
    private String event;
    /**
     * Boxed, so getExpire returns null when JSON lacked expire; unboxing that result directly
     * throws NullPointerException.
     */
    private Integer expire;
    private String gender;
    @SerializedName("hover_video")
    private String hoverVideo;
    @SerializedName("income_level")
    private String incomeLevel;
    @SerializedName("intro_video")
    private String introVideo;
    @SerializedName("nickname")
    private String nickName;
    private String rate;
    @SerializedName("specie_level")
    private String specieLevel;
    private String state;
    @SerializedName("utype")
    private String uType;
    private String uid;
    /**
     * Primitive int fields such as this one default to 0 when their JSON keys are absent.
     */
    @SerializedName("video_duration")
    private int videoDuration;
    /**
     * isVideoCall is true only for 1; the default 0 and any other value read as not video.
     */
    @SerializedName("is_video")
    private int isVideo;
    @SerializedName("skip_channel_check")
    private int skipChannelCheck;
    /**
     * callTagId and videoFilePath both start from this AppUtils.unscramble default rather than
     * null. Gson keeps that default when the key is absent, because the public no-arg constructor
     * runs the initializers.
     */
    private String callTagId = AppUtils.unscramble("");
    /**
     * downloadTime and downloadStatus have no SerializedName, so they match JSON keys of the same
     * name and otherwise start at 0; setters update them locally.
     */
    private int downloadTime;
    private int downloadStatus;

    /**
     * Only status 1 counts as success; the default 0 and any other code do not.
     */
    public final boolean isDownloadSuccess() {
        return downloadStatus == 1;
    }

    private String videoFilePath = AppUtils.unscramble("");

    public ServerCallCmd() {
    }

    public final Integer getAge() {
        return this.age;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final String getCallTagId() {
        return this.callTagId;
    }


    public final boolean isVideoCall() {
        return isVideo == 1;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getDisplayRate() {
        return this.displayRate;
    }

    public final int getDownloadStatus() {
        return this.downloadStatus;
    }

    public final int getDownloadTime() {
        return this.downloadTime;
    }

    public final String getEvent() {
        return this.event;
    }

    public final Integer getExpire() {
        return this.expire;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getHoverVideo() {
        return this.hoverVideo;
    }

    public final String getIncomeLevel() {
        return this.incomeLevel;
    }

    public final String getIntroVideo() {
        return this.introVideo;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getRate() {
        return this.rate;
    }

    public final int getSkipChannelCheck() {
        return skipChannelCheck;
    }

    public final String getSpecieLevel() {
        return this.specieLevel;
    }

    public final String getState() {
        return this.state;
    }

    public final String getUType() {
        return this.uType;
    }

    public final String getUid() {
        return this.uid;
    }

    public final int getVideoDuration() {
        return this.videoDuration;
    }

    public final String getVideoFilePath() {
        return this.videoFilePath;
    }

    /**
     * True while downloadTime is at most 3: values 0 through 3 pass, 4 fails, and negative values
     * also pass.
     */
    public final boolean isValidDownloadTime() {
        return this.downloadTime <= 3;
    }

    /**
     * Returns the raw is_video flag, while isVideoCall reduces it to whether it equals 1.
     */
    public final int isVideo() {
        return isVideo;
    }

    public final void setAge(Integer age) {
        this.age = age;
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final void setCallTagId(String callTagId) {
        this.callTagId = callTagId;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setDisplayRate(String displayRate) {
        this.displayRate = displayRate;
    }

    public final void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public final void setDownloadTime(int downloadTime) {
        this.downloadTime = downloadTime;
    }

    public final void setEvent(String event) {
        this.event = event;
    }

    public final void setExpire(Integer expire) {
        this.expire = expire;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final void setHoverVideo(String hoverVideo) {
        this.hoverVideo = hoverVideo;
    }

    public final void setIncomeLevel(String incomeLevel) {
        this.incomeLevel = incomeLevel;
    }

    public final void setIntroVideo(String introVideo) {
        this.introVideo = introVideo;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final void setRate(String rate) {
        this.rate = rate;
    }

    public final void setSkipChannelCheck(int skipChannelCheck) {
        this.skipChannelCheck = skipChannelCheck;
    }

    public final void setSpecieLevel(String specieLevel) {
        this.specieLevel = specieLevel;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final void setUType(String uType) {
        this.uType = uType;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Sets the is_video flag; passing 1 makes isVideoCall return true.
     */
    public final void setVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public final void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public final void setVideoFilePath(String videoFilePath) {
        this.videoFilePath = videoFilePath;
    }

    /**
     * Builds a new UserInfo from the caller profile fields. channelId, displayRate, event, expire,
     * the video fields and the download state are not copied.
     */
    public final UserInfo toUserInfo() {
        UserInfo userInfo = new UserInfo();
        String uid = this.uid;
        // A null uid becomes the AppUtils.unscramble default, so the UserInfo never receives a
        // null uid from this method.
        if (uid == null) {
            uid = AppUtils.unscramble("");
        }
        userInfo.setUid(uid);
        userInfo.setUtype(this.uType);
        userInfo.setNickName(this.nickName);
        userInfo.setAvatarUrl(this.avatarUrl);
        userInfo.setGender(this.gender);
        // The null check runs before unboxing, so a missing age becomes 0 instead of throwing:
        // null gives 0, and 25 gives 25.
        userInfo.setAge(this.age != null ? this.age : 0);
        userInfo.setCountry(this.country);
        userInfo.setState(this.state);
        userInfo.setCity(this.city);
        userInfo.setRate(this.rate);
        userInfo.setIncomeLevel(this.incomeLevel);
        userInfo.setSpecieLevel(this.specieLevel);
        return userInfo;
    }
}
