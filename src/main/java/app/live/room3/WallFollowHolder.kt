/*
 * Runs a swipeable wall of live rooms inside a room screen. On bind it builds the first list in
 * one of two ways: it takes the repository's saved history and position, or it fetches each uid
 * from the room parameters on the IO dispatcher. It then gives that list to the blur layout and
 * starts the layout's auto-scroll job. The layout's scroll callback sends each action key either
 * to fetchList, which pages in more rooms through the repository and appends them, or to the
 * current-item branch. A first-run hint stays visible until a scroll action, a hint click or
 * scheduleHide hides it and stores the flag in KvStore. Event bus handlers copy the list into the
 * float-window session or hide the wall, and onRelease cancels the job and the pending runnables.
 */
package app.live.room3

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.chat.compose.ChatUtils
import app.data.UserSession
import app.events5.EventBus
import app.events5.Subscribe as RegisterEventBus
import app.live.audit2.LiveRoomController
import app.live.event.NotifyCmdEvent
import app.live.features.ErrorWrapper
import app.live.support.DialogManager
import app.live.util.RoomDataSource
import app.live.gift2.RechargeRewardHolder.PayLauncher
import app.storage.KvStore
import app.live.dispatch.DispatchRunnable2
import user.UserInfoService
import app.util3.AppConfig
import app.util3.Logger2
import app.util3.StringCodec
import app.util3.ToastUtils
import app.dispatch4.DispatchRunnable
import app.live.support.RoomSession
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.ErrorRoomModel
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.live.view.BlurFrameLayout
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter
import java.util.UUID

