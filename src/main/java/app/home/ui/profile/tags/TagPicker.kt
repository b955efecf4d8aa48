package app.home.ui.profile.tags

import app.widget.TagLayout

/**
 * The profile tag picker: allTags are the tags shown in tagLayout, one child a tag, and
 * selectedTags the ones picked (ItemEventDispatcher adds a tapped tag, at most 5). onChanged
 * receives the selection after each change.
 */
class TagPicker(
    private val tagLayout: TagLayout,
    private val onChanged: (List<String>) -> Unit,
) {
    @JvmField
    var allTags: List<String>? = null

    @JvmField
    val selectedTags: MutableList<String> = ArrayList()

    /** Hands a copy of the selection to the listener. */
    fun notifyChanged() {
        onChanged(selectedTags.toList())
    }

    /** Marks each tag's view as selected when its tag is in selectedTags. */
    fun refreshState() {
        val tags = allTags ?: return
        for (i in 0 until minOf(tags.size, tagLayout.childCount)) {
            tagLayout.getChildAt(i).isSelected = selectedTags.contains(tags[i])
        }
    }
}
