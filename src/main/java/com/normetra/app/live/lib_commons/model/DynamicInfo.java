/*
 * Moment record mapped by Gson from snake_case keys and Serializable, with items read into a list
 * of ContentData. Its accessors store and return fields unchanged, with no null substitution.
 */
package com.normetra.app.live.lib_commons.model;

import com.google.gson.annotations.SerializedName;

import app.util3.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

public final class DynamicInfo implements Serializable {
    /**
     * Starts at -1, unlike the other numeric fields, which start at 0; with the no-argument
     * constructor, -1 remains when moment_id is absent.
     */
    @SerializedName("moment_id")
    private long momentId = -1L;

    @SerializedName("click_num")
    private long clickNum;

    @SerializedName("send_time")
    private long sendTime;

    @SerializedName("click_status")
    private boolean clickStatus;

    /**
     * The JSON key content maps here rather than to a field of that name.
     */
    @SerializedName("content")
    private java.lang.String dynamicContent = AppUtils.decode("");

    @SerializedName("item_ids")
    private java.lang.String itemIds = AppUtils.decode("");

    @SerializedName("uid")
    private java.lang.String uid = AppUtils.decode("");

    /**
     * Starts as an empty list, so a record without items still yields an empty list; a JSON null
     * or a null passed to the setter replaces it with null.
     */
    @SerializedName("items")
    private ArrayList<ContentData> contentDataList = new ArrayList<>();

    public final long getMomentId() {
        return momentId;
    }

    public final void setMomentId(long momentId) {
        this.momentId = momentId;
    }

    public final long getClickNum() {
        return clickNum;
    }

    public final void setClickNum(long clickNum) {
        this.clickNum = clickNum;
    }

    public final long getSendTime() {
        return sendTime;
    }

    public final void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public final boolean getClickStatus() {
        return clickStatus;
    }

    public final void setClickStatus(boolean clickStatus) {
        this.clickStatus = clickStatus;
    }

    public final java.lang.String getDynamicContent() {
        return dynamicContent;
    }

    public final void setDynamicContent(java.lang.String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public final java.lang.String getItemIds() {
        return itemIds;
    }

    public final void setItemIds(java.lang.String itemIds) {
        this.itemIds = itemIds;
    }

    public final java.lang.String getUid() {
        return uid;
    }

    public final void setUid(java.lang.String uid) {
        this.uid = uid;
    }

    /**
     * Returns the live list, so changes a caller makes to it show up in this object.
     */
    public final ArrayList<ContentData> getContentDataList() {
        return contentDataList;
    }

    public final void setContentDataList(ArrayList<ContentData> contentDataList) {
        this.contentDataList = contentDataList;
    }

    public DynamicInfo() {
        super();
    }
}
