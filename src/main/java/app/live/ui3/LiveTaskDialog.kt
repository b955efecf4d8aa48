/*
 * Bottom-anchored, undimmed dialog fragment that lists a user's party-room tasks. The fragment
 * arguments supply the user, room, anchor and source type, each read lazily. initViews binds the
 * views and attaches the adapter, and onViewsBound adds the click listeners. initListeners fetches
 * the task roster on the IO dispatcher, then switches to Main to fill the adapter, the two member
 * rows and the button state. applyState keeps the state in currentState and sets the button, close
 * icon and dimming from it. reportTaskEvent sends a tracking event built from the same arguments.
 */
package app.live.ui3

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.EventBuilder
import app.base.BaseDialogFragment
import app.events5.EventBus
import app.image.ImageLoader
import app.lazy.gift.GiftServiceHolder
import app.live.adapter.TaskAdapter
import app.listener2.MultiActionListener
import app.live.features.ErrorWrapper
import app.live.model.Success
import app.log.Logs
import app.live.proto2.LiveSidebarUseType
import app.room.model.RoomSnapshot
import app.storage.ActivityUtils
import app.storage.UiUtils.dpToPxInt
import app.ui2.setVisibleIfTrue
import app.util3.AppResources
import app.util3.StringDecoder
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.AnchorInfo
import com.normetra.app.live.tracking.EventParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 新用户派对房任务弹框
 */
class LiveTaskDialog : BaseDialogFragment() {

    companion object {

        /**
         * Used only when the arguments bundle is null, because Bundle.getInt already returns 0 for
         * a missing key.
         */
        const val DEFAULT_TYPE = 0

    }

    /**
     * Argument-backed values are resolved on first access, so the arguments must be set before
     * anything reads them, reportTaskEvent included.
     */
    val userId by lazy { arguments?.getString(StringDecoder.decode("li_dvei")).toString() }
    private val roomId by lazy { arguments?.getString(StringDecoder.decode("ri_domo")).toString() }
    val anchorInfo by lazy { arguments?.getSerializable(StringDecoder.decode("o_wnreionf")) as AnchorInfo? }
    private val sourceType by lazy { arguments?.getInt(StringDecoder.decode("mtdepo_ye")) ?: DEFAULT_TYPE }

    /**
     * NONE thread mode: in the shown code the adapter is touched only on the main thread, from
     * initViews, onViewsBound and the Main block of initListeners.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        TaskAdapter()
    }

    /**
     * Assigned in initViews. Reading any of these before then, or after contentView was null,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var rootLayout : ConstraintLayout
    private lateinit var recyclerView : RecyclerView
    private lateinit var hintText : TextView
    private lateinit var actionButton : TextView

    private lateinit var countFirst : TextView
    private lateinit var avatarFirst : ImageView

    private lateinit var avatarSecond : ImageView
    private lateinit var countSecond : TextView
    private lateinit var closeIcon : ImageView

    /**
     * Last value passed to applyState. It stays -1 until a roster has loaded.
     */
    var currentState = -1

    /**
     * Fixed 500 dp width converted to pixels; the height fills the parent.
     */
    override fun getWindowWidth(): Int {
        return dpToPxInt(500)
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onViewsBound() {
        // The click handler receives this dialog as well as the button.
        actionButton.setOnClickListener(PayStateClickListener(actionButton,this))
        adapter.itemChildListener = MultiActionListener(this, 8)
    }

    override fun initViews() {
        contentView?.let {
            recyclerView = it.findViewById(R.id.itg)
            actionButton = it.findViewById(R.id.j71)
            avatarFirst = it.findViewById(R.id.kxv)
            countFirst = it.findViewById(R.id.j4t)
            avatarSecond = it.findViewById(R.id.k12)
            countSecond = it.findViewById(R.id.ji7)
            hintText = it.findViewById(R.id.ji6)
            closeIcon = it.findViewById(R.id.kxw)
            rootLayout = it.findViewById(R.id.k9_)
        }

        // If the host activity is destroyed, the dialog closes without wiring the RecyclerView or
        // sending the show event.
        if (ActivityUtils.isActivityDestroyed(activity)) {
            dismiss()
            return
        }
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter

        reportTaskEvent(StringDecoder.decode("show")) // 展示曝光事件
    }

    override fun initListeners() {
        // Tied to the view lifecycle, so the fetch is cancelled with the view. The call runs on IO
        // and every view update switches to Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val rpcService = GiftServiceHolder.getInstance()
            val bizType = LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NEW_USER_PARTY_ROOM_TASK.value
            val result = rpcService.fetchByUseType(bizType,userId)
            // Any non-Success result leaves the list empty and currentState at -1, and the dialog
            // stays open.
            if (result !is Success<*>) return@launch
            val roomStatusInfo = (result.value as RoomSnapshot).roster
            // A missing roster posts an ErrorWrapper and closes the dialog.
            // dismissAllowingStateLoss does not throw if state was already saved.
            if (roomStatusInfo == null) {
                EventBus.post(ErrorWrapper(4200, null))
                withContext(Dispatchers.Main) { dismissAllowingStateLoss() }
                return@launch
            }
            withContext(Dispatchers.Main) {
                adapter.setNewData(roomStatusInfo.tasks)
                // The roster's version value serves as the button state.
                applyState(roomStatusInfo.version)
                val memberList = roomStatusInfo.members
                // Only the first two members are shown. getOrNull keeps a shorter list from
                // throwing and passes a null url instead.
                val firstMemberInfo = memberList.getOrNull(0)
                ImageLoader.loadImage(requireActivity(),avatarFirst,firstMemberInfo?.member?.url)
                countFirst.text = "x"+firstMemberInfo?.member?.version
                val secondMemberInfo = memberList.getOrNull(1)
                ImageLoader.loadImage(requireActivity(),avatarSecond,secondMemberInfo?.member?.url)
                countSecond.text = "x"+secondMemberInfo?.member?.version
                // The hint is visible only when a second member exists and is muted.
                hintText.setVisibleIfTrue(secondMemberInfo != null && secondMemberInfo.muted)
            }
        }
    }

    /**
     * Examples: 0 gives a half-transparent, disabled button. 2 gives the alternate label, shows
     * the close icon and sets the whole layout to 0.4 alpha. Any other value gives the default
     * label, an enabled full-alpha button and a hidden close icon.
     */
    fun applyState(newState : Int) {
        currentState = newState
        actionButton.text = AppResources.getAppString(if(newState == 2) R.string.seh else R.string.sez)
        actionButton.alpha = if(newState == 0) 0.5f else 1f
        // 状态为 0 时按钮不可点击
        actionButton.isEnabled = newState != 0
        closeIcon.setVisibleIfTrue(newState == 2)
        rootLayout.alpha = if(newState == 2) 0.4f else 1f
    }

    /**
     * Adds six parameters through three putTwoEntries pairs, then flushes the event through
     * Logs.Defaults. anchorInfo must be present in the arguments, since it is read with !!.
     */
    fun reportTaskEvent(action: String, taskName: String = StringDecoder.decode("")) {
        val event = EventBuilder(StringDecoder.decode("nsaa_tge_up_werkes"))
        EventParams.putTwoEntries("type", event, action, "task", taskName)
        EventParams.putTwoEntries("ri_domo", event, roomId, "ttaueg_dri", anchorInfo!!.anchorUid ?: StringDecoder.decode(""))
        EventParams.putTwoEntries("li_dvei", event, userId, "mtdepo_ye", sourceType.toString())
        Logs.Defaults.flush(event, false, 3)
    }

}
