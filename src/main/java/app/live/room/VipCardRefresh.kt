/*
 * Shows the monthly card at a given index in VipCardActivity: it logs the selection, picks an icon
 * and a colour theme by card type, fills in the coin, reward and price texts, and hands the card
 * to the card list adapter and the product adapter. It touches views throughout, so it must run in
 * a coroutine on the main thread. Two 100 ms delays split the work into three stages. It returns
 * early, leaving all views untouched, when the model, list or indexed card is missing. It also
 * returns before the price, link and date texts when no coin product matches the card type.
 */
package app.live.room

import androidx.core.app.NotificationManagerCompat
import app.coroutine.BooleanAppender
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.live.content.VipCardListAdapter
import app.storage.UiUtils
import app.ui.click.ViewHelper
import app.upload2.StatusViewUtils
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.internal.activity.VipCardActivity
import kotlinx.coroutines.delay

/**
 * When triggerClick is true the event report is skipped, so only selections not caused by a click
 * are reported.
 */
suspend fun VipCardRefresh(activity: VipCardActivity, index: Int, triggerClick: Boolean) {
	val total = activity.cardModel?.monthlyCardList?.size
	val text = AppUtils.decode("xidvsai-AyrhtCpctVi")
	// The helpers append the card count and the index, then log the result under the tag
	val builder = StringBuilder()
	builder.append(AppUtils.decode("mydsoci:aif  eu zird"))
	LiveEventHandler.appendInteger(builder, total, ",tpoisi:on")
	BooleanAppender.appendIndex(builder, index, text)
	// getOrNull makes a negative or out-of-range index return quietly instead of throwing.
	val cardModel = activity.cardModel?:return
	val list = cardModel.monthlyCardList?:return
	val currentCard = list.getOrNull(index)?:return
	if(!triggerClick){
		reportLongDefaults(
			AppUtils.decode("show"), activity.eventScene.name, currentCard.cardType
		)
	}
	Logger2.log(text, AppUtils.decode("mypiditio: oiu snfo")+index)
	val cardType = currentCard.cardType
	// Only three card types get their own icon; any other type, including the third themed type
	// below, uses the default mipmap.
	val imgResId = when (cardType) {
		AppUtils.decode("s_lrryuedkeacpe_w") -> R.mipmap.mkq
		AppUtils.decode("nse_erld_cuyerkea_ww") -> R.mipmap.mkk
		AppUtils.decode("lytcxo_uhdnuym_lrra") -> R.mipmap.mkx
		else -> R.mipmap.mkw
	}
	activity.backIcon.setImageResource(imgResId)
	// delay is cancellable, so cancelling the coroutine here stops the rest of the refresh after
	// the icon has already changed.
	delay(100)
	val currentGetList = currentCard.totalGet
	// Only the first coin entry feeds the price text, and with none the count is 0; for example,
	// 300 coins shows 300 followed by the chosen suffix.
	val currentGetCoinModel = currentGetList.firstOrNull {
		it.itemType == "coin"
	}
	val currentGetCoinNum = currentGetCoinModel?.itemAmount?:0
	activity.countdownText.setText(currentCard.extraRewardAmount.toString())
	activity.discountText.setText(currentCard.instantRewardAmount.toString())
	activity.validityText.setText(currentCard.instantRewardAmount.toString())
	// The renew button shows only when notifications are off and the card is already purchased;
	// the variable is reused at the end for the date text's visibility.
	var areNotificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
	UiUtils.setVisibleIfTrue(activity.renewButton,!areNotificationsEnabled && currentCard.isPurchased)
	val priceEndTag: String
	val describeText: String
	// Both vals must be assigned in every branch because they are read after the when; the else
	// branch covers unknown types. The first two branches match the same type strings as the icon
	// selection, while the third matches a type that gets the default icon.
	when (currentCard.cardType) {
		AppUtils.decode("nse_erld_cuyerkea_ww") -> {
			priceEndTag = AppUtils.decode("+itufsot")
			describeText = StatusViewUtils.getString2(R.string.s6m)
			activity.statusText.setTextColor(activity.getColor(R.color.crc))
			activity.payButton.setBackgroundResource(R.drawable.hw3)
			app.ui2.ViewHelper.setGradientColors(activity.tipText,R.color.cys,R.color.cxu)
			activity.priceText.setTextColor(StatusViewUtils.getColor(R.color.cso))
			activity.dividerView.setBackgroundResource(R.mipmap.mkm)
			activity.bottomBar.setBackgroundResource(R.mipmap.mkm)
			activity.benefitsView.setBackgroundResource(R.drawable.hlv)
			activity.originalPriceText.setTextColor(StatusViewUtils.getColor(R.color.cpw))
			activity.descriptionText.setTextColor(StatusViewUtils.getColor(R.color.cpw))
			activity.titleText.setTextColor(StatusViewUtils.getColor(R.color.cpw))
		}
		AppUtils.decode("lytcxo_uhdnuym_lrra") -> {
			priceEndTag = AppUtils.decode("+irau+ctesfo stedfr")
			describeText = StatusViewUtils.getString2(R.string.t1_)
			activity.statusText.setTextColor(activity.getColor(R.color.ckv))
			activity.payButton.setBackgroundResource(R.drawable.hw6)
			app.ui2.ViewHelper.setGradientColors(activity.tipText,R.color.cx9,R.color.cod)
			activity.priceText.setTextColor(StatusViewUtils.getColor(R.color.crf))
			activity.dividerView.setBackgroundResource(R.mipmap.mkl)
			activity.bottomBar.setBackgroundResource(R.mipmap.mkl)
			activity.benefitsView.setBackgroundResource(R.drawable.hls)
			activity.originalPriceText.setTextColor(StatusViewUtils.getColor(R.color.cqy))
			activity.descriptionText.setTextColor(StatusViewUtils.getColor(R.color.cqy))
			activity.titleText.setTextColor(StatusViewUtils.getColor(R.color.cqy))
		}
		AppUtils.decode("s_haetrm_rcnpuoydl") -> {
			priceEndTag = AppUtils.decode("+itufsot")
			describeText = StatusViewUtils.getString2(R.string.t1_)
			activity.statusText.setTextColor(activity.getColor(R.color.cph))
			activity.payButton.setBackgroundResource(R.drawable.hw4)
			app.ui2.ViewHelper.setGradientColors(activity.tipText,R.color.cvm,R.color.cxr)
			activity.priceText.setTextColor(StatusViewUtils.getColor(R.color.cxx))
			activity.dividerView.setBackgroundResource(R.mipmap.mkg)
			activity.bottomBar.setBackgroundResource(R.mipmap.mkg)
			activity.benefitsView.setBackgroundResource(R.drawable.hly)
			activity.originalPriceText.setTextColor(StatusViewUtils.getColor(R.color.cpf))
			activity.descriptionText.setTextColor(StatusViewUtils.getColor(R.color.cpf))
			activity.titleText.setTextColor(StatusViewUtils.getColor(R.color.cpf))
		}
		else -> {
			priceEndTag = AppUtils.decode("+itufsot")
			describeText = StatusViewUtils.getString2(R.string.s6m)
			activity.statusText.setTextColor(activity.getColor(R.color.cq8))
			activity.payButton.setBackgroundResource(R.drawable.hw7)
			app.ui2.ViewHelper.setGradientColors(activity.tipText,R.color.csx,R.color.cpt)
			activity.priceText.setTextColor(StatusViewUtils.getColor(R.color.csq))
			activity.dividerView.setBackgroundResource(R.mipmap.mkj)
			activity.bottomBar.setBackgroundResource(R.mipmap.mkj)
			activity.benefitsView.setBackgroundResource(R.drawable.hlr)
			activity.originalPriceText.setTextColor(StatusViewUtils.getColor(R.color.cqm))
			activity.descriptionText.setTextColor(StatusViewUtils.getColor(R.color.cqm))
			activity.titleText.setTextColor(StatusViewUtils.getColor(R.color.cqm))
		}
	}
	activity.priceText.setText(currentGetCoinNum.toString()+priceEndTag)
	activity.cardNameText.setText(describeText)
	delay(100)
	// The card list's adapter holds the selected monthly card.
	val cardViewModel: VipCardListAdapter = activity.cardAdapterLazy.value
	cardViewModel.setMonthlyCard(currentCard)
	val productAdapter = activity.productAdapter
	// The adapter's list is cleared and refilled in place with every non-coin reward, so the coin
	// entry already shown in priceText is not repeated; notifyDataSetChanged then redraws all
	// rows.
	val currentCardList = productAdapter.items
	currentCardList.clear()
	currentCardList.addAll(currentCard.totalGet.filter {
		it.itemType != "coin"
	})
	productAdapter.cardType = currentCard.cardType
	productAdapter.notifyDataSetChanged()
	// If coinProductsData is not loaded or has no product of this card type, the status, link and
	// date texts keep their previous values.
	val paymentProductItem = activity.coinProductsData?.coinProducts?.firstOrNull {
		currentCard.cardType == it.cardType
	}
	if(paymentProductItem == null){
		Logger2.log(text,AppUtils.decode("vrtlon  plcuupdi"))
		return
	}
	// A non-null skuPrice wins; otherwise the text is the unit symbol joined to
	// getOriginPayAmount().
	activity.statusText.setText(paymentProductItem.skuPrice?:paymentProductItem.unitSymbol+paymentProductItem.getOriginPayAmount())
	activity.linkText.setText(paymentProductItem.formatDiscountAmountText())
	// For repurchases or purchased cards, new_user_weekly_card is dimmed to half alpha, loses the
	// link and gets a status string chosen by isPurchased, while other types only hide the link.
	// Cards not yet bought show the link at full alpha.
	if(activity.isRepurchase || currentCard.isPurchased){
		if("new_user_weekly_card" == currentCard.cardType) {
			activity.emptyView.alpha = 0.5f
			ViewHelper.hide(activity.linkText)
			activity.statusText.setText(StatusViewUtils.getString2(if (currentCard.isPurchased) R.string.tvl else R.string.t1r))
		}else{
			app.ui2.ViewHelper.hideView(activity.linkText)
			activity.emptyView.alpha = 1.toFloat()
		}
	}else{
		UiUtils.setVisibleIfTrue(activity.linkText, true)
		activity.emptyView.alpha = 1.toFloat()
	}
	// Purchased cards get a fixed string. Otherwise the discount is read as a fraction and turned
	// into a percentage off: 0.8 gives (1 - 0.8) * 100 = 20, and the decoded suffix is appended.
	// toInt truncates, and a non-numeric discount makes toFloat throw.
	if(currentCard.isPurchased){
		activity.dateText.setText(StatusViewUtils.getString2(R.string.s33))
	}else{
		val discount = paymentProductItem.discountPercent
		if(!discount.isNullOrEmpty()){
			activity.dateText.setText((
				((1- (paymentProductItem.discountPercent?.toFloat()?: 0.5f)
				) * 100)).toInt().toString()+
			AppUtils.decode("% FFO"))
		}
	}
	// The date text is visible only in the two cases where it was just set. When the card is
	// unpurchased and has no discount, it is hidden, even if it still holds text from an earlier
	// card.
	areNotificationsEnabled = currentCard.isPurchased || !paymentProductItem.discountPercent.isNullOrEmpty()
	UiUtils.setVisibleIfTrue(activity.dateText,areNotificationsEnabled)
}
