/*
 * Reopens the app from a broadcast. The raw intent goes to LaunchTracker first. The receiver then
 * checks whether this package is on top of any of up to ten running tasks, starts either the
 * package's launch intent or SplashActivity in a new task, and logs which path it took.
 */
package com.normetra.app.live.internal.receiver

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.main.home.ui.entry.SplashActivity
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.diagnostics.LiveEventHandler
import app.torraren.reward.LaunchTracker
import app.util3.Logger2
import util.TextDecoder

class NotifyReceiver : BroadcastReceiver() {

    /**
     * LaunchTracker receives the raw intent first, before any launch decision, including when it
     * is null.
     */
    override fun onReceive(c: Context?, i: Intent?) {
        val ctx = DatingApplication.instance
        LaunchTracker.trackLaunchFromIntent(i)

        // Whether one of the running tasks belongs to this app
        val alive = try {
            val myPkg = c?.packageName
            // Any failure here is caught below and counts as not alive, such as a null c making
            // the cast throw, or an empty task list making tasks[0] throw.
            val tasks = (c?.getSystemService(TextDecoder.decode("aiitvyct")) as ActivityManager).getRunningTasks(10)
            tasks[0].topActivity?.packageName == myPkg || tasks.any { it.topActivity?.packageName == myPkg }
        } catch (e: Exception) {
            LiveEventHandler.appendAndLogError("iA rpe=lrpovAsir e", StringBuilder(), e, Logger2, TextDecoder.decode("deveeAK-piql"))
            false
        }

        // When alive, the package's launch intent is used and may be null; otherwise
        // SplashActivity is targeted directly.
        val intent = if (alive) ctx.packageManager?.getLaunchIntentForPackage(ctx.packageName)
                     else Intent(ctx, SplashActivity::class.java)
        intent?.putExtra(TextDecoder.decode("e__rnangiitsx"), TextDecoder.decode("e__rnangiitsx"))
        // NEW_TASK is needed because a receiver's context has no activity task of its own to start
        // into.
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        c?.startActivity(intent)
        Logger2.log(
            TextDecoder.decode("devcrp-veRqieeKie-leA"),
            TextDecoder.decode("aip=eplvA") + alive + TextDecoder.decode(",ntne=it") + intent
        )
    }
}