@RegisterEventBus
class WallFollowHolder(
    view: View,
    lifecycleOwner: LifecycleOwner,
) :
    BaseRoomPresenter(view, lifecycleOwner) {
    /**
     * Public and lateinit, and FailureHandler reads it too, so nothing may touch it before
     * bindView has run.
     */
    lateinit var wallLayout: BlurFrameLayout
    private lateinit var animationView: SVGAImageView
    private lateinit var hintView: View
    private val wallRepository =
        ChatUtils.getJointService(RoomDataSource::class.java)
    @JvmField
    var startTime = System.currentTimeMillis()
    /**
     * Set once per bind; every loadRoom call receives it, and the event handler copies it into the
     * session as lastMessage.
     */
    private lateinit var requestId: String
    @JvmField
    var active = true
    /**
     * Counts calls to loadRoom, not failures: it is raised before each request, so the first
     * request passes 1 and the next passes 2, and this class never resets it.
     */
    private var retryCount = 0
    /**
     * Kept only so that onRelease can remove the delayed start task from the layout's handler.
     */
    private var startTask: DispatchRunnable? = null
    override fun bindView(view: View) {
        Logger2.d(LOG_TAG, StringCodec.decode("iitiVwne"))
        hintView = view.findViewById(R.id.jsg)
        animationView = view.findViewById(R.id.iwl)
        wallLayout = view.findViewById(R.id.kqv)

        Logger2.d(LOG_TAG, StringCodec.decode("iencSons,entIhIsaiieicSs ds=od") + pendingRoomId)
        // A pending id is used once and then cleared, so a later bind creates its own id of the
        // form uid, underscore, random UUID.
        requestId = pendingRoomId ?: (UserSession.getSavedUid() + '_' + UUID.randomUUID().toString())
        pendingRoomId = null

        // Whatever the key, hideViews runs after the when, so any scroll action dismisses the
        // first-run hint.
        wallLayout.scrollAction = {
            when (it) {
                StringCodec.decode("lmaero_od") -> {
                    this.fetchList(false)
                }

                StringCodec.decode("frshe") -> {
                    Logger2.d(LOG_TAG, StringCodec.decode("frshe"))
                }

                StringCodec.decode("almtdu__eroaoo") -> {
                    this.fetchList(true)
                }

                StringCodec.decode("steecl") -> {
                    (wallLayout.getCurModel()?.uid ?: StringCodec.decode("")).also { uid ->
                        if (uid == viewModel.currentUserId.value || viewModel.roomName == wallLayout.getCurModel()?.liveId
                        ) {
                            BlurFrameLayout.hideAnimated(wallLayout)
                            Logger2.e(
                                LOG_TAG,
                                "uo mdnoicm $uid\uff0crh idgm roeeonaoncg"
                            )
                        } else {
                            Logger2.d(LOG_TAG, StringCodec.decode("nreo to xm") + uid)
                            // A blank uid posts nothing, so the layout stays where it is.
                            if (uid.isNotEmpty()) {
                                mainHandler.post(DispatchRunnable2(this, 8))
                            }
                        }
                    }
                }
            }
            hideViews()
        }
        // The flag defaults to true, so the hint shows until hideViews stores false for this key.
        val b = KvStore.getBooleanOrDefault(
            StringCodec.decode("kolgeeteruc_vdsii__y"),
            true
        )
        if (b) {
            this.animationView.visibility = View.VISIBLE
            this.hintView.visibility = View.VISIBLE
            this.animationView.gK()
        }
        hintView.setOnClickListener(ClickListener(hintView, this))

        // FailureHandler hides the wall when the pending message is one of two failure strings.
        viewModel.pendingMessage.observe(lifecycleOwner, Observer(FailureHandler(this@WallFollowHolder)))

        lifecycleOwner.lifecycle.coroutineScope.launch {
            val res = ArrayList<UserInfo>()
            // When the wall is restored, the repository's saved history and position are reused,
            // so no users are fetched.
            if (roomParams?.from == "from_live_wall_follow") {
                Logger2.d(LOG_TAG, StringCodec.decode("go eltlawf oatd"))
                val wallRepository = this@WallFollowHolder.wallRepository

                @Suppress("UNCHECKED_CAST")
                res.addAll(wallRepository.history as Collection<UserInfo>)
                wallLayout.replaceData(res)
                wallLayout.setCurrentPos(wallRepository.position)
            } else {
                // loadUsers suspends on IO and fills res before replaceData runs back in this
                // coroutine.
                withContext(Dispatchers.IO) {
                    this@WallFollowHolder.loadUsers(res)
                }
                Logger2.d(
                    LOG_TAG,
                    StringCodec.decode("uid=eisz ") + res.size + StringCodec.decode("  ") + roomParams?.uids?.size
                )
                // Falls back to the first item when the anchor is not in the list
                val indexOfFirst = res.indexOfFirst {
                    it.uid == roomParams?.anchorUid
                }.coerceAtLeast(0)
                wallLayout.replaceData(res)
                wallLayout.setCurrentPos(indexOfFirst)
            }
            // With only one user on the wall, more rooms are fetched right away as a first load,
            // so a failure shows no toast.
            if (res.size == 1) {
                fetchList(true)
            }
            val layout = wallLayout
            // The job is stored in layout.animState so that onRelease can cancel it; it runs on
            // the host's lifecycleScope, not on the owner's scope used above.
            layout.animState = host.lifecycleScope.launch {
                layout.autoScroll()
            }
        }
    }

    /**
     * Fetches users one at a time in uid order and skips null results, so the list can come out
     * shorter than uids; with no uids it returns without changes.
     */
    suspend fun loadUsers(list: MutableList<UserInfo>) {
        val uids = this@WallFollowHolder.roomParams?.uids ?: return

        for (uid in uids) {
            val userInfoService: UserInfoService =
                ChatUtils.getJointService(UserInfoService::class.java)
            val info = userInfoService.fetchUserInfo(uid)
            if (info != null) {
                list.add(info)
            }
        }
    }

    /**
     * The visibility check means the KvStore write happens only when the hint is actually showing,
     * which makes repeated calls harmless.
     */
    private fun hideViews() {
        if (hintView.visibility == View.VISIBLE) {
            hintView.visibility = View.GONE
            animationView.visibility = View.GONE
            KvStore.putBoolean(StringCodec.decode("kolgeeteruc_vdsii__y"), false)
        }
    }


    /**
     * Stops the auto-scroll job and removes the pending runnables so none of them runs after
     * release.
     */
    override fun onRelease() {
        val layout = wallLayout
        layout.animState?.cancel()
        layout.handler?.removeCallbacks(layout.autoScrollRunnable)
        mainHandler.removeCallbacks(hideRunnable)
        startTask?.let { layout.handler?.removeCallbacks(it) }
    }

    /**
     * The layout's startScheduled flag means the start task is posted only once per layout, 500 ms
     * after the first room info; later calls only reset the tip.
     */
    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        val layout = wallLayout
        layout.setTip(StringCodec.decode(""), true)
        if (!layout.startScheduled) {
            layout.startScheduled = true
            val task = DispatchRunnable(layout, 10)
            startTask = task
            layout.handler?.postDelayed(task, 500L)
        }
    }

    /**
     * Each call posts another hide without removing earlier ones; hideViews' visibility guard
     * makes the extra runs do nothing.
     */
    fun scheduleHide(duration: Long) {
        mainHandler.postDelayed(hideRunnable, duration)
        Logger2.d(LOG_TAG, "dLeayao ld$duration")
    }

    private val hideRunnable = Runnable { hideViews() }


    /**
     * isFirst marks a quiet load: it returns silently when locked and shows no toast on a failed
     * request.
     */
    fun fetchList(isFirst: Boolean) {
        // In locked mode with room mode 0, a user-triggered load shows a dialog whose confirm
        // opens PayLauncher with the wall-lock scene, and the wall is hidden.
        if (AppConfig.lockedFlow.value
            && getRoomMode() == 0
        ) {
            if (isFirst) {
                return
            }
            val controller =
                ChatUtils.getJointService(LiveRoomController::class.java)
            DialogManager.showDialog(
                controller.createDialogView(
                    host,
                    host.getString(R.string.tji),
                    { dialog -> PayLauncher.tryShow(host, EventScene.LiveWallLock) }, {}
                ), null
            )
            BlurFrameLayout.hideAnimated(wallLayout)
            Logger2.d(LOG_TAG, StringCodec.decode("ponoot aeelaomnr p t rd"))
        } else {
            retryCount++
            Logger2.d(LOG_TAG, StringCodec.decode("lmor do ae") + retryCount + ' ' + currentLiveId)
            // Keeps the shared id if it is set; otherwise it falls back to the first item's
            // liveId, then to the room parameters' liveId.
            currentLiveId =
                currentLiveId.ifEmpty {
                    (wallLayout.getFirst()?.liveId ?: StringCodec.decode(""))
                        .ifEmpty { roomParams?.liveId ?: StringCodec.decode("") }
                }
            wallRepository.loadRoom(
                retryCount,
                lifecycleOwner.lifecycleScope,
                currentLiveId,
                roomParams?.enterFrom ?: StringCodec.decode(""),
                requestId
            ) { success, result ->
                if (!success) {
                    BlurFrameLayout.hideAnimated(wallLayout)
                    if (!isFirst) {
                        ToastUtils.showShortRes(R.string.tla)
                    }
                    return@loadRoom
                }
                if (result != null) {
                    // An empty page on a first load still enters this branch and appends nothing;
                    // on a later load an empty page hides the wall and shows a toast.
                    if (result.list.orEmpty()
                            .isNotEmpty() || isFirst
                    ) {
                        val layout = wallLayout
                        val list = result.list ?: emptyList()
                        layout.preloadAvatars(list)
                        Logger2.log(
                            StringCodec.decode("xlaysFa-mtrhLrueuBo"),
                            StringCodec.decode("daa:t") + list.size + StringCodec.decode(",:lsti") + layout.data.size + StringCodec.decode(",AorofLm:dotau") + isFirst
                        )
                        layout.data.addAll(list)
                        if (isFirst.not()) {
                            // Steps to the first new item, for example from curPos 4 to 5 after
                            // data grows from 5 to 8; if nothing was appended, the position stays
                            // put.
                            val position = layout.curPos + 1
                            if (position < layout.data.size) {
                                layout.curPos = position
                                Logger2.d(
                                    StringCodec.decode("xlaysFa-mtrhLrueuBo"),
                                    StringCodec.decode("ass =loteouP") + layout.curPos
                                )
                            }
                            // Fires the same encoded key that the switching branch in bindView
                            // matches, so the wall switches to the item now at curPos.
                            layout.scrollAction?.invoke(StringCodec.decode("steecl"))
                        }
                    } else {
                        BlurFrameLayout.hideAnimated(wallLayout)
                        ToastUtils.showShortRes(R.string.tla)
                    }
                }
            }

        }
    }

    /**
     * Turns off clicks on the hint for 600 ms to drop repeated taps, hides the hint and posts
     * ErrorWrapper code 4123.
     */
    private class ClickListener(
        val view: View,
        val holder: WallFollowHolder
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            view.isClickable = false
            holder.hideViews()
            EventBus.post(ErrorWrapper(4123, null))
            view.postDelayed(ClickResetTask(view), 600L)
        }


        internal class ClickResetTask(val v: View) : Runnable {
            override fun run() {
                v.isClickable = true
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        // These codes copy the wall's uids, the shared live id and requestId into the float-window
        // session, but only when the layout has items; null uids are dropped.
        when (event.code) {
            4154, 4157,
            4145, 4147, 4146 -> {
                if (wallLayout.getItemCount() > 0) {
                    val models = wallLayout.data
                            .map { it.uid }
                    val label = currentLiveId
                    val lastMessage = requestId
                    // The session that a float window restores (ILiveServiceImpl reads its label
                    // and lastMessage back).
                    val roomData: RoomSession? = LivePipView.sessionRoom
                    roomData?.userIds = models.filterNotNull().toMutableList()
                    roomData?.label = label
                    roomData?.lastMessage = lastMessage
                }
            }

            4114, 4122 -> {
                BlurFrameLayout.hideAnimated(wallLayout)
            }

            // Only an ErrorRoomModel payload is passed on to the layout; any other payload is
            // ignored.
            4138 -> {
                val data = event.data
                if (data is ErrorRoomModel) {
                    wallLayout.onRoomError(data)
                }
            }

        }
    }


    /**
     * Only exact matches of the two strings hide the wall; every other message is ignored.
     */
    private class FailureHandler(private val holder: WallFollowHolder) :
        (String) -> Unit {
        override fun invoke(p1: String) {
            if (p1 == "pull_stream_failed" || p1 == "enter_room_failed") {
                BlurFrameLayout.hideAnimated(this.holder.wallLayout)
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: NotifyCmdEvent) {
        // Only command code 8204 hides the wall.
        if (event.code == 8204) {
            BlurFrameLayout.hideAnimated(wallLayout)
        }
    }

    /**
     * These values live on the class, not on each instance, so currentLiveId outlives onRelease
     * and the next fetchList reuses it.
     */
    companion object {
        var currentLiveId = StringCodec.decode("")

        @JvmField
        val LOG_TAG = StringCodec.decode("xhs-") + WallFollowHolder::class.java.simpleName
        /**
         * Set outside this class before a bind; bindView reads it once as requestId and then
         * clears it.
         */
        var pendingRoomId: String? = null
    }

}
