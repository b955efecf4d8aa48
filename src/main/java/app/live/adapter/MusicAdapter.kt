/*
 * Shows a music list as rows in two modes: in play mode a tap plays a track, or stops the one
 * already selected, and in edit mode a tap toggles that row's tempSelect flag. Every selection
 * change goes out through onSelectionChanged with a type code: 1 play, 2 stop, 3 edit count, 4
 * delete. The shared selectedMusic and isPlaying fields decide how bindItem draws each row.
 * setMusicList fills the list before rows bind, moveSelection steps the selection through the
 * list, and a long press removes a row once the user confirms.
 */
package app.live.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.base.BaseItemAdapter
import app.chat.compose.ChatUtils
import app.events4.EventReporter
import app.live.audit2.GiftBatchChecker
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ViewClicks
import app.data.UserSession
import app.live.ui3.DismissDialogOnClick
import app.live.ui3.DismissCallbackAction
import app.storage.ActivityUtils
import app.util3.DialogFactory
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.MusicInfo
import com.normetra.lib.images.InflaterProvider

/**
 * positionProvider is read on every play-mode tap and sent as the last argument of the reported
 * event.
 */
class MusicAdapter(
    activity: FragmentActivity,
    private val positionProvider: () -> Int,
    private val onSelectionChanged: (type: Int, music: MusicInfo?, index: Int) -> Unit
) : BaseItemAdapter(activity) {

    private val context: Context = activity

    /**
     * When true, rows show check icons driven by tempSelect, and taps toggle that flag instead of
     * playing; setMusicList sets it.
     */
    @JvmField
    var editMode = false

    @JvmField
    var selectedMusic: MusicInfo? = null
    /**
     * Becomes true when a track is chosen to play and false when the selected track is tapped
     * again; bindItem uses it to run or pause the selected row's animation.
     */
    private var isPlaying = false
    val musicList = ArrayList<MusicInfo>()
    /**
     * Fixed value sent as the source argument of the click event report.
     */
    private val source = AppUtils.unscramble("anideeuc")
    private val playingPosition = -1
    private val musicChecker = ChatUtils.getJointService(GiftBatchChecker::class.java)

    /** Whether the registry's GiftBatchChecker takes the user's uid as valid ("1") or not ("0"); the music panel's reports send it. */
    val sourceFlag: String get() {
        val uid = UserSession.getSavedUid()
        return AppUtils.unscramble(if (musicChecker.isGiftValid(uid)) "1" else "0")
    }

    /**
     * Tracks whose select flag is set; in edit mode moveSelection walks this list.
     */
    fun getSelectedMusic(): List<MusicInfo> = musicList.filter { it.select }

    /**
     * Copies the tempSelect rows into a new ArrayList, so callers can keep or change the result
     * without touching musicList; its size is the count reported with type 3.
     */
    fun getTempSelectedMusic(): ArrayList<MusicInfo> = ArrayList(musicList.filter { it.tempSelect })

    companion object {
        @JvmStatic
        fun getMusicAt(index: Int, list: List<MusicInfo>?): MusicInfo? {
            return when {
                list.isNullOrEmpty() -> null
                list.size > index -> list[index]
                else -> list[0]
            }
        }
    }

    /**
     * Matches the selected track by commonInfo rather than by ==, so an equal track held in
     * another list still counts; returns -1 when nothing is selected or the track is absent.
     */
    private fun indexOfSelected(list: List<MusicInfo>): Int {
        if (selectedMusic == null) return -1
        for (i in list.indices) {
            if (selectedMusic?.commonInfo(list[i]) == true) return i
        }
        return -1
    }

    /**
     * Edit mode steps only through tracks with select set, while play mode steps through the whole
     * list.
     */
    fun moveSelection(moveForward: Boolean) {
        if (editMode) {
            moveSelectionFrom(getSelectedMusic(), moveForward)
        } else {
            moveSelectionFrom(musicList, moveForward)
        }
    }

    private fun moveSelectionFrom(list: List<MusicInfo>, moveForward: Boolean) {
        val currentIndex = indexOfSelected(list)
        // With nothing selected currentIndex is -1, so forward yields 0, and backward yields -2,
        // which the wrap below turns into the last index.
        var targetIndex = if (moveForward) currentIndex + 1 else currentIndex - 1

        // Wraps around: stepping back from 0 in a list of 4 lands on 3, and stepping forward from
        // 3 lands on 0.
        if (list.isNotEmpty()) {
            if (targetIndex < 0) {
                targetIndex = list.size - 1
            } else if (targetIndex >= list.size) {
                targetIndex = 0
            }
        }

        val targetMusic = getMusicAt(targetIndex, list)
        if (targetMusic != null) {
            // Passes true so the target is always played, even when it is already the selected
            // track.
            selectMusic(targetMusic, true)
        }
    }

    /**
     * The isPlaying parameter only chooses the stop branch; the field with the same name is set
     * separately below.
     */
    fun selectMusic(music: MusicInfo?, isPlaying: Boolean) {
        Logger2.d(AppUtils.unscramble("MAecraisdtup"), AppUtils.unscramble("pnyai lg") + selectedMusic?.name)
        // Tapping the selected track with isPlaying false stops it: the callback gets type 2, only
        // that row is redrawn, and selectedMusic is kept.
        if (music == selectedMusic && !isPlaying) {
            Logger2.d(AppUtils.unscramble("MAecraisdtup"), AppUtils.unscramble("cniocmmm sou"))
            onSelectionChanged(2, null, 0)
            this.isPlaying = false
            notifyItemChanged(indexOfSelected(musicList))
            return
        }
        // Any other call makes music the playing selection and redraws all rows, since both the
        // old and the new selected rows change their look.
        this.isPlaying = true
        selectedMusic = music
        onSelectionChanged(1, music, 0)
        notifyDataSetChanged()
    }

    fun setMusicList(list: MutableList<MusicInfo>, isEditMode: Boolean) {
        editMode = isEditMode
        // sortedWith returns a new list, so the caller's list stays unchanged while musicList is
        // replaced wholesale.
        val query = list.sortedWith(MusicNumberComparator<MusicInfo>())
        musicList.clear()
        musicList.addAll(query)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return musicList.size
    }

    override fun getLayoutId(): Int {
        return R.layout.m37
    }

    override fun bindItem(holder: ItemViewHolder, position: Int) {
        val view = holder.itemView
        val clickRoot = BaseItemAdapter.ViewFinder.find<View>(R.id.kcz, view)
        val musicName = BaseItemAdapter.ViewFinder.find(R.id.j6y, view) as TextView
        val positionText = BaseItemAdapter.ViewFinder.find(R.id.jba, view) as TextView
        val checkIcon = BaseItemAdapter.ViewFinder.find(R.id.i2a, view) as ImageView
        val playingIndicator = BaseItemAdapter.ViewFinder.find(R.id.ijj, view) as LottieAnimationView

        // The click listeners are set only once in initItemView, so the current position is stored
        // in the tag and read back on each tap.
        clickRoot.setTag(position)

        val musicItem = musicList[position]
        musicName.text = musicItem.name ?: AppUtils.unscramble("")
        // All three markers are hidden first because a recycled view may still show another row's
        // state.
        positionText.visibility = View.GONE
        checkIcon.visibility = View.GONE
        playingIndicator.visibility = View.GONE

        if (editMode) {
            checkIcon.visibility = View.VISIBLE
            checkIcon.setImageResource(if (musicItem.tempSelect) R.mipmap.mzk else R.mipmap.mzq)
            musicName.setTextColor(AppResources.getColorInt(R.color.dpv))
        } else {
            // The selected row shows the animation in place of its number, and other rows show a
            // 1-based number, so position 0 reads 1.
            if (selectedMusic?.commonInfo(musicItem) == true) {
                playingIndicator.visibility = View.VISIBLE
                musicName.setTextColor(AppResources.getColorInt(R.color.cn7))
                if (isPlaying) {
                    playingIndicator.playAnimation()
                } else {
                    playingIndicator.pauseAnimation()
                }
            } else {
                positionText.visibility = View.VISIBLE
                positionText.text = (position + 1).toString()
                musicName.setTextColor(AppResources.getColorInt(R.color.dpv))
            }
        }
    }

    override fun initItemView(itemView: View) {
        val clickRoot = itemView.findViewById<View>(R.id.kcz)
        clickRoot.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The view is disabled and re-enabled 600 ms later, so quick repeat taps are
                // dropped.
                v.setClickable(false)
                val index = v.getTag() as Int
                // Skips a stale tag left after rows were removed.
                if (musicList.size > index) {
                    val clickedMusic = musicList[index]
                    if (editMode) {
                        clickedMusic.tempSelect = !clickedMusic.tempSelect
                        notifyItemChanged(index)
                        // Reports type 3, with the count of tempSelect rows in the index slot.
                        onSelectionChanged(3, null, getTempSelectedMusic().size)
                    } else {
                        // The event name depends on whether a track is playing at the moment of
                        // the tap, which is read before selectMusic changes isPlaying.
                        EventReporter.reportPlatformEvent(
                            AppUtils.unscramble(if (isPlaying) "c_episulkac" else "c_llkcpyia"),
                            playingPosition.toString(),
                            source,
                            sourceFlag,
                            positionProvider().toString()
                        )
                        // Passing false lets a tap on the already selected track stop it.
                        selectMusic(clickedMusic, false)
                    }
                }
                v.postDelayed({ v.setClickable(true) }, 600)
            }
        })
        clickRoot.setOnLongClickListener { view ->
            val index = view.getTag() as Int
            if (musicList.size > index) {
                val musicToDelete = musicList[index]
                // Runs only after the confirm button fires, so nothing is removed if the dialog is
                // cancelled.
                val deleteTask = {
                    musicToDelete.select = false
                    musicToDelete.tempSelect = false
                    musicList.removeAt(index)
                    if (selectedMusic == musicToDelete) {
                        // If the deleted track was selected, the track that moved into its index
                        // plays next, or the first track if the last one was deleted: removing
                        // index 2 of [A, B, C] selects A.
                        val nextMusic = getMusicAt(index, musicList)
                        if (nextMusic != null) {
                            selectMusic(nextMusic, false)
                        }
                    }
                    notifyDataSetChanged()
                    onSelectionChanged(4, musicToDelete, index)
                }

                val dialogView = InflaterProvider.from(context)
                    .inflate(R.layout.p7l, null as ViewGroup?)
                val dialog = DialogFactory.createCenteredDialog(
                    context,
                    dialogView, false, false, false, false, false, false, 0f, 508
                )
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                val cancelButton = dialogView.findViewById<TextView>(R.id.tvCancel)
                val confirmButton = dialogView.findViewById<TextView>(R.id.tvConfirm)
                ViewClicks.setDebouncedClick(
                    cancelButton,
                    DismissDialogOnClick(dialog)
                )
                ViewClicks.setDebouncedClick(
                    confirmButton,
                    DismissCallbackAction(dialog, deleteTask)
                )
                if (!ActivityUtils.isActivityAlive(context)) {
                    dialog.show()
                }
            }
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }
}
