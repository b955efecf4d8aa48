/*
 * Switches a live room between solo and PK layouts by adding or removing a PlaceholderFragment in
 * the ilo container. Room info changes, PkRoomState updates and EventBus commands all lead to the
 * same outcome: a solo state or removal of that fragment. mPkFragment holds the fragment while it
 * is attached, so a second PK switch adds nothing and a solo switch removes it. Separately,
 * observeLiveData shows or hides a panel with a cover image and an action button, based on the
 * status code and the switch state.
 */
package app.live.gift2

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.gift.send.MessageViewModel
import app.image.ImageLoader
import app.live.event.NotifyCmdEvent
import app.live.event.RoomCmdEvent
import app.live.model4.LiveModel
import app.live.model4.PkRoomState
import app.live.ui5.PlaceholderFragment
import app.storage.FragmentUtils
import app.storage.UiUtils
import app.ui2.ViewHelper
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.setDebouncedClick
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pk.welrolor.PkResultCmd
import room.presenter.BaseRoomPresenter

class LiveRoomController : BaseRoomPresenter {

    constructor(view: View, lifecycleOwner: LifecycleOwner) : super(view, lifecycleOwner) {
    }

    var mCoverView: ImageView? = null
    var mPanelView: View? = null
    var mActionView: ImageView? = null
    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        Logger2.log(AppUtils.unscramble("ShMolioClcdoRnwetromtroe"), AppUtils.unscramble("omCeoeoh ooaonomIdRRf=dngMn") + "${roomInfo.getLiveModelType()}" + AppUtils.unscramble("  M oer=mwoodno") + viewModel.uiEvent.value?.roomMode + AppUtils.unscramble(" Ioom=rd") + mLastRoomId + AppUtils.unscramble(" Irdmoro=.oImofon") + roomInfo.roomId)
        // Without forceSwitch, the mode switches only when a previous room id exists and differs
        // from the new one. For example, last "a" and new "b" switches, while a null last id or
        // the same id does not; forceSwitch always switches.
        if (!roomInfo.forceSwitch) {
            if (mLastRoomId != null && !mLastRoomId.isNullOrBlank() && mLastRoomId != roomInfo.roomId) {
                switchMode(roomInfo.getLiveModelType())
            }
        } else {
            switchMode(roomInfo.getLiveModelType())
        }
        // Stored after the comparison so the next call compares against this room.
        mLastRoomId = roomInfo.roomId
    }

    override fun onAttached() {
        val messageModel = ViewModelProvider(host).get(MessageViewModel::class.java)
    }

    /**
     * Any id missing from the layout leaves its field null, which is why later uses go through
     * safe calls.
     */
    override fun bindView(view: View) {
        mPanelView = view.findViewById(R.id.in7)
        mCoverView = view.findViewById(R.id.k1y)
        mActionView = view.findViewById(R.id.k0d)
    }

    override fun onStateChanged(roomData: PkRoomState) {
        switchMode(roomData.roomMode)
    }

    override fun onRelease() {

    }

    /**
     * EventBus delivers this on the main thread, which is what allows uiEvent.value to be assigned
     * directly below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(event: NotifyCmdEvent) {
        val payload = event.payload
        when (event.code) {
            69637 -> {
                Logger2.log(AppUtils.unscramble("ShMolioClcdoRnwetromtroe"), AppUtils.unscramble("E_ONTOV_DRNE_EKMP"))
                // Acts only on a PkResultCmd whose result UiUtils.containsInt matches against 2
                // and 3. Even then, it acts only while the current state is PK: the state is reset
                // to solo and the PK fragment is removed here directly.
                if (payload is PkResultCmd) {
                    if (UiUtils.containsInt(payload.result, 2, 3)) {
                        viewModel.uiEvent.value?.let {
                            if (it.isPkLive) {
                                viewModel.uiEvent.value = PkRoomState(LiveModel.SOLO_LIVE, null, null, null)
                                mPkFragment?.let {
                                    // The cast throws if the lifecycle owner is not a
                                    // FragmentActivity.
                                    FragmentUtils.removeFragment((lifecycleOwner as FragmentActivity).supportFragmentManager, it)
                                    mPkFragment = null
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: RoomCmdEvent) {
        when (event.code) {
            8198 -> {
                Logger2.log(AppUtils.unscramble("ShMolioClcdoRnwetromtroe"), AppUtils.unscramble("E_TPRshOEnPNSUOtL hV_S SVoTTMOs=RwLrAiiROA__EI_EkH cc") + pkLive)
                // When pkLive is false the event is only logged.
                if (pkLive) {
                    // Unlike the PK result handler, this neither checks the current state nor
                    // removes mPkFragment itself.
                    viewModel.uiEvent.value = PkRoomState(LiveModel.SOLO_LIVE, null, null, null)
                }
            }
        }
    }

    /**
     * PK_LIVE adds a fragment only when none is attached, passing roomParams as a parcelable
     * argument if present. SOLO_LIVE removes the fragment and clears the reference, and any other
     * mode does nothing.
     */
    private fun switchMode(type: LiveModel) {
        Logger2.log(AppUtils.unscramble("ShMolioClcdoRnwetromtroe"), AppUtils.unscramble("shMwoeR mctodio") + type)
        when (type) {
            LiveModel.PK_LIVE -> {
                if (mPkFragment == null) {
                    // A local copy gives the let block a single stable value to read.
                    val roomParams = roomParams
                    mPkFragment = PlaceholderFragment()
                    val args = Bundle()
                    roomParams?.let {
                        args.putParcelable(AppUtils.unscramble("rdoato_am"), it)
                    }
                    mPkFragment?.let {
                        it.setArguments(args)
                        // The container is prepared before the fragment is added into it.
                        initVideoLayout()
                        FragmentUtils.addFragment((lifecycleOwner as FragmentActivity).supportFragmentManager, R.id.ilo, it)
                    }
                }
            }
            LiveModel.SOLO_LIVE -> {
                mPkFragment?.let {
                    FragmentUtils.removeFragment((lifecycleOwner as FragmentActivity).supportFragmentManager, it)
                    mPkFragment = null
                }
            }
            else -> {
            }
        }
    }

    fun initVideoLayout() {
        // Uses the same ilo id that switchMode adds the fragment to; host must be a BaseActivity
        // or the cast throws.
        val v = (host as BaseActivity).rootView.findViewById<View>(R.id.ilo)
        v?.let {
            ViewHelper.prepareContainer(v)
        }
    }

    /**
     * Room id from the previous onRoomInfo; null until the first call.
     */
    private var mLastRoomId: String? = null
    private var mPkFragment: PlaceholderFragment? = null
    /**
     * The combined value is true only when the switch state is false and the status code is 0. For
     * example, (0, false) shows the panel, while (0, true) or (null, false) hides it.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        lifecycleOwner.lifecycleScope.launch {
           viewModel.statusCode.asFlow().combine(viewModel.switchStateHolder.state) {
                statusCode,userInfoLiveModel->
                Logger2.d(AppUtils.unscramble("ShMolioClcdoRnwetromtroe"), AppUtils.unscramble("eeLneeR llbavai")+userInfoLiveModel+AppUtils.unscramble(",m Trep oyo")+statusCode)
                !userInfoLiveModel && statusCode!=null && statusCode==0
            }.distinctUntilChanged().flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect{
                    Logger2.i(AppUtils.unscramble("ShMolioClcdoRnwetromtroe"),AppUtils.unscramble("sao khMsw")+it)
                    if(it){
                        mPanelView?.visibility=View.VISIBLE
                        mCoverView?.let {
                            val roomCover = viewModel.roomInfo.value?.coverUrl?:AppUtils.unscramble("")
                            // The cover loads only when the resolved string is non-empty.
                            if (roomCover.length > 0) ImageLoader.loadImage(host,it,roomCover, R.mipmap.mh7)
                        }
                        mActionView?.let {
                            // The listener is set again each time the panel becomes visible.
                            it.setDebouncedClick(ActionClickListener(this@LiveRoomController))
                        }
                    }else{
                        mPanelView?.visibility=View.GONE
                    }
                }
        }
    }
}
