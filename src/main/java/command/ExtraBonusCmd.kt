package command

import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

/** The server's notice of an anchor's extra bonus (cmd AnchorExtraBonus); nothing reacts to it yet. */
class ExtraBonusCmd : NotificationCmd()
