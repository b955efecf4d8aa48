package app.home.main.ui.pages.user

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.data.UserSession

/**
 * The Me tab's status row (ConfigHolder, after it marks the status page seen): shows the
 * signed-in user's presence (UserInfo.getUserOnlineStatus) in one text view.
 */
class UserStatusActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val status = TextView(this)
        status.gravity = Gravity.CENTER
        status.text = UserSession.getUserInfo2()?.getUserOnlineStatus()?.name
        setContentView(status)
    }
}
