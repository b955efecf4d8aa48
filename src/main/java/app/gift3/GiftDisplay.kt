/*
 * Queues gift animations onto one SvgGiftView overlay per activity and builds gift message text.
 * showGiftAnimation wraps its arguments in a StreamerGift and gets the overlay from
 * findOrCreateGiftView. It then adds one entry per combo count to the self or other queue and
 * starts playback when idle. giftViewIds lets later calls for the same activity reuse the same
 * overlay.
 */
package app.gift3

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.common.isSameId
import app.data.UserSession
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.BatchGiftDetails
import com.normetra.app.live.lib_commons.model.GiftAnimType
import com.normetra.app.live.lib_commons.model.GiftInfo
import com.normetra.app.live.lib_commons.model.gift.StreamerGift
import com.normetra.lib.gift.view.SvgGiftView
import view.ScreenMetrics
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

object GiftDisplay {

    /** Maps an activity's localClassName to the id of the gift view added to it. */
    val giftViewIds = ConcurrentHashMap<String, Int>()

    @JvmStatic
    fun showGiftAnimation(
        activity: FragmentActivity,
        giftIcon: String,
        giftId: Int,
        giftName: String,
        animUrl: String,
        extAnimUrl: String,
        animUrlType: String,
        comboCount: Int,
        container: ViewGroup?,
        isSelf: Boolean,
        tempDetail: BatchGiftDetails?
    ) {
        // Only an svga/mp4 animation with a non-blank url is played here.
        if (animUrl.isBlank()) return
        if (animUrlType != GiftAnimType.SVGA.value && animUrlType != GiftAnimType.MP4.value) return
        Logger2.d(AppUtils.decode("GttfUlii"), AppUtils.decode("siigf wmGvnAsoth"))

        // When no container is given, the overlay goes into the content frame, and the cast
        // requires the window's decor view to be a FrameLayout.
        val animContainer: ViewGroup = container ?: (activity.window.decorView as FrameLayout)
            .findViewById<FrameLayout>(android.R.id.content)

        val giftModel = StreamerGift().apply {
            giftInfo = GiftInfo(
                giftId = giftId.toString(),
                giftName = giftName,
                iconUrl = giftIcon,
                coins = 0,
                animationFileType = animUrlType,
                animationFileUrl = animUrl
            )
            giftInfo?.let {
                it.extAnimUrl = extAnimUrl
                it.tempGiftDetail = tempDetail
            }
            this.isSelf = isSelf
            singleComboGiftTotal = comboCount
        }
        val svgaGiftView = findOrCreateGiftView(animContainer, activity)
        Logger2.d(
            AppUtils.decode("GttfUlii"),
            AppUtils.decode("sviuocowl=hhC gdtSn") + svgaGiftView.childCount +
                    AppUtils.decode(" iv=wsVeg") + svgaGiftView
        )

        if (null == giftModel.giftInfo || giftModel.giftInfo?.getAnimUrl().isNullOrBlank()) {
            return
        }

        val giftList = ArrayList<StreamerGift>()
        // The same model instance is added comboCount times, so 3 queues three references to one
        // object and 0 or less queues nothing.
        for (i in 0 until giftModel.singleComboGiftTotal) {
            giftList.add(giftModel)
        }

        val queue = svgaGiftView.otherQueue
        val user = svgaGiftView.selfQueue
        if (giftModel.isSelf) {
            user.items.addAll(giftList)
            // Comparing second against first puts larger combo totals first, so totals 1, 5, 3
            // become 5, 3, 1.
            user.items.sortWith { first, second ->
                compareValues(second.singleComboGiftTotal, first.singleComboGiftTotal)
            }
        } else {
            queue.items.addAll(giftList)
            queue.items.sortWith { first, second ->
                compareValues(second.singleComboGiftTotal, first.singleComboGiftTotal)
            }
        }
        Logger2.d(
            AppUtils.decode("SieGwtagfivV"),
            AppUtils.decode("afPnGsgtyiiidd a=l") + svgaGiftView.currentGift +
                    AppUtils.decode(" euzoeerstiuofQ =e") + queue.items.size +
                    AppUtils.decode(" euzaeersdiuehQ =e") + user.items.size +
                    AppUtils.decode(" a=ysgniliP") + svgaGiftView.animEffectView.playing
        )

        // playNext is called only when animEffectView reports it is not playing; otherwise the new
        // entries wait in their queue.
        if (!svgaGiftView.animEffectView.playing) {
            svgaGiftView.playNext()
        }
    }

    @JvmStatic
    fun findOrCreateGiftView(
        container: ViewGroup,
        activity: FragmentActivity
    ): SvgGiftView {
        // An activity without a recorded id looks up -1, which is View.NO_ID. findViewById returns
        // null for that id, so a new overlay is built.
        val giftViewId = giftViewIds[activity.localClassName] ?: -1
        var giftView: SvgGiftView? = container.findViewById(giftViewId)
        if (null != giftView) {
            return giftView
        }
        giftView = SvgGiftView(activity, null, 0)
        // If the SvgGiftView constructor already set an id, the view is returned without being
        // added or recorded. Two live instances of the same activity class share one
        // localClassName key, so the later one overwrites the earlier id.
        if (giftView.id == View.NO_ID) {
            giftView.id = View.generateViewId()
            giftViewIds[activity.localClassName] = giftView.id
            val lp = FrameLayout.LayoutParams(ScreenMetrics.screenWidth, ScreenMetrics.screenHeight)
            container.addView(giftView, lp)
        }
        return giftView
    }

    /**
     * Fills nickname into a string template. t40 is used when isSameId matches the saved uid
     * against giftName. Otherwise t4z is used when userId is exactly "F", and t4w for any other
     * value. orEmpty turns a null result into an empty string.
     */
    fun buildGiftText(giftName: String, nickname: String, userId: String): String {
        return when {
            isSameId(UserSession.getSavedUid(), giftName) -> {
                AppResources.getString(R.string.t40, nickname)
            }
            else -> {
                AppResources.getString(if ("F" == userId) R.string.t4z else R.string.t4w, nickname)
            }
        }.orEmpty()
    }

    /**
     * The text of a gift item in a message banner: its name (its id when it has none) and, for more
     * than one, the count ("Rose x3").
     */
    @JvmStatic
    fun describe(itemId: String?, itemName: String?, itemCount: Int): String {
        // A null or empty name falls back to the id, and a null id becomes empty text. A count of
        // 1 or less, including 0 or negatives, gets no suffix.
        val name = if (itemName.isNullOrEmpty()) itemId.orEmpty() else itemName
        return if (itemCount > 1) "$name x$itemCount" else name
    }
}
