/*
 * Immutable holder for a room id string, a ChatScreenType and a source string. The constructor
 * stores each argument as given with no checks, so any field may be null.
 */
package app.call.state;

import com.normetra.app.live.lib_commons.constants.ChatScreenType;

public final class GameInviteController {
    public final String roomId;
    public final ChatScreenType screenType;
    public final String source;

    public GameInviteController(String roomId, ChatScreenType screenType, String source) {
        this.roomId = roomId;
        this.screenType = screenType;
        this.source = source;
    }
}
