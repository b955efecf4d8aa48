package app.live.content

import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import com.normetra.app.live.internal.activity.VipCardActivity
import com.normetra.app.live.lib_commons.model.MonthlyCardList
import com.normetra.app.live.lib_commons.model.ScheduleGetList

/**
 * The daily rewards of the monthly card that VipCardActivity shows: one row a day of the card's
 * schedule, with the day's number and its first reward's picture and amount.
 */
class VipCardListAdapter(private val activity: VipCardActivity) :
    BaseAdapter<ScheduleGetList>(com.normetra.app.live.R.layout.vip_day_item, null) {

    /** Shows the schedule of this card in place of the one before. */
    fun setMonthlyCard(card: MonthlyCardList) {
        setNewData(ArrayList(card.scheduleGetList.orEmpty()))
    }

    override fun convert(holder: ViewHolder, item: ScheduleGetList) {
        holder.setText(com.normetra.app.live.R.id.vip_day_index, item.index.toInt().toString())
        val reward = item.itemList.firstOrNull()
        holder.setText(com.normetra.app.live.R.id.vip_day_amount, reward?.itemAmount?.toString() ?: "")
        ImageLoader.loadImage(activity, holder.getView<ImageView>(com.normetra.app.live.R.id.vip_day_icon), reward?.itemDisplayURL)
    }
}
