/*
 * Supplies the argument Bundle for the gift fragment. Each call logs, then builds a new Bundle
 * holding the user id, the source and a MicGiftUserInfo whose uid is that same user id.
 */
package com.normetra.app.live.internal.activity.login

import android.os.Bundle
import com.normetra.app.live.live.data.MicGiftUserInfo
import app.util3.AppUtils
import app.util3.Logger2

class GiftBundleFactory(private val userId: String, private val source: String) : () -> Bundle {
    override fun invoke(): Bundle {
        Logger2.log(AppUtils.unscramble("CfmnpJImoIos"), AppUtils.unscramble("sinhfwflGetsVGohei wtioawP"))
        return Bundle().apply {
            putString(AppUtils.unscramble("o_ndiwrue"), userId)
            putString(AppUtils.unscramble("scnee"), source)
            putParcelable(AppUtils.unscramble("ttrauf_oeegsnri"), MicGiftUserInfo().apply {
                uid = userId
            })
        }
    }
}
