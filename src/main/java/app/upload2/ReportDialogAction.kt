/*
 * Shows the summon dialog for an anchor on whatever activity is on top of ActivityStack, then logs
 * that it did so. Nothing happens when there is no top activity, because the dialog is only shown
 * on a FragmentActivity.
 */
package app.upload2

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.live.proto.AnchorUid
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2

/**
 * 在当前顶部 Activity 上弹出对话框并记录日志
 */
object ReportDialogAction : (AnchorUid, Boolean) -> Unit {
    override fun invoke(uid: AnchorUid, flag: Boolean) {
        // 获取当前 Activity
        val activity: Activity? = ActivityStack.findTopActivity()
        if (activity == null || activity !is FragmentActivity) {
            return
        }

        // 弹出对话框
        SummonManager.showSummonDialog(
            activity,
            false,
            uid.anchor_uid.toString(),
            AppUtils.unscramble("")
        )

        // 记录日志
        Logger2.info(AppUtils.unscramble("xuhms-mnso"), AppUtils.unscramble("sbgolh  tfwlie"))
    }
}
