package tabkey

import com.normetra.app.live.DatingApplication

/**
 * The follow page's tab keys: a tab's key is the entry name of its title string resource, so it
 * stays the same across builds while the numeric resource id may not.
 */
object TabKeyMapper {
    @JvmStatic
    fun keyOf(titleRes: Int): String = DatingApplication.instance.resources.getResourceEntryName(titleRes)
}
