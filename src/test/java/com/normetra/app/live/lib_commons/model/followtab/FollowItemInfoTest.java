package com.normetra.app.live.lib_commons.model.followtab;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normetra.app.live.lib_commons.model.UserInfo;

import org.junit.Test;

public class FollowItemInfoTest {

    @Test
    public void placeholderRowsAreNotClickableAndTheRoomTypeTellsTheLive() {
        UserInfo user = new UserInfo();
        user.setRoomType(2);
        FollowItemInfo row = new FollowItemInfo(FollowItemInfo.TYPE_NORMAL, user);
        assertTrue(row.canClick());
        assertTrue(row.isPartyLive());
        assertFalse(row.isGameLive());
        assertFalse(row.isShowLive());

        assertTrue(new FollowItemInfo(FollowItemInfo.TYPE_MAY_LIKE, null).canClick());
        assertFalse(new FollowItemInfo(FollowItemInfo.TYPE_MAY_LIKE, null).isShowLive());
        assertFalse(new FollowItemInfo(FollowItemInfo.TYPE_MAY_LIKE_TITLE, null).canClick());
        assertFalse(new FollowItemInfo(FollowItemInfo.TYPE_LOADING, null).canClick());
        assertFalse(new FollowItemInfo(FollowItemInfo.TYPE_EMPTY, null).canClick());
    }
}
