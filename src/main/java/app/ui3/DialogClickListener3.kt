/*
 * A single click listener that branches on kind and casts target to the type that kind requires: 1
 * for a sign-in holder, 0 for the account settings fragment, anything else for the upload dialog
 * fragment. Kind 1 reports an event and starts a countdown with the popup's deeplink. Kind 0 shows
 * a message dialog whose action is TrackingAction. Other kinds collect the selected items and ask
 * for delete confirmation. A target of the wrong type makes the cast throw ClassCastException.
 */
package app.ui3

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.events4.EventReporter
import app.home.live.ui.pages.tabs.AccountSettingsFragment
import app.live.feature.DeleteConfirmListener
import app.live.feature.UploadDialogFragment
import ui.dialog2.DialogBuilder
import app.live.signin.SignInEnterHolder
import app.upload2.CountdownCallback
import app.upload2.StatusViewUtils
import app.util3.StringDecoder2
import com.normetra.app.live.R

class DialogClickListener3(
    private val target: Any,
    private val kind: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val holder: SignInEnterHolder = target as SignInEnterHolder
                EventReporter.reportContactEvent(StringDecoder2.unscramble("clcki"))
                val deepLink: String? = holder.popupLayout?.deeplink
                // Nothing starts if the popup layout or its deeplink is null.
                deepLink?.let { link: String ->
                    CountdownCallback.start(holder.context, link)
                }
            }
            0 -> {
                val fragment: AccountSettingsFragment = target as AccountSettingsFragment
                DialogBuilder.createMessageDialog(
                    fragment,
                    fragment.getString(R.string.tdh),
                    null,
                    TrackingAction(fragment),
                    fragment.getColor(R.color.dpv)
                )
            }
            else -> {
                val fragment: UploadDialogFragment = target as UploadDialogFragment
                val list: MutableList<String> = mutableListOf()
                val review: MutableList<String> = mutableListOf()
                // list receives every selected item that has an id. review receives selected items
                // whose reviewStatus is "1", using a fallback value when the id is null, so review
                // can hold an entry that list lacks.
                fragment.adapter.items.forEach {
                    if (it.isSelect) {
                        it.getItemId()?.let { id ->
                            list.add(id)
                        }
                        if (it.reviewStatus == "1") {
                            review.add(it.getItemId() ?: StringDecoder2.unscramble(""))
                        }
                    }
                }

                // No dialog appears when nothing is selected or when the fragment has no context.
                if (list.isNotEmpty()) {
                    fragment.context?.let { context: Context ->
                        val lineColor: Int = ResourcesCompat.getColor(context.resources, R.color.dpv, null)
                        DialogBuilder.createMessageDialog(
                            context,
                            StatusViewUtils.getString2(R.string.nz1),
                            null,
                            DeleteConfirmListener(fragment, review, list),
                            lineColor
                        )
                    }
                }
            }
        }
    }
}
