/*
 * Receives three follow-list events: an initial load, a refresh with initial and more-data flags,
 * and a clear.
 */
package app.chat.msg;

import com.normetra.app.live.lib_commons.model.FollowInfo;

import java.util.List;

public interface FollowCallback {
    void onFollowsLoaded(List<? extends FollowInfo> follows);

    void onFollowsRefreshed(List<? extends FollowInfo> follows, boolean isInitial, boolean hasMore);

    void onFollowsCleared();
}
