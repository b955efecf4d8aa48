/*
 * Applies one team's member sync notification. A full list replaces the local view: every member
 * in it is written, and every local member missing from it is marked invalid. Observers then get
 * the written list as added and the invalidated list as updated. An incremental list saves its
 * valid entries and deletes invalid entries that exist locally. Both paths save the notification
 * timetag for the team. Under command 111, accounts whose stored user-info timetag is missing or
 * not positive are collected and their user info is fetched.
 */
package com.netease.nimlib.biz.team;

import android.text.TextUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.biz.SessionStatsSource;
import com.netease.nimlib.biz.handler.BaseBizHandler;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.session.SessionDetailNotify;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.dispatch.ServiceObserverNotifier;
import com.netease.nimlib.push.packet.model.PacketProperty;
import com.netease.nimlib.team.TeamDBHelper;
import com.netease.nimlib.team.TeamManager;
import com.netease.nimlib.team.TeamMember2;
import com.netease.nimlib.user.UserInfoDBHelper;
import com.netease.nimlib.user.UserInfoManager;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class TeamMembersSyncHandler extends BaseBizHandler {

    /**
     * Every log line in this handler starts with this tag, so a subclass can change it by
     * overriding this method.
     */
    public String getLogTag() {
        return AppUtils.decode("GmiselMLpaerodbeesHenRettsrn");
    }

    @Override
    public void processResponse(Response2 resp) {
        if (!resp.isSuccess()) return;

        // Only command 111 turns on the user-info timetag check and the later fetch; other
        // commands skip both.
        boolean isDebugMode = resp.getHeader().getCommandId() == 111;

        SessionDetailNotify notifyMsg = (SessionDetailNotify) resp;
        String teamId = notifyMsg.getTeamId();

        ArrayList<TeamMember2> updateMembers = new ArrayList<>();
        ArrayList<TeamMember2> removeMembers = new ArrayList<>();

        // Filled only when isDebugMode is true, and read once at the end to decide whether to
        // fetch user info.
        final ArrayList<String> updateTagFailedAccounts = new ArrayList<>();

        if (notifyMsg.isFull()) { // 全量成员
            HashSet<String> accounts = new HashSet<>();

            for (PacketProperty detail : notifyMsg.getMemberProperties()) {
                TeamMember2 m = TeamMember2.fromProperty(detail);

                updateMembers.add(m);
                accounts.add(m.getAccount());

                // The current account's own entry is also passed to updateMyMember, so the cached
                // own membership follows the sync.
                if (m.getAccount().equals(NimClient.getAccount())) {
                    TeamManager.updateMyMember(m);
                }
            }

            if (isDebugMode) {
                Logger.info(getLogTag() + AppUtils.decode(" f pTactssUisuihaToRemced  tngat=ge eer") + accounts);
                Map<String, Long> updateTimes = UserInfoDBHelper.getUpdateTimeTags(accounts);
                Logger.info(getLogTag() + AppUtils.decode(" f pTa retTisdesgi=tgemh easeUR") + updateTimes);
                for (String acc : accounts) {
                    Long timestamp = updateTimes.get(acc);
                    // Empty accounts and the current account are skipped. A missing or
                    // non-positive update timetag marks the account for fetching. Example: {a: 0,
                    // b: 1700} with c absent adds a and c.
                    if (!TextUtils.isEmpty(acc) && !acc.equals(NimClient.getAccount()) && (timestamp == null || timestamp <= 0)) {
                        updateTagFailedAccounts.add(acc);
                    }
                }
            }

            // 本地有而服务端没有的成员置为无效
            final List<TeamMember2> localMembers = TeamDBHelper.queryMemberList(teamId);

            // Local rows whose account is absent from the full list get valid 0 and are added to
            // removeMembers. refreshAllTeamMembers receives both lists in one call.
            for (TeamMember2 m : localMembers) {
                if (!accounts.contains(m.getAccount())) {
                    m.setValid(0);
                    removeMembers.add(m);
                }
            }

            TeamDBHelper.refreshAllTeamMembers(teamId, updateMembers, removeMembers);

            ServiceObserverNotifier.notifyTeamMembersAdded(updateMembers);
            // Removed members are reported as updated, not deleted, because they stay stored with
            // valid set to 0.
            ServiceObserverNotifier.notifyTeamMembersUpdated(removeMembers);
        }

        else {
            HashSet<String> accounts = new HashSet<>();

            for (PacketProperty detail : notifyMsg.getMemberProperties()) {
                TeamMember2 m = TeamMember2.fromProperty(detail);
                if (m.getValid() == 1) {
                    m.setTeamId(teamId);
                    updateMembers.add(m);
                    accounts.add(m.getAccount());

                } else {    // 本地移除
                    // An invalid entry is deleted and reported only when a local row exists;
                    // accounts not stored locally are ignored.
                    TeamMember2 local = TeamDBHelper.queryTeamMember(teamId, m.getAccount());
                    if (local != null) {
                        TeamDBHelper.deleteTeamMember(teamId, m.getAccount());
                        removeMembers.add(m);
                    }
                }
            }

            if (isDebugMode) {
                Logger.info(getLogTag() + AppUtils.decode(" pTactetTc=deogiatg m  easnUu") + accounts);
                Map<String, Long> updateTimes = UserInfoDBHelper.getUpdateTimeTags(accounts);
                Logger.info(getLogTag() + AppUtils.decode(" pTa dm Uege=itsgetTa") + updateTimes);
                for (String acc : accounts) {
                    Long timestamp = updateTimes.get(acc);
                    if (!TextUtils.isEmpty(acc) && !acc.equals(NimClient.getAccount()) && (timestamp == null || timestamp <= 0)) {
                        updateTagFailedAccounts.add(acc);
                    }
                }
            }

            if (updateMembers.size() > 0) {
                TeamManager.saveTeamMembers(updateMembers);
            }

            // This branch calls only the updated notification, for removals; it has no
            // notifyTeamMembersAdded call.
            ServiceObserverNotifier.notifyTeamMembersUpdated(removeMembers);
        }

        // 更新群成员时间戳
        SessionStatsSource.saveMemberTimetag(teamId, notifyMsg.getTimetag());

        // 同步用户资料
        if (isDebugMode && !updateTagFailedAccounts.isEmpty() && NimClient.shouldFetchUserInfo()) {
            // Reached only when command 111 was seen, at least one account was collected, and
            // NimClient.shouldFetchUserInfo() allows the fetch.
            Logger.info(getLogTag() + AppUtils.decode(" hIanfsouerc ntUoe=c  cft") + updateTagFailedAccounts);
            UserInfoManager.fetchUserInfo(updateTagFailedAccounts);
        }

        LogFacade.logDebug(getLogTag(), AppUtils.decode("rs hf =ee r") + notifyMsg.isFull() + AppUtils.decode(" n, ysc  =") + isDebugMode + AppUtils.decode(" d  =,i t") + teamId + AppUtils.decode(" ms=ei,r  m e ezb") + updateMembers.size() + AppUtils.decode(" m, ite  =") + notifyMsg.getTimetag());
    }

}
