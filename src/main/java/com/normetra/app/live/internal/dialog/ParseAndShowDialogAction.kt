/*
 * List item click callback. It parses the item as a user id, shows the fragment's dialog if one
 * exists, then runs PrivateRoomPermission in the fragment's lifecycle scope.
 */
package com.normetra.app.live.internal.dialog

import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch

class ParseAndShowDialogAction(
    private val dialogModel: LiveChatDialogFragment
) : (String) -> Unit {
    override fun invoke(clickItem: String) {
        // Text such as "abc", an empty string or a number outside Long range returns before
        // anything is shown; "42" gives 42.
        val userId = clickItem.toLongOrNull() ?: return
        val activityHost = dialogModel.getDialogInstance()

        activityHost?.show()

        dialogModel.lifecycle.coroutineScope.launch(rYo.O5_2.bD) {
            PrivateRoomPermission(userId, dialogModel)
        }
    }
}
