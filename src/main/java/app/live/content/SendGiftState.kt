package app.live.content

import android.widget.CheckedTextView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder

/**
 * The option list of app.home.feature.ui.page.OptionSearchScreen: [allItems] holds every option,
 * the search (app.ui3.SearchFilterWatcher) shows the matching ones through setNewData, and a tap
 * selects one ([selectedText], "" until then).
 */
class SendGiftState : BaseAdapter<String>(android.R.layout.simple_list_item_single_choice, ArrayList()) {
    @JvmField
    val allItems = ArrayList<String>()

    var selectedText: String = ""
        private set

    init {
        setOnItemClickListener { _, _, position ->
            selectedText = data[position]
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: ViewHolder, item: String) {
        holder.setText(android.R.id.text1, item)
        holder.getView<CheckedTextView>(android.R.id.text1).isChecked = item == selectedText
    }
}
