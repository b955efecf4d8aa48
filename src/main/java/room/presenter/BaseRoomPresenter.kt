/*
 * Base for presenters tied to a live or private room screen. attach finds the host activity from
 * the lifecycle owner, copies its room parameters and call info, takes the LiveRoomViewModel
 * scoped to the host and adds itself to ListenerRegistry's shared list. Lifecycle callbacks then
 * take subclasses through bindView, onAttached and observeLiveData, then onResumed, onPaused and
 * onStopped, and finally onRelease. With autoAttach the constructor attaches at once and binding
 * waits for onCreate; otherwise the caller invokes attach, which binds immediately. The room-type
 * queries read roomParams, which the roomInfo observer refreshes from the host.
 */
package room.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.base.LifecycleCallbacks
import app.base.LifecycleObserverAdapter
import app.chat.compose.ChatUtils
import app.data.UserSession
import app.events5.EventBus
import app.gift.send.LiveRoomViewModel
import app.live.model4.LiveModel
import app.live.model4.PkRoomState
import app.live.room4.PartyMicFragment
import app.live.room4.PkRoomController
import app.live.room6.BaseLiveRoomActivity
import app.live.room6.PrivateRoomBaseFragment
import app.live.session.LiveSession
import app.logging.AppLogger
import app.monitor.ListenerRegistry
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo
import com.normetra.app.live.live.base_comm.BaseRoomParams
import com.normetra.app.live.live.intimate.PrivateRoomActivity
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.pusher.cmm_interface.ILivePusher

