/*
 * Processes the response that ends a login sync, after reporting its state. When the logout flag
 * is false, it notifies the push plugin, stops on a zero sync time, and otherwise marks sync
 * completed and asks the server to refresh stale teams and super teams. Super teams are laid out
 * by mergeTeamBatches into 500-slot rounds padded with nulls, and sendBatch sends one round per
 * request, starting the next only from the previous response's callback. When the flag is true, it
 * keeps IPC alive and reconnects if the response failed.
 */
package com.netease.nimlib.push.login;

import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.biz.SessionStatsSource;
import com.netease.nimlib.biz.handler.BizEventHandler;
import com.netease.nimlib.biz.request.team.TeamInfoRequest;
import com.netease.nimlib.biz.request.team.TeamMembersRequest;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.task.TimeoutPolicy;
import com.netease.nimlib.biz.task.TimeoutRequest;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.dispatch.ServiceObserverNotifier;
import com.netease.nimlib.plugin.interact.IMixPushInteract;
import com.netease.nimlib.plugin.interact.InteractManager;
import com.netease.nimlib.push.PushManager;
import com.netease.nimlib.push.protocol.response.SyncInfoResponse;
import com.netease.nimlib.report.ReportDispatcher;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.session.cache.ReliableSessionCache;
import com.netease.nimlib.superteam.SuperTeamDBHelper;
import com.netease.nimlib.superteam.SuperTeamImpl;
import com.netease.nimlib.team.TeamDBHelper;
import com.netease.nimlib.team.TeamInfo;

