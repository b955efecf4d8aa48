/*
 * Floating banner for a lucky-gift win. updateView binds the winner's name, coins, gift icon and
 * avatar, starts an SVGA background loading from a URL, and decides whether descText shows. The
 * parser is built lazily once per view and reports through ParserCallback, which holds only weak
 * references so a pending parse does not keep a removed banner alive. The debounced click applies
 * the party and exotic-anchor guards before passing the anchor uid and a GameConfig2 to
 * onGiftFloatAnimClick. Detaching from the window clears the animation.
 */
package com.normetra.app.live.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import app.data.UserSession
import app.image.ImageLoader
import app.live.dispatch.ActionDispatchRunnable
import app.live.model4.GameConfig2
import app.live.model4.KeyValue
import app.live.notify2.LuckyGiftCmd
import app.storage.UiUtils
import app.util.LifecycleScopes
import app.util3.setDebouncedClick
import app.util3.unscramble
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.FrameLayoutWrapper
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.net.URL

class GiftWonFloatAnimView constructor(context: Context, attrs: AttributeSet?) : FrameLayoutWrapper(context, attrs) {
    private var svgaView: SVGAImageView? = null
    private var nameText: TextView? = null
    private var countText: TextView? = null
    private var giftIcon: ImageView? = null
    private var avatarImage: ImageView? = null
    private var descText: TextView? = null

    /**
     * Set by updateView; while it is null a click does nothing.
     */
    private var data: LuckyGiftCmd? = null

    /**
     * NONE means no locking, so first access must not race across threads; the application context
     * keeps the parser from holding the hosting context.
     */
    private val parser by lazy(LazyThreadSafetyMode.NONE) { SVGAParser(context.applicationContext) }

    var onGiftFloatAnimClick: ((String, KeyValue) -> Unit)? = null

    init {
        val rootView = InflaterProvider.getInflater(context).inflate(R.layout.mbj, this, true)
        rootView.rootView?.let {
            svgaView = it.findViewById(R.id.l1u)
            nameText = it.findViewById(R.id.jdp)
            countText = it.findViewById(R.id.jix)
            giftIcon = it.findViewById(R.id.kw4)
            avatarImage = it.findViewById(R.id.ivAvatar)
            descText = it.findViewById(R.id.j_j)
        }
        getRootView().setDebouncedClick {
            data?.let { data ->
                val anchorUid = data.anchorUid ?: return@let
                val roomType = data.roomType
                if (roomType != 2) {
                    val leader = UserSession.isPartyLeader()
                    if (leader || UserSession.isPartyAnchor()) {
                        return@let
                    }
                }

                val userInfo = UserSession.getUserInfo2()
                if ((userInfo != null) && userInfo.isExoticAnchor() && LifecycleScopes.isExoticAnchorRoom(data.roomType)) {
                    return@let
                }
                onGiftFloatAnimClick?.invoke(
                    anchorUid, KeyValue(
                        unscramble("fl__tuio_fryagmlfoktc"), GameConfig2(
                        anchorUid,
                        data.liveId
                    )))
            }
        }
    }

    fun updateView(data: LuckyGiftCmd, isMine: Boolean, anchorUid: String?) {
        this.data = data
        // Clears the previous win's animation before new data binds, so a reused banner does not
        // keep showing it while the new file loads.
        svgaView?.clearAnimation()
        val userInfo = data.userInfo
        nameText?.setText(userInfo?.nickname)
        countText?.setText("${data.luckyGiftWonCoins}")

        // The non-null assertions need the layout to contain both views, or updateView throws
        // here.
        ImageLoader.loadImage(context, giftIcon!!, data.giftIconUrl)
        ImageLoader.loadWithOptions(context, avatarImage!!, userInfo?.avatarUrl, default = R.mipmap.mcz)

        val aniUrl = data.backgroundAniUrl
        // Weak references let the parse callback outlive the view without holding it.
        val weakReference = WeakReference<GiftWonFloatAnimView?>(this)
        val svgaRef = WeakReference<SVGAImageView?>(svgaView)
        val parser = parser
        // A missing or malformed aniUrl skips the animation and leaves the rest of the banner as set.
        runCatching { URL(aniUrl) }.getOrNull()?.let { parser.bD(it, ParserCallback(weakReference, svgaRef)) }

        val liveId = data.liveId
        // descText can show only when liveId is non-empty, differs from the passed anchorUid, and
        // the win is not the viewer's own. For example, isMine true always hides it.
        if (!liveId.isNullOrEmpty() && (data.liveId != anchorUid) && !isMine) {
            val properties = UserSession.getUserInfo2()
            val exoticAnchor = properties != null && properties.isExoticAnchor()
            // An exotic anchor facing an exotic-anchor room falls through to the hide below.
            // Otherwise party leaders and party anchors see descText only for room type 2, and
            // everyone else always sees it.
            if (!exoticAnchor || !LifecycleScopes.isExoticAnchorRoom(data.roomType)) {
                val leader = UserSession.isPartyLeader()
                if (leader || UserSession.isPartyAnchor()) {
                    UiUtils.setVisibleIfTrue(descText, data.roomType == 2 || false)
                } else {
                    UiUtils.setVisibleIfTrue(descText, true)
                }
                // Returning here skips the final hide, which runs only when a condition above
                // fails.
                return
            }
        }
        UiUtils.setVisibleIfTrue(descText, false)
    }

    // 移除时清除动画
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops playback once the banner leaves the window, even if a parse finished after it was
        // hidden.
        svgaView?.clearAnimation()
    }

    /**
     * A nested class rather than an inner one, so it holds no implicit reference to the banner,
     * only the two weak references.
     */
    class ParserCallback(
        val viewRef: WeakReference<GiftWonFloatAnimView?>,
        val svgaRef: WeakReference<SVGAImageView?>
    ) : SVGAParser.de {
        /**
         * The result is applied only if the banner and its svgaView still exist, and it is posted
         * to the view's queue rather than applied inside the parser callback.
         */
        override fun y(svgaVideoEntity: SVGAVideoEntity) {
            val weakReference = viewRef.get()
            if (weakReference != null) {
                val svgaImageView = weakReference.svgaView
                if (svgaImageView != null) {
                    svgaImageView.post(ActionDispatchRunnable(7, svgaVideoEntity, this))
                }
            }
        }

        override fun ab(): SVGAParser.de.aB? = null

        /**
         * Parse errors are ignored; the banner stays up without an animation.
         */
        override fun onError() {
        }
    }
}
