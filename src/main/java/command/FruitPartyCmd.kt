package command

import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

/** The server's fruit-party notice (cmd FruitPartyFloat), floated over the screen through FruitPartyFloatEvent. */
class FruitPartyCmd : NotificationCmd()
