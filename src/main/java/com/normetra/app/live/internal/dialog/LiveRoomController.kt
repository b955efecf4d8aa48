package com.normetra.app.live.internal.dialog

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normetra.app.live.lib_commons.model.UserDailyTaskModel

/**
 * DailyTaskDialog's task list: a row for each item of the daily task, showing how much of its
 * target has been collected ("collect/target", as the live room's task panel shows it).
 */
class LiveRoomController(
    private val task: UserDailyTaskModel,
    private val activity: FragmentActivity,
) : RecyclerView.Adapter<LiveRoomController.TaskHolder>() {

    class TaskHolder(val progressText: TextView) : RecyclerView.ViewHolder(progressText)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The dialog's layout gives the list no layout manager, and without one it shows no row.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder {
        val text = TextView(activity)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return TaskHolder(text)
    }

    override fun onBindViewHolder(holder: TaskHolder, position: Int) {
        val item = task.items[position]
        holder.progressText.text = "${item.collect}/${item.target}"
    }

    override fun getItemCount(): Int = task.items.size
}
