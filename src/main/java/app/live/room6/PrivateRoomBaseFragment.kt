/*
 * Base fragment for private-room screens. It collects room params from its arguments, call info
 * from the host activity, and the activity-scoped LiveRoomViewModel. onCreate subscribes to
 * roomInfo through PrivateRoomInfoUpdater, which writes anchor data into roomParams and then calls
 * the overridable onRoomInfoChanged hook. Subclasses read the shared fields and use isRoomAllowed
 * and isPrivateCallActive as checks.
 */
package app.live.room6

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.util3.AppUtils
import app.data.UserSession
import app.session.isCurrentUser
import app.support.CommonHelpers
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo
import com.normetra.app.live.live.base_comm.BaseRoomParams
import com.normetra.app.live.live.intimate.PrivateRoomActivity
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import app.gift.send.LiveRoomViewModel

abstract class PrivateRoomBaseFragment : BaseFragment() {
    @JvmField
    var roomParams: BaseRoomParams? = null
    @JvmField
    var privateCallInfo: PrivateRoomCallInfo? = null
    @JvmField
    var viewModel: LiveRoomViewModel? = null

    /** Main-thread handler that the room fragments post their delayed work to. */
    @JvmField
    val uiHandler = Handler(Looper.getMainLooper())

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every fragment in that activity shares one LiveRoomViewModel
        // and its roomInfo.
        val liveRoomViewModel = ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
        viewModel = liveRoomViewModel
        // The observer is tied to this fragment's lifecycle, so it stops receiving updates once
        // the fragment is destroyed.
        liveRoomViewModel.roomInfo.observe(this, Observer(PrivateRoomInfoUpdater(this)))
    }

    public override fun onInitArguments() {
        // Stays null when the arguments or the key are missing; isPrivateCallActive treats that as
        // inactive.
        roomParams = arguments?.getParcelable<BaseRoomParams>(AppUtils.unscramble("rdoato_am"))
        val hostActivity = activity
        if (hostActivity is PrivateRoomActivity) {
            // Any other host activity leaves privateCallInfo null.
            privateCallInfo = hostActivity.getCallInfo()
        }
    }

    fun isRoomAllowed(): Boolean {
        val anchorUid = roomParams?.getAnchorUid()
        // True only when the room's anchor is the current user and the user is not an interviewee.
        return UserSession.isCurrentUser(anchorUid) && !CommonHelpers.isInterviewee()
    }

    fun isPrivateCallActive(): Boolean {
        val roomParams = roomParams
        // Copied to a local so the null check smart-casts; missing params give false.
        return roomParams != null && roomParams.isPushRoom()
    }

    open fun onRoomInfoChanged(data: LiveRoomInfo?) {
    }

    override fun initListeners() {
    }

    override fun initOthers() {
    }

    companion object {
        val initialIndex = 0
    }
}