import textutil.BuilderHelper;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamSyncHandler extends BizEventHandler {

    /**
     * Start offset for the first sendBatch window.
     */
    final static int IM_SEND_INDEX = 0;
    /**
     * Used both as the slot count of each merged round and as the sendBatch window length, so each
     * window covers exactly one round.
     */
    final static int BATCH_SIZE = 500;

    private final boolean logout;

    public TeamSyncHandler(boolean logout) {
        this.logout = logout;
    }

    @Override
    public void handleEvent(Response response) {
        // Runs first, for both modes and for both success and failure.
        ReportDispatcher.dispatchState(response.isSuccess(), response.getResultCode());

        if (!this.logout) {
            notifyInteractLogout();
            // The plugin logout notice has already gone out before this check. A zero sync time
            // returns early, skipping the synced-flag reset, the completion notices and both team
            // syncs.
            long fetchTime = ((SyncInfoResponse) response).getSyncTime();
            if (fetchTime == 0) {
                LogFacade.logUi(AppUtils.unscramble("tiknseuoh se  ssyo ef icapp nscrrsini se"));
                return;
            }
            // The synced flag is cleared even for a failed response, while the sync time is stored
            // only on success.
            NimClient.setLoginSynced(false);
            if (response.isSuccess()) {
                SessionStatsSource.setSyncTime(fetchTime);
                ReliableSessionCache.getInstance().onTimeUpdated(fetchTime);
            }
            LogFacade.logUi(AppUtils.unscramble("SosdceKn oegcmDy  atnda itllp"));
            NimClient.onSyncDone();
            ServiceObserverNotifier.notifyLoginSyncStatus(LoginSyncStatus.SYNC_COMPLETED);
            syncTeams();
            syncSuperTeams();
        } else {
            PushManager.getInstance().keepIpcAlive();
            // A failed response triggers a reconnect; a successful one is only logged.
            if (!response.isSuccess()) {
                LogFacade.logCore(AppUtils.unscramble("SosdfdseicDic ,o  K tennenadtdyinon kgi=a!lllc ac ") + ((int) response.getResultCode()));
                PushManager.getInstance().reconnect();
            } else {
                LogFacade.logCore(AppUtils.unscramble("Sosdselytc n D ugaKandei cc"));
            }
        }
    }

    private void notifyInteractLogout() {
        IMixPushInteract interact = InteractManager.getInstance().getPlugin(IMixPushInteract.class);
        if (interact != null) {
            interact.onLogout();
        }
    }

    /**
     * A team with stored sync time 0 gets its members cleared and is requested. A team is also
     * requested when its update time is later than its sync time: sync 100 with update 150 is
     * requested with 100, while update 80 is skipped. A negative clear result reports false and
     * sends nothing, and an empty request set reports true.
     */
    private void syncTeams() {
        if (!NimClient.isTeamEnabled()) {
            LogFacade.logUi(AppUtils.unscramble("stmranmeb mse ybcie deal"));
            return;
        }
        List<Team> teams = TeamDBHelper.queryAllTeams();
        HashMap<String, Long> syncTeams = new HashMap();
        List<String> needDeleteTeams = new ArrayList<>();
        // This account check runs after the database query, so an empty account returns with
        // nothing changed.
        if (TextUtils.isEmpty(NimClient.getAccount())) {
            return;
        }
        for (Team team : teams) {
            long teamSyncTime = SessionStatsSource.getTeamSyncTime(team.getId());
            if (teamSyncTime == 0) {
                needDeleteTeams.add(team.getId());
            }
            // Each team returned by the query must be a TeamInfo, or this cast throws.
            if (teamSyncTime == 0 || ((TeamInfo) team).getUpdateTime() > teamSyncTime) {
                syncTeams.put(team.getId(), teamSyncTime);
            }
        }
        if (needDeleteTeams.size() > 0) {
            int clearRet = TeamDBHelper.clearTeamMembers(false, needDeleteTeams);
            if (clearRet < 0) {
                LogFacade.logUi(AppUtils.unscramble("c  eraalemitlret emyiadebamf tardd "));
                ServiceObserverNotifier.notifyMultiportLoginState(false);
                return;
            }
        }
        LogFacade.logUi(AppUtils.unscramble("c  eras=teddiem teeralm aizb ymat r,") + needDeleteTeams.size() + AppUtils.unscramble(" t, ada  =") + needDeleteTeams.toString());

        if (syncTeams.size() > 0) {
            // The request maps each team id to its last stored sync time, with 0 for teams never
            // synced.
            TeamInfoRequest request = new TeamInfoRequest(syncTeams);
            BizConfig.getInstance().send(request, TimeoutPolicy.DEFAULT);
            LogFacade.logUi(AppUtils.unscramble("stmroi emnsym  ne =bza,  fie ec") + syncTeams.size() + AppUtils.unscramble(" t, ada  =") + syncTeams.toString());
        } else {
            ServiceObserverNotifier.notifyMultiportLoginState(true);
            LogFacade.logUi(AppUtils.unscramble("ne   efnotei saroymotmee m n dcbn"));
        }
    }

    /**
     * Uses the same selection rules as syncTeams, but splits the chosen super teams by member
     * limit and reports results through notifyAuthSyncMode instead.
     */
    private void syncSuperTeams() {
        if (!NimClient.isSuperTeamEnabled()) {
            LogFacade.logUi(AppUtils.unscramble("ssTmrane  lumdyeecebaebrpms i"));
            return;
        }
        List<SuperTeam> superTeams = SuperTeamDBHelper.queryAllSuperTeams();
        List<Pair<String, Long>> largeSuperTeams = new ArrayList<>();
        List<Pair<String, Long>> smallSuperTeams = new ArrayList<>();
        List<String> needDeleteTeams = new ArrayList<>();
        if (TextUtils.isEmpty(NimClient.getAccount())) {
            return;
        }
        for (SuperTeam team : superTeams) {
            long teamSyncTime = SessionStatsSource.getSuperTeamSyncTime(team.getId());
            if (teamSyncTime == 0) {
                needDeleteTeams.add(team.getId());
            }
            if (teamSyncTime == 0 || ((SuperTeamImpl) team).getUpdateTime() > teamSyncTime) {
                // A limit of exactly 2000 counts as small.
                if (team.getMemberLimit() > 2000) {
                    largeSuperTeams.add(new Pair<>(team.getId(), teamSyncTime));
                } else {
                    smallSuperTeams.add(new Pair<>(team.getId(), teamSyncTime));
                }
            }
        }
        if (needDeleteTeams.size() > 0) {
            int clearRet = SuperTeamDBHelper.clearTeamMembers(false, needDeleteTeams);
            if (clearRet < 0) {
                LogFacade.logUi(AppUtils.unscramble("c rmbidfdstedaia mt eertlarleyree paaum  "));
                ServiceObserverNotifier.notifyAuthSyncMode(false);
                return;
            }
        }
        LogFacade.logUi(AppUtils.unscramble("c rmbid  r m  slp dteuetismaeaaeraye=ztr,e") + needDeleteTeams.size() + AppUtils.unscramble(" t, ada  =") + needDeleteTeams.toString());

        List<Pair<String, Long>> syncTeams = mergeTeamBatches(largeSuperTeams, smallSuperTeams);
        if (syncTeams != null && !syncTeams.isEmpty()) {
            sendBatch(syncTeams, IM_SEND_INDEX, BATCH_SIZE);
            LogFacade.logUi(AppUtils.unscramble("ss  efrso= tei tnnrmouuca qtpbe e mmeu,eanr ym ") + syncTeams.size() + AppUtils.unscramble(" t, ada  =") + syncTeams.toString());
        } else {
            ServiceObserverNotifier.notifyAuthSyncMode(true);
            LogFacade.logUi(AppUtils.unscramble("ne  rmbn tc m oouarnyteese pismno ef ed"));
        }
    }

    /**
     * Each round takes up to 10 large teams, fills the rest of the 500 slots with small teams, and
     * pads any gap with nulls, so the result length is a multiple of 500. With 25 large and 600
     * small the rounds are 10+490+0, then 10+110+380 nulls, then 5+0+495 nulls. Two empty lists
     * give an empty list.
     */
    private List<Pair<String, Long>> mergeTeamBatches(List<Pair<String, Long>> largeSuperTeams, List<Pair<String, Long>> smallSuperTeams) {
        int largeSize = largeSuperTeams.size();
        int smallSize = smallSuperTeams.size();
        List<Pair<String, Long>> batch = new ArrayList<>();
        int l = 0;
        int s = 0;
        /*
         * 每轮固定 500 个位置：larges(<=10), smalls, 其余以 null 补齐
         */
        while (l < largeSize || s < smallSize) {
            // Becomes 0 once the large list is used up, so small teams can then take all 500
            // slots.
            int l2Send = Math.min(largeSize - l, 10);
            if (l < largeSize) {
                int lTo = l + l2Send;
                batch.addAll(largeSuperTeams.subList(l, lTo));
                l = lTo;
            }

            int s2Send = Math.min(smallSize - s, BATCH_SIZE - l2Send);
            if (s < smallSize) {
                int sTo = s + s2Send;
                batch.addAll(smallSuperTeams.subList(s, sTo));
                s = sTo;
            }

            // The padding is sized from this round's counts, so the next round begins on a 500
            // boundary.
            for (int i = 0; i < (BATCH_SIZE - s2Send - l2Send); i++) {
                batch.add(null);
            }
        }
        return batch;
    }

    private void sendBatch(List<Pair<String, Long>> batch, int fromIndex, final int batchSize) {
        if (batch != null) {
            int size = batch.size();
            if (fromIndex >= size || fromIndex < 0 || batchSize <= 0) {
                return;
            }
            final int end = Math.min(size, fromIndex + batchSize);
            final List<Pair<String, Long>> subBatch = batch.subList(fromIndex, end);
            int nullIndex = subBatch.indexOf(null);// null 之前的元素为本次请求的内容
            // Since windows start on round boundaries, each one begins with a real team and the
            // request gets every team of that round. A window with no null is sent whole.
            List<Pair<String, Long>> imSyncTeams = nullIndex != -1 ? subBatch.subList(0, nullIndex) : subBatch;
            TeamMembersRequest request = new TeamMembersRequest(imSyncTeams);
            TimeoutRequest timeoutRequest = new TimeoutRequest(request) {
                @Override
                public void handleEvent(Response response) {
                    StringBuilder tips = new StringBuilder();
                    tips.append(AppUtils.unscramble("ss ,recr Iyesdumxttpna nea=t"));
                    BuilderHelper.append(tips, fromIndex, ",pxo=ntsIe d");
                    LogFacade.logUi(tips.append(end).append(AppUtils.unscramble(",ed=co "))
                            .append(response.getResultCode()).toString());
                    // The next window is requested only from this callback, whatever the result
                    // code, so rounds go out one at a time. The chain stops once end reaches the
                    // list size.
                    sendBatch(batch, end, batchSize);
                }
            };
            BizConfig.getInstance().send(timeoutRequest);
        }
    }
}
