package app.lorderio

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.BaseDialogFragment
import app.storage.ActivityUtils
import com.normetra.app.live.R

/**
 * The panel that PayDoneHandler shows once the room's purchase went through: it says so and
 * closes on its button.
 */
class PaySuccessPanel : BaseDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.pay_success

    override fun onViewsBound() {
        findViewById<View>(R.id.pay_success_ok).setOnClickListener { dismissAllowingStateLoss() }
    }

    object Launcher {
        /** Shows the panel for [roomId]; nothing for a destroyed activity or an empty room id. */
        fun show(activity: FragmentActivity?, roomId: String) {
            if (activity == null || ActivityUtils.isDestroyed(activity) || roomId.isEmpty()) return
            activity.supportFragmentManager.beginTransaction()
                .add(PaySuccessPanel(), PaySuccessPanel::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }
}
