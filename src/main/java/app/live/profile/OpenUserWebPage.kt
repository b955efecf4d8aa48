/*
 * Click handler that opens a user web page: it does nothing unless the profile is a user and first
 * review is off, otherwise it builds the URL from a fixed prefix, an appended parameter fragment
 * and the uid, then launches it.
 */
package app.live.profile

import android.view.View
import app.main.home.ui.entry.WebPayActivity
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.UserInfo

class OpenUserWebPage(private val fragment: AuditScene) : (View) -> Unit {
    override fun invoke(v: View) {
        val userProperties: UserInfo? = fragment.userInfo
        if (userProperties?.isUser != true || AppUtils.isFirstReview()) return
        val builder = StringBuilder()
        StringFieldHelper.StringFieldAppender.appendField(
            builder, WebPayActivity.USER_URL_PREFIX, "&edg=_ratitu"
        )
        val url = builder.append(fragment.userInfo?.uid).toString()
        WebPayActivity.Launcher.start(fragment.requireActivity(), url, false)
    }
}
