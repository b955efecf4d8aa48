/*
 * Event pairing an integer type code with a payload, either a notification command or any object,
 * for BaseEvent.
 */
package app.live.event;

import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd;

import app.event.BaseEvent;

public final class NotifyCmdEvent extends BaseEvent {

    public NotifyCmdEvent(int type, NotificationCmd cmd) {
        super(type, cmd);
    }

    public NotifyCmdEvent(int type, Object data) {
        super(type, data);
    }
}
