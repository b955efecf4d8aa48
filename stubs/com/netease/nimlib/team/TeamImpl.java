// Stand-in for the IM SDK's team record (the SDK and its IM service are not served or rebuilt): a
// team as ImServer keeps it, its id, name and creator, and the accounts in it.
package com.netease.nimlib.team;

import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TeamImpl implements Team {
    private final String id;
    private final String name;
    private final String creator;
    public final List<String> members = new CopyOnWriteArrayList<>();

    public TeamImpl(String id, String name, String creator) {
        this.id = id;
        this.name = name;
        this.creator = creator;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getCreator() {
        return creator;
    }

    @Override
    public String getName() {
        return name;
    }

    /** No icon is set on a team here. */
    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public int getMemberCount() {
        return members.size();
    }

    /** Nothing mutes a team here. */
    @Override
    public boolean isAllMute() {
        return false;
    }
}
