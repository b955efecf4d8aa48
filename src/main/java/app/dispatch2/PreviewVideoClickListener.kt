package app.dispatch2

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.chat.compose.ChatUtils
import user.UserInfoService

/**
 * The preview screen's footer (the author's avatar and name): a tap opens the author's profile.
 * The footer is not clickable again for 600 ms, so a double tap opens one profile.
 */
class PreviewVideoClickListener(
    private val view: View,
    private val activity: FragmentActivity,
    private val userId: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        ChatUtils.getJointService(UserInfoService::class.java)
            .openProfile(activity, userId)
        view.postDelayed({ view.isClickable = true }, 600L)
    }
}
