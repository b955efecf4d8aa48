package app.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Single-layout list adapter: every row inflates getLayoutId(), initItemView wires a new row once,
 * and bindItem fills it for a position.
 */
abstract class BaseItemAdapter(private val adapterContext: Context) : RecyclerView.Adapter<BaseItemAdapter.ItemViewHolder>() {

    abstract fun getLayoutId(): Int

    abstract fun initItemView(view: View)

    abstract fun bindItem(holder: ItemViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(adapterContext).inflate(getLayoutId(), parent, false)
        initItemView(view)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** Looks a row's view up by id. */
    object ViewFinder {
        @JvmStatic
        fun <T : View> find(id: Int, view: View): T = view.findViewById(id)
    }
}
