/*
 * Applies a payment result to the VIP card screen. On pay_success it merges each returned monthly
 * card into the banner adapter's cached model by cardType and refreshes the changed page. When the
 * matched card is the one shown and has just become purchased, it also updates the displayed card
 * details. Any other result replaces the whole model through applyCardModel.
 */
package app.live.room

import app.upload2.StatusViewUtils.getString2
import app.ui2.show
import app.ui2.hide
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.VipCardActivity
import com.normetra.app.live.lib_commons.model.VipCardModel

internal class VipCardPayResultHandler(
    private val activity: VipCardActivity,
) : (Pair<String, VipCardModel>) -> Unit {
    override fun invoke(
        result: Pair<String, VipCardModel>,
    ) {
        val pair = result
        val cardModel = pair.second
        val paySuccess = pair.first == "pay_success"
        if (paySuccess) {
            val adapter = activity.bannerAdapter
            // With no adapter or no cached model, a success result changes nothing.
            if (adapter != null) {
                val oldModel = adapter.cardModel
                if (oldModel != null) {
                    for (newCard in cardModel.monthlyCardList) {
                        // Matching is by cardType, and the break stops at the first match, e.g.
                        // with a cached list [A, B] and a returned B, only index 1 is replaced and
                        // notified.
                        for ((idx, oldCard) in oldModel.monthlyCardList.withIndex()) {
                            if (oldCard.cardType == newCard.cardType) {
                                // 更新缓存
                                oldModel.monthlyCardList[idx] = newCard
                                activity.bannerAdapter?.notifyItemChanged(idx)
                                val pos = activity.bannerView.currentItem
                                // Guards the read at the shown position, which may lie past the
                                // end of the list.
                                if (oldModel.monthlyCardList.size > pos) {
                                    // True only for a false-to-true purchase change on the shown
                                    // card, so resending an already purchased card does not repeat
                                    // the UI update.
                                    val setSelected = oldModel.monthlyCardList[pos].cardType == newCard.cardType
                                            && !oldCard.isPurchased && newCard.isPurchased
                                    if (setSelected) {
                                        // 更新当前展示的卡片信息
                                        activity.cardAdapterLazy.value.setMonthlyCard(newCard)
                                        activity.dateText.show()
                                        activity.dateText.text = getString2(R.string.s33)
                                        if (newCard.cardType == "new_user_weekly_card") {
                                            activity.linkText.hide()
                                            activity.statusText.text = getString2(R.string.tvl)
                                            activity.emptyView.alpha = 0.5f
                                        }
                                        activity.bannerAdapter?.notifyItemChanged(pos)
                                    }
                                }
                                break
                            }
                        }
                    }
                }
            }
        } else {
            VipCardActivity.applyCardModel(activity, cardModel, false)
        }
    }
}
