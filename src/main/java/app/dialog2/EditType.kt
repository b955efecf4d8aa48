package app.dialog2

import android.text.InputFilter
import com.normetra.app.live.R

/**
 * What EditTextDialog.createEditDialog edits: the dialog's title, the input filters it applies
 * and the longest text it keeps (longer text is cut with a toast). The room title is the one
 * field its callers edit; its limit is 20 characters (the dialog's own comment gives 20).
 */
enum class EditType(val title: Int, val maxLength: Int) {
    Title(R.string.edit_title, 20);

    val filters: Array<InputFilter>
        get() = emptyArray()
}
