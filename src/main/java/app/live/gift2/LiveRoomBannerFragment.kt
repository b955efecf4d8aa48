/*
 * Drives a room banner that shows wish-gift progress, hosts a gift panel and posts a room command
 * when tapped. onAttached gets the shared ResultViewModel and loads wanted gifts. bindView then
 * finds the views, adds the gift panel, installs a debounced click listener and starts a
 * lifecycle-bound job that fetches received and total counts into the progress bar. Event-bus
 * handlers re-run the wanted-gift fetch or restart that job when matching codes or anchor records
 * arrive. onAttached must run before refreshWantGifts, and bindView before the job's success
 * branch, because both rely on fields set there.
 */
package app.live.gift2

import app.live.adapter.MomentBannerAdapter
import app.analytics2.EventBuilder
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.api.FormBodyHolder
import app.live.call.video.RoomActivity
import com.google.gson.JsonObject
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import app.live.config.RoomViewModel
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus as EventBusHelper
import app.storage.FragmentUtils
import app.live.ui5.GiftPanelFragment
import app.imageload.AppUtils as ContextHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.live.features.ErrorWrapper
import app.network3.RemoteServiceFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter
import app.live2.LiveApi
import app.log.Logs
import app.live.event.RoomCmdEvent
import app.gift.send.DataFetchTask
import app.gift.send.ResultViewModel
import app.data.UserSession
import app.call.state.OptionalRecord
import util.AppUtils
import app.util3.Logger2
import app.ui2.ViewHelper
import kotlinx.coroutines.CoroutineScope

