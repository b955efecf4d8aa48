/*
 * Maps a LiveWallItemInfo to its user uid; other argument types throw ClassCastException.
 */
package app.live.audit

import com.normetra.app.live.lib_commons.model.LiveWallItemInfo

object UserIdSelector : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return (p1 as LiveWallItemInfo).userInfo.uid
    }
}
