package app.live.gift

import adv.ListAppender
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.coroutineScope
import app.analytics2.EventBuilder
import app.diagnostics.LogConfig2
import app.events4.EventReporter
import app.live.content.RankItem
import app.log.Logs
import app.util3.Logger2 as Logger
import app.util3.StringDecoder
import com.bumptech.glide.load.engine.GlideException
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Glide 加载监听器实现
 */
class GlideImageLoadListener(
    private val urls: List<String>,
    private val index: Int,
    private val fragment: MeetMatchFragment
) : dzM.eN_2<Bitmap> {
    /**
     * Stores the bitmap under a one-based key, so index 0 is cached as the decoded prefix followed
     * by "1".
     */
    override fun ab(resource: Bitmap, model: Any?, dataSource: dfl.aB?, isFirstResource: Boolean): Boolean {
        fragment.imageCache.bitmaps[StringDecoder.decode("igm") + (index + 1)] = resource
        return true
    }

    /**
     * On failure nothing is cached for this index; the failed URL is logged and tracked instead.
     */
    override fun y(e: GlideException?, model: Any?, target: dv3.kO<Bitmap>?, isFirstResource: Boolean) {
        Logger.d(StringDecoder.decode("MarnMaehtFtemecgt"), StringDecoder.decode("li  de:mi lgaoaa f") + urls[index])
        val event = EventBuilder(StringDecoder.decode("mm_eussame_ec_teieuattshtqra_gt"))
        event.put(ListAppender.putEventAndGetKey("fail", event, StringDecoder.decode("i_etme_sqaesrutstgua"), "i_alrmeug"), urls[index])
        Logs.Defaults.flush(event, false, 3)
    }
}

/**
 * Click listener wrapping debounce and analytics for the match call action.
 */
class MeetMatchClickDebounceListener(
    private val view: SVGAImageView,
    private val fragment: MeetMatchFragment
) : View.OnClickListener {
    /**
     * Clicks stay disabled for 600 ms so rapid taps cannot launch several start coroutines. A
     * delayed post on the same view turns them back on.
     */
    override fun onClick(v: View?) {
        view.isClickable = false
        EventReporter.reportActionEvent(
            StringDecoder.decode("m_cthtab"),
            fragment.tipName
        )
        LogConfig2.setIds(StringDecoder.decode("mmet_tahec"), null, 2)
        fragment.lifecycle.coroutineScope.launch(block = LiveStartCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
        view.postDelayed({ view.isClickable = true }, 600L)
    }
}

/**
 * Creates the fragment's RankItem adapter on first use.
 */
object RankItemFactory : () -> RankItem {
    /**
     * Every call builds a new RankItem, so one instance is made each time the factory runs.
     */
    override fun invoke(): RankItem = RankItem()
}
