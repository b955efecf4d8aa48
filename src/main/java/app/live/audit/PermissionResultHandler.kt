/*
 * Handles a room status result for the owner. An active status with the permission already granted
 * calls setPermissionState(true). A missing permission marks a pending retry, counts the failure,
 * logs it and requests the permission with code 5003. An inactive status calls
 * setPermissionState(false), and a null status is ignored.
 */
package app.live.audit

import app.work.util.AppUtils as PermissionUtils
import app.feature.FeatureChecker
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import app.live.model4.RoomStatusInfo
import app.monitor.Analytics
import com.normetra.app.live.R

class PermissionResultHandler(private val owner: ProfitMsgInfo) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as RoomStatusInfo?
        p1?.run {
            if (isActive()) {
                val fragment = owner.fragment
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so an unattached fragment makes this handler throw.
                val context = fragment.requireActivity()
                if (PermissionUtils.hasAllPermissions(
                        context,
                        AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")
                    )
                ) {
                    owner.setPermissionState(true)
                } else {
                    // pendingRetry and failCount live on the owner and are not cleared here; each
                    // denial raises failCount by 1.
                    owner.pendingRetry = true
                    owner.failCount++
                    Logger2.log(
                        AppUtils.unscramble("LarailSrPrWtleytteav"),
                        AppUtils.unscramble("nCA inODroROsEpoUiIRsm _eD")
                    )
                    val prompt = fragment.getString(R.string.sag)
                    FeatureChecker.requestPermissions(
                        fragment.requireActivity(),
                        prompt,
                        5003,
                        AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")
                    )
                    // 2次弹出操作提示
                    if (owner.failCount >= 2) {
                        // The toast and the session report are added on top of the permission
                        // request, not instead of it.
                        ToastUtils.mainLooperLazy
                        ToastUtils.showLong(prompt)
                        Analytics.instance.reportSession(
                            AppUtils.unscramble("c_teslc_kvraiitl"),
                            AppUtils.unscramble("fdalei"),
                            AppUtils.unscramble("e:rorr") + AppResources.getAppString(R.string.sag)
                        )
                    }
                }
            } else {
                owner.setPermissionState(false)
            }
        }
    }

}
