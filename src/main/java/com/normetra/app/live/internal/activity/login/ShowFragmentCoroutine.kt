/*
 * Makes the ia7 container visible, then shows the fragment in it through
 * GiftSender.showFragmentOnce. GiftBundleFactory supplies the fragment's arguments from the user
 * id and source.
 */
package com.normetra.app.live.internal.activity.login

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.normetra.app.live.R
import app.torraren.reward.GiftSender
import app.ui2.ViewHelper
import app.util3.AppUtils

class ShowFragmentCoroutine(private val activity: AppCompatActivity, private val userId: String, private val source: String) {
    fun run() {
        ViewHelper.show(activity.findViewById<FrameLayout>(R.id.ia7))
        GiftSender.showFragmentOnce(activity.supportFragmentManager, R.id.ia7, AppUtils.unscramble("gffgai_rt"),
            GiftBundleFactory(userId, source))
    }

}
