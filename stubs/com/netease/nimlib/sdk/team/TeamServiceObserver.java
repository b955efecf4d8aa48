// Stand-in for the IM SDK's team observers (the SDK is not served past 3.2.0): register is true to
// add the observer, false to remove it.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public interface TeamServiceObserver {
    void observeTeamRemove(Observer<Team> observer, boolean register);

    void observeTeamUpdate(Observer<List<Team>> observer, boolean register);
}
