/*
 * Keeps the ordered tab list. addTab appends to tabTypes and tabTitlesList and records the
 * position in tabIndexMap, so index i means the same tab in all three. putTabIcon must come before
 * addTab for a type, since addTab reads the icon pair only at add time.
 */
package app.live.tabs

import app.util3.AppConfig
import app.util3.KeyCodes
import app.util3.TabType
import com.normetra.app.live.R
import kotlin.Pair

class TabRegistry {

    @JvmField
    val tabIndexMap = HashMap<TabType, Int>()
    @JvmField
    val tabIconMap = HashMap<TabType, Pair<Int, Int>>()
    @JvmField
    var tabCache = LinkedHashMap<Any?, Any?>()

    @JvmField
    val tabTitlesList = ArrayList<Pair<Int, Int>>()

    @JvmField
    val tabFlagsList = ArrayList<Int>()
    @JvmField
    val tabTypes = ArrayList<TabType>()

    companion object {
        @JvmStatic
        fun getDefaultTabIconResId(): Int {
            return if (KeyCodes.INSTANCE.isActive()) R.color.czs else R.drawable.hta
        }
    }


    /**
     * Maps a position back to a type by comparing it with indexOfTab results. An index of -1
     * matches a listed type that is not registered, because indexOfTab also gives -1 for it.
     */
    fun getTabIconResId(index: Int): Int {
        return when (index) {
            indexOfTab(TabType.ImageWallMain),
            indexOfTab(TabType.Follow)
                -> getDefaultTabIconResId()
            indexOfTab(TabType.LiveWall),
            indexOfTab(TabType.LiveAndGameWall)
                -> getDefaultTabIconResId()
            // GameWall uses the plain drawable only when the lobby flag is exactly true; false or
            // null falls to the default icon.
            indexOfTab(TabType.GameWall)
            -> if (AppConfig.isNewLobbyFlagEnabled() == true) {
                R.drawable.hta
            } else {
                getDefaultTabIconResId()
            }

            else ->
                R.drawable.hta
        }
    }


    fun addTab(tabType: TabType) {
        // Invalid is dropped, so it never takes a position.
        if (tabType !== TabType.Invalid) {
            tabTypes.add(tabType)
            // A type with no registered pair gets the fixed fallback pair.
            tabTitlesList.add(tabIconMap.getOrDefault(tabType, Pair(R.string.tcr, R.raw.njt)))
            // The map size before insertion is the new entry's position: the third distinct type
            // gets 2. The position matches only while each type is added once.
            tabIndexMap[tabType] = tabIndexMap.size
        }

    }

    fun indexOfTab(tabType: TabType): Int {
        // Returns -1 for unregistered types; callers test for a negative result.
        return if (tabIndexMap.containsKey(tabType)) tabIndexMap[tabType]!! else -1
    }

    fun putTabIcon(tabType: TabType, unselectedResId: Int, selectedResId: Int) {
        tabIconMap[tabType] = Pair(unselectedResId, selectedResId)
    }
}
