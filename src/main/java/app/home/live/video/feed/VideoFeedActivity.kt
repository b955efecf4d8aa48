/*
 * Shows a vertically paged video feed whose pages come from a RecoVideoListSource view model,
 * starting from a list and user id passed in the intent. The mutable videoList is handed to the
 * pager adapter, and currentIndex tracks the shown page. Each loaded page is appended, trimmed,
 * and used to move currentIndex back to initialVideo. The adapter is then redrawn, but only when
 * the pager is idle and not laying out. Call-state events go to removeVideos, which drops matching
 * entries, shifts currentIndex and requests the next page. Two delayed tasks run on mainHandler
 * and are cancelled on pause or destroy.
 */
package app.home.live.video.feed

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import app.cache.StringCache
import app.call.state.CallStateEvent
import app.data.UserSession
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.feed3.MediaScanTask
import app.feed3.MultiTask
import app.feed3.VideoPageChangeListener
import app.live.content.VideoPagerAdapter
import app.live.features.ErrorWrapper
import app.live.upload.RecoVideoListSource
import app.pay.PayPageLauncher
import app.storage.KvStore
import app.storage.UiUtils
import app.util3.Logger2
import app.util3.StringCodec
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.video.RecoVideoEntity
import com.opensource.svgaplayer.SVGAImageView
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as g5
@BindEventBus
class VideoFeedActivity : BaseActivity() {
    @JvmField
    var isPlaying: Boolean = false
    /**
     * Set to true when a loaded page could not be pushed to the adapter because the pager was
     * scrolling or laying out.
     */
    @JvmField
    var pendingRefresh: Boolean = false
    lateinit var viewPager: ViewPager2
    lateinit var emptyView: TextView
    lateinit var relLoading: RelativeLayout
    lateinit var svgaImageView: SVGAImageView
    lateinit var adapter: VideoPagerAdapter
    @JvmField
    var hasScrolled: Boolean = false
    /**
     * Kept in step with videoList when entries are trimmed or removed; reset to INITIAL_INDEX once
     * it runs past the end.
     */
    @JvmField
    var currentIndex: Int = INITIAL_INDEX
    /**
     * First entry from the intent list; after each load, currentIndex moves to the entry with the
     * same videoUrl.
     */
    @JvmField
    var initialVideo: RecoVideoEntity? = null
    var videoList = ArrayList<RecoVideoEntity>()
    /**
     * Page number that getData requests; it goes up only after a non-empty page arrives.
     */
    var page = 1
    @JvmField
    var userId = StringCodec.decode("")
    @JvmField
    var isDataLoaded = true
    /**
     * Posted 300 ms after each onResume and removed in onPause.
     */
    val statusTask = MediaScanTask(0)
    val loadingDialog: Dialog by lazy { PayPageLauncher.createLoadingDialog(this) }
    val refreshVideoListViewModel by lazy { ViewModelProvider(this).get(RecoVideoListSource::class.java) }
    /**
     * LazyThreadSafetyMode.NONE is used because the only reads are inside a LiveData observer,
     * which runs on the main thread.
     */
    val recyclerView by lazy(LazyThreadSafetyMode.NONE) {
        rootView.findViewById<RecyclerView>(R.id.iq0)
    }
    /**
     * Posted by scheduleRefresh and removed in onDestroy.
     */
    val refreshTask = MultiTask(this, 0)

