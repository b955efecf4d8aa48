/*
 * Handles two kinds of query reply. Member-query replies with success or code 816 are converted
 * and returned under code 200. Team-info replies are returned and then saved, keeping the local
 * own-membership flag.
 */
package com.netease.nimlib.biz.team;

import app.media.TaskDispatcher;

import com.netease.nimlib.biz.handler.BaseBizHandler;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.session.TeamInfoQueryMessage;
import com.netease.nimlib.biz.session.TeamMembersQueryMessage;
import com.netease.nimlib.team.TeamDBHelper;
import com.netease.nimlib.team.TeamInfo;
import com.netease.nimlib.team.TeamManager;
import com.netease.nimlib.team.TeamMembersResult;
import com.netease.nimlib.support.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamQueryHandler extends BaseBizHandler {

    @Override
    public void processResponse(Response2 resp) {
        // A member-query reply with any other result code fails both checks here and gets no
        // notification.
        if (resp instanceof TeamMembersQueryMessage && (resp.isSuccess() || resp.getResCode() == 816)) {
            sendTeamMembers((TeamMembersQueryMessage) resp);

        } else if (resp instanceof TeamInfoQueryMessage) {
            handleTeamInfo((TeamInfoQueryMessage) resp);
        }
    }

    private void sendTeamMembers(TeamMembersQueryMessage resp) {
        List accounts = resp.getItems();
        List<Long> serverTimes = resp.getTimetags();

        final TaskDispatcher operateHandler = new TaskDispatcher(4);
        // Items are converted through CollectionUtils.convert using a TaskDispatcher(4). The real
        // result code stays inside TeamMembersResult, while the notification itself is sent with
        // 200.
        ArrayList members = CollectionUtils.convert(accounts, operateHandler);

        notifyResultWithCode(resp, new TeamMembersResult(resp.getResCode(), members, serverTimes), 200);
    }

    private void handleTeamInfo(TeamInfoQueryMessage resp) {
        if (resp.isSuccess()) {
            TeamInfo info = TeamInfo.fromProperty(resp.getTeamProperty());

            // 保留本地的成员标记
            TeamInfo local = TeamDBHelper.queryTeam(info.getId());
            // The team built from the reply holds no local state. Without this step, saving it
            // could drop the member flag of a team the local record marks as the current
            // account's.
            if (local != null && local.isMyTeam()) {
                info.setMemberFlag(1);
            }

            // The caller is notified before the team is saved, with the same info object and the
            // reply's own code.
            notifyResultWithCode(resp, info, resp.getResCode());
            TeamManager.saveTeam(info);

        } else {
            notifyResultWithCode(resp, null, resp.getResCode());
        }
    }

}
