package app.live.adapter

import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import app.room.model.TaskItem
import com.normetra.app.live.R

/**
 * The new user's party room tasks in LiveTaskDialog: each row shows the task's icon, name,
 * description and count, and its button goes to itemChildListener.
 */
class TaskAdapter : BaseAdapter<TaskItem>(R.layout.task_item, null) {

    /** Told of a tap on a row's button, with the row's position. */
    var itemChildListener: BaseAdapter.OnItemChildClickListener?
        get() = onItemChildClickListener
        set(value) {
            onItemChildClickListener = value
        }

    override fun convert(holder: ViewHolder, item: TaskItem) {
        holder.setText(R.id.task_name, item.name)
        holder.setText(R.id.task_description, item.description)
        holder.setText(R.id.task_count, item.count.toString())
        ImageLoader.loadImage(context, holder.getView<ImageView>(R.id.task_icon), item.iconUrl)
        holder.addOnClickListener(R.id.task_go)
    }
}
