/*
 * Opens a centered dialog only when the current user has no gmail set, and fills in their avatar
 * and level icon. The user-id text gets a debounced click handler built from the dialog and a
 * ShowDialogAction, which requests sign-in through the fragment's activityResultListener.
 */
package app.ui3

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.home.live.ui.pages.tabs.AccountSettingsFragment
import app.image.ImageLoader
import app.util3.DialogFactory
import app.util3.LevelConfigs
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.DismissClickHandler
import com.normetra.lib.images.InflaterProvider

class ProfileDialogAction(private val viewModel: AccountSettingsFragment):(View) -> Unit{
    override fun invoke(view: View) {
        val host = ShowDialogAction(viewModel)
        val userInfo = app.data.UserSession.getUserInfo2()
        // TextUtils.isEmpty is also true for null, so a missing user info still opens the dialog.
        if(TextUtils.isEmpty(userInfo?.gmail)){
            var inflate = InflaterProvider.from(viewModel).inflate(R.layout.p3w, null)
            val customDialog = DialogFactory.createCenteredDialog(viewModel, inflate, false, false, false, false, false, false, 0.0f, 508)
            customDialog.setCanceledOnTouchOutside(true)
            val ivAvatar = inflate.findViewById<ImageView>(R.id.ivAvatar)
            val ivLevel = inflate.findViewById<ImageView>(R.id.kz5)
            val tvUserId = inflate.findViewById<TextView>(R.id.j3u)

            // With null user info this block is skipped, so the avatar and level views keep their
            // layout defaults.
            userInfo?.let {


                ImageLoader.loadWithOptions(viewModel,ivAvatar,it.avatarUrl,default = R.mipmap.mcz)
                LevelConfigs.loadIconInto(it.level,ivLevel,it.isAnchor)
            }

            ViewClicks.setDebouncedClick(tvUserId,
                DismissClickHandler(customDialog, host)
            )
            customDialog.show()
        }
    }
}
