/*
 * Lists the user's daily tasks in two RecyclerViews and turns taps on them into server calls,
 * navigation and reward display. Both adapters route taps through their listeners into
 * handleTaskClick. By task status, handleTaskClick either starts a task, possibly following its
 * deep link, or claims it and leaves the claim's result to TaskCompleteCallback. Task lists are
 * reloaded on the IO dispatcher on every resume and every ChatMessage event. The stored task red
 * dot is cleared when the views are initialised.
 */
package app.dailytask

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.call.state.RedDotClearEvent
import app.call.state.TeamPkTeam
import app.live.model4.CountdownEvent
import app.storage.ActivityUtils
import app.events5.EventBus
import app.events5.Subscribe
import app.live.upload.CallStateTransferReason
import app.live.api2.LiveApi
import app.analytics2.EventBuilder
import app.game.lobby.GameLobbyFragment
import app.util3.RedDotStore
import app.util3.AppUtils
import app.base.BaseFragment
import app.upload2.CountdownCallback
import app.data.UserSession
import app.pay.PayPageLauncher
import app.live.dispatch.toStateHolder
import app.ui2.DialogHelper
import dailytask.DailyTaskAdapter
import app.share.util.Formatter
import events.ChatMessage
import com.normetra.app.live.internal.dialog.RatingDialog
import com.normetra.app.live.lib_commons.model.task.DailyTask
import com.normetra.app.live.tracking.EventParams
import com.normetra.app.live.R
import app.log.Reporter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers

@Subscribe
class DailyTaskDialog : BaseFragment() {

    lateinit var contentLayout: LinearLayout
    lateinit var primaryTaskList: RecyclerView
    lateinit var footerLayout: LinearLayout
    lateinit var secondaryTaskList: RecyclerView
    lateinit var emptyView: View
    lateinit var vm: CallStateTransferReason
    /**
     * Read from the arguments on first access and cached; a missing bundle or key gives the
     * unscrambled default, so the value is never null.
     */
    val from: String by lazy {
        arguments?.getString(AppUtils.unscramble("from"), AppUtils.unscramble(""))
            ?: AppUtils.unscramble("")
    }
    val entryPoint: String by lazy {
        arguments?.getString(AppUtils.unscramble("scnee"), AppUtils.unscramble(""))
            ?: AppUtils.unscramble("")
    }
    /**
     * Sent with every start request. newInstance writes it under this same key, and a null
     * taskParam also reads back as the default, since Bundle.getString returns the default for an
     * explicit null.
     */
    val taskParam: String by lazy {
        arguments?.getString(AppUtils.unscramble("li_dvei"), AppUtils.unscramble(""))
            ?: AppUtils.unscramble("")
    }
    /**
     * The adapters differ only in their listener, which tells handleTaskClick which list, and so
     * which adapter, was tapped.
     */
    val primaryAdapter: DailyTaskAdapter by lazy {
        DailyTaskAdapter().apply {
            listener = PrimaryTaskClickListener(this@DailyTaskDialog)
        }
    }
    val secondaryAdapter: DailyTaskAdapter by lazy {
        DailyTaskAdapter().apply {
            listener = SecondaryTaskClickListener(this@DailyTaskDialog)
        }
    }
    /**
     * Built on first use from the current context. If that first use comes while no context is
     * attached, it stays null for good, hence the safe calls on every show and dismiss.
     */
    val loadingDialog: Dialog? by lazy {
        context?.let { PayPageLauncher.createLoadingDialog(it) }
    }

    /**
     * Logs the show event, gets the CallStateTransferReason instance for this fragment and clears
     * the red dot without posting RedDotClearEvent.
     */
    override fun initViews() {
        logEvent(AppUtils.unscramble("show"), null)
        val provider = ViewModelProvider(this)
        vm = provider[CallStateTransferReason::class.java]
        refreshRedDot(false)
    }

    object Factory {

        @JvmStatic
        fun newInstance(from: String, entryPoint: String, taskParam: String?): DailyTaskDialog {
            val dialog = DailyTaskDialog()
            val args = Bundle()
            Formatter.putStringPair("from", args, from, "scnee", entryPoint)
            args.putString(AppUtils.unscramble("li_dvei"), taskParam)
            dialog.arguments = args
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.owx
    }

    override fun initListeners() {

    }

    /**
     * Binds the lateinit views, which throw if read before this runs, attaches the adapters and
     * fills the empty state; the safe calls skip a view the empty layout lacks.
     */
    override fun initData() {
        emptyView = rootView.findViewById(R.id.izj)
        contentLayout = rootView.findViewById(R.id.k73)
        primaryTaskList = rootView.findViewById(R.id.k77)
        secondaryTaskList = rootView.findViewById(R.id.ki0)
        footerLayout = rootView.findViewById(R.id.kiz)
        primaryTaskList.adapter = primaryAdapter
        secondaryTaskList.adapter = secondaryAdapter
        emptyView
            .findViewById<ImageView>(R.id.ivEmpty)
            ?.setImageResource(R.mipmap.mqr)

        emptyView
            .findViewById<TextView>(R.id.tvEmpty)
            ?.setText(R.string.tl3)
    }

    override fun initOthers() {

    }

