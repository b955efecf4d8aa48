package app.ui.actions

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.base.BaseDialogFragment
import app.image.ImageLoader
import app.live.model4.AnchorMatch
import app.live.model4.RankedUserInfo
import app.live2.LiveApi
import app.network3.RemoteServiceFactory
import com.normetra.app.live.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The PK gift rank of two anchors, as a bottom dialog. PkGiftRankFragment.showRankDialog sets its
 * arguments in the companion's fields before adding it: userId is the anchor's id, seatText the PK
 * target's, showAll whether the whole list shows (the expand button) or only the top three, as the
 * panel's collapsed rows do.
 */
class PkGiftRankDialog : BaseDialogFragment() {
    private val adapter = Adapter()

    override fun getLayoutResId(): Int = R.layout.pk_gift_rank_dialog

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initViews() {
        val list = findViewById<RecyclerView>(R.id.rank_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
    }

    override fun initData() {
        val all = showAll
        lifecycleScope.launch {
            RemoteServiceFactory.getService(LiveApi::class.java, true, true)
                .getPkRank(userId, seatText, 1, PAGE_SIZE)
                .catch { }
                .collect { match: AnchorMatch ->
                    val ranks = match.list ?: emptyList()
                    adapter.setNewData(if (all) ranks else ranks.take(COLLAPSED_COUNT))
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (Companion.dialog === this) Companion.dialog = null
    }

    private class Adapter : BaseAdapter<RankedUserInfo>(R.layout.pk_gift_rank_item, ArrayList()) {
        override fun convert(holder: ViewHolder, item: RankedUserInfo) {
            holder.setText(R.id.rank_no, item.rank.toString())
            holder.setText(R.id.pk_gift_rank_name, item.userInfo?.nickName ?: "")
            holder.setText(R.id.rank_coins, item.displayCoins.toString())
            ImageLoader.loadWithOptions(context, holder.getView<ImageView>(R.id.ivAvatar), item.userInfo?.avatarUrl)
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val COLLAPSED_COUNT = 3

        @JvmField
        var userId: String = ""

        @JvmField
        var seatText: String = ""

        @JvmField
        var showAll: Boolean = false

        @JvmField
        var roomType: Int = 0

        /** The dialog last added; cleared when its view goes. */
        @JvmField
        var dialog: PkGiftRankDialog? = null

        /** Dismisses the dialog last added, if it is still there. */
        fun dismiss() {
            dialog?.dismissAllowingStateLoss()
            dialog = null
        }
    }
}