@BindEventBus
class LiveRoomBannerFragment(view: View, lifecycleOwner: LifecycleOwner) :
    BaseRoomPresenter(view, lifecycleOwner) {

    var clickLayout: ConstraintLayout? = null
    var progressText: TextView? = null
    var progressBar: ProgressBar? = null
    /**
     * Holds the running progress job so restartProgressJob can cancel it before launching a new
     * one.
     */
    var refreshJob: Job? = null
    var giftFragment: GiftPanelFragment? = null
    /**
     * Set only in onAttached; a call to refreshWantGifts before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel21: ResultViewModel

    override fun onAttached() {
        // Scoping the provider to host gives this presenter the same ResultViewModel instance as
        // other code using that owner.
        viewModel21 = ViewModelProvider(host).get(ResultViewModel::class.java)
        refreshWantGifts()
    }

    override fun bindView(view: View) {
        ViewHelper.setupBanner(view.findViewById(R.id.k3v))
        clickLayout = view.findViewById(R.id.keb)
        progressText = view.findViewById(R.id.jqq)
        progressBar = view.findViewById(R.id.ikb)
        MomentBannerAdapter(host, arrayListOf())
        val st = roomParams
        giftFragment = GiftPanelFragment().apply {
            // The gift panel receives the current room params as a parcelable argument.
            arguments = Bundle().apply { putParcelable(AppUtils.unscramble("rdoato_am"), st) }
        }
        // The cast means lifecycleOwner must be a Fragment here, or bindView fails with a
        // ClassCastException.
        FragmentUtils.addFragment(
            (lifecycleOwner as Fragment).childFragmentManager,
            R.id.io0,
            giftFragment!!
        )
        clickLayout!!
            .setOnClickListener(ClickDebounceListener(clickLayout!!, this))
        restartProgressJob()
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        refreshWantGifts()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(eventWrapper: ErrorWrapper) {
        // Only code 4098 triggers a refresh; every other code is ignored.
        when (eventWrapper.code) {
            4098 -> refreshWantGifts()
            4125 -> {
                (eventWrapper.data as Boolean)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshWantGiftEvent(record: OptionalRecord) {
        val st1 = roomParams
        // Refreshes only for records about this room's anchor; with no room params the uid is null
        // and a record with a null name would still match.
        if (record.name == st1?.anchorUid) {
            refreshWantGifts()
        }
    }

    fun restartProgressJob() {
        val currentJob = refreshJob
        if (currentJob?.isActive == true) {
            refreshJob?.cancel()
        }
        try {
            // Runs on Main.immediate, and repeatOnLifecycle re-runs the block each time the owner
            // reaches STARTED and cancels it below STARTED. The counts are therefore fetched again
            // on every return to the foreground, not on a timer.
            refreshJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    try {
                        // The request runs on the IO dispatcher, and the views below are updated
                        // back on the main dispatcher.
                        val res = withContext(Dispatchers.IO) {
                            RemoteServiceFactory.getService(LiveApi::class.java, true, true)
                                .getAnchorWishGift(FormBodyHolder.emptyFormBody)
                        }
                        if (res.isSuccess) {
                            // data 解析
                            val t = ((res.data as JsonObject)[AppUtils.unscramble("t_sttemolia")].asString)
                            val received = ((res.data as JsonObject)[AppUtils.unscramble("rvmeiist_ecee")].asString)
                            // With received "3" and total "10" the text reads "3/10", the bar max
                            // is 10 and the progress is 3.
                            progressText!!.text = "$received/$t"
                            progressBar!!.max = t!!.toInt()
                            progressBar!!.progress = received!!.toInt()
                        }
                    } catch (e: Exception) {
                        Logger2.d(AppUtils.unscramble("xolgs-h"), e.message)
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.d(AppUtils.unscramble("xolgs-h"), e.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(status: RoomCmdEvent) {
        when (status.code) {
            8205 -> {
                // Code 8205 cancels any running progress job and starts a fresh fetch cycle.
                restartProgressJob()
            }

            8206 -> {
                (status.data as Boolean)
            }
        }
    }

    class ClickDebounceListener(
        private val clickView: View,
        private val bannerFragment: LiveRoomBannerFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The view stays unclickable until the runnable posted below re-enables it 600 ms
            // later, so repeated taps in that window are dropped.
            clickView.isClickable = false
            ContextHelper.hideKeyboard(bannerFragment.host)
            bannerFragment.lifecycleOwner.lifecycleScope.launch {
                // The room command is posted 50 ms after the keyboard is hidden, and the analytics
                // event follows it.
                delay(50)
                EventBusHelper.post(RoomCmdEvent(8204, null))
                val issource = AppUtils.unscramble("show")
                // The first value is chosen only when the host is a RoomActivity whose
                // RoomViewModel already has room info; every other case gives the second value.
                val from =
                    if (bannerFragment.host is RoomActivity) {
                        if ((bannerFragment.host as RoomActivity)
                                .run { ViewModelProvider(this).get(RoomViewModel::class.java) }
                                .roomInfo
                                ?.value != null
                        ) AppUtils.unscramble("ienids") else AppUtils.unscramble("odietsu")
                    } else {
                        AppUtils.unscramble("odietsu")
                    }

                val uid = UserSession.getSavedUid()
                val type = AppUtils.unscramble("ltitgpvknigaefin_eiaten_so__t")
                val eventBuilder = EventBuilder(type).apply {
                    putParam("type", issource)
                    putParam("from", from)
                    putParam(AppUtils.unscramble("ttaueg_dri"), uid)
                }
                Logs.Defaults.flush(eventBuilder, false, 3)
            }
            // Posting on the view itself runs the re-enable on the main thread.
            clickView.postDelayed(ReenableClickRunnable(clickView), 600)
        }

        class ReenableClickRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    fun refreshWantGifts() {
        // Nothing is fetched until room params with an anchor uid exist; onRoomInfo calls this
        // again once they arrive.
        val uid = roomParams?.anchorUid
        if (uid != null) {
            // Launched in the ViewModel's scope on Dispatchers.Default, so the fetch follows the
            // ViewModel's lifetime, not the presenter's lifecycle.
            viewModel21.viewModelScope.launch(Dispatchers.Default, block = DataFetchTask(uid, viewModel21, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
