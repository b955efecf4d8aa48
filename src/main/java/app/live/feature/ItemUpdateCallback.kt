package app.live.feature

/**
 * Runs after [MeFragment.postItemUpdate] has redrawn one entry: the bag entry's red dot also
 * stands for the game entries, so the whole list is redrawn.
 */
class ItemUpdateCallback(private val fragment: MeFragment) : Runnable {
    override fun run() {
        fragment.adapter.notifyDataSetChanged()
    }
}
