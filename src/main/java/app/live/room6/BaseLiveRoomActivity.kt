/*
 * Hosts a live room and swaps its main fragment by room type. onCreate reads BaseRoomParams from
 * the intent, seeds LiveRoomViewModel and the static Analytics fields, and writes the room type
 * into the view model's statusCode. The statusCode observer registered in onInitListeners replaces
 * the hosted fragment whenever the code differs from currentTab. Listeners in ListenerRegistry are
 * told about onStop and released in finish, and onDestroy removes the fragments and resets shared
 * static state. The onInit hooks dereference viewModel and roomParams with !!, and onCreate
 * assigns both before calling super.onCreate.
 */
package app.live.room6

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics2.EventBuilder
import app.base.BaseActivity
import app.base.WindowInsetsHelper
import app.data.UserSession
import app.live.features.ErrorWrapper
import app.gift.send.LiveRoomViewModel
import app.labels.Labels
import app.live.audit2.LiveRoomController
import app.live.audit2.WebDialogHolder
import com.normetra.lib.ralratia.RalraTia.ServiceLocator
import app.live.gift2.LiveGiftPanel
import app.live.rtc.RtcManager
import app.live.common.LiveCounters
import app.live.ui5.LiveRoomFragment
import app.live.ui5.LiveRoomFragment2
import app.live.ui5.RoomFragment
import app.live.ui5.GameWebFragment
import app.events5.EventBus
import app.monitor.Analytics
import app.monitor.ListenerRegistry
import app.feature.FeatureChecker
import app.log.Logs
import app.storage.FragmentUtils
import app.storage.UiUtils
import app.util3.AppUtils
import app.util3.Logger2 as Logger
import app.util3.LiveSessionManager
import app.util3.ToastUtils
import app.util3.ViewFinder
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import com.normetra.app.live.live.base_comm.BaseRoomParams
import com.normetra.app.live.live.data.RoomAnchorInfo
import kotlin.jvm.internal.FunctionAdapter

abstract class BaseLiveRoomActivity : BaseActivity(), FeatureChecker.PermissionCallback {

    /**
     * Clearing at construction means a new room activity starts with no listeners left over from
     * an earlier one; onDestroy clears the registry again.
     */
    init {
        ListenerRegistry.clear()
        AppUtils.unscramble("")
    }

    /**
     * Held only by reference here and set to null in onDestroy.
     */
    var bottomRootView: View? = null

    /**
     * Both containers are looked up by id through the ViewFinder delegate and used only through
     * ?.let, so a layout without them is tolerated.
     */
    private val topContainer: View? by ViewFinder<View>(R.id.kq7)
    private val bottomContainer: View? by ViewFinder<View>(R.id.k9b)

    /**
     * Set by the statusCode observer, and removed and cleared in removeCurrentFragment.
     */
    var currentFragment: PrivateRoomBaseFragment? = null
    @JvmField var sheet: LiveGiftPanel? = null
    var roomParams: BaseRoomParams? = null
    /**
     * Scoped to this activity through ViewModelProvider(this) in onCreate.
     */
    var viewModel: LiveRoomViewModel? = null

    abstract fun applyLayout(fullscreen: Boolean = true, showBottom: Boolean = true)

