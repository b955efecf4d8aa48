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
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import android.widget.TextView
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.filter.BaseFragment
import app.upload2.ChildFragmentHelper
import app.util3.AppUtils
import com.bumptech.glide.Glide
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.MeetMatchData
import com.normetra.app.live.lib_commons.model.pay.EventScene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Glide 加载监听器实现
 */
class GlideImageLoadListener(
    private val urls: List<String>,
    private val index: Int,
    private val fragment: MeetMatchFragment
) : RequestListener<Bitmap> {
    /**
     * Stores the bitmap under a one-based key, so index 0 is cached as the decoded prefix followed
     * by "1".
     */
    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        fragment.imageCache.bitmaps[StringDecoder.decode("igm") + (index + 1)] = resource
        return true
    }

    /**
     * On failure nothing is cached for this index; the failed URL is logged and tracked instead.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        Logger.d(StringDecoder.decode("MarnMaehtFtemecgt"), StringDecoder.decode("li  de:mi lgaoaa f") + urls[index])
        val event = EventBuilder(StringDecoder.decode("mm_eussame_ec_teieuattshtqra_gt"))
        event.put(ListAppender.putEventAndGetKey("fail", event, StringDecoder.decode("i_etme_sqaesrutstgua"), "i_alrmeug"), urls[index])
        Logs.Defaults.flush(event, false, 3)
        return false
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

/**
 * The match page: the child that LiveTabFragment and RandomMatchListFragment hold under
 * ChildFragmentHelper.FRAGMENT_TAG and that ExperienceCallActivity hosts. It shows the tags to pick
 * from (RankItem), the picked tag's description and the call price, and the match button (an SVGA
 * view guarded by MeetMatchClickDebounceListener). The picked tag's avatars are loaded into
 * imageCache under "img"-style keys for the match animation.
 */
class MeetMatchFragment : BaseFragment() {

    companion object {
        /** Read by LiveStartCoroutine only as a companion access. */
        @JvmField
        val AD_INDEX = 0

        /** Whether a match page is shown (showPanel sets it, hidePanel clears it). */
        @JvmField
        var isShown = false
    }

    /** How the last data load ended (MeetMatchDataHandler). */
    enum class ScaleMode { Success }

    /** Set to Fail when a match attempt fails (FailureCallback). */
    enum class MatchState { Fail }

    /** The avatars of the picked tag, by one-based key (GlideImageLoadListener fills it). */
    class ImageCache {
        val bitmaps: MutableMap<String, Bitmap> = HashMap()
    }

    val imageCache = ImageCache()

    /** The match animation's replaced layers (SvgaCallback): the avatars that imageCache holds, under the same keys. */
    val displayConfig: SVGADynamicEntity
        get() = SVGADynamicEntity().also { it.bitmaps.putAll(imageCache.bitmaps) }

    /** The picked tag's name, reported with the match click. */
    var tipName: String = ""

    var matchData: MeetMatchData? = null

    var scaleMode: ScaleMode? = null

    var matchState: MatchState? = null

    /** True once the page has been shown ready (LiveStartCoroutine). */
    var ready = false

    var tvPrice: TextView? = null

    private var tvDesc: TextView? = null

    /** The tag list's adapter, made on first use. */
    val adapterLazy = lazy(RankItemFactory)

    private var startJob: Job? = null

    /** The match button's animation view, looked up on first use (the SVGA coroutines stop and pause it). */
    @JvmField
    val svgaView: Lazy<SVGAImageView?> = lazy { rootView?.findViewById<SVGAImageView>(R.id.meet_match_button) }

    /** The scene the host passed in the arguments. */
    val eventScene: EventScene?
        get() = arguments?.getSerializable(AppUtils.unscramble("peSycean")) as? EventScene

    override fun getLayoutId(): Int = R.layout.fragment_meet_match

    override fun initView() {
        val root = rootView ?: return
        tvPrice = root.findViewById(R.id.meet_match_price)
        tvDesc = root.findViewById(R.id.meet_match_desc)
        root.findViewById<RecyclerView>(R.id.meet_match_tags).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterLazy.value
        }
        val button = root.findViewById<SVGAImageView>(R.id.meet_match_button)
        button.setOnClickListener(MeetMatchClickDebounceListener(button, this))
    }

    /** Loads each avatar as a bitmap into imageCache, in place of the last tag's. */
    fun updateAvatars(avatars: List<String>?) {
        imageCache.bitmaps.clear()
        val urls = avatars ?: return
        urls.forEachIndexed { index, url ->
            Glide.with(this).asBitmap().load(url).listener(GlideImageLoadListener(urls, index, this)).submit()
        }
    }

    fun updateDescription(desc: String) {
        tvDesc?.text = desc
    }

    /** Suspends until the page is resumed; true when its view is then on screen. */
    suspend fun waitForReady(): Boolean = lifecycle.withResumed { view != null && !isHidden }

    /** Shows the page and marks it ready (and the host's match child shown) once it is resumed. */
    fun showPanel() {
        rootView?.visibility = View.VISIBLE
        isShown = true
        startJob?.cancel()
        startJob = lifecycle.coroutineScope.launch(block = LiveStartCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Stops the pending start; the page is no longer the one shown. */
    fun cancelJobs() {
        startJob?.cancel()
        startJob = null
        ready = false
        ChildFragmentHelper.childShown = false
    }

    fun hidePanel() {
        cancelJobs()
        rootView?.visibility = View.GONE
        isShown = false
    }
}
