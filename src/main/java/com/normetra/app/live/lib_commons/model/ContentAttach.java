/*
 * Attachment record mapped to JSON by Gson and Serializable. The getters for resourceId, ctype,
 * url, imgUrl and imgBigUrl replace a null field with a string from AppUtils.decode, while hls,
 * uuid, localPath and thumbUrl are returned as stored and may be null.
 */
package com.normetra.app.live.lib_commons.model;

import com.google.gson.annotations.SerializedName;

import app.util3.AppUtils;

import java.io.Serializable;

public final class ContentAttach implements Serializable {
    @SerializedName("resource_id")
    private String resourceId;

    private String ctype;

    private String url;

    private String hls;

    @SerializedName("img_url")
    private String imgUrl;

    @SerializedName("img_big_url")
    private String imgBigUrl;

    /**
     * The numeric fields start at 0 when the JSON lacks them, and no range is enforced.
     */
    private int duration;

    private int width;

    private int height;

    private String uuid;

    private java.lang.String localPath = AppUtils.decode("");

    private java.lang.String thumbUrl = AppUtils.decode("");

    /**
     * A null field yields the decoded fallback instead, so callers need no null check and
     * setCtype(null) is accepted.
     */
    public final java.lang.String getCtype() {
        String ctype = this.ctype;
        return ctype == null ? AppUtils.decode("") : ctype;
    }

    public final void setResourceId(java.lang.String resourceId) {
        this.resourceId = resourceId;
    }

    public final java.lang.String getResourceId() {
        String resourceId = this.resourceId;
        return resourceId == null ? AppUtils.decode("") : resourceId;
    }

    public final void setCtype(java.lang.String ctype) {
        this.ctype = ctype;
    }

    public final java.lang.String getUrl() {
        String url = this.url;
        return url == null ? AppUtils.decode("") : url;
    }

    public final void setUrl(java.lang.String url) {
        this.url = url;
    }

    /**
     * Unlike getUrl, there is no fallback, so a missing hls value comes back as null.
     */
    public final java.lang.String getHls() {
        return hls;
    }

    public final void setHls(java.lang.String hls) {
        this.hls = hls;
    }

    public final java.lang.String getImgUrl() {
        String imgUrl = this.imgUrl;
        return imgUrl == null ? AppUtils.decode("") : imgUrl;
    }

    public final void setImgUrl(java.lang.String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final java.lang.String getImgBigUrl() {
        String imgBigUrl = this.imgBigUrl;
        return imgBigUrl == null ? AppUtils.decode("") : imgBigUrl;
    }

    public final void setImgBigUrl(java.lang.String imgBigUrl) {
        this.imgBigUrl = imgBigUrl;
    }

    public final int getDuration() {
        return duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final java.lang.String getUuid() {
        return uuid;
    }

    public final void setUuid(java.lang.String uuid) {
        this.uuid = uuid;
    }

    public final java.lang.String getLocalPath() {
        return localPath;
    }

    public final void setLocalPath(java.lang.String localPath) {
        this.localPath = localPath;
    }

    public final java.lang.String getThumbUrl() {
        return thumbUrl;
    }

    public final void setThumbUrl(java.lang.String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * A no-argument constructor lets Gson build the object, so the field initializers remain for
     * keys absent from the JSON.
     */
    public ContentAttach() {
        super();
    }
}