    override fun onInitListeners() {
        viewModel!!.statusCode.observe(this,
            CallbackObserver<Int> { code ->
                // statusCode carries the room type (applyStatusBarHeight), kept in the params.
                this.roomParams!!.setRoomType(code)
                // currentTab is -1 before any fragment is shown, so the first code always counts
                // as a change. For example, with currentTab at -1, code 0 adds a LiveRoomFragment
                // and sets currentTab to 0, and a second 0 then does nothing.
                val prev = this.currentTab
                val changed = code != prev
                Logger.d(AppUtils.unscramble("dvie-lq"), "${AppUtils.unscramble("rhdC=nmoaeog")}$changed${AppUtils.unscramble(",od=l")}$code${AppUtils.unscramble(" nw=e")}${this.currentTab}")
                if (changed) {
                    // Only the host sets this counter, and only when the room type actually
                    // changes.
                    if (this.isHost) {
                        LiveCounters.counter = 2
                    }
                    Logger.i(this.javaClass.simpleName, AppUtils.unscramble("dimmyTqRaByiFtptemoR-nnogro oe") + code)
                    // This also resets currentTab to -1, which is why currentTab is assigned only
                    // at the end of this block.
                    removeCurrentFragment()
                    // Code 1 builds LiveRoomFragment2 and code 2 builds RoomFragment. Code 0 and
                    // every other value, negative ones included, use LiveRoomFragment.Factory.
                    this.currentFragment = when (code) {
                        0 -> LiveRoomFragment.Factory.newInstance(this.roomParams)
                        1 -> LiveRoomFragment2().apply {
                            this.arguments = Bundle().apply {
                                // The params go in under the same key that onCreate reads from the
                                // intent; when roomParams is null, the fragment gets an empty
                                // bundle.
                                this@BaseLiveRoomActivity.roomParams?.let { this.putParcelable(AppUtils.unscramble("rdoato_am"), it) }
                            }
                            Logger.i(AppUtils.unscramble("RaatmmmgGnrFeoeo"), AppUtils.unscramble("RaataoFntGmem oemrgrcdee"))
                        }
                        2 -> RoomFragment().apply {
                            this.arguments = Bundle().apply {
                                this@BaseLiveRoomActivity.roomParams?.let { this.putParcelable(AppUtils.unscramble("rdoato_am"), it) }
                            }
                            Logger.i(AppUtils.unscramble("RarnPaoytFmemotgr"), AppUtils.unscramble("RarneotmroF daarcyetetPgm"))
                        }
                        else -> LiveRoomFragment.Factory.newInstance(this.roomParams)
                    }
                    Logger.d(AppUtils.unscramble("dvie-lq"), "${AppUtils.unscramble("meig=nFnrrCatnremuMat")}${this.currentFragment}${AppUtils.unscramble(",ropuReeTrytCmnm=o")}${this.currentTab}")
                    FragmentUtils.addFragment(this.supportFragmentManager, R.id.iom, this.currentFragment)
                    // The top bar follows the new code before currentTab records it.
                    setTopBarVisibility(code)
                    currentTab = code
                }
            }
        )
    }

    /**
     * Only code 2 passes false, so it is the one room type whose top container is treated
     * differently; subclasses may override this.
     */
    open fun setTopBarVisibility(code: Int) {
        topContainer?.let { UiUtils.setGoneIfFalse(it, code != 2) }
    }

    /**
     * Runs on each room-type change and again in onDestroy. currentTab returns to -1 only when a
     * fragment was actually hosted.
     */
    fun removeCurrentFragment() {
        Logger.d(AppUtils.unscramble("dvie-lq"), "${AppUtils.unscramble("rseFelinnaamereiegMva=Lt")}${this.currentFragment}${AppUtils.unscramble(",ropuReeTrytCmnm=o")}$currentTab")
        if (this.currentFragment != null) {
            Logger.d(AppUtils.unscramble("dvie-lq"), AppUtils.unscramble("rseFeevrtLneMminieaagla"))
            FragmentUtils.removeFragment(this.supportFragmentManager, this.currentFragment)
            this.currentFragment = null
            currentTab = -1
        }
        Logger.d(AppUtils.unscramble("doom-rq"), AppUtils.unscramble("rsmate eafeaneemglgr "))
        // A fragment under this tag that is not a GameWebFragment casts to null here, so exitGame
        // is skipped, but the code below still removes it.
        val panelFragment = supportFragmentManager.findFragmentByTag(AppUtils.unscramble("CnFeotmeneomt_Gmarvargomacg_")) as? GameWebFragment
        if (panelFragment != null) {
            Logger.d(AppUtils.unscramble("doom-rq"), AppUtils.unscramble("rsmate eafeaneemglgr "))
            // The panel is closed first (its game exited) and then removed under the same tag, so
            // none of it outlives a fragment swap.
            panelFragment.exitGame()
        }
        val fragmentManager = supportFragmentManager
        val str = AppUtils.unscramble("CnFeotmeneomt_Gmarvargomacg_")
        if (!TextUtils.isEmpty(str)) {
            val taggedFragment = fragmentManager.findFragmentByTag(str)
            FragmentUtils.removeFragment(fragmentManager, taggedFragment)
        }
    }

