/*
 * Reacts to a room status result. For an active status it checks a permission on the fragment's
 * activity. If the permission is granted it calls showFollowGuide(true); if not, it counts a
 * denial, logs it and requests the permission with request code 5003. An inactive status calls
 * showFollowGuide(false), and a null status or a fragment without an activity does nothing.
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

class ActivityPermissionHandler(private val owner: PartyWallFragment): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null status passes this cast and is skipped by the safe-call run block, while any
        // other non-RoomStatusInfo value throws ClassCastException.
        p1 as RoomStatusInfo?
        p1?.run {
            val handler = PartyWallFragment.Companion.INITIAL_INDEX
            if (isActive()) {
                val activity = owner.activity
                if (activity != null) {
                    if (PermissionUtils.hasAllPermissions(
                            activity,
                            AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")
                        )
                    ) {
                        owner.showFollowGuide(true)
                    } else {
                        // totalCount lives on the fragment and is not reset here, so it grows
                        // across invocations: the first denial gives 1 and the second gives 2.
                        owner.totalCount++
                        Logger2.log(
                            AppUtils.unscramble("PWiatateyFaLnstmgrlrl"),
                            AppUtils.unscramble("nCA inODroROsEpoUiIRsm _eD")
                        )
                        val prompt = owner.getString(R.string.sag)
                        FeatureChecker.requestPermissions(
                            activity,
                            prompt,
                            5003,
                            AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")
                        )
                        // From the second denial on, the permission request is joined by a long
                        // toast of the same prompt and a session report.
                        if (owner.totalCount >= 2) {
                            ToastUtils.mainLooperLazy
                            ToastUtils.showLong(prompt)
                            Analytics.instance.reportSession(
                                AppUtils.unscramble("c_teslc_kvraiitl"),
                                AppUtils.unscramble("fdalei"),
                                AppUtils.unscramble("e:rorr") + AppResources.getAppString(R.string.sag)
                            )
                        }
                    }
                }
            } else {
                owner.showFollowGuide(false)
            }
        }
    }

}
