package com.normetra.app.live.internal.dialog

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.chat.msg.SaveBlockListAction
import app.core.ResultCallback
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.BlockInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The action sheet that a user's item opens (app.ui.listeners.ActionClickListener, kind 2): it
 * offers to block that user. A confirmed block adds the user to the block list
 * (SaveBlockListAction: the session cache and the database) and then tells [ResultCallback]
 * onCompleted; a block that could not be saved tells onFailed. Either way the screens that hear
 * the outcome drop that user's items.
 */
object ProfileDialogs {
    @JvmStatic
    fun show(activity: FragmentActivity?, uid: String, callback: ResultCallback) {
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.profile_block_title)
            .setPositiveButton(R.string.profile_block) { _, _ -> block(activity, uid, callback) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun block(activity: FragmentActivity, uid: String, callback: ResultCallback) {
        val info = BlockInfo()
        info.uid = uid
        info.rankTime = (System.currentTimeMillis() / 1000).toInt()
        activity.lifecycleScope.launch {
            val saved = runCatching {
                (SaveBlockListAction(arrayOf(info), true, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            if (saved.isSuccess) callback.onCompleted() else callback.onFailed()
        }
    }
}
