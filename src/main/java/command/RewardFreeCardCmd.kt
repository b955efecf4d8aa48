package command

import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

/** The server's notice that the user got a free call card (cmd RewardFreeCard); the observer posts it on the bus as it came. */
class RewardFreeCardCmd : NotificationCmd()
