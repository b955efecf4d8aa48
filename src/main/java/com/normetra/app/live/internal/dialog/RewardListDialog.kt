/*
 * Dialog fragment that reads a PopupMessage from its arguments and shows its reward list in a grid
 * through UserRankAdapter. It then wires the close and confirm buttons.
 */
package com.normetra.app.live.internal.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import com.normetra.app.live.R
import core.StringDecoder2
import app.protocol.PopupMessage
import app.live.content.UserRankAdapter
import app.storage.UiUtils.dpToPxInt

class RewardListDialog : BaseDialogFragment() {
    /**
     * Read once on first access; initViews requires both this value and its rewardList to be
     * non-null.
     */
    val rewardArgs: PopupMessage? by lazy {
        arguments?.getSerializable(StringDecoder2.unscramble("p_oapudapt")) as PopupMessage?
    }

    private var rewardList: RecyclerView? = null
    private var closeButton: ImageView? = null
    private var confirmButton: TextView? = null

    private val rewardAdapter: UserRankAdapter by lazy(LazyThreadSafetyMode.NONE) { UserRankAdapter() }

    override fun getLayoutResId(): Int = R.layout.p69

    override fun initViews() {
        val root = contentView ?: return
        rewardList = root.findViewById<RecyclerView>(R.id.itd)
        closeButton = root.findViewById<ImageView>(R.id.kyv)
        confirmButton = root.findViewById<TextView>(R.id.j7v)
        val titleView = root.findViewById<TextView>(R.id.jgy)
        val messageView = root.findViewById<TextView>(R.id.j6y)

        // Columns equal the reward count, capped at three: 2 rewards give 2 columns and 5 give 3,
        // so the list must be non-empty.
        val spanCount = if (rewardArgs!!.rewardList!!.size < 3) rewardArgs!!.rewardList!!.size else 3
        rewardList!!.layoutManager = GridLayoutManager(context, spanCount)
        rewardList!!.adapter = rewardAdapter
        rewardAdapter.setNewData(rewardArgs!!.rewardList!!)
    }

    override fun onViewsBound() {
        // The buttons are assigned in initViews, which must run first, or these non-null
        // assertions throw.
        closeButton!!.setOnClickListener(DebouncedDismissClick(closeButton!!, this))
        confirmButton!!.setOnClickListener(RewardConfirmClickListener(confirmButton!!, this))
        // Sets the dismiss callback to a no-op.
        dismissCallback = {}
    }

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Fixed 300 dp height converted to pixels; the width wraps its content and the dim amount is
     * 0.
     */
    override fun getWindowHeight(): Int = dpToPxInt(300)

    override fun getGravity(): Int = Gravity.CENTER

    companion object {
        const val STATIC_INIT = 0
    }

    override fun getDimAmount(): Float = 0f
}
