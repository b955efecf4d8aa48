/*
 * Database row for a followed account, adding a rank time and a relationship status to the uid
 * base; the class is left open to subclassing.
 */
package com.normetra.app.live.lib_commons.model;

import app.util3.AppUtils;

/**
 * Followed user database info
 */
public class FollowDBInfo extends AccountDBInfo {
    private Integer rankTime = 0;
    /**
     * Follow Status
     */
    private String relationship;

    /**
     * Reads back 0 when null was stored, just as getRelationship falls back to a decoded string.
     */
    public final Integer getRankTime() {
        Integer rankTime = this.rankTime;
        return rankTime == null ? 0 : rankTime;
    }

    /**
     * Follow Status
     */
    public final String getRelationship() {
        String relationship = this.relationship;
        return relationship == null ? AppUtils.decode("") : relationship;
    }

    public final void setRankTime(Integer rankTime) {
        this.rankTime = rankTime;
    }

    /**
     * Follow Status
     */
    public final void setRelationship(String relationship) {
        this.relationship = relationship;
    }
}
