/*
 * Stores the members carried by a session status notification, then saves the notification's
 * timetag as the current account's member timetag. A failed response changes nothing.
 */
package com.netease.nimlib.biz.team;

import com.netease.nimlib.biz.SessionStatsSource;
import com.netease.nimlib.biz.handler.BaseBizHandler;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.session.SessionStatusNotify;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.model.PacketProperty;
import com.netease.nimlib.team.TeamManager;
import com.netease.nimlib.team.TeamMember2;

import app.util3.AppUtils;

import java.util.ArrayList;

public class TeamMembersSaveHandler extends BaseBizHandler {

    @Override
    public void processResponse(Response2 resp) {
        if (!resp.isSuccess()) return;

        SessionStatusNotify statusNotify = (SessionStatusNotify) resp;
        long statusTime = statusNotify.getTimetag();

        ArrayList<TeamMember2> members = new ArrayList<>();
        for (PacketProperty detail : statusNotify.getMemberProperties()) {
            TeamMember2 m = TeamMember2.fromProperty(detail);
            members.add(m);
        }

        LogFacade.logInfo(AppUtils.decode("ui"), AppUtils.decode("smamsy m nee=miyrtebez  c") + members.size() + AppUtils.decode(",p trseet=e mnoigsa") + statusTime);

        // An empty list skips the member save, but the timetag below is still stored. So an empty
        // notification still moves the saved timetag forward.
        if (members.size() > 0) {
            TeamManager.saveTeamMembers(members);
        }

        SessionStatsSource.saveMyMemberTimetag(statusTime);
    }

}
