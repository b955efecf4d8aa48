/*
 * Turns intimacy level-up events, delivered on the main thread, into banner items. The items go to
 * a SceneController built over a container view and running in the lifecycle owner's scope.
 * bindView must run first. Without the container, presenter stays null and events are dropped
 * through the safe calls. Tapping a banner opens user info with RankType.Intimacy.
 */
package app.live.room3

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.cards.BannerItem
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import app.events5.Subscribe as EventSubscriber
import animation.AnimationStyle
import animation.BufferPolicy
import animation.SceneController
import app.diagnostics.RankType
import app.chat.compose.ChatUtils
import app.live.notify2.AvatarPairCmd
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter
import app.live.audit2.LiveRoomController
import app.lifecycle.LifecycleScopes

@EventSubscriber
class IntimacyBannerView
/**
 * 亲密度 banner view
 *
 * 订阅 [AvatarPairCmd] 事件，接入 BannerPresenter
 */ constructor(rootView: View, owner: LifecycleOwner?) :
    BaseRoomPresenter(rootView, owner!!) {
    // Stays null when the container view is not found.
    private var presenter: SceneController? = null

    override fun bindView(rootView: View) {
        val container = rootView.findViewById<ViewGroup?>(R.id.k6r)
        if (container != null) {
            presenter = SceneController(
                container,
                LifecycleScopes.scopeOf(lifecycleOwner),
                BufferPolicy.Unbounded.UNBOUNDED,
                AnimationStyle.Companion.DEFAULT
            )
        }
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        // 不关心房间信息
    }

    /**
     * 亲密度升级事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimacyLevelUp(event: AvatarPairCmd) {
        // Event fields map onto banner fields under different names: selfAvatar becomes iconUrl,
        // targetAvatar becomes subtitle, levelIcon becomes linkUrl, and targetUid becomes title.
        // The result of tryEmit is not checked.
        presenter?.events?.tryEmit(
            BannerItem(
                iconUrl = event.selfAvatar,
                subtitle = event.targetAvatar,
                linkUrl = event.levelIcon,
                title = event.targetUid,
                clickAction = { id ->
                    LiveRoomController.LiveRoomHelper.startUserInfo(
                        ChatUtils.getJointService(LiveRoomController::class.java),
                        host,
                        id,
                        RankType.Intimacy
                    )
                }
            )
        )
    }
}
