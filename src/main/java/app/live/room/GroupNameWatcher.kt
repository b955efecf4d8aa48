/*
 * Text watcher that keeps the activity's groupName in step with an edit field; any real change
 * also turns toggleOn off and refreshes the settings.
 */
package app.live.room

import android.text.Editable
import android.text.TextWatcher
import app.util3.AppUtils
import com.normetra.app.live.internal.activity.GroupChatSettingActivity

class GroupNameWatcher(val activity: GroupChatSettingActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val trim = if (editable != null) editable.toString().trim() else null
        val string: String? = trim ?: AppUtils.unscramble("")
        // Returning early on an unchanged name keeps an edit that only adds surrounding spaces
        // from resetting toggleOn.
        if (string == activity.groupName) {
            return
        }
        activity.groupName = string
        activity.toggleOn = false
        GroupChatSettingActivity.refreshSettings(activity)
    }
}
