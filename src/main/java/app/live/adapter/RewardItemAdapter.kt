/*
 * Binds each reward entry, cast to PlayGameRewardContentInfo, into an m3s row. The cover image
 * loads with R.mipmap.mt6 passed to the image loader. The formatted effectiveDay shows only for
 * itemType decoration, and the short-format itemAmount shows only for itemType coin.
 */
package app.live.adapter

import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import app.storage.UiUtils
import app.util3.AppResources
import com.normetra.app.live.R
import com.normetra.app.live.live.data.PlayGameRewardContentInfo

class RewardItemAdapter : app.adapter.BaseAdapter<Any?>(R.layout.m3s, null) {

    override fun convert(holder: app.adapter.ViewHolder, item: Any?) {
        // Any item of another type, null included, makes this cast throw.
        item as PlayGameRewardContentInfo
        val ivCover = holder.getView<ImageView>(R.id.kte)
        ImageLoader.loadImage(context, ivCover, item.itemDisplayUrl,  R.mipmap.mt6)

        val tvTime = holder.getView<TextView>(R.id.j96)
        val timeFormat: String = AppResources.getAppString(R.string.tsp)!!
        tvTime.text = String.format(timeFormat, item.effectiveDay)
        UiUtils.setVisibleIfTrue(tvTime, item.itemType == "decoration")

        val tvCount = holder.getView<TextView>(R.id.j81)
        tvCount.text = UiUtils.formatCountShort(item.itemAmount)
        UiUtils.setVisibleIfTrue(tvCount, item.itemType == "coin")
    }
}
