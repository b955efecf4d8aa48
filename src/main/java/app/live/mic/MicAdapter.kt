package app.live.mic

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.normetra.app.live.live.data.QuataTixUserInfo
import com.normetra.app.live.widget.RoomVideoPartyMicRegionView

/**
 * The chat room's mic seats, one seat view a mic. In game mode the seats are drawn at four
 * fifths of their size, leaving room for the game below the list.
 */
class MicAdapter(private val onSeatClick: (View, QuataTixUserInfo) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<QuataTixUserInfo> = emptyList()

    @JvmField
    var isGameMode = false

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (isGameMode) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val seat = RoomVideoPartyMicRegionView(parent.context)
        seat.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val scale = if (viewType == 2) 0.8f else 1f
        seat.scaleX = scale
        seat.scaleY = scale
        return object : RecyclerView.ViewHolder(seat) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = items[position]
        (holder.itemView as RoomVideoPartyMicRegionView).bind(info, position)
        holder.itemView.setOnClickListener { onSeatClick(it, info) }
    }
}
