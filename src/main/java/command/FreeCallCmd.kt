package command

import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

/** The server's notice that a free call is offered (cmd FreeCallNotification); the observer posts it on the bus as it came. */
class FreeCallCmd : NotificationCmd()
