package app.live.content

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.normetra.app.live.lib_commons.model.LiveThemeSubTab
import com.normetra.app.live.lib_commons.model.TransParams

/**
 * The strip of theme sub-tabs above a wall. A tap selects the tab and hands the previous and the
 * new tab to [onTabChanged]; [selectFirst] selects the first tab from the start, otherwise no tab
 * is selected until one is tapped or selected.
 */
class TabAdapter(
    private val context: Context,
    val tabs: List<LiveThemeSubTab>,
    selectFirst: Boolean,
    private val onTabChanged: (LiveThemeSubTab, LiveThemeSubTab) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The selected tab's index, -1 when none is selected. */
    private var selectedIndex = if (selectFirst && tabs.isNotEmpty()) 0 else -1

    /**
     * Selects the tab at [index]; with [notify] a switch is handed to onTabChanged. An index out of
     * range or the tab already selected changes nothing.
     */
    fun selectTab(index: Int, notify: Boolean) {
        if (index !in tabs.indices || index == selectedIndex) return
        // With none selected, the first tab is the one whose content shows, so it counts as the
        // previous tab, and selecting it needs no switch.
        val old = tabs[if (selectedIndex >= 0) selectedIndex else 0]
        val previousIndex = selectedIndex
        selectedIndex = index
        if (previousIndex >= 0) notifyItemChanged(previousIndex)
        notifyItemChanged(index)
        if (notify && old !== tabs[index]) onTabChanged(old, tabs[index])
    }

    /** The selected tab's params, null when no tab is selected. */
    fun selectedParams(): TransParams? = tabs.getOrNull(selectedIndex)?.transParams

    /** The selected tab's tag name, null when no tab is selected. */
    fun currentTag(): String? = selectedParams()?.tagName

    override fun getItemCount(): Int = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val label = TextView(context).apply {
            gravity = Gravity.CENTER
            val padding = (12 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return object : RecyclerView.ViewHolder(label) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tab = tabs[position]
        val label = holder.itemView as TextView
        label.text = tab.tagName.ifEmpty { tab.transParams?.tagName.orEmpty() }
        val selected = position == selectedIndex
        // The selected tab is bold and fully opaque, the others lighter.
        label.isSelected = selected
        label.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        label.alpha = if (selected) 1f else 0.6f
        label.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) selectTab(index, true)
        }
    }
}
