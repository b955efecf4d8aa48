package app.home.main.ui.pages.verify

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseActivity
import app.callback3.ActionClickListener
import app.callback3.BackPressCallback
import app.callback3.ClickHandler
import app.data.UserSession
import com.normetra.app.live.R

/**
 * The verification screen: the items picked for it (selectedItems, removed one by one through
 * CallbackAdapter.removeItem), their count and a preview of the first one. Back (the button and the
 * system back, ClickHandler and BackPressCallback) closes it; next (ActionClickListener kind 0)
 * closes it for a verified user and opens NextStepActivity for the others.
 */
class VerifyActivity : BaseActivity() {
    @JvmField
    val selectedItems: MutableList<String> = ArrayList()

    private lateinit var countView: TextView
    private lateinit var previewView: ImageView
    private lateinit var nextButton: TextView

    override fun getLayoutId(): Int = R.layout.verify_activity

    override fun onInitViews() {
        countView = rootView.findViewById(R.id.verify_count)
        previewView = rootView.findViewById(R.id.verify_preview)
        nextButton = rootView.findViewById(R.id.verify_next)
        refreshSelection()
        refreshPreview()
    }

    override fun onInitListeners() {
        rootView.findViewById<TextView>(R.id.verify_back).setOnClickListener(ClickHandler(this, 0))
        nextButton.setOnClickListener(ActionClickListener(this, 0))
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }

    /** Verified is the user's named status, as UserSession reads it. */
    fun isVerified(): Boolean = UserSession.isNamedUser()

    fun handleBack() {
        finish()
    }

    /** The count of picked items; next needs at least one unless the user is verified already. */
    fun refreshSelection() {
        countView.text = selectedItems.size.toString()
        nextButton.isEnabled = selectedItems.isNotEmpty() || isVerified()
    }

    /** The first picked item is previewed; with none the preview is cleared. */
    fun refreshPreview() {
        val first = selectedItems.firstOrNull()
        if (first == null) {
            previewView.setImageDrawable(null)
        } else {
            previewView.setImageURI(Uri.parse(first))
        }
    }
}
