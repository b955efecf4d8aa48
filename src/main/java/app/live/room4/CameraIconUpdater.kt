package app.live.room4

import com.normetra.app.live.R
import roomstate.RoomSwitch
import app.monitor.FeatureFlags
import app.live.model4.ResBadgeInfo

object CameraIconUpdater : (ResBadgeInfo) -> Unit {
    override fun invoke(p1: ResBadgeInfo) {
        // The icon reflects the room switch at call time. The badge is new while flagG is
        // disabled.
        p1.setResId(if (RoomSwitch.isOpen()) R.mipmap.n8w else R.mipmap.n8v)
        p1.setNew(!FeatureFlags.flagG.isEnabled())
    }
}
