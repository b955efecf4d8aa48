/*
 * Runs the same member sync as TeamMembersSyncHandler; only its log tag differs.
 */
package com.netease.nimlib.biz.team;

import app.util3.AppUtils;

public class TeamMembersSyncSubHandler extends TeamMembersSyncHandler {

    @Override
    public String getLogTag() {
        return AppUtils.decode("SemiselcesonnbRHyepeMnTtremdaaLsr");
    }
}
