/*
 * Room command event pairing an integer code with a payload; FansRankFragment reacts to code 8207
 * and FansRankClickListener posts 8208.
 */
package app.live.event;

import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd;

import app.event.BaseEvent;

public final class RoomCmdEvent extends BaseEvent {

    public RoomCmdEvent(int type, NotificationCmd cmd) {
        super(type, cmd);
    }

    public RoomCmdEvent(int type, Object data) {
        super(type, data);
    }
}
