package app.live.feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.torraren.reward.PayLauncher
import app.ui3.ConfigHolder
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.MeItem
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene

/**
 * The "Me" tab: a list of [MeItem] entries, one per page of the account, keyed by the icon
 * resource id. A tap goes to app.ui3.ConfigHolder (kind 2), which opens the entry's page and
 * clears its red dot through [postItemUpdate].
 */
class MeFragment : Fragment() {
    companion object {
        /** Read by the decompiled callers only to load this class. */
        const val DEFAULT_ZERO = 0

        /**
         * Redraws the task entry (R.mipmap.nd6), keeping its red dot. [flags] is the decompiled
         * default-argument mask of the callers and selects nothing here.
         */
        @JvmStatic
        fun refreshTaskSubtitle(fragment: MeFragment, flags: Int) {
            val item = fragment.findItem(R.mipmap.nd6) ?: return
            fragment.postItemUpdate(item.isShowRed, R.mipmap.nd6, null)
        }
    }

    /** Red dot of the vip entry (R.mipmap.mwt); cleared, with the server's flag, on its first tap. */
    var vipRedDot = false

    /** Red dot of the bag entry (R.mipmap.mwv); cleared like [vipRedDot]. */
    var gameRedDot = false

    /** Whether the task-center entry (R.mipmap.ngt) still shows its hint. */
    var showTaskEntry = false

    /** Its scope runs the red-dot clears, so they end with the screen. */
    val meViewModel: MeViewModel by viewModels()

    /** The home screen's view model, shared with the activity (login3.MultiClickListener reads its withdraw settings). */
    val anchorViewModel: app.live.upload.LiveHomeViewModel? get() = activity?.let { androidx.lifecycle.ViewModelProvider(it).get(app.live.upload.LiveHomeViewModel::class.java) }

    val adapter = MeItemAdapter()

    private var listView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        adapter.setOnItemClickListener(ConfigHolder(this, 2))
        listView = list
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView = null
    }

    /** Opens the recharge window for the Me tab's gems entry. */
    fun openRechargeDialog() {
        val host = activity ?: return
        PayLauncher.showPayFragment(host, EventScene.MeGems, null, PayExtraInfo())
    }

    /** The withdraw entry's tap (InitRef): shows the withdrawal rate that the anchor or user config gives (login3.MultiClickListener kind 1). */
    fun onWithdrawClick() {
        view?.let { app.login3.MultiClickListener(this, 1).onClick(it) }
    }

    fun findItem(picResId: Int): MeItem? = adapter.data.firstOrNull { it.picResId == picResId }

    /**
     * Sets the red dot of the entry with icon [picResId] and redraws that row on the list's
     * thread; [onUpdated] runs after the redraw. An unknown icon changes nothing.
     */
    fun postItemUpdate(showRed: Boolean, picResId: Int, onUpdated: Runnable?) {
        val index = adapter.data.indexOfFirst { it.picResId == picResId }
        if (index < 0) return
        adapter.data[index].isShowRed = showRed
        val update = Runnable {
            adapter.notifyItemChanged(index + adapter.headerLayoutCount)
            onUpdated?.run()
        }
        listView?.post(update) ?: update.run()
    }

    /** One row of the list: icon, title, optional subtitle and the red dot. */
    class MeItemAdapter : BaseAdapter<MeItem>(R.layout.r21_2_me_item, ArrayList()) {
        override fun convert(holder: ViewHolder, item: MeItem) {
            holder.setImageResource(R.id.r21_2_me_icon, item.picResId)
            holder.getView<TextView>(R.id.r21_2_me_title).setText(item.titleResId)
            holder.setText(R.id.r21_2_me_subtitle, item.subTitleRes ?: "")
            holder.setVisible(R.id.r21_2_me_subtitle, !item.subTitleRes.isNullOrEmpty())
            item.subTitleColor?.let { holder.getView<TextView>(R.id.r21_2_me_subtitle).setTextColor(it) }
            holder.setVisible(R.id.r21_2_me_red_dot, item.isShowRed)
        }
    }
}
