/*
 * Wraps a tag list; collectNames copies each tag's name, in order, into a new presized list.
 */
package model

data class PrivateRoomTagList(
    @JvmField val tags: List<PrivateRoomTag> = emptyList()
) {
    fun collectNames(): ArrayList<String> {
        val list = ArrayList<String>(tags.size)
        tags.forEach { item ->
            list.add(item.name)
        }

        return list
    }
}
