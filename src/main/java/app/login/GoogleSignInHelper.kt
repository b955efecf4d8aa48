/*
 * Launches a consent screen when a matching broadcast arrives. The receiver is meant to be
 * registered elsewhere and checks the intent action against one fixed scrambled constant. It then
 * reads a Play services Status from the extras and, on success, starts the Intent carried in the
 * extras through the attached activity. The activity must be set before the broadcast arrives, or
 * nothing is started. The receiver never reads status or onResult.
 */
package app.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.util3.AppUtils.Companion.unscramble
import com.google.android.gms.common.api.Status

// Google登录助手类
class GoogleSignInHelper {
    var status: String = unscramble("")
    var activity: Activity? = null

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (unscramble("co.omtinSRDon.u..EEgr.pSI.dahRmi.ModpEaoghVaeT_lseg") == intent?.action) {
                val extras: Bundle? = intent.extras
                val status = extras?.get(unscramble("co.omtinTTogdghpESmeduhRUl.a.Ta.oAn.AopSs_agXe.i.r")) as Status
                // Code 0 is the Play services success code, so the broadcast is dropped silently
                // on any other code.
                if (status.statusCode == 0) {
                    val consentIntent =
                        extras.getParcelable<Intent>(unscramble("co.omtinTOTE.ei.aoRSNma.hhANTlgpEEodu._oseIn.NrXgpgC.a_NdT"))
                    try {
                        // Request code 2 lets the activity pick this result out in
                        // onActivityResult; any launch exception is swallowed.
                        this@GoogleSignInHelper.activity?.startActivityForResult(consentIntent, 2)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    var onResult: ((String) -> Unit)? = null
}
