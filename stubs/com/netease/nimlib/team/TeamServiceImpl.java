// Stand-in for the IM SDK's team service and its observers (the SDK and its IM service are not
// served or rebuilt): the teams of the logged-in account that ImServer keeps.
package com.netease.nimlib.team;

import com.netease.nimlib.ImServer;
import com.netease.nimlib.ImFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public class TeamServiceImpl implements TeamService, TeamServiceObserver {
    @Override
    public Team getTeam(String teamId) {
        return ImServer.team(teamId);
    }

    @Override
    public InvocationFuture<Void> quitTeam(String teamId) {
        return leave(teamId, false);
    }

    @Override
    public InvocationFuture<Void> dismissTeam(String teamId) {
        return leave(teamId, true);
    }

    private static InvocationFuture<Void> leave(String teamId, boolean dismiss) {
        ImFuture<Void> future = new ImFuture<>();
        if (ImServer.leave(teamId, dismiss)) future.succeed(null);
        else future.fail(ImServer.team(teamId) == null ? ImServer.CODE_NOT_MEMBER : ImServer.CODE_NO_PERMISSION);
        return future;
    }

    @Override
    public void observeTeamRemove(Observer<Team> observer, boolean register) {
        ImFuture.observe(ImServer.onTeamRemove, observer, register);
    }

    @Override
    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
        ImFuture.observe(ImServer.onTeamUpdate, observer, register);
    }
}
