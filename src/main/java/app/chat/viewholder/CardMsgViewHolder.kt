/*
 * Renders a card-style chat message whose attachment carries a DetailRecord, and turns taps on its
 * title into room or game navigation plus an analytics event. inflateContentView must run first:
 * it stores the child views in nullable fields and gives the content container an 8dp rounded
 * clip. bindContentView then reads those fields on each bind, and returns early when the
 * attachment or its data is missing. The record's page count and genre set the height, the badge
 * and the type-specific panels. Five color and image fields together decide between computed
 * gradient backgrounds and fixed resource backgrounds.
 */
package app.chat.viewholder

import android.app.Activity
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum

import app.util3.setDebouncedClick
import app.util3.ToastUtils
import app.util.AppUtils
import app.gift.attachment.CallSessionMessage
import app.gift.attachment.DetailRecord
import app.storage.UiUtils
import app.ui2.ViewHelper
import app.image.ImageLoader
import app.data.UserSession
import app.live.audit2.LiveConfig
import app.analytics2.EventBuilder
import app.live.model4.KeyValue
import app.live.model4.GameConfig2
import app.device.AppUtils2
import app.chat.compose.ChatUtils.getJointService
import app.events5.EventBus
import app.live.features.ErrorWrapper
import app.live.audit2.LiveConfig.LiveConfigHelper
import app.ui2.setHeight
import app.logging.AppLogger
import listen.ListenCounter
import com.normetra.app.live.R
import com.normetra.app.live.diagnostics.MessageFilter
import com.normetra.app.live.lib_commons.constants.ChatScreenType
import com.normetra.app.live.lib_commons.model.isUser

/**
 * 卡片消息处理
 */
class CardMsgViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    /**标题*/
    private var titleText:TextView?=null

    /**外层气泡*/
    private var bubbleView:View?=null

    /**封面*/
    private var coverImage:ImageView?=null

    /**类型为2时显示*/
    private var typeTwoView:View?=null

    /**类型为0或1时显示*/
    private var typeOneView:View?=null

    /**摘要文字*/
    private var headlineText:TextView? = null

    /**作者文字*/
    private var subtitleText:TextView? = null

    /**媒体图片，仅渐变样式时显示*/
    private var mediaImage:ImageView? = null

    /**内容区域*/
    private var contentContainer:ViewGroup? = null

    /**super_win 标识*/
    private var badgeImage:ImageView? = null

    /**
     * Converts dp to pixels by multiplying by the display density, e.g. 14dp at density 3.0 gives
     * 42.0. It returns 0 when no context is available, so every size derived from it collapses to
     * zero.
     */
    fun dpToPx(dp: Int): Float {
        context?.let {
            val scale = it.resources.displayMetrics.density
            return (dp.toFloat() * scale)
        }
        return 0F
    }

    /**
     * 绘制信息
     */
    override fun bindContentView() {
        // Both lookups return early when the attachment is not a CallSessionMessage or carries no
        // data, which leaves the views as an earlier bind set them.
        val attachment:CallSessionMessage=  message?.attachment as? CallSessionMessage ?: return
        val content: DetailRecord = attachment.data ?: return
        // The title only shows on incoming messages, so outgoing cards never expose the tap
        // handler below.
        titleText?.let { UiUtils.setGoneIfFalse(it, message.direct == MsgDirectionEnum.In) }
        titleText?.let{
            // The listener captures this bind's content. If the title or the view's context as an
            // Activity is null, the tap does nothing, not even the analytics event.
            it.setDebouncedClick {v->
                val title = content.title
                val activity = v.getContext() as? Activity
                title?.let {titleStr->
                    activity?.let {ac->
                        val chatType = msgAdapter.chatScreenType
                        val isDefaultChat = chatType==ChatScreenType.Default.INSTANCE
                        val type = content.category
                        // Default chat screens branch on whether the title matches the current
                        // user session. A match calls setOptions with a flag for whether the user
                        // properties mark a user. Otherwise enterRoom gets the page count, the
                        // title as a one-item list and the category.
                        if(isDefaultChat){
                            if(AppLogger.matchesName(UserSession, titleStr)){
                                getJointService(LiveConfig::class.java).setOptions(ac, AppUtils.unscramble("s_sramoheor"), UserSession.getUserProperties()?.isUser() == true, 0, 0)
                            }else{
                                LiveConfigHelper.enterRoom(getJointService(LiveConfig::class.java), ac, null, AppUtils.unscramble("s_sramoheor"),
                                    content.pageCount, listOf(titleStr), 0, content.category, null, null, 416)
                            }
                        }else if(chatType is ChatScreenType.LiveDialog){
                            // In a live dialog, a ListenCounter count of 2 or more shows a toast
                            // instead. Below that, the title and category are wrapped into a
                            // GameConfig2 and dispatched, then an ErrorWrapper is posted on the
                            // event bus.
                            if (ListenCounter.count >= 2){
                                ToastUtils.showShortRes(R.string.sbm)
                            }else{
                                val task = GameConfig2(titleStr, type)
                                AppUtils2.dispatchEvent(ac, KeyValue(AppUtils.unscramble("s_sramoheor"), task), false)
                                EventBus.post(ErrorWrapper(4117, null))
                            }
                        }
                        // The event is built and flushed for every chat type, including types that
                        // match neither branch above. A null review, title or category falls back
                        // to an unscrambled default, so no entry receives null.
                        val event = EventBuilder(AppUtils.unscramble("rmdcdeemmion_e"))
                        MessageFilter.putTwoEntries("type", event, AppUtils.unscramble("clcki"), "e_otncneaivt", AppUtils.unscramble("jnni_woo"))
                        MessageFilter.putTwoEntries("rtoepo_ym", event, content.pageCount.toString(), "rgi_dmmoa_oe", content.review ?: AppUtils.unscramble(""))
                        MessageFilter.putTwoEntries("arnuoh_dci", event, content.title ?: AppUtils.unscramble(""), "li_dvei", type ?: AppUtils.unscramble(""))
                        event.flush()
                    }
                }
            }
        }
        coverImage?.let { ImageLoader.loadWithOptions(context, it, content.tag, 8F) }
        headlineText?.setText(content.summary)
        subtitleText?.setText(content.author)
        val pageCountType = content.pageCount
        // Page count 0 or 1 shows the first panel and 2 shows the second; any other value hides
        // both.
        typeOneView?.let { UiUtils.setGoneIfFalse(it, pageCountType == 0 || pageCountType == 1) }
        typeTwoView?.let { UiUtils.setGoneIfFalse(it, pageCountType == 2) }
        val genre = content.genre
        val extraHeight = if("super_win" == genre) dpToPx(14).toInt() else 0
        // Height is 139dp for incoming and 87dp for outgoing cards, plus 14dp for the super_win
        // genre. Each part is truncated to whole pixels separately, e.g. density 2.75 gives 382 +
        // 38 = 420 for an incoming super_win card.
        val defaultTotalHeight = dpToPx(if(message.direct == MsgDirectionEnum.In) 139 else 87).toInt() + extraHeight
        contentContainer?.let { setHeight(defaultTotalHeight, it) }
        badgeImage?.let { UiUtils.setVisibleIfTrue(it,"super_win" == genre) }
        val language = content.language
        val tag = content.coverUrl
        val isbn = content.isbn
        val editor = content.editor
        val mid = content.publisher
        // The gradient style needs language, cover URL, isbn, editor and publisher all non-empty;
        // if any is null or empty, the resource style applies. Both branches write the bubble
        // background and the media image visibility, so whichever runs replaces what an earlier
        // bind set.
        if(!language.isNullOrEmpty() && !tag.isNullOrEmpty() && !isbn.isNullOrEmpty() && !editor.isNullOrEmpty() && !mid.isNullOrEmpty()){
            bubbleView?.let {
                // 气泡渐变背景
                val outerRadius = dpToPx(8) // 外边角大小
                val outerRadii =  floatArrayOf(
                    outerRadius, outerRadius, // 左上角
                    outerRadius, outerRadius, // 右上角
                    outerRadius, outerRadius, // 右下角
                    outerRadius, outerRadius  // 左下角
                )
                val roundRectShape = RoundRectShape(outerRadii, null, null) // 第二、三个参数为空

                val drawable = ShapeDrawable(roundRectShape)
                // 设置渐变色（双色插值）
                val shader = LinearGradient(
                    0f, 0f,               // 渐变起点 (x0, y0)
                    0f, defaultTotalHeight.toFloat(),          // 渐变终点 (y1)
                    intArrayOf(
                        parseColorSafe(language),      // 起始颜色
                        parseColorSafe(tag)    // 结束颜色
                    ),
                    floatArrayOf(0f, 0.6f),   // 两个颜色的位置
                    Shader.TileMode.CLAMP
                )
                drawable.paint.shader = shader
                it.background = drawable
                // The bubble gets the same total height as the content container, which keeps the
                // gradient end aligned with the bubble's bottom edge.
                setHeight(defaultTotalHeight,it)
            }
            mediaImage?.let {
                UiUtils.setGoneIfFalse(it,true)
                if(message.direct == MsgDirectionEnum.In){
                    // Incoming cards get a 74dp media image and outgoing ones 52dp, matching their
                    // taller and shorter card heights.
                    ViewHelper.setSize(it, dpToPx(74).toInt(), dpToPx(74).toInt())
                }else {
                    ViewHelper.setSize(it, dpToPx(52).toInt(), dpToPx(52).toInt())
                }
                // The publisher field is used as the image source here.
                ImageLoader.loadImage(context, it, content.publisher)
            }
            titleText?.let {
                // 标题渐变背景
                val radius = dpToPx(26)
                val isLtr = titleText?.layoutDirection == View.LAYOUT_DIRECTION_LTR
                // 根据布局方向决定渐变方向
                val orientation = if (isLtr) {
                    GradientDrawable.Orientation.LEFT_RIGHT // 从左→右 LTR
                } else {
                    GradientDrawable.Orientation.RIGHT_LEFT // 从右→左 RTL
                }
                val colors = intArrayOf(parseColorSafe(isbn), parseColorSafe(editor))
                it.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadii = floatArrayOf(
                        radius, radius,  // top-left
                        radius, radius,  // top-right
                        radius, radius,  // bottom-right
                        radius, radius   // bottom-left
                    )
                    // setColors with two colors and the chosen orientation gives a linear
                    // two-color fill within the 26dp rounded corners.
                    setColors(colors)
                    this.orientation = orientation
                }
            }
        }else{
            // In the resource style, the bubble image depends on the direction, the media image is
            // hidden and the title gets a fixed background.
            bubbleView?.let { setHeight(defaultTotalHeight,it) }
            bubbleView?.let { it.setBackgroundResource(if(message.direct == MsgDirectionEnum.In)R.mipmap.mme else R.mipmap.mmd) }
            mediaImage?.let { UiUtils.setGoneIfFalse(it,false)}
            titleText?.let { it.setBackgroundResource(R.drawable.hqn)}
        }
    }

    /**
     * The ids looked up in inflateContentView are expected in this layout; any that are missing
     * leave their field null, and the matching binding steps are skipped.
     */
    override fun getContentResId(): Int {
        return R.layout.m3h
    }

    /**
     * 初始化子类控件
     */
    override fun inflateContentView() {
        titleText = findViewById(R.id.k4q)
        bubbleView = findViewById(R.id.juo)
        coverImage = findViewById(R.id.k1t)
        typeTwoView = findViewById(R.id.iek)
        typeOneView = findViewById(R.id.iei)
        headlineText = findViewById(R.id.je0)
        subtitleText = findViewById(R.id.je1)
        mediaImage = findViewById(R.id.kvz)
        badgeImage = findViewById(R.id.iv9)
        contentContainer = findViewById(R.id.ii8)  // 对应 XML 中的 id

        // 启用 container 的圆角裁剪
        contentContainer?.clipToOutline = true
        // 设置圆角（8dp）
        contentContainer?.apply {
            // The outline is built from the view's width and height when it is requested, so the
            // 8dp rounded clip tracks the container's current size.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    view ?: return
                    outline ?: return
                    outline.setRoundRect(0, 0, view.width, view.height, dpToPx(8))
                }
            }
        }
    }

    companion object {
        /**
         * 安全解析颜色，解析失败时返回白色
         */
        private fun parseColorSafe(colorString: String): Int {
            // Color.parseColor throws IllegalArgumentException on unrecognized strings;
            // runCatching turns that into white, so one bad color field does not stop the bind.
            return runCatching { Color.parseColor(colorString) }.getOrDefault(Color.WHITE)
        }
    }
}
