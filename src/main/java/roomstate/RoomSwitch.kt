package roomstate

import app.config3.DefaultConfig
import app.util3.AppUtils

/**
 * Whether the room switch is open: the value the last switch result stored in DefaultConfig
 * (RoomStateRefresh, MicIconUpdateTask, NetworkStatusReporter), false until one is stored.
 */
object RoomSwitch {
    @JvmStatic
    fun isOpen(): Boolean = DefaultConfig.INSTANCE.getBool(AppUtils.unscramble("tlnltno_htlr_iicaascwas"), false)
}
