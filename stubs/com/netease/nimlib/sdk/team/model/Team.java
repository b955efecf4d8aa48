// Stand-in for the IM SDK's team (group chat) record (the SDK is not served past 3.2.0; the IM
// service that hands teams out is not rebuilt): its id, owner, name, icon, member count and mute.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getCreator();

    String getName();

    String getIcon();

    int getMemberCount();

    boolean isAllMute();
}
