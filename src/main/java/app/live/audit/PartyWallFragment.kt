package app.live.audit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.content.TabAdapter
import com.normetra.app.live.lib_commons.model.LiveThemeSubTab

/**
 * The party wall page: its strip of theme sub-tabs ([tabRecycler], shown by [tabAdapter] once the
 * tabs are set).
 */
class PartyWallFragment : Fragment() {

    @JvmField
    var tabAdapter: TabAdapter? = null

    lateinit var tabRecycler: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        tabRecycler = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tabAdapter
        }
        // The page opens on its first tab.
        tabAdapter?.selectTab(INITIAL_INDEX, false)
        return tabRecycler
    }

    companion object {
        /** The index of the tab that the page opens on. */
        const val INITIAL_INDEX = 0

        /** Whether [tab] is the tab that [tag] (the selected tab's tag name) names. */
        @JvmStatic
        fun isSameTag(owner: PartyWallFragment, tab: LiveThemeSubTab, tag: String?): Boolean {
            return tag != null && tab.transParams?.tagName == tag
        }
    }
}