    /**
     * -1 means that no room-type fragment is currently hosted.
     */
    var currentTab = -1

    /**
     * The decor view's top margin tracks the window insets through MarginUpdater. The bottom area
     * is shown only when the room is neither type one nor a video room; a video room, for
     * instance, gives showBottom false.
     */
    override fun onInitViews() {
        onBeforeSetup()
        val decorView: View? = rootView!!.findViewById(R.id.io_)
        decorView?.let { WindowInsetsHelper.setInsetsListener(it, MarginUpdater(it)) }
        val showBottom = !roomParams!!.isRoomTypeOne() && !roomParams!!.isVideoRoom()
        setViewsVisible(showBottom)
    }

    /**
     * Empty by default; it runs before the inset listener and the padding are set up.
     */
    protected open fun onBeforeSetup() {}

    /**
     * Attaches the room click handler to the gift layout only when that view exists in the root.
     */
    final override fun onInitData() {
        val giftLayout: View? = rootView!!.findViewById(R.id.i69)
        giftLayout?.setOnClickListener(RoomActionClickListener(giftLayout, this))
    }

    /**
     * These final overrides fix the background, night mode and theme for every subclass.
     */
    final override fun getBackgroundRes(): Int {
        return R.drawable.h0_
    }

    final override fun isNightMode(): Boolean {
        return false
    }

    final fun isSwipeEnabled(): Boolean {
        return false
    }

    final fun isDraggable(): Boolean {
        return false
    }

    final override fun isDarkTheme(): Boolean {
        return false
    }

    final fun isWindowFocusEnabled(): Boolean {
        return false
    }

    /**
     * Only logs. The orientation is read after super has applied the new configuration, and
     * portrait is requested in onCreate.
     */
    override fun onConfigurationChanged(config: android.content.res.Configuration) {
        super.onConfigurationChanged(config)
        val orientation = this.resources.configuration.orientation
        val landscape = orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
        Logger.d(AppUtils.unscramble("doom-rq"), "${AppUtils.unscramble("ofaCeLcngogapniddCt aunennrsaiohs=i")}$landscape")
    }

    /**
     * Recorded at the start of onCreate; the first-focus event reports the time elapsed since
     * then.
     */
    var startTime5: Long = 0
    /**
     * Cleared on the first window focus, so each instance reports its first-focus event once.
     */
    var firstFocus2: Boolean = true

    /**
     * The top container always passes false in the last padding slot, while the bottom container
     * passes visible there.
     */
    fun setViewsVisible(visible: Boolean) {
        topContainer?.let { WindowInsetsHelper.applyInsetsPadding(it, false, true, false) }
        bottomContainer?.let { WindowInsetsHelper.applyInsetsPadding(it, false, true, visible) }
    }

    /**
     * Only notifies the listeners. Releasing them happens in finish.
     */
    final override fun onStop() {
        super.onStop()
        Logger.d(AppUtils.unscramble("dsee-viqaLB"), AppUtils.unscramble("opntoS"))
        // A listener that throws is logged, and the listeners after it are still told about the
        // stop.
        for (listener in ListenerRegistry.listeners) {
            try {
                listener.onStopped()
            } catch (ex: Exception) {
                Logger.e(AppUtils.unscramble("xolgs-h"), "${AppUtils.unscramble("dcyarqrre-th Fru ircEoeos")}$ex")
                continue
            }
        }
    }

