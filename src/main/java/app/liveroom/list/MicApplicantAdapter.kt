package app.liveroom.list

import android.widget.Button
import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import app.live.model4.MicApplicant
import com.normetra.app.live.R

/**
 * The rows of LiveRoomDialog: the users of one mic list, each with avatar, name and a button. In
 * the audience list (type "type_audience") the button invites the user to a seat (onInviteClick);
 * in the applicant list it approves the application (onApproveClick). An invited user's button
 * reads as invited and takes no more taps.
 */
class MicApplicantAdapter(private val type: String) : BaseAdapter<MicApplicant>(R.layout.mic_applicant_item, null) {

    var onInviteClick: ((MicApplicant) -> Unit)? = null

    var onApproveClick: ((MicApplicant) -> Unit)? = null

    /** Shows these users in place of the old ones. */
    fun setItems(items: List<MicApplicant>) {
        setNewData(items.toMutableList())
    }

    override fun convert(holder: ViewHolder, item: MicApplicant) {
        holder.setText(R.id.mic_name, item.nickname ?: item.userId ?: "")
        ImageLoader.loadImage(holder.itemView.context, holder.getView<ImageView>(R.id.mic_avatar), item.avatarUrl)
        val action = holder.getView<Button>(R.id.mic_action)
        if (type == "type_audience") {
            action.setText(if (item.invited) R.string.mic_invited else R.string.mic_invite)
            action.isEnabled = !item.invited
            action.setOnClickListener { onInviteClick?.invoke(item) }
        } else {
            action.setText(R.string.mic_approve)
            action.isEnabled = true
            action.setOnClickListener { onApproveClick?.invoke(item) }
        }
    }
}
