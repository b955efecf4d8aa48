/*
 * Floating banner for a room game notice whose click may lead the viewer to the anchor's room.
 * Init inflates the layout, caches its views in public fields and installs a debounced click,
 * while callers set data directly. At tap time the click stops if the anchor uid is missing, if a
 * party leader or party anchor taps outside room type 2, or if an exotic anchor taps an
 * exotic-anchor room; otherwise onGameFloatAnimClick receives the uid and a KeyValue.
 */
package com.normetra.app.live.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import app.data.UserSession
import app.live.model4.GameConfig2
import app.live.model4.KeyValue
import app.live.notify2.RoomGameNotice
import app.util.LifecycleScopes
import app.util3.setDebouncedClick
import app.util3.unscramble
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.FrameLayoutWrapper

class GameWonFloatAnimView constructor(context: Context, attrs: AttributeSet?) : FrameLayoutWrapper(context, attrs) {
    // 背景图片
    var bgImage: ImageView? = null
    var avatarImage: ImageView? = null
    var titleText: TextView? = null
    var subtitleText: TextView? = null
    var amountText: TextView? = null
    /**
     * Assigned by callers; while it is null a click does nothing.
     */
    var data: RoomGameNotice? = null

    var onGameFloatAnimClick: ((String, KeyValue) -> Unit)? = null

    init {
        val rootView = InflaterProvider.getInflater(context).inflate(R.layout.mbg, this, true)
        rootView.rootView?.let {
            bgImage = it.findViewById(R.id.ky_)
            avatarImage = it.findViewById(R.id.ivAvatar)
            titleText = it.findViewById(R.id.jdp)
            subtitleText = it.findViewById(R.id.jix)
            amountText = it.findViewById(R.id.j_j)
        }
        getRootView().setDebouncedClick {
            data?.let { data ->
                val anchorUid = data.anchorUid
                if (anchorUid != null) {
                    val roomType = data.roomType
                    // Only room type 2 skips the party check. For example, roomType 1 with
                    // isPartyLeader true returns without calling back, while roomType 2 lets the
                    // same user through.
                    if (roomType != 2) {
                        val leader = UserSession.isPartyLeader()
                        if (leader || UserSession.isPartyAnchor()) {
                            return@let
                        }
                    }
                    // 异国主播不进入此类房间
                    val userInfo = UserSession.getUserInfo2()
                    // All three conditions must hold to block the click; a null user info lets it
                    // pass.
                    if (userInfo != null
                        && userInfo.isExoticAnchor()
                        && LifecycleScopes.isExoticAnchorRoom(data.roomType)
                    ) {
                        return@let
                    }

                    // The callback gets the anchor uid plus a KeyValue wrapping
                    // GameConfig2(anchorUid, liveId).
                    onGameFloatAnimClick?.invoke(
                        anchorUid, KeyValue(
                            unscramble("fgfrmaat__meool"), GameConfig2(
                            anchorUid,
                            data.liveId
                        )))
                }
            }
        }
    }
}
