/*
 * Shows a promotion card read from the dialog's arguments, themed by its card type, with a grid of
 * its non-coin items and a formatted coin total. initViews binds the views, fills the reward
 * counts and picks one of two color and image sets. It fills the grid and the coin line only when
 * the promotion lists items. The action button goes through ViewPromotionClickHandler, while the
 * close button only dismisses; onSetup clears a KvStore flag while the activity is valid.
 */
package vipcard

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.image.ImageLoader
import app.live.content.PrivateRoomCallInfo2
import app.storage.ActivityUtils
import app.storage.KvStore
import app.storage.UiUtils
import app.ui2.ViewHelper
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.ViewClicks
import app.decor.SpacingItemDecoration
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.ItemList
import com.normetra.app.live.lib_commons.model.VipCardPromotion
import java.text.DecimalFormat
import java.util.NoSuchElementException

class VipCardDialog : BaseDialogFragment() {
    companion object {
        /**
         * Every loadResource call passes defaultValue != 0, which is false while this is 0.
         */
        private const val defaultValue = 0
    }

    /**
     * Unparceled at most once; null when there are no arguments or nothing is stored under the
     * key.
     */
    private val promotionLazy = lazy {
        arguments?.getParcelable<VipCardPromotion>(AppUtils.unscramble("data"))
    }

    val promotion: VipCardPromotion?
        get() = promotionLazy.value
    var actionButton: TextView? = null
    var closeButton: ImageView? = null
    var buttonBackground: View? = null
    var itemList: RecyclerView? = null
    var centerIcon: ImageView? = null
    var descriptionView: TextView? = null
    var footerView: TextView? = null
    var leftIcon: ImageView? = null
    var contentLayout: ConstraintLayout? = null
    var rightIcon: ImageView? = null
    var coinAmountView: TextView? = null
    var extraRewardView: TextView? = null
    var instantRewardView: TextView? = null

    override fun getWindowWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWindowHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onSetup() {
        // The flag is only written as false while the activity is valid.
        if (ActivityUtils.isInvalid(activity)) return
        KvStore.putBoolean2(AppUtils.unscramble("vri_tpnomopoi"), false)
    }

    override fun getDimAmount(): Float = 0.6f

    override fun getGravity(): Int = Gravity.CENTER

    override fun getLayoutResId(): Int  = R.layout.pa5

    override fun onViewsBound() {
        ViewClicks.setDebouncedClick(actionButton, ViewPromotionClickHandler(this))
        ViewClicks.setDebouncedClick(closeButton, CloseClickHandler(this))
    }

