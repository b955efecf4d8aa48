/*
 * Controls a ticket overlay in a live room and keeps one shared TicketEntity per live id that
 * tracks free viewing time. onRoomInfo runs for each room's info: it cancels pending work, stores
 * the live id in the companion, and passes the room's ticket through resolveTicket. It then either
 * shows the overlay or hides it and publishes the ticket. showTicket inflates the ViewStub on
 * first use, mutes the anchor's remote audio and video through RtcManager, fills in the coins and
 * anchor profile, and reports a playback event. hideTicket reverses the visibility and the
 * auto-switch flag. The companion's timer, tickets list and liveId are shared by every instance of
 * the class.
 */
package app.live.room3

import android.app.Dialog
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chat.compose.ChatUtils
import app.events2.EventBus2
import app.events4.EventReporter
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.image.ImageLoader
import app.live.audit2.LiveRoomController
import app.live.features.ErrorWrapper
import app.live.proto.LiveTicketSwitch
import app.live.rtc.RtcManager
import app.storage.UiUtils
import app.ui2.ViewHelper
import app.util3.unscramble
import app.util3.LevelConfigs
import app.util3.Logger2
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.TicketEntity
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.MLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pay.PayPageLauncher
import room.presenter.BaseRoomPresenter
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The view fields stay null until the first showTicket call inflates the stub, so every use goes
 * through a safe call.
 */