    override fun onDestroy() {
        super.onDestroy()
        logEvent(AppUtils.unscramble("clseo"), null)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshTaskListEvent(event: ChatMessage) {
        // Each event launches an independent reload on the IO dispatcher in the lifecycle scope,
        // so it is cancelled when the lifecycle is destroyed, and bursts of events give
        // overlapping reloads.
        lifecycle.coroutineScope.launch(Dispatchers.IO, block = TaskListLoader(this))
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including a return from a screen that a task opened.
        lifecycle.coroutineScope.launch(Dispatchers.IO, block = TaskListLoader(this))
    }

    /**
     * Does nothing unless RedDotStore holds the key. Otherwise it passes the key to observeStream
     * and removes it, so later calls are no-ops. It posts RedDotClearEvent only when checkDismiss
     * is true, as it is from TaskCompleteCallback.
     */
    fun refreshRedDot(checkDismiss: Boolean) {
        val rdKey = AppUtils.unscramble("msak_te")
        val redDot = RedDotStore.redDots[rdKey]
        if (redDot != null) {
            toStateHolder(
                LiveApi.observeStream(AppUtils.unscramble("msak_te"))
            ).launch(vm.viewModelScope)
            RedDotStore.removeRedDot(AppUtils.unscramble("msak_te"))
            if (checkDismiss) {
                EventBus.post(RedDotClearEvent(AppUtils.unscramble("msak_te")))
            }
        }
    }

    /**
     * Each event carries the action, the from argument, the task id (or the unscrambled default
     * when id is null) and the user's uid number as text.
     */
    fun logEvent(act: String, id: String?) {
        val fromValue = from
        val taskId = id ?: AppUtils.unscramble("")
        val euid = UserSession.getUidNumber().toString()
        val builder = EventBuilder(AppUtils.unscramble("sis_k_ngnait"))
        EventParams.putTwoEntries("e_otncneaivt", builder, act, "from", fromValue)
        EventParams.putTwoEntries("ttsepa_yk", builder, taskId, "ulsv_relee", euid)
        Reporter.Defaults.report(builder, false, 3)
    }

    companion object {
        /**
         * Shared by both list listeners; position and isPrimary only pass on to
         * TaskCompleteCallback so it updates the right row of the right adapter. Other statuses,
         * including the 2 set after a claim, are ignored, so taps on a claimed task do nothing.
         */
        @JvmStatic
        fun handleTaskClick(position: Int, fl: DailyTaskDialog, task: DailyTask, isPrimary: Boolean) {
            // 0: open the task, 1: complete it and show the rewards
            when (task.status) {
                0 -> {
                    fl.logEvent(AppUtils.unscramble("go"), task.taskId)
                    // Live-room tasks wait for the server: the loading dialog stays up until
                    // DeepLinkCallback handles the returned deep link or DismissOnError handles a
                    // failure.
                    if (task.isLiveRoomTask()) {
                        val id: String? = task.taskId
                        fl.loadingDialog?.show()
                        val startCall = toStateHolder(
                            LiveApi.service
                                .clickDailyTaskGo(id ?: AppUtils.unscramble(""), fl.taskParam)
                        )
                        startCall.launch(fl.vm.viewModelScope, CoroutineStart.DEFAULT)
                        val deepLinkCallback = DeepLinkCallback(fl)
                        startCall.data.observe(fl, deepLinkCallback)
                        val errorCallback = DismissOnError(fl)
                        startCall.error.observe(fl, errorCallback)
                        DialogHelper.notifyDismissed(startCall)
                    } else {
                        // Other tasks fire the start request without observing it and act at once
                        // on the task's own data.
                        toStateHolder(
                            LiveApi.service
                                .clickDailyTaskGo(task.taskId ?: AppUtils.unscramble(""), fl.taskParam)
                        ).launch(fl.vm.viewModelScope, CoroutineStart.DEFAULT)
                        if (task.isRatingTask()) {
                            val taskId = task.taskId
                            if (!ActivityUtils.isActivityAlive(fl.activity)) {
                                RatingDialog.show(fl.requireActivity().supportFragmentManager, taskId)
                            }
                        } else {
                            if (!task.deeplink.isNullOrBlank()) {
                                // From room_reward the parent is dismissed when it is a
                                // GameLobbyFragment; chat tasks then post a CountdownEvent instead
                                // of opening the deep link.
                                if (fl.entryPoint == "room_reward") {
                                    if (task.isChatTask()) {
                                        EventBus.postRequest(CountdownEvent(81937, null))
                                        (fl.parentFragment as? GameLobbyFragment)?.dismiss()
                                    } else {
                                        EventBus.post(TeamPkTeam())
                                        fl.activity?.let {
                                            CountdownCallback.start(
                                                it,
                                                task.deeplink
                                            )
                                        }
                                        (fl.parentFragment as? GameLobbyFragment)?.dismiss()
                                    }
                                } else {
                                    // Elsewhere only the deep link opens and the parent stays;
                                    // with a blank deep link the start request is the only effect.
                                    fl.activity?.let {
                                        CountdownCallback.start(
                                            it,
                                            task.deeplink
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                1 -> {
                    // The loading dialog closes through TaskCompleteCallback on success and
                    // through DismissOnSuccess on the error stream.
                    fl.loadingDialog?.show()
                    val completeCall = toStateHolder(
                        LiveApi.service
                            .claimDailyTask(task.taskId ?: AppUtils.unscramble(""))
                    )
                    completeCall.launch(fl.vm.viewModelScope, CoroutineStart.DEFAULT)
                    val completeCallback =
                        TaskCompleteCallback(task, isPrimary, fl, position)
                    completeCall.data.observe(fl, completeCallback)
                    val dismissCallback = DismissOnSuccess(fl)
                    completeCall.error.observe(fl, dismissCallback)
                    DialogHelper.notifyDismissed(completeCall)
                    // Logged as soon as the claim is launched, before its outcome is known.
                    fl.logEvent(AppUtils.unscramble("gte"), task.taskId)
                }

                else -> Unit
            }
        }
    }

}
