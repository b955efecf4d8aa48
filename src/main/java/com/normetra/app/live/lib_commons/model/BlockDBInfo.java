/*
 * Database row for a blocked account, made of the inherited uid plus a rank time that reads back
 * as 0 whenever null was stored.
 */
package com.normetra.app.live.lib_commons.model;

/**
 * Blocked user database info
 */
public final class BlockDBInfo extends AccountDBInfo {
    private Integer rankTime = 0;

    public final Integer getRankTime() {
        Integer rankTime = this.rankTime;
        return rankTime == null ? 0 : rankTime;
    }

    public final void setRankTime(Integer rankTime) {
        this.rankTime = rankTime;
    }
}
