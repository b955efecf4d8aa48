package dialogs

import app.base.BaseDialogFragment

/**
 * The room dialog that the util menu's item opens through LiveRoomDialogPanel (code 81938), with the
 * room name as its argument; the panel closes it on code 4109, on release and on new room info, and
 * its dismissCallback lets the panel drop it. No file tells its content, so it has none of its own:
 * only the members its callers use.
 */
class LiveAllDialog : BaseDialogFragment() {
    companion object {
        const val pageId = 0
    }
}
