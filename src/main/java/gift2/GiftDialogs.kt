package gift2

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.normetra.app.live.lib_commons.model.GiftInfo
import com.normetra.app.live.lib_commons.model.GiftResultInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.gift.ComboLuckyGift

/**
 * The gift effects that a screen shows over itself: the sent gift's animation, its combo result,
 * a tip, and their dismissal. The joint service (app.feed.GiftDisplayHandler) implements it.
 */
interface GiftDialogs {

    fun showGiftWithCombo(
        context: FragmentActivity,
        giftInfo: GiftInfo,
        payInfo: GiftResultInfo?,
        amount: String?,
        bubbleNote: String?,
        giftType: String?,
        user: UserInfo?,
        videoInfo: String?,
        favoritesNum: ComboLuckyGift?,
        msgId: String?,
        isAnonymous: Boolean,
    )

    fun showGiftAnimation(activity: FragmentActivity, giftInfo: GiftInfo, count: Int, container: ViewGroup?, combo: Boolean)

    suspend fun checkGiftEligibility(
        roomId: String?,
        giftInfo: GiftInfo,
        count: Int,
        scene: Int,
        targetUid: String?,
        source: Int,
        sceneType: String?,
        extra: String?,
        context: Context,
        comboCount: Int,
        orderId: String?,
    ): Boolean

    fun dismissGift(activity: FragmentActivity)

    fun showGiftTip(activity: FragmentActivity, title: String?, roomName: String?)
}
