package app.home.main.ui.pages.user

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.data.UserSession

/**
 * The Me tab's user-center row (ConfigHolder): shows the signed-in user's name and id. No file
 * gives this screen's layout, so it is one text view.
 */
class UserCenterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = UserSession.getUserInfo2()
        val info = TextView(this)
        info.gravity = Gravity.CENTER
        info.text = listOfNotNull(user?.nickName, user?.uid).joinToString("\n")
        setContentView(info)
    }
}
