/*
 * Handles the server's reply to a team creation request. On success, or on result code 810, it
 * builds the team from the reply, marks the current account as creator and member, and saves it.
 * It then reports a CreateTeamResult that holds the team and the accounts the server could not
 * add. If the original MembersRequest can still be found, member rows are written locally from the
 * requested accounts; otherwise a SessionRequest is sent to fetch the members.
 */
package com.netease.nimlib.biz.team;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.biz.SessionStatsSource;
import com.netease.nimlib.biz.handler.BaseBizHandler;
import com.netease.nimlib.biz.request.chat.MembersRequest;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.session.CreateTeamMessage;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.team.TeamDBHelper;
import com.netease.nimlib.team.TeamInfo;
import com.netease.nimlib.team.TeamManager;
import com.netease.nimlib.team.TeamMember2;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateTeamHandler extends BaseBizHandler {

    @Override
    public void processResponse(Response2 resp) {
        TeamInfo info = null;
        ArrayList<String> unSuccessAccounts = null;

        // Code 810 goes through the same path as success and the header code is rewritten to 200,
        // so callers see a success. The difference is that addTeamMembers gets isSuccess false and
        // writes only the owner row.
        if (resp.isSuccess() || resp.getResCode() == 810) {

            CreateTeamMessage message = (CreateTeamMessage) resp;
            info = TeamInfo.fromProperty(message.getTeamProperty());
            info.setCreator(NimClient.getAccount());
            info.setValidFlag(1);
            info.setMemberFlag(1);
            unSuccessAccounts = message.getFailedAccounts();

            MembersRequest req = (MembersRequest) getRequest(resp);

            if (req != null) {
                addTeamMembers(info, req, unSuccessAccounts, resp.isSuccess());
                SessionStatsSource.saveMemberTimetag(info.getId(), info.getMemberTimetag());
            } else {
                // With no original request there is no local account list, so the members are
                // asked for from the server with timetag 0 instead of being built here.
                com.netease.nimlib.biz.request.chat.SessionRequest sessionRequest = new com.netease.nimlib.biz.request.chat.SessionRequest();
                sessionRequest.setTeamId(info.getId());
                sessionRequest.setTimetag(0L);
                BizConfig.getInstance().sendRequest(sessionRequest);
            }

            TeamManager.saveTeam(info);

            // 修改成200返回
            resp.getHeader().setResCode((short) 200);
        }

        // For any other result code, info and unSuccessAccounts stay null, and the result passed
        // to the caller carries both as null.
        notifyResult(resp, new CreateTeamResult(info, unSuccessAccounts));
    }

    /**
     * Writes one Normal row for each requested account except the current account and the failed
     * accounts, then an Owner row for the current account. Example: accounts [a, b, me] with
     * failed [b] and isSuccess true give rows a (Normal, invited by me) and me (Owner). With
     * isSuccess false only the owner row is written. A null account list returns before anything
     * is written, including the owner row.
     */
    private void addTeamMembers(TeamInfo teamInfo, MembersRequest membersRequest, List<String> unSuccessAccounts, boolean isSuccess) {
        if (membersRequest.getAccounts() == null) return;

        ArrayList<TeamMember2> members = new ArrayList<>();

        // Join and update time come from the member timetag, falling back to the team's create
        // time when the timetag is 0.
        long joinTime = teamInfo.getMemberTimetag();
        if (joinTime == 0) {
            joinTime = teamInfo.getCreateTime();
        }

        if (isSuccess) {
            for (final String account : membersRequest.getAccounts()) {
                if (!account.equals(NimClient.getAccount()) // 剔除自己
                        && (unSuccessAccounts == null || !unSuccessAccounts.contains(account))) { // 剔除操作失败的成员
                    TeamMember2 m = new TeamMember2();
                    m.setTeamId(teamInfo.getId());
                    m.setValid(1);
                    m.setAccount(account);
                    m.setType(TeamMemberType.Normal);
                    m.setInvitor(NimClient.getAccount());
                    m.setJoinTime(joinTime);
                    m.setUpdateTime(joinTime);
                    members.add(m);
                }
            }
        }

        // 添加自己为群主
        TeamMember2 me = new TeamMember2();
        me.setTeamId(teamInfo.getId());
        me.setValid(1);
        me.setAccount(NimClient.getAccount());
        me.setType(TeamMemberType.Owner);
        me.setInvitor(AppUtils.decode(""));
        me.setJoinTime(joinTime);
        me.setUpdateTime(joinTime);
        members.add(me);

        TeamDBHelper.saveTeamMembers(members);
    }

}
