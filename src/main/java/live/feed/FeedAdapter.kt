/*
 * Describes one feed card that the TypedTransition base shows for five seconds. createTyped
 * inflates the layout into a FeedViewHolder, createLayoutParams makes it full width with margins,
 * and animateView fills the views from the FeedItem. The same resumeCallback handed to animateView
 * runs both on a click of the live icon and as the end action of the root's touch listener, which
 * also reports to onItemClick.
 */
package live.feed

import android.content.Context
import android.view.ViewGroup
import animation.ResumeCallback
import animation.TypedTransition
import app.image.ImageLoader
import app.layout.ItemTouchListener
import app.live.signin.EmitFollowEventAction
import app.storage.UiUtils
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class FeedAdapter(
    val topMargin: Int,
    val item: FeedViewHolder.FeedItem,
    val onItemClick: EmitFollowEventAction
) : TypedTransition<FeedViewHolder>() {

    override val displayDuration: Duration = 5.seconds

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // The top margin is 8dp plus the caller's topMargin, already in pixels; if
            // dpToPxInt(8) yields 16, a topMargin of 40 gives 56. Each side margin is 12dp.
            topMargin = UiUtils.dpToPxInt(8) + this@FeedAdapter.topMargin
            marginStart = UiUtils.dpToPxInt(12)
            marginEnd = UiUtils.dpToPxInt(12)
        }
    }

    override fun animateView(
        view: FeedViewHolder,
        resumeCallback: ResumeCallback
    ) {
        // FeedItem fields map to views as the code below shows, not by name: title goes to
        // nameView and coverUrl to titleView. subtitle, statusText and roomName are loaded as
        // image URLs, and avatarUrl becomes the confirm view's text.
        fun bindTitle(text: String) {
            view.nameView.text = text
        }

        fun bindSubtitle(text: String) {
            view.titleView.text = text
        }

        fun bindLevel(level: Int) {
            view.tagView.text = level.toString()
        }

        // 绑定数据
        (view as FeedViewHolder).let {
            // 所有图片都使用头像View的Context加载
            val context = it.avatarView.context
            ImageLoader.loadWithOptions(
                context = context,
                url = item.subtitle,
                target = it.avatarView
            )
            ImageLoader.loadImageDefaults(
                context = context,
                url = item.statusText,
                target = it.coverView
            )
            ImageLoader.loadImageDefaults(
                context = context,
                url = item.roomName,
                target = it.iconView
            )

            // Any badgeUrl other than "M", including null, selects R.drawable.gbu; only exactly
            // "M" selects R.drawable.gbo.
            val badgeRes = if (item.badgeUrl != "M")  R.drawable.gbu else R.drawable.gbo
            it.tagView.setBackgroundResource(badgeRes)
            bindLevel(item.level)

            ViewClicks.onClick(view.liveIconView, ItemClickAction(resumeCallback))

            bindTitle(item.title)
            bindSubtitle(item.coverUrl)
            view.confirmView.text = item.avatarUrl

            view.rootView.setOnTouchListener(
                ItemTouchListener(
                    endAction = resumeCallback,
                    callback = onItemClick
                )
            )
        }
    }

    // 创建ViewHolder
    override fun createTyped(context: Context): FeedViewHolder {
        // With a null parent, the root's XML layout attributes are not applied; the card's params
        // come from createLayoutParams instead.
        val view = InflaterProvider.from(context).inflate(R.layout.m5x, null, false)
        return FeedViewHolder(view)
    }

}
