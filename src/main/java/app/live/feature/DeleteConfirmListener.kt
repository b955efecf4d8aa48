package app.live.feature

import androidx.lifecycle.ViewModelProvider
import app.util3.Logger2
import profile.UpdateUserModel

/**
 * The confirm of the content manager's delete dialog: asks the server to delete the selected
 * items (UpdateUserModel.deleteAlbum; the ids are sent comma-joined) and takes them off the list.
 * [approved] holds the deleted items that had passed review; they are logged.
 */
class DeleteConfirmListener(
    private val fragment: UploadDialogFragment,
    private val approved: List<String>,
    private val itemIds: List<String>,
) : () -> Unit {
    override fun invoke() {
        ViewModelProvider(fragment)[UpdateUserModel::class.java].deleteAlbum(itemIds.joinToString(","))
        if (approved.isNotEmpty()) {
            Logger2.i(javaClass.simpleName, approved.joinToString(","))
        }
        val adapter = fragment.adapter
        adapter.items.filter { it.getItemId() in itemIds }.forEach { adapter.removeItem(it) }
    }
}
