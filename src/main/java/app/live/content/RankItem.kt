package app.live.content

import android.widget.TextView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.MeetMatchTipData

/**
 * The match page's tag list (MeetMatchFragment's adapterLazy, made by RankItemFactory): one row a
 * tag, its name shown, the checked tag drawn selected.
 */
class RankItem : BaseAdapter<MeetMatchTipData>(R.layout.item_meet_match_tag, null) {
    override fun convert(holder: ViewHolder, item: MeetMatchTipData) {
        holder.setText(R.id.meet_match_tag_name, item.name)
        holder.getView<TextView>(R.id.meet_match_tag_name).isSelected = item.isCheck
    }
}
