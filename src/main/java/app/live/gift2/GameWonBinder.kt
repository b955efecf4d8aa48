/*
 * Fills the game-won float view from a RoomGameNotice: background, avatar with a fallback image,
 * nickname, coin count, and a currency icon that a GameWonTarget applies. It also decides whether
 * the amount text shows. showNext pairs this binder only with RoomGameNotice payloads, so the cast
 * below matches.
 */
package app.live.gift2

import android.graphics.drawable.Drawable
import app.util.LifecycleScopes
import app.data.UserSession
import app.image.ImageLoader
import app.live.notify2.RoomGameNotice
import app.live.ui2.GameWonTarget
import app.storage.UiUtils
import com.bumptech.glide.Glide
import com.normetra.app.live.R
import com.normetra.app.live.live.view.GameWonFloatAnimView

class GameWonBinder(
    private val controller: FloatAnimController,
    private val data: Any
) : () -> Unit {
    override fun invoke() {
        val view = controller.gameWonView as? GameWonFloatAnimView ?: return
        val kv = data as RoomGameNotice
        val isSelf = controller.isSelfRoom()
        val roomName = controller.viewModel.roomName

        // 设置数据绑定
        view.data = kv

        // 加载背景和头像
        ImageLoader.loadImage(view.context, view.bgImage!!, kv.bgUrl)
        ImageLoader.loadImage(view.context, view.avatarImage!!, kv.userInfo?.avatarUrl, default = R.mipmap.mcz)

        // 设置文本
        view.titleText?.text = kv.userInfo?.nickname
        view.subtitleText?.text = kv.displayCoins.toString()

        // 控制显示逻辑
        val shouldShowAmount = !kv.liveId.isNullOrEmpty() &&
                kv.liveId != roomName &&
                !isSelf &&
                (UserSession.getUserInfo2()?.isExoticAnchor() != true || !LifecycleScopes.isExoticAnchorRoom(kv.roomType)) &&
                (!UserSession.isPartyLeader() && !UserSession.isPartyAnchor() || kv.roomType == 2)

        // The amount shows only when the notice has a live id other than roomName and isSelfRoom()
        // is false. The exotic-anchor user and room tests must not both hold, and the user must be
        // neither party leader nor party anchor unless roomType is 2.
        UiUtils.setVisibleIfTrue(view.amountText, shouldShowAmount)

        // 加载币种图标
        Glide.with(view.context).`as`(Drawable::class.java)
            .load(kv.currencyIcon)
            .into(GameWonTarget(view))
    }
}
