/*
 * Block entry mapped by Gson, extending UserInfo with rank_time; toDBInfo copies it into a
 * BlockDBInfo for storage.
 */
package com.normetra.app.live.lib_commons.model;

import com.google.gson.annotations.SerializedName;

/**
 * Block User Details
 */
public final class BlockInfo extends UserInfo {
    @SerializedName("rank_time")
    private Integer rankTime = 0;

    public final Integer getRankTime() {
        Integer rankTime = this.rankTime;
        return rankTime == null ? 0 : rankTime;
    }

    /**
     * Uses getRankTime rather than the field, so a null rank time is stored as 0.
     */
    public final BlockDBInfo toDBInfo() {
        BlockDBInfo blockDBInfo = new BlockDBInfo();
        blockDBInfo.setUid(getUid());
        blockDBInfo.setRankTime(getRankTime());
        return blockDBInfo;
    }

    public final void setRankTime(Integer rankTime) {
        this.rankTime = rankTime;
    }
}
