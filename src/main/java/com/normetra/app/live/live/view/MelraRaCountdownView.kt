/*
 * Shows a countdown timer with a hint label in a live room and opens dialogs when its parts are
 * tapped. startCountdown stores the room and mode fields, hides the hint and shows the view. It
 * then either handles a count of zero or less right away, or launches MelraRaCountdownCoroutine
 * with this view on a lifecycle-bound coroutine scope. reportShow reveals the hint and sends a
 * publish event built from the stored fields. cancelCountdown, which also runs on detach, stops a
 * job that is still running.
 */
package com.normetra.app.live.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.FrameLayoutWrapper
import app.events.CommonUtils
import app.live.ui2.MelraRaCountdownCoroutine
import app.imageload.AppUtils as ConfirmDialogs
import app.dialog2.CallbackDismissClick
import app.dialog2.SimpleDismissClick
import app.live.support.DialogManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.events4.EventReporter
import app.ui2.ViewHelper
import util.AppUtils
import app.util3.DialogFactory
import app.util3.Logger2 as Logger
import app.util3.ViewClicks
import kotlinx.coroutines.CoroutineScope

class MelraRaCountdownView : FrameLayoutWrapper {

    private val rootLayout: ConstraintLayout
    val timeText: TextView
    val hintText: TextView

    /**
     * Starting seconds, set by startCountdown only when no job is active, so a running countdown
     * keeps its value.
     */
    var countDownTime = 0
    /**
     * When true, a countdown that starts at zero or below calls reportShow at once.
     */
    var pendingShow = false
    private var modeId = 0
    var roomType = 0
    var liveId: String = AppUtils.unscramble("")
    var modeType: String = AppUtils.unscramble("")
    /**
     * Job of the launched countdown; null when none was launched or after cancelCountdown.
     */
    private var countdownJob: Job? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        InflaterProvider.inflater(context).inflate(R.layout.oz0, this, true)

        rootLayout = findViewById(R.id.ila)
        val bgIcon: ImageView = findViewById(R.id.je8)
        val labelText: TextView = findViewById(R.id.jca)
        timeText = findViewById(R.id.jc_)
        val triangleIcon: ImageView = findViewById(R.id.i22)
        hintText = findViewById(R.id.jiu)

        // Tapping the root opens a confirm dialog chosen by modeId, which holds the value from the
        // last startCountdown call.
        ViewClicks.setDebouncedClick(rootLayout) {
            val dialog = ConfirmDialogs.createConfirmDialog(modeId, context)
            DialogManager.showDialog(dialog, null)
        }

        ViewClicks.setDebouncedClick(hintText) {
            // The action is built with this view before the dialog exists and runs only from the
            // report button below.
            val action = MelraRaReportAction(this);

            val view = InflaterProvider.inflater(context).inflate(R.layout.p4w, null, false)
            val dialog = DialogFactory.createCenteredDialog(context, view, false, false, false, false, false, false, 0.0f, 508)
            // A tap outside does not close the dialog, so the two buttons are left to close it.
            dialog.setCanceledOnTouchOutside(false)

            val tvReport = view.findViewById<TextView>(R.id.jff)
            val tvCancel = view.findViewById<TextView>(R.id.tvCancel)

            // Both buttons dismiss the dialog; the report button also runs the action
            tvReport.setOnClickListener(CallbackDismissClick(tvReport, dialog, action))

            tvCancel.setOnClickListener(SimpleDismissClick(tvCancel, dialog))
            DialogManager.showDialog(dialog, null)
        }
    }

    fun cancelCountdown() {
        // Cancels only a job that is still running; a finished or cancelled job keeps its
        // reference, which startCountdown sees as not active and replaces.
        if (countdownJob?.isCancelled == false && countdownJob?.isCompleted == false) {
            val job = countdownJob
            job?.cancel(null)
            countdownJob = null
            Logger.d(
                AppUtils.unscramble("PetVcunkdwniwoCoeMi"),
                AppUtils.unscramble("cltJcnoCwenunaoobD")
            )
        }
    }

    /**
     * Stops the countdown when the view leaves the window, so the job does not keep running for a
     * detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountdown()
    }

    /**
     * Fields are stored and the view shown on every call, even while a job runs; only starting the
     * timer depends on the job state. Example: seconds = 0 with pendingShow = true calls
     * reportShow and sets the fixed zero text without a job, while seconds = 90 sets the formatted
     * text and launches a job if a lifecycle is found.
     */
    fun startCountdown(liveId: String, seconds: Int, modeId: Int, roomType: Int, pendingShow: Boolean, modeType: String) {
        Logger.d(
            AppUtils.unscramble("PetVcunkdwniwoCoeMi"),
            "stuw=ateadeocnDSntco $seconds ltetacDnaSrotuo=i$modeId mO=inAwdrrOesni$pendingShow"
        )
        this.modeId = modeId
        this.pendingShow = pendingShow
        this.roomType = roomType
        this.liveId = liveId
        this.modeType = modeType
        // The hint is hidden on each start and shown again only by reportShow.
        ViewHelper.hide(hintText)
        ViewHelper.show(this@MelraRaCountdownView)

        Logger.d(
            AppUtils.unscramble("PetVcunkdwniwoCoeMi"),
            "sCDs=owrtntttoratan u0 mx=a$seconds"
        )
        // A running countdown is left untouched
        val currentJob = countdownJob
        if (currentJob == null || !currentJob.isActive) {
            countDownTime = seconds
            // Zero or negative seconds stop here without launching a job, so countdownJob keeps
            // its null or inactive value.
            if (seconds <= 0) {
                if (pendingShow) reportShow()
                timeText.text = AppUtils.unscramble("0000:")
                return
            }

            timeText.text = CommonUtils.formatDurationMinutes(seconds)

            // Tagged owner first, then the view tree's owner, then the one found from the context
            val lifecycle = (this@MelraRaCountdownView.getTag(R.id.jsj) as? LifecycleOwner)?.lifecycle
                ?: this@MelraRaCountdownView.findViewTreeLifecycleOwner()?.lifecycle
                ?: (this@MelraRaCountdownView.context as? LifecycleOwner)?.lifecycle

            // The job runs in the lifecycle's coroutine scope, so it is cancelled when that
            // lifecycle is destroyed; with no owner found, no job is launched and the starting
            // text stays.
            if (lifecycle != null) {
                val lifecycleScope = lifecycle.coroutineScope
                countdownJob = lifecycleScope.launch(block = MelraRaCountdownCoroutine(this@MelraRaCountdownView, null) as suspend CoroutineScope.() -> Unit)
            } else {
                countdownJob = null
            }
        }
    }

    /**
     * Shows the hint and reports a show event with the room type as a string, the live id and the
     * mode type; it runs directly or from a start of zero seconds.
     */
    fun reportShow() {
        ViewHelper.show(hintText)
        EventReporter.reportPublish(
            AppUtils.unscramble("show"),
            roomType.toString(),
            liveId,
            modeType
        )
    }
}
