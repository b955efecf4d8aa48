package command

import app.event.BaseEvent
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

/**
 * A custom notification posted on the bus as it came: code is its cmd id (a CmdType's type) and
 * data the parsed command. Receivers dispatch on code and read the command as payload.
 */
class CmdEvent(code: Int, cmd: NotificationCmd) : BaseEvent(code, cmd)