    /**
     * The loading dialog stays up until an observer dismisses it; getData is called before the
     * intent list is read, so its result is appended later.
     */
    override fun initPresenter() {
        loadingDialog.show()
        getData()
        val stringExtra = intent.getStringExtra(StringCodec.decode("kiudy_e")) ?: StringCodec.decode("")
        userId = stringExtra
        Logger2.d(StringCodec.decode("ddoAiVlcyogqwvFtneiii-t"), StringBuilder().append(StringCodec.decode("medr=truniCU")).append(userId).toString())
        val serializableExtra = intent.getSerializableExtra(StringCodec.decode("v_iioeltds"))
        // The check covers only the container, so the element cast to RecoVideoEntity is
        // unchecked.
        if (serializableExtra != null && serializableExtra is ArrayList<*>) {
            videoList = serializableExtra as ArrayList<RecoVideoEntity>
            initialVideo = videoList[INITIAL_INDEX]
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.p2_
    }

    override fun onInitViews() {
        emptyView = rootView.findViewById(R.id.jdr)
        viewPager = rootView.findViewById(R.id.jy2)
        relLoading = rootView.findViewById(R.id.jv8)
        svgaImageView = rootView.findViewById(R.id.iwb)
        rootView.findViewById<TextView>(R.id.j_0)
        // A start index past the list makes scrollToPage fall back to the first page.
        val intExtra = intent.getIntExtra(StringCodec.decode("v_xidedione"), 0)
        adapter = VideoPagerAdapter(this).apply { items = videoList }
        viewPager.adapter = adapter
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        scrollToPage(intExtra)
        viewPager.registerOnPageChangeCallback(VideoPageChangeListener(this))
        scheduleRefresh()
    }

    override fun onInitListeners() {
        // When a total arrives, a toast is shown if entries are already loaded; otherwise the
        // screen closes. The dialog is dismissed in both cases.
        refreshVideoListViewModel.total.observe(this) {
            if (videoList.isNotEmpty()) {
                ToastUtils.show(StringCodec.decode("Nrd voiosom ee"))
            } else {
                finish()
            }
            loadingDialog.dismiss()
        }
        refreshVideoListViewModel.videos.observe(this) {
            loadingDialog.dismiss()
            // An empty result leaves page unchanged, so the next getData asks for the same page
            // again.
            if (it.isNullOrEmpty()) {
                UiUtils.setVisibleIfTrue(emptyView, true)
            } else {
                UiUtils.setVisibleIfTrue(emptyView, false)
                isDataLoaded = true
                videoList.addAll(it)
                Logger2.d(StringCodec.decode("ddoAiVlcyogqwvFtneiii-t"), StringBuilder().append(StringCodec.decode("mo.=LidseetsziiV")).append(videoList.size).append(StringCodec.decode(",raCtmPr=eunge")).append(page).toString())
                // Keep the list bounded: drop the oldest 80 entries once it exceeds 100.
                if (videoList.size > 100) {
                    val list = videoList.subList(0, 80)
                    videoList.removeAll(list.toSet())
                    // For example, currentIndex 95 with 105 entries becomes 15 after the trim,
                    // while 30 becomes max(-50, 0) = 0.
                    currentIndex = maxOf(currentIndex - 80, INITIAL_INDEX)
                }
                if (videoList.size == 0) {
                    finish()
                }
                // If no entry matches initialVideo, currentIndex keeps its adjusted value.
                for (i in 0..videoList.size - 1 step 1) {
                    if (initialVideo?.videoUrl == videoList[i].videoUrl) {
                        currentIndex = i
                        break
                    }
                }
                preloadNextVideo(this, currentIndex)
                try {
                    // Defer the adapter update while the pager scrolls or lays out.
                    if (viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE && recyclerView?.isComputingLayout == false) {
                        adapter.items = videoList
                        adapter.notifyDataSetChanged()
                        scrollToPage(currentIndex)
                    } else {
                        pendingRefresh = true
                    }
                } catch (_: Exception) {
                }
                page++
            }
        }
    }

    override fun isNightMode(): Boolean {
        return false
    }

    fun hideLoading() {
        UiUtils.setVisibleIfTrue(relLoading, false)
        svgaImageView.hW()
    }

    /** Shows the loading hint and plays its animation: hideLoading's reverse. */
    fun showLoading() {
        UiUtils.setVisibleIfTrue(relLoading, true)
        svgaImageView.gK()
    }

    /**
     * With isSame, this removes at most the first entry whose URL matches and whose uid equals
     * this activity's userId field, not the parameter. Otherwise it removes every entry that
     * matches either the URL or the given userId.
     */
    fun removeVideos(
        userId: Any?,
        isSame: Boolean,
        videoUrl: String?
    ) {
        val arrayList = ArrayList<RecoVideoEntity>()
        for (videoEntity in videoList) {
            if (isSame) {
                if (videoUrl == videoEntity.videoUrl && this@VideoFeedActivity.userId == videoEntity.uid) {
                    arrayList.add(videoEntity)
                    break
                }
            } else if (videoUrl == videoEntity.videoUrl || userId == videoEntity.uid) {
                arrayList.add(videoEntity)
            }
        }
        Logger2.d(StringCodec.decode("ddoAiVlcyogqwvFtneiii-t"), StringBuilder().append(StringCodec.decode("dett=oelCneu")).append(arrayList.size.toString()).toString())
        if (arrayList.isNotEmpty()) {
            // Only removed entries before currentIndex shift it. For example, at index 3, removing
            // positions 1 and 3 gives 3 - 1 = 2, which is where old position 4 now sits.
            currentIndex -= videoList.take(currentIndex).count { arrayList.contains(it) }
            videoList.removeAll(arrayList.toSet())
        } else {
            currentIndex++
        }
        // When an entry was removed, the next one has shifted into currentIndex; otherwise the
        // index moves to the next page. Past the end, the index falls back to the first page.
        if (currentIndex >= videoList.size) {
            currentIndex = INITIAL_INDEX
        }
        adapter.items = videoList
        adapter.notifyDataSetChanged()
        scrollToPage(currentIndex)
        // page was already advanced by the last non-empty load, so this fetches the following
        // page.
        getData()
    }

    /**
     * Results do not come back from this call; they arrive through the total and videos observers.
     */
    fun getData() {
        if (page < 1) {
            page = 1
        }
        refreshVideoListViewModel.loadVideos(page, UserSession.getSavedUid())
    }

    fun scrollToPage(index: Int) {
        // For example, with 3 items an index of 5 jumps to page 0; jumps are never animated.
        if (adapter.items.size > index) {
            viewPager.setCurrentItem(index, false)
        } else {
            viewPager.setCurrentItem(INITIAL_INDEX, false)
        }
    }

    /**
     * Returns early without posting when the stored flag is true, which defaults to false.
     * Removing before posting keeps at most one refreshTask queued.
     */
    fun scheduleRefresh() {
        val skipRefresh = KvStore.getBooleanOrDefault(StringCodec.decode("hhigawoe_us_odedi_vs"), false)
        Logger2.d(StringCodec.decode("ddoAiVlcyogqwvFtneiii-t"), StringBuilder().append(StringCodec.decode("hoedSdewuhiisaVG=o")).append(skipRefresh).toString())
        if (skipRefresh) {
            return
        }
        mainHandler.removeCallbacks(refreshTask)
        mainHandler.postDelayed(refreshTask, 5000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is added before super.onCreate, and it keeps the screen on while this window is
        // visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacks(refreshTask)
        // Every value in the shared string cache is replaced with the same decoded string.
        val cache = StringCache.cache
        for (entry in cache.entries) {
            cache.put(entry.key, StringCodec.decode("pdaseu"))
        }
    }

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(statusTask)
        // Paired with the true event that onResume posts.
        EventBus.post(ErrorWrapper(4153, false))
    }

    /**
     * Delivered on the main thread. Code 12290 removes the current entry only if its uid equals
     * userId; 12291 removes entries matching the current URL or event.data. Any other code is
     * ignored.
     */
    @g5(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(event: CallStateEvent) {
        val type = event.code
        if (type == 12290) {
            removeVideos(userId, true, videoList[currentIndex].videoUrl)
        } else if (type == 12291) {
            val videoUrl = videoList[currentIndex].videoUrl
            removeVideos(event.data, false, videoUrl)
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.post(ErrorWrapper(4153, true))
        mainHandler.postDelayed(statusTask, 300)
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Only logs the next entry's URL when a next entry exists and its URL is non-empty. For
         * example, size 5 and index 4 gives 5 <= 4, so nothing happens.
         */
        @JvmStatic
        fun preloadNextVideo(activity: VideoFeedActivity, index: Int) {
            val size = activity.videoList.size
            if (index + 1 <= size - 1) {
                val videoUrl = activity.videoList[index + 1].videoUrl
                if (!TextUtils.isEmpty(videoUrl)) {
                    val key = StringCodec.decode("ddoAiVlcyogqwvFtneiii-t")
                    Logger2.d(key, StringBuilder().append(StringCodec.decode("dodrnila,luVwodo=e")).append(videoUrl).toString())
                }
            }
        }
    }
}
