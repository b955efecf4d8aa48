/*
 * Floating banner for large-amount gifts whose click may lead the viewer to the room in the gift's
 * live info. Init inflates the layout, logs its root view, caches child views in public fields and
 * installs a debounced click; callers set data directly, and it is read only at tap time. The
 * click stops when live info or its user id is missing, when a party leader or party anchor taps
 * outside room type 2, or when an exotic anchor taps an exotic-anchor room. Otherwise
 * onGiftFloatAnimClick receives the anchor uid.
 */
package com.normetra.app.live.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import app.data.UserSession
import app.live.model4.GameConfig2
import app.live.model4.GiftRecord
import app.live.model4.KeyValue
import app.util.LifecycleScopes
import app.util3.Logger2
import app.util3.setDebouncedClick
import app.util3.unscramble
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import com.normetra.app.live.lib_commons.widget.TightTextView
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.FrameLayoutWrapper

class GiftLargeAmountFloatView constructor(context: Context, attrs: AttributeSet?) : FrameLayoutWrapper(context, attrs) {
    // 顶部文本
    var topText: TightTextView? = null
    var nameText: TightTextView? = null
    // 礼物图标
    var giftImage: ImageView? = null
    // 金额
    var amountText: TextView? = null
    // 特效
    var effectView: AnimEffectView? = null
    // 背景图
    var bgImage: ImageView? = null
    // 边框
    var frameImage: ImageView? = null
    // 数量
    var countText: TextView? = null

    /**
     * Assigned by callers; while it is null a click does nothing.
     */
    var data: GiftRecord? = null

    var onGiftFloatAnimClick: ((String, KeyValue) -> Unit)? = null

    init {
        val rootView = InflaterProvider.getInflater(context).inflate(R.layout.mbl, this, true)
        // Debug log of the inflated hierarchy's root view, written once per construction.
        Logger2.d(unscramble("deiw-vq"),
            unscramble("GamFVrifetio=glwerootntAeL uiwotVa") + rootView.rootView)
        rootView.rootView?.let {
            topText = it.findViewById(R.id.jhw)
            nameText = it.findViewById(R.id.jcz)
            giftImage = it.findViewById(R.id.kw4)
            amountText = it.findViewById(R.id.j_i)
            effectView = it.findViewById(R.id.l1u)
            bgImage = it.findViewById(R.id.i2e)
            frameImage = it.findViewById(R.id.k01)
            countText = it.findViewById(R.id.j_j)
            it.findViewById<TextView>(R.id.jht)
        }
        rootView.setDebouncedClick {
            data?.let { data ->
                val liveInfo = data.liveInfo
                if (liveInfo != null) {
                    // A missing user id ends the click silently, because that uid is both the
                    // callback's first argument and the GameConfig2 uid.
                    val anchorUid = liveInfo.userId ?: return@let

                    val roomType = liveInfo.roomType
                    // Room type 2 lets leaders and party anchors through; every other type blocks
                    // them.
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
                    if ((userInfo != null) && userInfo.isExoticAnchor() && LifecycleScopes.isExoticAnchorRoom(liveInfo.roomType)) {
                        return@let
                    }

                    // The anchor uid serves both as the callback's first argument and as the
                    // GameConfig2 uid.
                    onGiftFloatAnimClick?.invoke(
                        anchorUid, KeyValue(
                            unscramble("fgfrfait__mtool"), GameConfig2(anchorUid, liveInfo.liveId)))
                }
            }
        }
    }
}
