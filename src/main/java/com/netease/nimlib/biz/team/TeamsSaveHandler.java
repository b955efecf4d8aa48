/*
 * Processes a team list sync. Teams whose properties 8 and 13 are both nonzero are collected,
 * saved in one batch and announced to observers. Every other team is saved only if no local record
 * exists, and then has its state updated from whether property 8 is zero. The sync timetag is
 * stored at the end, even when the response lists no teams.
 */
package com.netease.nimlib.biz.team;

import com.netease.nimlib.biz.SessionStatsSource;
import com.netease.nimlib.biz.handler.BaseBizHandler;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.session.SessionSyncNotify;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.dispatch.ServiceObserverNotifier;
import com.netease.nimlib.push.packet.model.PacketProperty;
import com.netease.nimlib.team.TeamDBHelper;
import com.netease.nimlib.team.TeamInfo;
import com.netease.nimlib.team.TeamManager;

import app.util3.AppUtils;

import java.util.ArrayList;

public class TeamsSaveHandler extends BaseBizHandler {

    @Override
    public void processResponse(Response2 resp) {
        if (!resp.isSuccess()) return;

        SessionSyncNotify notifyMsg = (SessionSyncNotify) resp;

        ArrayList<TeamInfo> teams = new ArrayList<>();
        for (PacketProperty detail : notifyMsg.getTeamProperties()) {
            // 字段 8 与 13 均非零的群直接批量保存
            if(detail.getInteger(8) != 0 && detail.getInteger(13) != 0) {

                final TeamInfo team = TeamInfo.fromProperty(detail);
                teams.add(team);

            } else {
                String teamId = detail.getString(1);

                // 本地不存在要写到数据库
                if(TeamDBHelper.queryTeam(teamId) == null) {
                    TeamManager.saveTeam(TeamInfo.fromProperty(detail));
                }

                // Example: property 8 equal to 0 gives updateTeamState(id, true); property 8
                // nonzero with property 13 equal to 0 gives false.
                TeamManager.updateTeamState(teamId, detail.getInteger(8) == 0);
            }
        }

        if (teams.size() > 0) {
            TeamDBHelper.saveTeams(teams);
            LogFacade.logUi(AppUtils.decode("stiais nd efsa zenv m ia eo") + teams.size() );
        }

        if (teams.size() > 0) {
            // Only the batch-saved teams are announced here; teams handled on the other path are
            // not in this list.
            ServiceObserverNotifier.notifyTeamList(teams);
        }

        SessionStatsSource.saveTeamTimetag(notifyMsg.getTimetag());
    }

}
