package app.live.room4

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chatroom3.MusicInfoDao
import app.live.rtc.RtcManager
import app.live.adapter.MusicAdapter
import com.normetra.app.live.pusher.cmm_interface.ILivePusher
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.database.DatingDataBase
import com.normetra.app.live.lib_commons.model.MusicInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.presenter.BaseRoomPresenter

/**
 * The room's background music: the stored track list (musicDao), played into the stream through
 * RtcManager's audio mixing. The panel view (R.layout.live_music_panel) is added to the room's
 * view, hidden until shown.
 */
class LiveMusicPanel(view: View, owner: LifecycleOwner) : BaseRoomPresenter(view, owner, false) {

    @JvmField
    var rootView: View? = null

    /** The play/pause button. */
    @JvmField
    var controlView: ImageView? = null

    private var emptyView: View? = null

    /** Shows how many tracks are picked in the list's edit mode (MusicAdapter's type 3). */
    private var countText: TextView? = null

    /** The track that the mixer was last started with. */
    private var playing: MusicInfo? = null

    @JvmField
    var musicDao: MusicInfoDao? = DatingDataBase.getInstance()?.getMusicInfoDao()

    @JvmField
    var isLoading = false

    /** The room's pusher as last looked up; RtcEventAdapter refreshes it on each stream message. */
    @JvmField
    var livePusher: ILivePusher? = null

    /** The last number given to a loaded track; numbering goes on across loads. */
    @JvmField
    var musicNumber = 0

    val adapter: MusicAdapter by lazy { MusicPlayerFactory(this).invoke() as MusicAdapter }

    /**
     * The panel's view as its controls see it: dimmed to [dimAlpha] while the list has no track, and
     * then the play, pause and seek controls do nothing (ReportPauseLambda, PlaybackSeekListener).
     */
    val overlayView: View?
        get() = rootView

    val dimAlpha = 0.5f

    /** The permission that reading the device's audio files needs. */
    val tagName: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
        else Manifest.permission.READ_EXTERNAL_STORAGE

    override fun bindView(rootView: View) {
        val panel = LayoutInflater.from(rootView.context)
            .inflate(R.layout.live_music_panel, rootView as? ViewGroup, false)
        (rootView as? ViewGroup)?.addView(panel)
        this.rootView = panel
        emptyView = panel.findViewById(R.id.music_panel_empty)
        countText = panel.findViewById(R.id.music_panel_count)
        controlView = panel.findViewById<ImageView>(R.id.music_panel_play).apply {
            setOnClickListener { handleButtonClick(this@LiveMusicPanel) }
        }
        panel.findViewById<RecyclerView>(R.id.music_panel_list).apply {
            layoutManager = LinearLayoutManager(rootView.context)
            adapter = this@LiveMusicPanel.adapter
        }
        isLoading = true
        host.lifecycleScope.launch(Dispatchers.IO,
            block = MusicLoadCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    // The music list does not depend on the room's info.
    override fun onRoomInfo(info: LiveRoomInfo) {
    }

    fun setMusicList(list: List<MusicInfo>?, isEditMode: Boolean) {
        adapter.setMusicList(list.orEmpty().toMutableList(), isEditMode)
        updateEmptyView()
    }

    fun setListEmpty(empty: Boolean) {
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        rootView?.alpha = if (empty) dimAlpha else 1f
    }

    fun updateEmptyView() = setListEmpty(adapter.musicList.isEmpty())

    /** Starts info from its saved position, at its own volume, in place of the current track. */
    fun playMusic(info: MusicInfo) {
        val path = info.path ?: return
        val previous = playing
        if (previous != null && previous !== info) previous.reset()
        playing = info
        RtcManager.startAudioMixing(path, false, false, 1, info.curPosition)
        RtcManager.adjustAudioMixingVolume(info.curVolume)
        info.isPlaying = true
    }

    /** The mixing volume from the panel's slider (PlaybackSeekListener), kept as the current track's own volume. */
    fun updateMixingVolume(volume: Int) {
        RtcManager.adjustAudioMixingVolume(volume)
        playing?.curVolume = volume
    }

    fun pauseMusic() {
        RtcManager.pauseAudioMixing()
        playing?.isPlaying = false
    }

    /**
     * MusicEventHandler hands it MusicAdapter's type 3, whose value is the number of tracks picked
     * in edit mode (getTempSelectedMusic().size); it shows that number.
     */
    fun adjustMixingVolume(count: Int) {
        countText?.text = count.toString()
    }

    companion object {
        /**
         * With no track started, the list's selection moves to its first track, which the
         * adapter hands back as type 1 to play; else the current track pauses or resumes.
         */
        @JvmStatic
        fun handleButtonClick(panel: LiveMusicPanel) {
            val current = panel.playing
            when {
                current == null -> panel.adapter.moveSelection(true)
                current.isPlaying -> panel.pauseMusic()
                else -> {
                    RtcManager.resumeAudioMixing()
                    current.isPlaying = true
                }
            }
            panel.showPlayState()
        }

        /**
         * The mixing state from the RTC engine: 710 playing; 711, 713 and 714 paused, stopped or
         * failed; 723 the track has ended, so the list's selection moves to the next track (the
         * last wraps to the first), which the adapter hands back to play.
         */
        @JvmStatic
        fun onPlayerStateChanged(panel: LiveMusicPanel, state: Int) {
            val current = panel.playing ?: return
            when (state) {
                710 -> current.isPlaying = true
                711, 713, 714 -> current.isPlaying = false
                723 -> {
                    current.isPlaying = false
                    current.reset()
                    panel.adapter.moveSelection(true)
                }
            }
            panel.showPlayState()
        }
    }

    private fun showPlayState() {
        controlView?.setImageResource(
            if (playing?.isPlaying == true) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
    }
}
