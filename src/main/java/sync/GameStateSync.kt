package sync

import app.lazy.cs.ContentApi
import app.lazy.content.ContentServiceHolder

/**
 * The game tab's state sync (GameTabFragment.onPageShown): [refresh] reads the content service
 * that GameRepository.syncState reports through, on the caller's IO thread, so its lookup is done
 * before the sync request goes out.
 */
object GameStateSync {
    @JvmStatic
    fun refresh(): ContentApi = ContentServiceHolder.getInstance()
}
