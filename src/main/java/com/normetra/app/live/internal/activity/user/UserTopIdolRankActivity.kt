/*
 * Shows a four-column grid of gift rank entries for the anchor id passed in the launch intent.
 * initPresenter reads that id, and the avatar's visibility and the rank request both depend on it.
 * onInitViews binds the views and the adapter. onInitListeners asks RankRepository for the first
 * page and observes the answer to fill RankAdapter, while onInitData makes the back, avatar and
 * rule buttons close the screen.
 */
package com.normetra.app.live.internal.activity.user

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.data.UserSession
import app.gift.send.RankRepository
import app.live.adapter.RankAdapter
import app.storage.UiUtils
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.setDebouncedClick
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserGiftRankInfo
import kotlinx.coroutines.Job

class UserTopIdolRankActivity : BaseActivity() {

    private lateinit var titleView: TextView
    private lateinit var avatarView: ImageView
    private lateinit var backButton: ImageView
    private lateinit var ruleButton: TextView
    private lateinit var subtitleView: TextView
    private lateinit var rankList: RecyclerView
    private lateinit var countView: TextView
    /**
     * The adapter is built on first access with no synchronisation, so it must only be touched
     * from one thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { RankAdapter() }
    private val viewModel by viewModels<RankRepository>()
    /**
     * Empty until initPresenter copies the intent extra into it.
     */
    private var anchorId = ""
    private var rankPage = INITIAL_PAGE
    private var pageSize = 0
    private var loadJob: Job? = null
    private var isLoading = false

    override fun getLayoutId(): Int = R.layout.p2a

    override fun getBackgroundRes(): Int = R.drawable.hyz

    override fun initPresenter() {
        // With no intent or no such extra, toString() on null gives the text "null", so anchorId
        // becomes "null" rather than empty.
        anchorId = intent?.getStringExtra(AppUtils.unscramble("ttrdiaeUg")).toString()
    }

    override fun onInitViews() {
        titleView = rootView.findViewById(R.id.jgy)
        avatarView = rootView.findViewById(R.id.kzr)
        backButton = rootView.findViewById(R.id.ksv)
        ruleButton = rootView.findViewById(R.id.j7o)
        subtitleView = rootView.findViewById(R.id.j46)
        rankList = rootView.findViewById(R.id.it_)
        countView = rootView.findViewById(R.id.j58)
        rootView.findViewById<ConstraintLayout>(R.id.i0y)
        rootView.findViewById<ImageView>(R.id.k71)

        titleView.setText(AppResources.getAppString(R.string.sfa))
        // The avatar is only shown on the signed-in user's own rank page
        UiUtils.setVisibleIfTrue(avatarView, anchorId == UserSession.getSavedUid())
        // The 4 sets the column count, so eight ranks fill two rows.
        rankList.layoutManager = GridLayoutManager(this, 4)
        rankList.adapter = adapter
        // The item action given here is empty, so a tap on a rank entry does nothing.
        adapter.setOnItemClickListener { _, _, _ -> }
    }

    override fun onInitListeners() {
        // The first load uses the field values, page 0 and size 0.
        loadRankPage(rankPage, pageSize)
    }

    override fun onInitData() {
        // All three buttons do the same thing and close the screen.
        backButton.setDebouncedClick { finish() }
        avatarView.setDebouncedClick { finish() }
        ruleButton.setDebouncedClick { finish() }
    }

    /**
     * The pageSize parameter shadows the field of the same name.
     */
    private fun loadRankPage(page: Int, pageSize: Int) {
        // Each call builds a new request, which requestRank starts in the view model's scope.
        // Flags 4: the user id takes its default (the saved uid).
        val launcher = RankRepository.requestRank(
            viewModel, AppUtils.unscramble("td_piloo"), anchorId, AppUtils.unscramble(""), page, 0, pageSize, 4
        )
        // The answer's first rank fills the grid.
        launcher.data.observe(null) { it: UserGiftRankInfo? ->
            it?.dataList?.firstOrNull()?.let { rank -> adapter.setNewData(rank.itemList) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call makes this a no-op when no job is held.
        loadJob?.cancel()
    }

    companion object {
        private const val INITIAL_PAGE = 0
    }
}
