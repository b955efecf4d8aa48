package com.normetra.app.live.lib_commons.model;

/**
 * Followed Table Name
 */
public final class FollowInfoKt {
    /**
     * All Following Table Name
     */

    public static final String TABLE_FOLLOW_USER = "follow_user";

    /**
     * Followed Status
     */
    public static final String RELATION_FOLLOWED = "<-";

    /**
     * Follow Status
     */
    public static final String RELATION_FOLLOWING = "->";

    /**
     * Follow Each Other Status
     */
    public static final String RELATION_FOLLOW_EACH_OTHER = "<>";

    /**
     * Conversion Between UserInfo And FollowInfo
     */
    public static final FollowInfo toFollowInfo(UserInfo $this$toFollowInfo) {
        FollowInfo followInfo = new FollowInfo();
        followInfo.mergeUserInfo($this$toFollowInfo);
        return followInfo;
    }
}
