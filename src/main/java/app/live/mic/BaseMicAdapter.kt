/*
 * Base RecyclerView adapter for mic seats: it inflates data-binding layouts and binds each item
 * into them. Subclasses must also implement TabRegistry, since both create and bind cast the
 * adapter to it, and the items must be QuataTixUserInfo. onCreateViewHolder picks a layout by view
 * type and tags the root with a lifecycle owner. onBindViewHolder sets the binding variables and
 * applies them at once.
 */
package app.live.mic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.live.adapter.TabRegistry
import app.ui.click.LifecycleViewHelper
import com.normetra.app.live.R
import com.normetra.app.live.live.data.QuataTixUserInfo
import com.normetra.lib.images.InflaterProvider

abstract class BaseMicAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null counts as an empty list, so getItemCount reports 0.
     */
    open var items: List<out T?>? = null
    /**
     * Holds the position passed to the latest onBindViewHolder call.
     */
    var position: Int = 0
    val lifecycleOwner: LifecycleOwner? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // With stable ids enabled, each item's id is its position.
        return if (hasStableIds()) position.toLong() else super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder

        this.position = position
        // Null items and positions past the end leave the holder unbound.
        val data = items?.getOrNull(position) ?: return
        val binding = viewHolder.binding
        if (binding != null) {
            getItemViewType(position)

            val adapter = this as TabRegistry
            // binding variable ids: item, index, adapter
            binding.setVariable(4, data as QuataTixUserInfo)
            binding.setVariable(9, adapter.position)
            binding.setVariable(1, adapter)
            val bindingLifecycleOwner: LifecycleOwner? = binding.lifecycleOwner

            // The binding's owner is reassigned only when it differs from this adapter's field.
            if (bindingLifecycleOwner == null || bindingLifecycleOwner != this.lifecycleOwner) {
                binding.lifecycleOwner = this.lifecycleOwner
            }

            // Applies the variables now rather than on the next frame, so the row is measured with
            // this item's data.
            binding.executePendingBindings()

        } else {
            getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = InflaterProvider.from(parent.context)
        val adapter = this as TabRegistry

        // Type 1 uses o10. Type 2 uses m32 when useAltLayout is set, and m21 otherwise. Every
        // other type uses m21.
        val resource = when (viewType) {
            1 -> R.layout.o10
            2 -> if (adapter.useAltLayout) R.layout.m32 else R.layout.m21
            else -> R.layout.m21
        }

        val binding: ViewDataBinding? =
            DataBindingUtil.inflate(inflater, resource, parent, false)

        var lifecycleOwner: LifecycleOwner? = this.lifecycleOwner
        // Falls back to the owner found on the parent's view tree.
        if (lifecycleOwner == null) lifecycleOwner = parent.findViewTreeLifecycleOwner()

        // A null binding means the layout has no data-binding wrapper, so it is inflated plainly.
        // The holder's binding then stays null, and onBindViewHolder sets no variables for it.
        if (binding == null) {
            val resource = when (viewType) {
                1 -> R.layout.o10
                2 -> if (adapter.useAltLayout) R.layout.m32 else R.layout.m21
                else -> R.layout.m21
            }
            val inflater = InflaterProvider.from(parent.context)
            val viewHolderView = inflater.inflate(resource, parent, false)
            if (lifecycleOwner != null) {
                LifecycleViewHelper.setLifecycleTag(viewHolderView, lifecycleOwner)
            }
            return BindingViewHolder(viewHolderView)
        } else {
            val viewHolderView = binding.root

            if (lifecycleOwner != null) {
                LifecycleViewHelper.setLifecycleTag(viewHolderView, lifecycleOwner)
            }
            val viewHolder = BindingViewHolder(viewHolderView)
            viewHolder.binding = binding
            return viewHolder
        }
    }
}
