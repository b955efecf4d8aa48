/*
 * Shows an intimacy ranking of members for the targetId and category passed in the arguments.
 * initData finds the views, installs a header inflated from R.layout.o1j, and requests the ranking
 * through LiveApi with the literal arguments 1 and 50. A single data observer fills the header
 * from the response, feeds the members to the adapter, and shows or hides the own-entry row
 * depending on myInfo. initListeners and initOthers do no work.
 */
package app.live.ui5

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.image.ImageLoader
import app.live.item.RankAdapterDelegate
import app.live.model4.RoomMemberList
import app.live2.LiveApi
import app.network3.RemoteServiceFactory
import holder.ValueHolder
import app.share.util.Formatter
import app.live.dispatch.toStateHolder
import app.storage.UiUtils
import app.ui2.DialogHelper
import app.ui2.ViewHelper
import app.util3.AppResources
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.widget.AvatarImageView
import com.normetra.lib.images.InflaterProvider
import kotlinx.coroutines.CoroutineStart
import app.gift.send.LiveRoomViewModel

/**
 * Shows the member intimacy ranking for targetId and category. A header holds the icon, title and
 * member count, and a separate row is built from the own entry (my_info).
 */
class FansListFragment : BaseFragment() {

    private lateinit var listAdapter: RankAdapterDelegate
    private var targetId = AppUtils.unscramble("")
    private var category = AppUtils.unscramble("")

    private lateinit var recyclerView: RecyclerView
    private lateinit var levelIcon: ImageView
    private lateinit var titleText: TextView
    private lateinit var rankText: TextView
    private lateinit var avatarView: AvatarImageView
    private lateinit var nicknameText: TextView
    private lateinit var badgeIcon: ImageView
    private lateinit var valueText: TextView
    private lateinit var contentLayout : ConstraintLayout
    private lateinit var emptyText: TextView
    private lateinit var countText: TextView
    /**
     * Holds the last non-null response; the header is filled from it right after it is set.
     */
    private var result: RoomMemberList? = null

    override fun getLayoutId(): Int {
        return R.layout.oxq
    }

    override fun initViews() {
        // Read in initViews so that both values are in place before initData sends the request.
        targetId = arguments?.getString(AppUtils.unscramble("li_dvei"), AppUtils.unscramble("")).toString()
        category = arguments?.getString(AppUtils.unscramble("type"), AppUtils.unscramble("")).toString()
    }

    override fun initListeners() {
    }

    override fun initData() {
        recyclerView = rootView.findViewById(R.id.ita)
        contentLayout = rootView.findViewById(R.id.k9z)
        rankText = rootView.findViewById(R.id.jck)
        avatarView = rootView.findViewById(R.id.ivAvatar)
        nicknameText = rootView.findViewById(R.id.jdp)
        rootView.findViewById<TextView>(R.id.jgu)
        valueText = rootView.findViewById(R.id.jhn)
        emptyText = rootView.findViewById(R.id.j58)
        badgeIcon = rootView.findViewById(R.id.kva)
        listAdapter = RankAdapterDelegate(requireActivity())
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        // Inflated against the list for layout params but not attached; the header handling below
        // attaches it.
        val newView = InflaterProvider.get(requireActivity()).inflate(R.layout.o1j, recyclerView, false)
        levelIcon = newView.findViewById(R.id.ks1)
        titleText = newView.findViewById(R.id.j3b)
        countText = newView.findViewById(R.id.jef)

        // 已有头部时替换第一个头部，否则新增
        val headerLayout = listAdapter.headerLayout
        // When a header layout with children already exists, only its first child is swapped, so
        // any later headers stay in place.
        if (headerLayout != null && headerLayout.childCount > 0) {
            headerLayout.removeViewAt(0)
            headerLayout.addView(newView, 0)
        } else {
            listAdapter.addHeaderView(newView, 0)
        }

        recyclerView.adapter = listAdapter

        // Scoped to the activity, so the request runs in the activity's ViewModel scope rather
        // than this fragment's.
        val viewModel = ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
        val ss = toStateHolder(
            RemoteServiceFactory.getService(LiveApi::class.java, true, true)
                .getMemberIntimacyRanking(targetId, category, 1, 50)
        )
        DialogHelper.notifyDismissed(ss)
        ss.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)
        // A null response is ignored and leaves the views as they were.
        ss.data.observe(null) { r: RoomMemberList? ->
            if (r != null) {
                result = r
                val data = r.members
                // The empty text shows when members is null or empty, but the header and the
                // own-entry row are still filled.
                UiUtils.setVisibleIfTrue(emptyText, data.isNullOrEmpty())
                val info = result
                if (info != null) {
                    ImageLoader.loadImage(requireActivity(), levelIcon, info.icon)
                    titleText.text = info.iconDesc
                    // If getAppString returns null, the count text is set to null.
                    countText.text = AppResources.getAppString(R.string.t7s)?.format(info.memberCount)
                }
                listAdapter.setNewData(data)
                val myInfo = r.myInfo
                // Without the own entry the separate row is hidden entirely.
                if (myInfo == null) {
                    ViewHelper.hide(contentLayout)
                } else {
                    ViewHelper.show(contentLayout)
                    // A rank of 0 is shown as a fixed placeholder string instead of the number;
                    // for example, rank 3 shows 3, while rank 0 shows the placeholder.
                    val rank = if (myInfo.intimacyInfo?.rank == 0) {
                        AppUtils.unscramble("-")
                    } else {
                        myInfo.intimacyInfo?.rank.toString()
                    }
                    rankText.text = rank
                    nicknameText.text = myInfo.nickname
                    avatarView.loadAvatar(myInfo.avatarUrl, myInfo.packageItems?.avatarFrame?.rscUrl,
                        myInfo.packageItems?.avatarFrame?.rscType, placeholder = ValueHolder(R.mipmap.mcz))
                    // Without intimacyInfo, the value text is set to null.
                    valueText.text = myInfo.intimacyInfo?.let { UiUtils.formatCountShort(it.score) }
                    ImageLoader.loadImage(requireActivity(), badgeIcon, myInfo.memberInfo?.memberIcon)
                }
            }
        }
    }

    override fun initOthers() {
    }

    companion object Factory {
        /**
         * 根据传入的参数，构造FansListFragment的一个实例
         */
        fun newInstance(targetId: String, type: String): FansListFragment =
            FansListFragment().apply {
                    arguments = Bundle().apply {
                        Formatter.putStringPair("li_dvei", this, targetId, "type", type)
                    }
                }
    }
}