@BindEventBus
class LiveTicketHolder(root: View, lifecycleOwner: LifecycleOwner) :
    BaseRoomPresenter(root, lifecycleOwner) {

    /**
     * A non-null ticketView means the stub is already inflated, and later showTicket calls skip
     * inflation.
     */
    var ticketView: View? = null
    var iconView: ImageView? = null
    var profileView: View? = null
    var coinsView: TextView? = null
    var avatarView: ImageView? = null
    var nameView: TextView? = null
    var ageView: TextView? = null
    var countryView: TextView? = null
    var levelView: ImageView? = null

    /**
     * The dialog is created on first access, and onRelease always accesses it through cancel().
     */
    val dialog: Dialog by lazy {
        PayPageLauncher.createLoadingDialog(host)
    }
    /**
     * ChatUtils resolves the controller on the first read of value, and the result may be null.
     */
    val serviceLazy = lazy(object : () -> LiveRoomController? {
        override fun invoke(): LiveRoomController? {
            return ChatUtils.getJointService(LiveRoomController::class.java)
        }
    })
    /**
     * ticketJob holds the IO coroutine started in bindView. onRoomInfo and onRelease cancel and
     * clear it so a fetch for the previous room stops.
     */
    var pendingJob: Job? = null
    var ticketJob: Job? = null
    /**
     * The first resolveTicket call that finds free time clears this flag and sets destroy to false
     * on every shared ticket.
     */
    var firstLoad = true

    fun showTicket(ticketInfo: TicketEntity) {
        // 初始化
        if (null == ticketView) {
            // If the stub is absent, ticketView stays null and the whole let block below is
            // skipped, so nothing is shown.
            val vp = view.findViewById<ViewStub>(R.id.jyk)
            if (null != vp) {
                ticketView = vp.inflate().apply {
                    iconView = findViewById(R.id.i35)
                    profileView = findViewById(R.id.jrq)
                    coinsView = findViewById(R.id.jcb)
                    avatarView = findViewById(R.id.ivAvatar)
                    nameView = findViewById(R.id.tvName)
                    ageView = findViewById(R.id.j2f)
                    countryView = findViewById(R.id.j2i)
                    levelView = findViewById(R.id.kz5)
                    iconView?.setOnClickListener(PlaceholderClickListener())
                    profileView?.let {
                        ViewClicks.setDebouncedClick(
                            it,
                            TicketClickAction(this@LiveTicketHolder, ticketInfo)
                        )
                    }
                }
            }
        }
        ticketView?.let { vt ->
            muteRemoteStreams(viewModel.getRoomName(), true)
            iconView?.let { iv ->
                ImageLoader.loadResource(host, iv, R.mipmap.mh7)
            }

            coinsView?.let {
                // The current room's ticketCoins wins over the ticket's own value. For example,
                // ticketCoins 50 yields "50" followed by a fixed suffix.
                val coins = viewModel.roomInfo.value?.ticketInfo?.ticketCoins?.toString() ?: ticketInfo.ticketCoin.toString()
                it.text = "${coins}${unscramble("/tmei")}"
            }

            viewModel.roomInfo.value?.anchorInfo?.let { anchor ->
                avatarView?.let { iv ->
                    ImageLoader.loadWithTransforms(host, iv, anchor.avatarUrl ?: "", UiUtils.dpToPxFloat(2), R.mipmap.mcz)
                }
                nameView?.text = anchor.nickname
                // An age of zero or below is replaced by a fixed string.
                ageView?.text = if (anchor.age > 0) anchor.age.toString() else unscramble("18")
                // The country view is shown only for a non-empty country, and a null country sets
                // empty text.
                countryView?.let { UiUtils.setVisibleIfTrue(it, anchor.country?.isNotEmpty() == true) }
                countryView?.text = anchor.country ?: ""
                // The view is visible when age is positive or a gender flag is set. So an anchor
                // with age 0 and isFemale shows the fallback age text with the female styling.
                ageView?.let { tv ->
                    UiUtils.setVisibleIfTrue(tv, anchor.age > 0 || anchor.isMale || anchor.isFemale)
                }
                ageView?.let { view ->
                    when {
                        anchor.isMale -> {
                            val drawable = androidx.core.content.ContextCompat.getDrawable(context!!, R.mipmap.m1k)
                            if (drawable != null) {
                                view.setBackgroundResource(R.drawable.hjf)
                                view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                            }
                        }
                        anchor.isFemale -> {
                            val drawable = androidx.core.content.ContextCompat.getDrawable(context!!, R.mipmap.m1l)
                            if (drawable != null) {
                                view.setBackgroundResource(R.drawable.hjh)
                                view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                            }
                        }
                        else -> {
                            view.setBackgroundResource(0)
                            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                        }
                    }
                }
                levelView?.let {
                    // The view is visible only for a level of 0 or more, while the icon is loaded
                    // for any level.
                    UiUtils.setVisibleIfTrue(it, anchor.anchorLevel >= 0)
                }
                levelView?.let {
                    LevelConfigs.loadIconInto(anchor.anchorLevel, it, true)
                }
            }

            ViewHelper.show(vt)
            // This stays true while the overlay is shown, and hideTicket sets it back to false.
            viewModel.isAutoSwitch = true

            // The last argument is one of two fixed strings, chosen by ticketInfo.isAuto.
            EventReporter.reportPlayback(
                unscramble("show"),
                liveId, getRoomType(), viewModel.currentUserId.value ?: "",
                unscramble(if (ticketInfo.isAuto) "auto" else "arnhoc")
            )
        }
    }

    /**
     * onRoomInfo passes an empty reason when the room has no ticket, so that case hides without
     * logging.
     */
    fun hideTicket(reason: String) {
        if (reason.isNotEmpty()) {
            Logger2.i(TAG, unscramble("httsdkae :eiecirn o") + reason)
        }
        iconView?.setImageResource(0)
        ticketView?.let { v -> ViewHelper.hide(v) }
        viewModel.isAutoSwitch = false
    }

    fun muteRemoteStreams(liveId: String?, value: Boolean) {
        // This does nothing when there is no room info. When anchorInfo is missing, uid 0 is
        // muted.
        viewModel.roomInfo.value?.let {
            if (liveId != it.liveId) {
                return Logger2.e(TAG, unscramble("umldmvcioI ne on"))
            }

            with(RtcManager.instance) {
                muteRemoteAudioStream(it.anchorInfo?.anchorUidInt ?: 0, value)
                muteRemoteVideoStream(it.anchorInfo?.anchorUidInt ?: 0, value)
            }
            Logger2.i(TAG, unscramble("ttekte:umdc i") + value + unscramble(",Ivie:ld") + liveId)
        }
    }

    fun getRoomType(): String {
        // modeType 2 and 3 have their own strings, and any other value, null included, falls to
        // the default.
        return when (viewModel.roomInfo.value?.modeType) {
            2 -> unscramble("sing")
            3 -> unscramble("dacen")
            else -> unscramble("all")
        }
    }

    /**
     * Only code 4192 with TicketEntity data for the current room's liveId shows the overlay, so
     * events for other rooms are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(wrapper: ErrorWrapper) {
        if (wrapper.code == 4192 && wrapper.data is TicketEntity) {
            if ((wrapper.data as TicketEntity).liveId == viewModel.roomInfo.value?.liveId) {
                showTicket(wrapper.data as TicketEntity)
                Logger2.i(TAG, unscramble("ru   trmoeufef itnoe ") + wrapper.data)
            }
        }
    }

    /**
     * Cancels both jobs and the loading dialog.
     */
    override fun onRelease() {
        pendingJob?.cancel(null)
        ticketJob?.cancel(null)
        ticketJob = null

        dialog.cancel()

        // The current room's shared ticket is flagged with destroy instead of being removed, so a
        // later resolveTicket for that live id still finds it.
        tickets.firstOrNull { it.liveId == liveId }?.destroy = true
    }

    override fun bindView(view: View) {
        // The observer is bound to the lifecycle scope. A fetch starts only when the switch is ON
        // and the viewer is not the room's own user.
        EventBus2.switchEvents.observe(lifecycleOwner.lifecycleScope) { payload, _ ->
            if (payload.ticket_switch == LiveTicketSwitch.LIVE_TICKET_SWITCH_ON) {
                if (viewModel.isSelfUser()) {
                    Logger2.i(TAG, unscramble("ionrworo e ms"))
                } else {
                    ticketJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        fetchAutoTicket(payload)
                    }
                }
            }
        }
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        // Any fetch started for the previous room is stopped before the new room's state is set.
        ticketJob?.cancel(null)
        ticketJob = null

        // The companion liveId is updated first, because showTicket, onRelease and the later
        // lookups all read it.
        liveId = roomInfo.liveId ?: ""
        // Cleared on every room change and set again only on the free-time branch.
        viewModel.ticket = null
        MLog.enabledLog = false
        if (roomInfo.hasTicket()) {
            val ticket = tickets.firstOrNull { it.liveId == roomInfo.liveId }
            roomInfo.ticketInfo?.let { ticketInfo ->
                val ticket =
                    resolveTicket(roomInfo.liveId ?: "", (ticketInfo.freeSec), ticket)
                ticket.ticketCoin = ticketInfo.ticketCoins
                ticket.isAuto = ticketInfo.isAuto()
                // A paid ticket with no free time left shows the overlay and returns before any
                // hideTicket call.
                if (ticketInfo.isPaid() && !ticket.haveFree) {
                    Logger2.i(TAG, unscramble("sttioekh cw"))
                    showTicket(ticket)
                    return
                } else if (ticket.haveFree) {
                    viewModel.ticket = ticket
                    // The ticket with remaining free time is published as an ErrorWrapper with
                    // code 4194.
                    EventBus.postRequest(ErrorWrapper(4194, ticket))
                    EventReporter.reportPlayback(
                        unscramble("ttw_cohiesk"),
                        roomInfo.liveId ?: "",
                        getRoomType(),
                        viewModel.currentUserId.value ?: "",
                        unscramble(if (ticketInfo.isAuto()) "auto" else "arnhoc")
                    )
                } else {
                    MLog.enabledLog = true
                }
                // Every other path through the ticketInfo block ends here with the overlay hidden.
                return hideTicket(unscramble("hftvea  emeeir"))
            } ?: ticket?.let {
                it.isInvalid = true
                lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                }
            }
            // Reached only when the room has a ticket but ticketInfo was null.
            hideTicket(unscramble("ncl to ievteik"))
        } else {
            hideTicket("")
        }
    }

    fun resolveTicket(liveId: String, freeSec: Int, ticket: TicketEntity?): TicketEntity {
        // freeSec is in seconds, so 30 becomes 30000 ms.
        val freeMs = freeSec * 1000
        var ticket = ticket
        val isNull = ticket == null
        if (isNull) {
            ticket = TicketEntity(liveId, freeMs)
            Logger2.i(TAG, unscramble("ceii: yIt rtdtaevenle") + liveId)
        }
        Logger2.i(TAG, unscramble("rnfwene:gSi icerea m") + ticket!!.wSec + unscramble(",sc:e") + freeMs)
        if (ticket!!.isInvalid) {
            ticket!!.reset()
        }

        // The result of remainingTime against freeMs decides whether free time remains, and it is
        // stored below even when false.
        val haveFree = ticket!!.remainingTime(freeMs)
        if (haveFree) {
            ticket!!.sFlag = true
            // Backdates the start by wSec in milliseconds. With wSec 12000, lastStartTs is now
            // minus 12 s, so elapsed time continues from what was already counted.
            ticket!!.lastStartTs = System.currentTimeMillis() - ticket!!.wSec
            if (firstLoad) {
                firstLoad = false
                for (t in tickets) {
                    t.destroy = false
                }
            }
            // A new ticket joins the shared list only when the IO coroutine runs, so it is briefly
            // missing from the list. An existing ticket is already there.
            if (isNull) {
                // the new ticket is registered and the expiry timer started off the calling thread
                lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    tickets.add(ticket!!)
                    if (null == timer) {
                        // One Timer serves all instances. It first runs TicketExpiryTask after
                        // 2000 ms and then repeats every 2000 ms.
                        timer = Timer().apply {
                            schedule(TicketExpiryTask(), 2000, 2000)
                        }
                    }
                }
            } else {
                if (null == timer) {
                    timer = Timer().apply {
                        schedule(TicketExpiryTask(), 2000, 2000)
                    }
                }
            }
            Logger2.i(TAG, unscramble("hrSs awf:c eee") + ticket!!.wSec + unscramble(",:fecS") + ticket!!.fSec)
        }
        ticket!!.haveFree = haveFree
        return ticket!!
    }

    companion object {
        var timer: Timer? = null
        @JvmField
        val tickets: CopyOnWriteArrayList<TicketEntity> = CopyOnWriteArrayList();
        @JvmField
        var liveId: String = ""

        private val TAG: String
            get() = unscramble("xoeknl-serhUtlocertmoiRsTorC")
    }
}
