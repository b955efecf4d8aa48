/*
 * Turns a tap on a monthly card into navigation and then closes the dialog, whichever branch ran.
 * A non-empty deep link URL takes priority; otherwise the card's link type picks a live room, the
 * home screen or the VIP card page.
 */
package com.normetra.app.live.internal.dialog

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.home.HomeActivity
import app.base.LayoutDirDialog
import com.normetra.app.live.internal.activity.VipCardActivity
import com.normetra.app.live.lib_commons.model.MonthlyCardList
import com.normetra.app.live.lib_commons.model.RouterInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import app.diagnostics.CallStateHolder
import event.HomeEnteredEvent
import event.HomeTabEvent
import app.events5.EventBus
import router.RouteParam
import router.Router
import app.util3.AppUtils
import app.util3.Logger2

/**
 * Click handler for a monthly card item.
 *
 * Two-tier navigation: if deepLinkUrl is non-empty, use it directly;
 * otherwise route by deepLinkType (1/2 = user live room, 3 = home, 4 = VIP page).
 */
internal class MonthlyCardClickLambda(
    private val cardList: MonthlyCardList,
    private val activity: FragmentActivity,
    private val dialog: LayoutDirDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The link type is logged before branching, so it is recorded even when the URL path is
        // taken.
        Logger2.d(AppUtils.unscramble("xsasDhiUgo-rle"), AppUtils.unscramble("vaiyp t n li drkecp") + cardList.deepLinkType)
        // A null URL and an empty URL both fall through to the type-based routing.
        if (cardList.deepLinkUrl.isNullOrEmpty()) {
            // Types other than 1 to 4 match no branch, so nothing opens, but the dialog still
            // closes below.
            when (cardList.deepLinkType) {
                1, 2 -> {
                    val args = RouterInfo().apply {
                        putParam(RouteParam.UID, cardList.deepLinkUid)
                        // Type 1 becomes room type "0" and type 2 becomes "2", passed as text.
                        putParam(RouteParam.RoomType, (if (cardList.deepLinkType == 1) 0 else 2).toString())
                        putParam(RouteParam.LiveId, cardList.deepLinkLiveId)
                    }
                    Router.navigate(Router, args, activity, false)
                }
                3 -> {
                    // The activity is started from the view's context, then two bus events are
                    // posted for listeners to select a tab and note home entry.
                    activity.startActivity(Intent(view.context, HomeActivity::class.java))
                    EventBus.post(HomeTabEvent(AppUtils.unscramble("i_maegwlal")))
                    EventBus.post(HomeEnteredEvent())
                }
                4 -> {
                    // Opens the VIP page with the reward-dialog scene and a display name taken
                    // from CallStateHolder.
                    VipCardActivity.Launcher.startWithDefaults(
                        view.context,
                        AppUtils.unscramble("1"),
                        EventScene.VIP_REWARD_DIALOG,
                        CallStateHolder.getInstance().pickDisplayName(AppUtils.unscramble("")),
                        8
                    )
                }
            }
        } else {
            Router.openDeepLink(view.context, cardList.deepLinkUrl)
        }
        // Runs after every branch, including unmatched link types.
        dialog.dismiss()
    }
}
