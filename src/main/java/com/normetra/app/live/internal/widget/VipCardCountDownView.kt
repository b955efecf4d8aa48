package com.normetra.app.live.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import notification.CountDownFlow
import notification.CountDownTextUpdater

/**
 * The VIP card's count-down to [endTime] (epoch milliseconds): hours, minutes, seconds and
 * milliseconds in four text fields. While the view is attached, CountDownFlow reads the time left
 * and CountDownTextUpdater writes it into the fields, until it reaches zero.
 */
open class VipCardCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    @JvmField val hoursView = TextView(context)
    @JvmField val minutesView = TextView(context)
    @JvmField val secondsView = TextView(context)
    @JvmField val millisView = TextView(context)

    private var job: Job? = null

    var endTime: Long = 0L
        set(value) {
            field = value
            if (isAttachedToWindow) start()
        }

    init {
        orientation = HORIZONTAL
        for (view in listOf(hoursView, minutesView, secondsView, millisView)) addView(view)
    }

    @Suppress("UNCHECKED_CAST")
    private fun start() {
        job?.cancel()
        val body = CountDownFlow(this, null) as suspend FlowCollector<Long>.() -> Unit
        val update = CountDownTextUpdater(this, null) as suspend (Long) -> Unit
        job = CoroutineScope(Dispatchers.Main).launch { flow(body).collect { update(it) } }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        job?.cancel()
        job = null
        super.onDetachedFromWindow()
    }

    companion object {
        /** The value with at least two digits: 7 gives "07", 123 gives "123". */
        @JvmStatic
        fun formatTwoDigits(view: VipCardCountDownView, value: Long): String =
            if (value < 10L) "0$value" else value.toString()

        /** The milliseconds left until the view's end time; zero or less once it has passed. */
        @JvmStatic
        fun getRemainingMillis(view: VipCardCountDownView): Long = view.endTime - System.currentTimeMillis()
    }
}