abstract class BaseRoomPresenter(
    protected val view: View,
    val lifecycleOwner: LifecycleOwner,
    private val autoAttach: Boolean
) : LifecycleCallbacks {

    /**
     * Delegating to the primary constructor means its init blocks, attach included, run before
     * this log line.
     */
    constructor(view: View, lifecycleOwner: LifecycleOwner) : this(view, lifecycleOwner, autoAttach = true) {
        Logger2.d(javaClass.simpleName, AppUtils.unscramble("crrtuIs tiotnnco"))
    }

    /**
     * Guards attach so that a second call does nothing.
     */
    private var attached = false

    var roomParams: BaseRoomParams? = null
    lateinit var viewModel: LiveRoomViewModel
    protected var liveType: LiveModel? = null
    @JvmField
    var pkLive = false
    var context: Context? = null
    @JvmField
    var callInfo: PrivateRoomCallInfo? = null

    lateinit var host: FragmentActivity
    @JvmField
    var resumed = false
    var destroyed = false
    private var firstResume = true

    private var roomId: String? = AppUtils.unscramble("")

    init {
        AppUtils.unscramble("")
    }

    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    private var lifecycleObserver: LifecycleObserverAdapter? = null

    /**
     * Looks up the RTC engine through ListenerRegistry: voice rooms ask the registered
     * PartyMicFragment, other rooms the PkRoomController. Returns null when that object is not
     * registered or has no engine.
     */
    fun getLivePusher(): ILivePusher? {
        return if (isVoiceRoom()) {
            val find = ListenerRegistry.findByClass(PartyMicFragment::class.java)
            (find as PartyMicFragment?)?.rtcEngine
        } else {
            val findPk = ListenerRegistry.findByClass(PkRoomController::class.java)
            (findPk as PkRoomController?)?.rtcEngine
        }
    }

    /**
     * Kotlin runs this after the property initializers above it, so mainHandler exists and
     * lifecycleObserver is already null when attach assigns it. Placing this block above them
     * would let their initializers overwrite what attach set.
     */
    init {
        if (autoAttach) {
            Logger2.d(javaClass.simpleName, AppUtils.unscramble("iosntuItAi"))
            attach()
        }
    }

    /**
     * With autoAttach false the caller must invoke this after construction, and bindView,
     * onAttached and observeLiveData run here once subclass fields exist. With autoAttach these
     * three steps wait for onCreate instead.
     */
    fun attach() {
        if (attached) return
        attached = true
        EventBus.registerIfAnnotated(this)

        val owner = lifecycleOwner
        var fragmentHost: FragmentActivity? = null

        // A Fragment owner uses its activity as host; an AppCompatActivity is its own host. Any
        // other owner leaves fragmentHost null, and assigning it to host throws.
        if (owner is Fragment) {
            fragmentHost = owner.activity
            // requireContext throws if the fragment is not attached to a context.
            context = owner.requireContext()
        }

        if (owner is AppCompatActivity) {
            fragmentHost = owner
            context = owner
        }

        host = fragmentHost!!

        // Room parameters, room id and view model come from whichever room activity hosts the
        // presenter. Only these two host kinds join the shared list.
        val hostAsActivity = host as? BaseLiveRoomActivity
        if (hostAsActivity != null) {
            roomParams = hostAsActivity.roomParams
            roomId = roomParams?.from
            hostAsActivity.viewModel?.let { viewModel = it }

            // Add this presenter to the shared list only once
            synchronized(ListenerRegistry) {
                val presenters = ListenerRegistry.listeners
                if (!presenters.contains(this)) {
                    presenters.add(this)
                }
            }

        } else if (host is PrivateRoomActivity) {
            roomParams = (host as PrivateRoomActivity).roomParams
            roomId = roomParams?.from
            viewModel = (host as PrivateRoomActivity).roomViewModel
            callInfo = (host as PrivateRoomActivity).getCallInfo()

            synchronized(ListenerRegistry) {
                val presenters = ListenerRegistry.listeners
                if (!presenters.contains(this)) {
                    presenters.add(this)
                }
            }
        } else {
            Logger2.d(AppUtils.unscramble("dstearqornBll-Coe"), AppUtils.unscramble("fiobaiueeAi rat bLto svtsil?i vymtBvoyivce  ea rtescm"))
        }

        if (owner is BaseLiveRoomActivity) {
            owner.viewModel?.let { this.viewModel = it }
        }
        // Whatever was assigned above, the view model ends up as the instance scoped to host, so
        // presenters under the same activity share it.
        viewModel = ViewModelProvider(host!!).get(
            LiveRoomViewModel::class.java
        )

        // Removes any observer left from an earlier registration before adding a new one, so
        // callbacks are not delivered twice.
        lifecycleObserver?.let { lifecycleOwner.lifecycle.removeObserver(it) }
        lifecycleObserver = ChatUtils.attachObserver(lifecycleOwner.lifecycle, this)

        if (!autoAttach) {
            bindView(view)
            onAttached()
            observeLiveData()
        }

        Logger2.d(javaClass.simpleName, AppUtils.unscramble("anotItui"))
    }
    /**
     * Hook that runs after bindView and before observeLiveData, either in attach or in onCreate
     * depending on autoAttach.
     */
    protected open fun onAttached() {
    }

    /** Whether the room's view model has been handed in (onAttached/attach set it). */
    fun isBound(): Boolean = ::viewModel.isInitialized

    fun getRoomMode(): Int {
        // -1 means no room parameters are available yet.
        return roomParams?.roomType ?: -1
    }

    fun isSpecialRoom(): Boolean {
        return roomParams?.isRoomTypeOne ?: false
    }

    fun isSelfRoom(): Boolean {
        val anchorUid = roomParams?.anchorUid
        return AppLogger.matchesName(UserSession, anchorUid)
    }

    fun isCoHost(): Boolean {
        return roomParams?.isVideoRoom ?: false
    }

    fun isPreviewMode(): Boolean {
        return roomParams?.isRoomTypeThree ?: false
    }

    fun isLocked(): Boolean {
        return roomParams?.isRoomTypeZero ?: false
    }

    fun isOwner(): Boolean {
        return roomParams?.isPushRoom ?: false
    }

    fun isVoiceRoom(): Boolean {
        return roomParams?.isRoomTypeTwo ?: false
    }

    /**
     * True when roomParams marks a type-two or type-one room; false when there are no parameters.
     */
    fun isPkOrSpecial(): Boolean {
        return isVoiceRoom() || isSpecialRoom()
    }

    /** The user's role in the room as the reports name it (the music panel's reports read it). */
    val roleLabel: String get() {
        // The checks run in order, so owner takes priority over preview mode. Otherwise the role
        // comes from the room info and falls back to a fixed value when the view model is unset or
        // has no info. Any role other than manager gets the last label.
        if (isOwner()) return AppUtils.unscramble("owern")
        if (isPreviewMode())  return AppUtils.unscramble("")
        val role = (if (::viewModel.isInitialized) viewModel else null)?.roomInfo?.value?.currentRole ?: AppUtils.unscramble("")
        return if (role == "manager") AppUtils.unscramble("megrnaa") else AppUtils.unscramble("anideeuc")
    }

    protected abstract fun bindView(rootView: View)

    protected open fun onStateChanged(state: PkRoomState) {
    }

    /**
     * For autoAttach presenters this is where binding happens, because their attach ran during
     * construction. Manual presenters already bound in attach, so nothing runs twice.
     */
    final override fun onCreate() {
        Logger2.d(javaClass.simpleName, AppUtils.unscramble("oarCeent"))
        if (autoAttach) {
            bindView(view)
            onAttached()
            observeLiveData()
        }
    }

    final override fun onStart() {
    }

    /**
     * resumed is cleared before onPaused runs, so subclasses already see the paused state inside
     * the hook.
     */
    final override fun onPause() {
        resumed = false
        onPaused()
    }

    /**
     * resumed becomes true only after onResumed returns, so it reads false inside every onResumed
     * call.
     */
    final override fun onResume() {
        onResumed()
        resumed = true
        firstResume = false
    }

    protected open fun observeLiveData() {
        // Only live room activity hosts are observed. A PrivateRoomActivity host gets no roomInfo
        // or uiEvent updates here.
        if (host is BaseLiveRoomActivity) {
            viewModel?.roomInfo?.observe(lifecycleOwner) { info ->
                if (destroyed) {
                    Logger2.d(javaClass.simpleName, AppUtils.unscramble("meenHeidaoRgle drssa"))
                } else {
                    // roomParams is re-read from the host, then its roomType and liveId are
                    // overwritten from the info and LiveSession gets the same roomType, all before
                    // onRoomInfo sees the info. A null liveId falls back to a fixed value.
                    roomParams = (host as? BaseLiveRoomActivity)?.roomParams
                    liveType = info.getLiveModelType()
                    pkLive = liveType == LiveModel.PK_LIVE
                    roomParams?.roomType = info.roomType
                    roomParams?.liveId = info.liveId ?: AppUtils.unscramble("")
                    LiveSession.roomType = info.roomType
                    onRoomInfo(info)
                }
            }

            // pkLive follows every event, but onStateChanged fires only when roomMode differs from
            // liveType. If roomInfo already set liveType to PK_LIVE, an event with roomMode
            // PK_LIVE triggers no callback.
            viewModel?.uiEvent?.observe(lifecycleOwner) { state ->
                pkLive = state.isPkLive
                if (liveType != state.roomMode) {
                    liveType = state.roomMode
                    onStateChanged(state)
                }
            }
        }
    }

    /**
     * Receives each room info update after roomParams and LiveSession have been updated; LiveData
     * delivers it on the main thread.
     */
    protected abstract fun onRoomInfo(info: LiveRoomInfo)

    protected open fun onResumed() {
    }

    open fun onStopped() {
    }

    /**
     * Called once from onDestroy, before EventBus unregistration and before pending handler
     * messages are dropped.
     */
    open fun onRelease() {
    }

    protected open fun onPaused() {
    }

    final override fun onStop() {
        onStopped()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger2.d(javaClass.simpleName, AppUtils.unscramble("otDyonsre"))
        // The destroyed flag makes the release steps run at most once, even if onDestroy is called
        // again.
        if (!destroyed) {
            destroyed = true
            resumed = false
            onRelease()
            EventBus.unregister(this)
            mainHandler.removeCallbacksAndMessages(null)
        }

        // Runs on every onDestroy call, outside the once-only block.
        lifecycleObserver?.let { lifecycleOwner.lifecycle.removeObserver(it) }

        // PrivateRoomActivity host: removed. Live room host with a Fragment owner:
        // removed. Live room host with any other owner: kept.
        val notLiveRoomHost = host !is BaseLiveRoomActivity
        val isFragment = lifecycleOwner is Fragment

        // Leave the shared list unless a live room activity still owns this presenter
        val shouldRemove = notLiveRoomHost || isFragment

        // Uses the same lock as attach, so additions to and removals from the shared list do not
        // interleave.
        synchronized(ListenerRegistry) {
            if (shouldRemove) {
                ListenerRegistry.listeners.remove(this)
            }
        }

        // Logs whether the presenter left the shared list.
        Logger2.d(javaClass.simpleName, AppUtils.unscramble("dl rrhReeclsd=atie-o\uff0cmellsSqeruonoveo") + shouldRemove + " " + this)
    }

}