    override fun initViews() {
        val root = contentView ?: return
        extraRewardView = root.findViewById(R.id.j4g)
        instantRewardView = root.findViewById(R.id.j8j)
        coinAmountView = root.findViewById(R.id.j4u)
        descriptionView = root.findViewById(R.id.j4q)
        leftIcon = root.findViewById(R.id.jtn)
        centerIcon = root.findViewById(R.id.jth)
        rightIcon = root.findViewById(R.id.i3c)
        buttonBackground = root.findViewById(R.id.jut)
        actionButton = root.findViewById(R.id.j6z)
        footerView = root.findViewById(R.id.jgy)
        contentLayout = root.findViewById(R.id.ip9)
        itemList = root.findViewById(R.id.i_6)
        closeButton = root.findViewById(R.id.kyv)
        // With no promotion, the reward texts keep the values from the layout.
        promotion?.let {
            extraRewardView!!.text = it.extraRewardAmount.toString()
            instantRewardView!!.text = it.instantRewardAmount.toString()
        }

        // Falls back to requireContext, which throws if the fragment is not attached.
        val viewContext = contentView?.context ?: requireContext()
        // Only an exact match takes the first theme. A null promotion or any other card type gets
        // the second, which leaves the coin amount's color as laid out.
        if (promotion?.cardType == "new_user_weekly_card") {
            coinAmountView!!.setTextColor(resources.getColor(R.color.cts, null))
            descriptionView!!.text = AppResources.getAppString(R.string.t1h)
            ImageLoader.componentLazy
            ImageLoader.loadResource(viewContext, leftIcon!!, R.mipmap.mkm, defaultValue != 0)
            ImageLoader.loadResource(viewContext, centerIcon!!, R.mipmap.mkm, defaultValue != 0)
            ImageLoader.loadResource(viewContext, rightIcon!!, R.mipmap.n_3, defaultValue != 0)
            buttonBackground!!.setBackgroundResource(R.mipmap.mkp)
            actionButton!!.setBackgroundResource(R.drawable.hw3)
            actionButton!!.setTextColor(resources.getColor(R.color.crc, null))
            footerView!!.setTextColor(resources.getColor(R.color.cn4, null))
            descriptionView!!.setTextColor(resources.getColor(R.color.cv1, null))
        } else {
            descriptionView!!.text = AppResources.getAppString(R.string.sfr)
            ImageLoader.componentLazy
            ImageLoader.loadResource(viewContext, leftIcon!!, R.mipmap.mkg, defaultValue != 0)
            ImageLoader.loadResource(viewContext, centerIcon!!, R.mipmap.mkg, defaultValue != 0)
            ImageLoader.loadResource(viewContext, rightIcon!!, R.mipmap.n_4, defaultValue != 0)
            buttonBackground!!.setBackgroundResource(R.mipmap.mky)
            actionButton!!.setBackgroundResource(R.drawable.hw4)
            actionButton!!.setTextColor(resources.getColor(R.color.cph, null))
            footerView!!.setTextColor(resources.getColor(R.color.cvm, null))
            descriptionView!!.setTextColor(resources.getColor(R.color.cwd, null))
        }
        val totalList = promotion?.totalList
        // A null or empty list hides the item block and returns early, so the grid and the coin
        // amount are never filled.
        if (totalList.isNullOrEmpty()) {
            ViewHelper.hide(contentLayout)
            return
        }
        ViewHelper.show(contentLayout)

        promotion?.let {
            // 4dp spacing between grid cells, converted to whole pixels.
            itemList!!.addItemDecoration(SpacingItemDecoration(UiUtils.dpToPxFloat(4).toInt()))
            // Coins are shown separately, so the grid lists only the other items.
            val items = mutableListOf<ItemList>()
            // Items are excluded here by itemType, while the coin line below looks for isCoin, so
            // the two checks are separate.
            promotion?.totalList?.forEach { item ->
                if (item.itemType != "coin") items += item
            }
            val requiredCallInfo = it.cardType
            // The card type is passed on, with a fallback when it is null.
            itemList!!.adapter = PrivateRoomCallInfo2(viewContext, items, requiredCallInfo ?: AppUtils.unscramble(""))
            // Two columns, so five non-coin items fill three rows.
            itemList!!.layoutManager = GridLayoutManager(requireContext(), 2)
        }

        // The list is non-empty here. If none of its items is a coin, the coin amount is left
        // unset.
        val coinItem = promotion?.totalList?.let { list ->
            list.firstOrNull { it.isCoin }
                ?: return
        }
        coinAmountView!!.text = buildString {
            val formattedAmount: String? = coinItem?.itemAmount?.let { amount ->
                when {
                    // Amounts up to 999, such as 500, are shown as they are; 1000 and above go
                    // through DecimalFormat.
                    amount <= 999 -> amount.toString()
                    else -> try {
                        DecimalFormat(AppUtils.unscramble("#,###")).format(amount) ?: amount.toString()
                    } catch (e: Exception) {
                        // A bad pattern or a format error falls back to the plain number.
                        amount.toString()
                    }
                }
            }
            append(formattedAmount).append(AppUtils.unscramble(" t+iuOfs t"))
        }
    }
}
