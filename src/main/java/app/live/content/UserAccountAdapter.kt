/*
 * Binds one saved account per row: avatar, nickname, a login-method label, and an account
 * identifier chosen by that login method. It also shows coins and a level icon unless social
 * elements are hidden. A marker appears on the row whose uid matches the saved session uid.
 */
package app.live.content

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.data.UserSession
import app.image.ImageLoader
import app.ui2.gone
import app.upload2.StatusViewUtils
import app.util3.AppUtils
import app.util3.LevelConfigs
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserAccountInfo

class UserAccountAdapter : BaseAdapter<UserAccountInfo>(R.layout.m7p, null) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewHolder, item: UserAccountInfo) {
        val ivAvatar = holder.getView<ImageView>(R.id.ivAvatar)
        val tvNum = holder.getView<TextView>(R.id.j6j)
        val ivGrade = holder.getView<ImageView>(R.id.kz5)

        // Loads the account avatar, using R.mipmap.mcz as the default image.
        ImageLoader.loadWithOptions(context, ivAvatar, item.avatarUrl, default = R.mipmap.mcz)

        // 根据登录方式取账号信息
        val lastName = when (item.loginMethod) {
            // Matches loginMethod against three unscrambled keys and takes the matching field. A
            // null field or an unmatched method uses the unscrambled fallback instead.
            AppUtils.unscramble("geoglo") -> item.gmail ?: AppUtils.unscramble("")
            AppUtils.unscramble("phneo") -> item.phone ?: AppUtils.unscramble("")
            AppUtils.unscramble("foecbkao") -> item.facebookName ?: AppUtils.unscramble("")
            else -> AppUtils.unscramble("")
        }

        holder.setText(R.id.jdp, item.nickName)

        // 根据 shouldHideSocialElements 决定是否显示社交元素
        if (AppUtils.shouldHideSocialElements()) {
            tvNum.gone()
            ivGrade.gone()
        } else {
            tvNum.text = "${item.coins}"
            LevelConfigs.loadIconInto(item.level, ivGrade, item.isAnchor)
        }

        // A null loginMethod is formatted with the unscrambled fallback.
        holder.setText(R.id.jea, StatusViewUtils.getFormattedString(R.string.s4n, item.loginMethod ?: AppUtils.unscramble("")))
        holder.setText(R.id.je5, lastName)

        // Only the row whose uid equals the saved session uid shows the i28 marker.
        val isCurrentUser = UserSession.getSavedUid() == item.uid
        holder.setVisible(R.id.i28, isCurrentUser)
        // The identifier view is hidden whenever the chosen text is empty.
        holder.setVisible(R.id.je5, lastName.isNotEmpty())

        // In the review version, all compound drawables are removed from the coin text. This
        // happens even if the view was hidden above.
        if (AppUtils.checkReviewVersion()) tvNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

    }

}
