/*
 * Receives broadcasts and logs each one, including a null intent, whose action is logged as null.
 * Only the action_nim_notification action is handled: its intent goes to NotificationForwarder,
 * which opens NotificationHandleActivity with that same intent unless CallStateHolder reports an
 * active state. Other actions are only logged. Exceptions go to LiveEventHandler instead of
 * leaving onReceive.
 */
package com.normetra.app.live.thirdlib.nimsdk.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.diagnostics.CallStateHolder
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.internal.activity.NotificationHandleActivity
import app.util3.AppUtils
import app.util3.Logger2

/**
 * NIM 通知广播接收器
 */
class NimNotificationBroadcast : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // 添加调试日志
        Logger2.log(AppUtils.unscramble("dmqni-"), AppUtils.unscramble("Ntanociy= Noimfti") + intent?.action)

        intent?.let {
            try {
                // The action must match this literal exactly; anything else falls to the logging
                // branch.
                when (it.action) {
                    "action_nim_notification" -> {
                        NotificationForwarder.forward(context, it)
                    }
                    else -> {
                        Logger2.log(AppUtils.unscramble("dmqni-"), AppUtils.unscramble("Ntieogiyd Nromfni"))
                    }
                }
            } catch (e: Exception) {
                LiveEventHandler.appendAndLogError("NtaBce=iia iirtmtarorfscodoronN", StringBuilder(), e, Logger2, AppUtils.unscramble("dmqni-"))
            }
        }
    }

    private object NotificationForwarder {
        /**
         * 转发逻辑：
         * - 如果状态已激活，跳过
         * - 否则启动 NotificationHandleActivity
         */
        fun forward(context: Context, intent: Intent) {
            val holder = CallStateHolder.getInstance()
            // 状态已激活时，不再转发
            if (holder.isActive()) {
                Logger2.log(AppUtils.unscramble("dmqni-"), AppUtils.unscramble("Ntielifoam :gglicyndrionN"))
                return
            }

            try {
                // The received intent is reused, so its action and extras reach
                // NotificationHandleActivity; assigning flags drops any flags it carried and
                // leaves NEW_TASK alone, which is needed to start an activity from a receiver
                // context.
                intent.setClass(context, NotificationHandleActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                context.startActivity(intent)
                Logger2.log(AppUtils.unscramble("dmqni-"), AppUtils.unscramble("NtBcNiodtyiotfneioaotltysaAmdccftn iiiNa aHvri"))

            } catch (e: Exception) {
                // A failed start is handled here, so the outer catch in onReceive never sees it.
                LiveEventHandler.appendAndLogError("NtaBce=iia iirtmtarorfscodoronN", StringBuilder(), e, Logger2, AppUtils.unscramble("dmqni-"))
            }
        }
    }
}
