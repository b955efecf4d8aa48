/*
 * A fragment that lists the users applying for the mic in one room, with a shared loading dialog
 * over every network call. Its room id, type, user id, channel and mode come from the arguments
 * built by newInstance. loadRoom runs at start and again on the two matching event-bus codes,
 * filling the adapter or switching to the empty view. The adapter's invite and approve callbacks
 * each send one request and some reporting events. Every request runs in the parent fragment's
 * LiveRoomViewModel scope, so nothing is loaded or sent when there is no parent fragment.
 */
package app.liveroom

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.share.util.Formatter
import app.events5.Subscribe as BindEventBus
import app.events4.EventReporter
import app.live2.LiveApi
import app.live.dispatch.ConfigHolder
import app.live.dispatch.toStateHolder
import app.data.UserSession
import app.live.features.StatusWrapper
import app.liveroom.list.MicApplicantAdapter
import app.monitor.Analytics
import app.pay.PayPageLauncher
import app.ui2.DialogHelper
import app.ui2.ViewHelper
import app.util3.Logger2
import app.util3.ToastUtils
import app.util3.unscramble
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import kotlinx.coroutines.CoroutineStart
import live.ui.report.KickReportAction
import app.gift.send.LiveRoomViewModel
import live.ui.report.MuteReportAction
import live.ui.report.ReportDetailAction
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class LiveRoomDialog : BaseFragment() {

    private var listView: RecyclerView? = null
    private var emptyView: TextView? = null

    /**
     * This is null when the fragment has no parent. Every request path is wrapped in a let or also
     * on it, so without a parent, loading and both clicks do nothing.
     */
    private val parentViewModel by lazy {
        parentFragment?.let { parent ->
            ViewModelProvider(parent).get(LiveRoomViewModel::class.java)
        }
    }

    /**
     * It is created on first use and then cached. It stays null if the context was null at that
     * first access, and each currentDialog call is null-safe for that reason.
     */
    private val dialogHolder by lazy {
        context?.let {
            PayPageLauncher.createLoadingDialog(it)
        }
    }

    private val roomId by lazy {
        arguments
            ?.getString(unscramble("li_dvei")) ?: unscramble("")
    }
    private val roomType by lazy {
        arguments
            ?.getString(unscramble("type")) ?: unscramble("")
    }
    private val userId by lazy {
        arguments
            ?.getString(unscramble("trrpmy__eleooo")) ?: unscramble("")
    }
    /**
     * A missing or blank argument falls back to the default value.
     */
    private val channel by lazy {
        arguments
            ?.getString(unscramble("trtyomoe__emeph"))
            ?.takeUnless { it.isBlank() }
            ?: unscramble("chat")
    }
    /**
     * The fallback applies only when the arguments are null. With a bundle that lacks the key,
     * getInt returns 0.
     */
    private val roomMode by lazy {
        arguments
            ?.getInt(unscramble("kooy_mpo_rt_yemeed"))
            ?: RoomModeType.MODE_NONE.value
    }

    /**
     * The adapter is built on its first access in initData, using the room type captured at that
     * time.
     */
    private val adapter by lazy {
        val type = roomType
        MicApplicantAdapter(type).apply {
            // Invite flow: the loading dialog shows first and is dismissed by whichever of the
            // data or error observers fires. On success the profile is also marked as having
            // accepted the invite.
            onInviteClick = { profile ->
                parentViewModel?.let { vm ->
                    currentDialog()?.show()

                    val targetUserId = profile.userId ?: unscramble("")
                    val request = toStateHolder(
                        LiveApi.get().inviteMicAction(roomId, targetUserId)
                    )
                    // Errors go to KickReportAction as well as to the observer below, which only
                    // closes the loading dialog.
                    request.error.observe(null, KickReportAction)
                    request.launch(vm.viewModelScope, CoroutineStart.DEFAULT)
                    request.data.observe(this@LiveRoomDialog) {
                        profile.acceptInvite()
                        ToastUtils.showShortRes(R.string.tej)
                        currentDialog()?.dismiss()
                    }
                    request.error.observe(this@LiveRoomDialog) {
                        currentDialog()?.dismiss()
                    }

                    DialogHelper.notifyDismissed(request)

                    // reporting
                    EventReporter.reportRemoteEvent(
                        unscramble("0"),
                        UserSession.getUserType(),
                        userId,
                        roomMode.toString()
                    )
                    // An invite sends two reports, a remote one and a privacy one, while approval
                    // sends only a privacy one.
                    EventReporter.reportPrivacyEvent(
                        unscramble("ienitv"),
                        channel,
                        UserSession.getUserType(),
                        userId,
                        roomMode.toString()
                    )
                }
            }

            // Approve flow: this works like invite, but the request also carries the profile's
            // numeric id and the analytics source. Success shows a toast only and does not change
            // the profile.
            onApproveClick = { profile ->
                parentViewModel?.let { vm ->
                    currentDialog()?.show()

                    val targetUserId = profile.userId ?: unscramble("")
                    val numericId = profile.numericId
                    val api = LiveApi.get()
                    val request = toStateHolder(
                        api.approveMicAction(
                            roomId,
                            targetUserId,
                            numericId,
                            Analytics.fromSource
                        )
                    )
                    // Errors are also routed to MuteReportAction.
                    request.error.observe(null, MuteReportAction)
                    request.launch(vm.viewModelScope, CoroutineStart.DEFAULT)
                    request.data.observe(this@LiveRoomDialog) {
                        ToastUtils.showShortRes(R.string.nwi)
                        currentDialog()?.dismiss()
                    }
                    request.error.observe(this@LiveRoomDialog) {
                        currentDialog()?.dismiss()
                    }

                    DialogHelper.notifyDismissed(request)

                    // reporting
                    EventReporter.reportPrivacyEvent(
                        unscramble("ageer"),
                        channel,
                        UserSession.getUserType(),
                        userId,
                        roomMode.toString()
                    )
                }
            }
        }
    }

    override fun onViewsBound() {
        super.onViewsBound()

        // The room type picks which page-view event is reported. For example, "type_audience"
        // takes the first branch, and any other value, including an empty one, takes the second.
        if (roomType == "type_audience") {
            // reporting
            EventReporter.reportPrivacyEvent(
                unscramble("anhisew_eodcu"),
                channel,
                UserSession.getUserType(),
                userId,
                roomMode.toString()
            )
        } else {
            // reporting
            EventReporter.reportPrivacyEvent(
                unscramble("acsptp_iwolnha"),
                channel,
                UserSession.getUserType(),
                userId,
                roomMode.toString()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This dismisses a loading dialog that is still showing, so it does not outlive the
        // fragment when a request is still pending.
        currentDialog()?.also { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ovr
    }

    override fun initViews() {}

    override fun initListeners() {}

    override fun initData() {
        rootView.apply {
            listView = findViewById(R.id.k2m)
            emptyView = findViewById(R.id.j2w)

            // Reading adapter here triggers its lazy creation, which registers both click
            // callbacks.
            listView!!.adapter = adapter
        }
    }

    override fun initOthers() {
        loadRoom()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomMicEvent(event: StatusWrapper) {
        // Only these two status codes cause a reload; every other code is ignored.
        when (event.code) {
            86018,
            86020 -> {
                loadRoom()
            }
        }
    }

    private fun currentDialog(): Dialog? = dialogHolder

    private fun loadRoom() {
        // With a blank room id, the request is skipped and only an error is logged. The list and
        // the empty view keep their layout states.
        if (roomId.isBlank()) {
            Logger2.e(unscramble("RpitmoyseALgpFoimacMrtln"), unscramble("fDldntaIuhv a eecsi iltl"))
            return
        }

        parentViewModel?.also { vm ->
            val sourceLocation = unscramble(if (roomType == "type_audience") "ienitv" else "acptnpial")
            val request = toStateHolder(
                LiveApi.get().getMicApplicantList(sourceLocation, roomId)
            )
            request.error.observe(null, ReportDetailAction)
            request.launch(vm.viewModelScope, CoroutineStart.DEFAULT)
            request.data.observe(this) {
                // The list is shown only when items is non-null and non-empty. A null response,
                // null items or an empty list all fall through to second().
                it?.items?.takeUnless { users -> users.isEmpty() }
                    ?.also { users ->

                        adapter.setItems(users)
                        ViewHelper.hide(emptyView)
                        ViewHelper.show(listView)

                    } ?: second()
            }
            // A failed load also shows the empty view, so an error and an empty result look the
            // same.
            request.error.observe(this) {
                second()
            }

            DialogHelper.notifyDismissed(request)
        }
    }

    /**
     * This hides the list and shows the empty-state text.
     */
    private fun second() {
        ViewHelper.hide(listView)
        ViewHelper.show(emptyView)
    }

    companion object Factory {
        fun newInstance(
            roomMode: Int,
            roomId: String,
            roomType: String,
            userId: String,
            channel: String
        ): LiveRoomDialog {
            // The keys are paired two per call, and the mode goes in as an int, so roomMode reads
            // it with getInt.
            val arguments = Bundle().apply {
                Formatter.putStringPair("li_dvei", this, roomId, "type", roomType)
                Formatter.putStringPair("trrpmy__eleooo", this, userId, "trtyomoe__emeph", channel)
                putInt(unscramble("kooy_mpo_rt_yemeed"), roomMode)
            }
            return LiveRoomDialog().apply {
                setArguments(arguments)
            }
        }
    }
}
