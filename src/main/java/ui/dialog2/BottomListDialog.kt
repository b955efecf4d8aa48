/*
 * A full-width, bottom-anchored dialog fragment that lists BottomListAction items in a
 * RecyclerView and runs the tapped action. Callers get it through Factory.show, which reuses a
 * fragment found by tag or adds a new one whose dim amount travels in the arguments bundle. They
 * then set actions and onDismiss on the returned instance. initViews submits the actions to the
 * adapter and wires up item clicks and the close view.
 */
package ui.dialog2

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BottomListAdapter
import app.base.BaseDialogFragment
import app.base.setOnItemClickListener
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.setDebouncedClick
import collections.MapAppender
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.dialog.BottomListAction

class BottomListDialog : BaseDialogFragment() {
    /**
     * Read lazily from the arguments on first use. Missing arguments give 0f.
     */
    private val dimAmount = lazy {
        arguments?.getFloat(
            AppUtils.unscramble("kioyaemdtn__um")
        ) ?: 0f
    }
    /**
     * This is submitted to the adapter once, in initViews, so assigning it afterwards does not
     * refresh the list. Item clicks still look it up by position at tap time.
     */
    var actions: List<BottomListAction>? = null
    var onDismiss: (() -> Unit)? = null
    override fun initViews() {
        val contentView = contentView
        val list = contentView?.findViewById<RecyclerView>(R.id.l0q)
        // The close view only invokes onDismiss and does not dismiss the fragment itself.
        contentView?.findViewById<TextView>(R.id.kmt)?.setDebouncedClick {
            onDismiss?.invoke()
        }
        list?.adapter = adapter
        adapter.submitList(actions)
        list?.setOnItemClickListener(true) { itemView, position ->
            val mAction = actions?.getOrNull(position)
            // The action runs and the dialog closes only when canClick holds true. A missing
            // action, a null canClick or a false value leaves the dialog open.
            if (mAction?.canClick?.value == true) {
                mAction.action(itemView)
                dismiss()
            }
        }
    }

    override fun initListeners() {
    }

    override fun getWindowWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getDimAmount(): Float {
        return this.dimAmount.value
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutResId(): Int {
        return R.layout.p7d
    }

    val adapter = BottomListAdapter(null)

    object Factory {
        fun show(activity: FragmentActivity?, dimAmount: Float): BottomListDialog? {
            // Returns null without touching any fragments when the activity is missing, finishing
            // or destroyed.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return null
            }
            val fm = activity.supportFragmentManager
            val transaction = fm.beginTransaction()
            val tag = AppUtils.unscramble("BmDgLatiootsltio")
            var fragment = fm.findFragmentByTag(tag)
            if (fragment != null) {
                Logger2.d(tag, AppUtils.unscramble("si hloawgDwohos"))
                transaction.show(fragment)
            } else {
                fragment = BottomListDialog()
                val bundle = Bundle()
                bundle.putFloat(AppUtils.unscramble("kioyaemdtn__um"), dimAmount)
                fragment.setArguments(bundle)
                transaction.add(0, fragment, MapAppender.resolveKey("si oohgDddwlaa", Logger2, tag, "BmDgLatiootsltio"))
            }
            // commitAllowingStateLoss lets the commit go ahead even after the activity state has
            // been saved, at the cost of the change possibly being lost on restore.
            transaction.commitAllowingStateLoss()
            // If the fragment found under the tag is of another type, the result is null.
            if (fragment is BottomListDialog) {
                return fragment
            }
            return null
        }
    }
}
