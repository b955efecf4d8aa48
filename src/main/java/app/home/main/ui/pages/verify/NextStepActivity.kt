package app.home.main.ui.pages.verify

import android.widget.TextView
import app.base.BaseActivity
import com.normetra.app.live.R

/**
 * The verification's next step, that VerifyActivity opens for a user who is not verified yet: it
 * tells the user that the picked items are sent for review, and back closes it.
 */
class NextStepActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.verify_next_step_activity

    override fun onInitListeners() {
        rootView.findViewById<TextView>(R.id.verify_next_step_back).setOnClickListener { finish() }
    }
}