    /**
     * super.finish runs first, then each listener is marked destroyed and not resumed, released,
     * unregistered from EventBus, and has its pending handler messages dropped.
     */
    final override fun finish() {
        super.finish()
        for (listener in ListenerRegistry.listeners) {
            try {
                Logger.d(listener.javaClass.simpleName, AppUtils.unscramble("oiiFnhns"))
                // destroyed is set before onRelease runs. A repeated or re-entrant finish
                // therefore skips listeners already torn down.
                if (listener.destroyed) {
                    continue
                }
                listener.destroyed = true
                listener.resumed = false
                // If onRelease throws, the catch skips the EventBus unregister and the handler
                // cleanup for that listener, which stays marked destroyed.
                listener.onRelease()
                EventBus.unregister(listener)
                listener.mainHandler.removeCallbacksAndMessages(null)
            } catch (ex: Exception) {
                Logger.e(AppUtils.unscramble("xolgs-h"), "${AppUtils.unscramble("dcyarqrre-th Fru ircEoeos")}$ex")
                // As in onStop, the remaining listeners are still finished after an exception here.
                continue
            }
        }
    }

    /**
     * startTime5 is taken before anything else, so the first-focus timing covers the whole of
     * creation.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        startTime5 = System.currentTimeMillis()
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val intent: Intent? = intent
        roomParams = intent?.getParcelableExtra(AppUtils.unscramble("rdoato_am"))
        // roomParams must come from the intent; if the extra is missing, this !! throws.
        isHost = roomParams!!.isPushRoom()

        viewModel = ViewModelProvider(this).get(LiveRoomViewModel::class.java)
        Logger.d(AppUtils.unscramble("doom-rq"), "${AppUtils.unscramble("arnaohT=cg")}${roomParams!!.getAnchorTag()}${AppUtils.unscramble(",=fomr")}${roomParams!!.getFrom()}")
        viewModel!!.isOwner.value = isHost
        viewModel!!.currentUserId.value = roomParams!!.getAnchorUid()

        val anchorInfo: RoomAnchorInfo? = roomParams!!.getAnchorInfo()
        // Set to true only when anchor info exists and reports busy.
        viewModel!!.isMicApplied.value = anchorInfo != null && anchorInfo.isBusy()

        val channelInfo: LiveChannelInfo? = roomParams!!.getLiveChannelInfo()
        // A missing channel info or id falls back to the same fixed default for both roomId and
        // liveId.
        val roomIdStr: String = channelInfo?.roomId ?: AppUtils.unscramble("")
        Analytics.channelId = roomIdStr

        val channelInfo2: LiveChannelInfo? = roomParams!!.getLiveChannelInfo()
        val liveIdStr: String = channelInfo2?.liveId ?: AppUtils.unscramble("")
        Analytics.liveId = liveIdStr

        Analytics.sourceType = roomParams!!.getModeType()
        Analytics.fromSource = roomParams!!.getFrom() ?: AppUtils.unscramble("")
        Analytics.authType = roomParams!!.getAnchorTag() ?: AppUtils.unscramble("")
        Analytics.networkType = AppUtils.unscramble("c_reietlknc")
        Analytics.accountId = roomParams!!.getAnchorUid()
        // Any nonzero oprId forces reporting: 0 gives false, and 5 gives true.
        Analytics.forceReport = roomParams!!.getOprId() != 0

        // Only non-negative room types are pushed. Type 1, for example, sets statusCode to 1,
        // which leads the observer to host LiveRoomFragment2.
        if (roomParams!!.getRoomType() >= 0) {
            applyStatusBarHeight(roomParams!!.getRoomType())
        }

        viewModel!!.roomInfo.observe(this, CallbackObserver(LiveRoomInfoUpdater(this)))

        // Resets the resume timestamp and the accumulated duration for the room being entered.
        Analytics.liveResumeAt = 0
        Analytics.liveDurationAcc = 0

        System.currentTimeMillis()
        // Runs after viewModel and roomParams are set, so any init hook reached from the base
        // class already finds them.
        super.onCreate(savedInstanceState)
        LiveSessionManager.stopAll()

        // A logged-out user gets a toast and an error report to LiveRoomController, and the
        // activity finishes; the state set above is still in place.
        if (!UserSession.isLoggedIn()) {
            ToastUtils.showLong(getString(R.string.scy))
            ServiceLocator.getService(LiveRoomController::class.java).reportError(AppUtils.unscramble("lnov_il_nietgo"))
            finish()
        }
    }

    /**
     * Reports only the first focus gain of this instance.
     */
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && firstFocus2) {
            firstFocus2 = false
            // focusCount is static, so it counts first focuses across all room activity instances
            // in the process.
            focusCount++
            val elapsed = System.currentTimeMillis() - startTime5
            val liveId = roomParams!!.getLiveId() ?: AppUtils.unscramble("")
            val roomType = roomParams!!.getRoomType()
            val event = EventBuilder(AppUtils.unscramble("ortpoeos__nmmei"))
            event.add(AppUtils.unscramble("diartnuo"), elapsed.toString())
            event.add(AppUtils.unscramble("udi"), UserSession.getSavedUid())
            event.add(AppUtils.unscramble("li_dvei"), liveId)
            event.add(AppUtils.unscramble("rtoepo_ym"), roomType.toString())
            event.add(AppUtils.unscramble("otpm_nisee"), focusCount.toString())
            event.add(AppUtils.unscramble("isoum_p_hosr"), isHost.toString())
            event.add(AppUtils.unscramble("mtdepo_ye"), Analytics.sourceType.toString())
            Logs.Defaults.flush(event, false, 3)
            Logger.i(componentName.shortClassName, "${AppUtils.unscramble("odca TnwCdiiuemontFcWgnshso=oe")}$elapsed${AppUtils.unscramble(" vacyaNi=ettmi")}${componentName.shortClassName}")
        }
    }

    override fun onResume() {
        super.onResume()
        // The controller cache is cleared on every resume, including the first one.
        ServiceLocator.getService(LiveRoomController::class.java).clearCache()
    }

    /**
     * The status code is set to -2, and the fragments and web dialog are dropped before
     * super.onDestroy. The listener registry, the default label text and the session manager are
     * reset after it.
     */
    override fun onDestroy() {
        applyStatusBarHeight(-2)
        removeCurrentFragment()
        ServiceLocator.getService(WebDialogHolder::class.java).dismiss()
        RtcManager.retryCount = 0
        super.onDestroy()
        ListenerRegistry.clear()
        bottomRootView = null
        Labels.defaultText = AppUtils.unscramble("")
        LiveSessionManager.release()
    }

    /**
     * Assigned from isPushRoom in onCreate, it also decides the counter update and the host flag
     * in the first-focus event.
     */
    var isHost: Boolean = false

    /**
     * Despite its name, this only writes statusCode, the room-type code that the fragment observer
     * reacts to. LiveData's setValue must be called on the main thread.
     */
    fun applyStatusBarHeight(height: Int) {
        viewModel!!.statusCode.value = height
    }

    /**
     * Adapts a Kotlin lambda to a LiveData Observer. Equality and hash follow the wrapped
     * function, so two wrappers around the same lambda compare equal.
     */
    class CallbackObserver<T>(private val callback: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) {
            callback.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return callback == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }

        override fun getFunctionDelegate(): kotlin.Function<*> {
            return callback
        }
    }

    companion object {
        /**
         * It is incremented in onWindowFocusChanged and never reset here.
         */
        @JvmField var focusCount = 0
    }

    /**
     * The permission callbacks only log the request code.
     */
    override fun onPermissionGranted(requestCode: Int, perms: MutableList<String>) {
        Logger.d(AppUtils.unscramble("doom-rq"), "${AppUtils.unscramble("omonrserneudiDeosited=sCePeqni s")}$requestCode")
    }

    override fun onPermissionDenied(requestCode: Int, perms: ArrayList<String?>) {
        Logger.d(AppUtils.unscramble("doom-rq"), "${AppUtils.unscramble("omoa edeineCPnesnsresqrt=dsotiruG")}$requestCode")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // FeatureChecker receives the raw result with this activity as its callback.
        FeatureChecker.dispatchPermissionResult(requestCode, permissions, grantResults, this)
        // Only the first result is checked.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // If two permissions were requested and only the first was granted, this event is
            // still posted.
            EventBus.post(ErrorWrapper(4137, requestCode))
        }
        Logger.d(AppUtils.unscramble("doom-rq"), "${AppUtils.unscramble("ouesRtuoRtsertnPolsemseqie=nCrqie udsse")}$requestCode")
    }

    /**
     * roomParams is not reread here, so a new intent does not change the current room.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }
}
