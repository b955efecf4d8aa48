package app.live.content

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.diagnostics.RankType
import app.image.ImageLoader
import app.live.upload.RecoVideoSource
import app.player2.PlayerApi
import app.player2.PlayerCallback
import app.player2.PlayerController
import app.ui2.ViewHelper
import app.codec.StringCodec
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.video.RecoVideoEntity
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The pages of the video tab's ViewPager2: one full-screen video a page. It holds the entities its
 * fragment hands it and one player shared by all pages; VideoPageChangeListener moves that player
 * to the selected page through PlayVideoCoroutine, and the fragment pauses and resumes it as the
 * tab hides and shows.
 */
class VideoFeedAdapter(
    @JvmField val context: Context,
    val tabType: RankType,
    val source: RecoVideoSource,
) : RecyclerView.Adapter<VideoFeedAdapter.VideoHolder>() {

    @JvmField
    val entities = ArrayList<RecoVideoEntity>()

    var sourceInfo: StringCodec? = null

    /** The page whose video the player plays; -1 before the first page is selected. */
    @JvmField
    var currentPosition = -1

    /** Set when a page was selected while playing was not allowed, so resumePlayback starts it. */
    @JvmField
    var isPendingPlay = false

    /** True while the player has a video started on currentPosition. */
    @JvmField
    val ps = AtomicBoolean(false)

    @JvmField
    var playTask: Job? = null

    /** While set, the social part of each page (avatar and name) stays hidden. */
    @JvmField
    var isInPreview = false

    /** The fragment clears this while its tab is hidden; nothing plays then. */
    var playEnabled = true

    val handler = Handler(Looper.getMainLooper())

    val player: PlayerController by lazy {
        PlayerController().also { it.init(context.applicationContext as Application, true) }
    }

    private var currentCallback: PlayerCallback? = null

    fun videoPlayer(): PlayerApi = player

    /** Starts the video of [entity] on the page's [playerView], from the start and looping. */
    fun play(playerView: com.google.android.exoplayer2.ui.StyledPlayerView, entity: RecoVideoEntity, callback: PlayerCallback?) {
        val url = entity.hls ?: entity.videoUrl ?: return
        if (!playEnabled) {
            isPendingPlay = true
            return
        }
        // One page's callback at a time: the previous page's bar stops following the player.
        currentCallback?.let { player.removeListener(it) }
        currentCallback = callback
        callback?.let { player.addListener(it) }
        player.setView(playerView, false)
        player.play(url, true)
        entity.playState.isPlaying = true
        ps.set(true)
        isPendingPlay = false
    }

    fun resumePlayback() {
        if (!playEnabled) return
        if (ps.get()) {
            player.resume()
            return
        }
        // A page selected while playing was off is started now, through its page-change path.
        if (isPendingPlay && currentPosition in entities.indices) notifyItemChanged(currentPosition)
    }

    fun pausePlayback() {
        if (ps.get()) player.pause()
        entities.getOrNull(currentPosition)?.playState?.isPlaying = false
    }

    override fun getItemCount(): Int = entities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder =
        VideoHolder(LayoutInflater.from(parent.context).inflate(R.layout.video_feed_item, parent, false))

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        val entity = entities[position]
        ImageLoader.loadImage(context, holder.cover, entity.coverUrl)
        ViewHelper.show(holder.cover)
        ViewHelper.show(holder.playIcon)
        holder.progress.progress = 0
        ImageLoader.loadImage(context, holder.avatar, entity.avatarUrl)
        holder.name.text = entity.nickname
        val social = if (isInPreview) View.GONE else View.VISIBLE
        holder.avatar.visibility = social
        holder.name.visibility = social
        holder.progress.tag = ProgressCallback(holder)
        if (position == currentPosition && isPendingPlay && playEnabled) {
            holder.itemView.post { play(holder.playerView, entity, holder.progress.tag as PlayerCallback) }
        }
    }

    class VideoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val playerView: com.google.android.exoplayer2.ui.StyledPlayerView = view.findViewById(R.id.ijp)
        val cover: ImageView = view.findViewById(R.id.i6d)
        val playIcon: ImageView = view.findViewById(R.id.i4p)
        val progress: ProgressBar = view.findViewById(R.id.juk)
        val avatar: ImageView = view.findViewById(R.id.video_feed_avatar)
        val name: TextView = view.findViewById(R.id.video_feed_name)
    }

    /** Moves the page's progress bar with the playback, and hides the cover at the first frame. */
    class ProgressCallback(private val holder: VideoHolder) : PlayerCallback {
        override fun onRenderedFirstFrame() {
            ViewHelper.hide(holder.cover)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) ViewHelper.hide(holder.playIcon) else ViewHelper.show(holder.playIcon)
        }

        override fun onPositionChanged(position: Long, duration: Long) {
            if (duration > 0) holder.progress.progress = (position * 100 / duration).toInt()
        }
    }
}
