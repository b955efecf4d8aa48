package command

import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

/** The server's notice that the crush button changed (cmd CrushButtonRefresh); the observer posts it on the bus as it came. */
class CrushButtonCmd : NotificationCmd()
