// Stand-in for the IM SDK's team (group chat) service (the SDK is not served past 3.2.0): the
// lookup the app makes on it, a team known to this device by its id, and leaving or disbanding a team.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;

public interface TeamService {
    /** The team with this id as this device holds it, or null when it holds none. */
    Team getTeam(String teamId);

    /** Leaves the team with this id. */
    InvocationFuture<Void> quitTeam(String teamId);

    /** Disbands the team with this id (its owner's call). */
    InvocationFuture<Void> dismissTeam(String teamId);
}
