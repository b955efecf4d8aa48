package label

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.chat.message.LabelConfig
import app.image.ImageLoader
import com.normetra.app.live.R

/**
 * The settle screen's summary rows (SettleFragment's earnings and audience lists): each row shows a
 * LabelConfig's title, its icon (none for 0) and its value, in the row's colour unless the config
 * gives one. Icons load through the fragment that shows the list.
 */
class LabelAdapter(private val fragment: Fragment, rows: List<LabelConfig>) :
    BaseAdapter<LabelConfig>(R.layout.settle_label, rows.toMutableList()) {

    override fun convert(holder: ViewHolder, item: LabelConfig) {
        holder.setText(R.id.label_title, item.title ?: "")
        holder.setText(R.id.label_value, item.value)
        if (item.colorRes != 0) {
            holder.getView<TextView>(R.id.label_value).setTextColor(ContextCompat.getColor(context, item.colorRes))
        }
        holder.setVisible(R.id.label_icon, item.iconRes != 0)
        if (item.iconRes != 0 && fragment.context != null) {
            ImageLoader.loadResource(fragment.requireContext(), holder.getView<ImageView>(R.id.label_icon), item.iconRes)
        }
    }
}
