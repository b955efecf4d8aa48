/*
 * Routes taps on the room tool badges. It compares the badge's display name with localized
 * resource strings and posts a `CountdownEvent` code on the `EventBus`. Because matching uses
 * text, a name that equals none of the strings does nothing. Two actions also depend on the mic
 * status allowing operation. One action depends on two runtime permissions and asks for them when
 * they are missing.
 */
package app.ui.dialog

import android.view.View
import app.checks.PermissionUtils
import app.events4.EventReporter
import app.events5.EventBus
import app.live.model4.CountdownEvent
import app.permissions.FeatureChecker
import app.permissions.PermissionRequest
import app.util3.AppResources
import app.util3.TextCodec
import app.util3.ToastUtils
import com.normetra.app.live.R
import kotlin.jvm.internal.Lambda

/**
 * 房间内功能按钮
 */
class RoomMenuClick(
    val dialog: RoomToolsDialog
) : Lambda<Unit>(2), (View, Int) -> Unit {

    override fun invoke(view: View, position: Int) {
        // 找到对应的 badgeInfo
        val badgeInfo = dialog.badgeAdapter.datas?.get(position) ?: return

        when (badgeInfo.name) {
            AppResources.getAppString(R.string.smi) -> {
                EventBus.postRequest(CountdownEvent(81940, null))
            }

            AppResources.getAppString(R.string.sl4) -> {
                // When the mic cannot be operated, a toast is shown, no event is posted and the
                // dialog stays open.
                if (dialog.micStatus().canOperate) {
                    // This is the only event that carries the tapped view.
                    EventBus.postRequest(CountdownEvent(81922, view))
                    dialog.dismiss()
                } else {
                    ToastUtils.showShortRes(R.string.tu5)
                }
            }

            AppResources.getAppString(R.string.t18) -> {
                EventBus.postRequest(CountdownEvent(81935, null))
                EventReporter.reportMeasure(
                    TextCodec.decode("show"),
                    TextCodec.decode("3"),
                    TextCodec.decode(""),
                    TextCodec.decode("")
                )
                dialog.dismiss()
            }

            AppResources.getAppString(R.string.s5g) -> {
                EventBus.postRequest(CountdownEvent(81937, null))
                dialog.dismiss()
            }

            AppResources.getAppString(R.string.sgl) -> {
                if (dialog.micStatus().canOperate) {
                    EventBus.postRequest(CountdownEvent(81921, null))
                    dialog.dismiss()
                } else {
                    ToastUtils.showShortRes(R.string.tu5)
                }
            }

            AppResources.getAppString(R.string.t_2) -> {
                // When both permissions are held, the event is posted but the dialog is not
                // dismissed.
                if (PermissionUtils.hasAllPermissions(
                        dialog.requireActivity(),
                        TextCodec.decode("airiAn.sCdenAmMd.pRosEoir"),
                        TextCodec.decode("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")
                    )
                ) {
                    // 已有权限，直接发送事件
                    EventBus.postRequest(CountdownEvent(81939, null))
                } else {
                    // 申请权限
                    val msg = dialog.getString(R.string.saw)
                    // These are the same two names that were just checked.
                    val permissions = arrayOf(
                        TextCodec.decode("airiAn.sCdenAmMd.pRosEoir"),
                        TextCodec.decode("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")
                    )
                    // The dialog is the request host, and `msg` is the explanation text. This
                    // branch posts no event itself.
                    val builder = PermissionRequest.Builder(dialog, permissions)
                    builder.requiresPermission = msg
                    FeatureChecker.checkOrRequest(builder.build())
                }
            }
        }
    }
}
