/*
 * Shows a daily task dialog whose texts, visible views and reported events depend on task.status
 * 1, 2 or 3; any other status leaves the inflated views as they are. DailyTaskFetcher builds the
 * dialog and records it in currentDialog. Statuses 1 and 3 launch a CountdownCoroutine on the
 * activity's lifecycleScope and keep it in job. dismiss reports a close event, clears
 * currentDialog if it still points here, and cancels that job. A lifecycle observer dismisses a
 * dialog that is still showing when the activity is destroyed.
 */
package com.normetra.app.live.internal.dialog

import kotlinx.coroutines.CoroutineScope
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.base.LifecycleCallbacks
import app.chat.compose.ChatUtils
import app.events.CommonUtils
import app.events4.EventReporter
import app.live.call.voice.LiveRoomActivity
import androidx.lifecycle.lifecycleScope
import app.upload2.StatusViewUtils
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserDailyTaskModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DailyTaskDialog(@JvmField val activity: FragmentActivity, val task: UserDailyTaskModel, @JvmField val source: String) : Dialog(activity) {

    companion object {
        /**
         * The dialog DailyTaskFetcher showed last. dismiss clears it only while it still refers to
         * the same instance, so a newer dialog stays recorded.
         */
        var currentDialog: Dialog? = null
        /**
         * DailyTaskFetcher reads this flag and resets it to false for an "after_live" fetch.
         */
        var pendingAfterLive = false
    }

    lateinit var btnClose: ImageView
    lateinit var ivBadge: ImageView
    lateinit var ivStatus: ImageView
    lateinit var tvHint: TextView
    lateinit var tvTitle: TextView
    lateinit var tvCountdown: TextView
    lateinit var tvSubtitle: TextView
    lateinit var tvAction: TextView
    lateinit var rvTasks: RecyclerView

    /**
     * The countdown coroutine for statuses 1 and 3. It is null for other statuses and after
     * dismiss.
     */
    var job: Job? = null

    init {
        // Only onDestroy acts. It closes the dialog with its activity, so dismiss and its
        // reporting run then as well.
        ChatUtils.attachObserver(activity.lifecycle, object : LifecycleCallbacks {
            override fun onCreate() {}
            override fun onStart() {}
            override fun onResume() {}
            override fun onPause() {}
            override fun onStop() {}
            override fun onDestroy(owner: LifecycleOwner) {
                if (isShowing) dismiss()
            }
        })
    }

    override fun dismiss() {
        super.dismiss()
        // The close event carries the same status label as the show event in onCreate, plus
        // source. Statuses outside 1 to 3 get a fallback label.
        EventReporter.reportTypedStart(
            AppUtils.unscramble("clseo"),
            when (task.status) {
                1 -> AppUtils.unscramble("uinhnisdfe")
                2 -> AppUtils.unscramble("ns_tudoe")
                3 -> AppUtils.unscramble("cbtre_oao_rkmocmwo")
                else -> AppUtils.unscramble("")
            },
            source,
        )
        // An identity check, so closing an older dialog does not clear a newer one recorded by
        // DailyTaskFetcher.
        if (currentDialog == this) {
            currentDialog = null
        }
        // Stops the countdown once the dialog is gone. The job is set to null, so a later dismiss
        // finds nothing to cancel.
        job?.cancel(null)
        job = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.p7m)

        btnClose = findViewById<ImageView>(R.id.i68)
        ivBadge = findViewById<ImageView>(R.id.i4r)
        ivStatus = findViewById<ImageView>(R.id.i5c)
        tvHint = findViewById<TextView>(R.id.jpv)
        tvTitle = findViewById<TextView>(R.id.jkh)
        tvCountdown = findViewById<TextView>(R.id.jpy)
        tvSubtitle = findViewById<TextView>(R.id.jps)
        tvAction = findViewById<TextView>(R.id.jju)
        rvTasks = findViewById<RecyclerView>(R.id.i_5)

        // The transparent background lets the layout draw its own shape. Touches outside the
        // dialog do not dismiss it.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)

        btnClose.setOnClickListener(DailyTaskCloseListener(btnClose, this))

        // LiveRoomController is the adapter for the task list and is built from the same task and
        // activity.
        val adapter = LiveRoomController(task, activity)
        rvTasks.adapter = adapter

        // Each branch reports a show event with a status label and source, then sets up the views.
        // dismiss reuses the same label.
        when (task.status) {
            1 -> {
                EventReporter.reportTypedStart(
                    AppUtils.unscramble("show"),
                    AppUtils.unscramble("uinhnisdfe"),
                    source,
                )
                tvHint.visibility = View.GONE
                tvTitle.setText(StatusViewUtils.getString2(R.string.n0d))
                // The initial countdown text, formatted from refreshSecond by
                // CommonUtils.formatTimeSeconds.
                tvCountdown.setText(CommonUtils.formatTimeSeconds(task.refreshSecond))
                tvSubtitle.setText(String.format(StatusViewUtils.getString2(R.string.n0e), task.giftTimes))
                tvAction.setOnClickListener(StartLoadUsersClickListener(tvAction, this))
                // Runs on the activity's lifecycleScope, so it also ends when that lifecycle is
                // destroyed. dismiss cancels it earlier through job.
                job = activity.lifecycleScope.launch(block = CountdownCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            }

            2 -> {
                EventReporter.reportTypedStart(
                    AppUtils.unscramble("show"),
                    AppUtils.unscramble("ns_tudoe"),
                    source,
                )
                tvHint.visibility = View.VISIBLE
                tvTitle.setText(StatusViewUtils.getString2(R.string.sif))
                tvCountdown.visibility = View.GONE
                tvAction.setText(StatusViewUtils.getString2(R.string.sih))
                tvAction.setBackgroundResource(R.drawable.hp7)
                tvAction.setOnClickListener(OpenActivityClickListener(tvAction, this))
                // Inside LiveRoomActivity the action view is hidden and the sig subtitle is used.
                // Elsewhere the badge is shown and the sim subtitle is used.
                if (activity is LiveRoomActivity) {
                    tvAction.visibility = View.GONE
                    tvSubtitle.setText(String.format(StatusViewUtils.getString2(R.string.sig), task.giftTimes))
                } else {
                    ivBadge.visibility = View.VISIBLE
                    tvSubtitle.setText(String.format(StatusViewUtils.getString2(R.string.sim), task.giftTimes))
                }
            }

            // Status 3 has the same countdown as status 1, but with a different status image and
            // no action view.
            3 -> {
                EventReporter.reportTypedStart(
                    AppUtils.unscramble("show"),
                    AppUtils.unscramble("cbtre_oao_rkmocmwo"),
                    source,
                )
                ivStatus.setImageResource(R.mipmap.mus)
                tvHint.visibility = View.GONE
                tvTitle.setText(StatusViewUtils.getString2(R.string.n09))
                tvCountdown.setText(CommonUtils.formatTimeSeconds(task.refreshSecond))
                tvAction.visibility = View.GONE
                tvSubtitle.setText(String.format(StatusViewUtils.getString2(R.string.n08), task.giftTimes))
                job = activity.lifecycleScope.launch(block = CountdownCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
