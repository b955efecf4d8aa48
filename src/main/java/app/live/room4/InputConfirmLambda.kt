/*
 * Handles confirmed input. Blank or whitespace-only text shows a short toast and leaves the button
 * unchanged; any other text, untrimmed, becomes the holder's select button label.
 */
package app.live.room4

import com.normetra.app.live.R
import app.dialog2.EditType
import app.util3.AppResources
import app.util3.ToastUtils

class InputConfirmLambda(private val holder: LiveCoverViewHolder) : (EditType, String) -> Unit {
    override fun invoke(type: EditType, text: String) {
        if (text.trim().toString().length == 0) {
            ToastUtils.showShort(AppResources.getAppString(R.string.scw))
            return
        }
        holder.selectButton.setText(text)
    }
}
