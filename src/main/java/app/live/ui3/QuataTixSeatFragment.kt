/*
 * Shows a bottom dialog with an avatar and a paged list for one user in one room. Launcher.show
 * puts the uid, room id and avatar url into the arguments, and the lazy properties read them back
 * under the same decoded keys. initViews finds the views, switches between the empty text and the
 * content on each load state, and loads the avatar. initListeners collects pagingData into the
 * adapter on the view lifecycle scope, and the close button dismisses the dialog.
 */
package app.live.ui3

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.gift.send.LiveStateViewModel
import app.image.ImageLoader
import app.live.adapter.TimestampAdapter
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.util3.StringCodec
import app.util3.setDebouncedClick
import com.normetra.app.live.R
import com.normetra.app.live.live.data.QuataTixUserInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class QuataTixSeatFragment : BaseDialogFragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyText: TextView
    private lateinit var contentContainer: FrameLayout
    private lateinit var avatarView: ImageView
    private lateinit var closeButton: ImageView
    /**
     * Kept so a second initListeners call cancels the earlier collection instead of running two
     * side by side.
     */
    private var loadJob: Job? = null

    /**
     * Scoped to this fragment, so it lasts as long as the dialog instance does.
     */
    private val liveViewModel by viewModels<LiveStateViewModel>()

    private val adapter by lazy { TimestampAdapter() }

    /**
     * Read once on first use; a missing argument falls back to the decoded default, and the key
     * must match the one used in Launcher.
     */
    private val userId by lazy { arguments?.getString(StringCodec.decode("kidcyiuem__")) ?: StringCodec.decode("") }

    private val roomId by lazy { arguments?.getString(StringCodec.decode("kidvyi_ele_")) ?: StringCodec.decode("") }

    private val avatarUrl by lazy { arguments?.getString(StringCodec.decode("kiayaevmra__tc")) ?: StringCodec.decode("") }

    override fun getLayoutResId(): Int = R.layout.oxa

    /**
     * 498 dp converted to pixels and truncated to an Int.
     */
    override fun getWindowWidth(): Int = UiUtils.dpToPxFloat(498).toInt()

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Zero dim leaves the screen behind the dialog undarkened.
     */
    override fun getDimAmount(): Float = 0f

    override fun initListeners() {
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels submitting an older PagingData as soon as a newer one arrives.
            liveViewModel.pagingData(userId, roomId).collectLatest { adapter.submitData(it) }
        }
    }

    override fun onViewsBound() {
        closeButton.setDebouncedClick { dismiss() }
    }

    override fun initViews() {
        recyclerView = requireView().findViewById(R.id.iup)
        emptyText = requireView().findViewById(R.id.j5h)
        contentContainer = requireView().findViewById(R.id.kop)
        avatarView = requireView().findViewById(R.id.ivAvatar)
        closeButton = requireView().findViewById(R.id.kwj)

        val tvName = requireView().findViewById<TextView>(R.id.jgy)
        val rv = recyclerView
        val listAdapter = adapter

        listAdapter.addLoadStateListener { loadState ->
            val isRefresh = loadState.refresh is LoadState.NotLoading
            // Empty only when refresh has finished, append reached the end and there are no items;
            // while refresh is Loading, isEmpty is false and the content stays visible.
            val isEmpty = isRefresh && loadState.append.endOfPaginationReached && listAdapter.itemCount == 0
            // A refresh error or an empty result shows the text in place of the content.
            val hasData = loadState.refresh !is LoadState.Error && !isEmpty
            UiUtils.setVisible(emptyText, hasData.not())
            UiUtils.setVisible(contentContainer, hasData)

            // 根据刷新状态显示不同的文案
            val emptyMessage = when (loadState.refresh) {
                is LoadState.Error -> R.string.tmm
                else -> R.string.smh
            }
            // An error refresh uses one message; every other state, including an empty list, uses
            // the other.
            emptyText.setText(emptyMessage)
        }

        rv.adapter = listAdapter

        // 加载头像图片
        ImageLoader.loadWithOptions(
            context = avatarView.context,
            imageView = avatarView,
            src = avatarUrl,
            errorHolder = R.mipmap.mcz,
        )
    }

    object Launcher {
        /**
         * Returns without showing anything when the uid is null or blank, or when the host is
         * reported unavailable.
         */
        fun show(host: FragmentActivity, roomId: String, action: QuataTixUserInfo) {

            /** uid 为空时不弹出。 */
            val uid = action.uid
            if (uid.isNullOrBlank()) return

            val userId = action.uid ?: StringCodec.decode("")
            val avatarUrl = action.micSeatUserInfo?.avatarUrl ?: StringCodec.decode("")

            if (ActivityUtils.isUnavailable(host)) return
            val fm = host.supportFragmentManager
            val tra = fm.beginTransaction()
            // This tag must match the one passed to add; an existing fragment is shown instead of
            // a second instance being added.
            val preFragment = fm.findFragmentByTag(StringCodec.decode("GiyoHDaogrelamtis"))
            // An existing dialog is only shown again; the new uid, room id and avatar are not
            // passed to it.
            if (preFragment != null) {
                tra.show(preFragment)
            } else {
                val fragment = QuataTixSeatFragment().apply {
                    arguments = Bundle().apply {
                        putString(StringCodec.decode("kidcyiuem__"), userId)
                        putString(StringCodec.decode("kidvyi_ele_"), roomId)
                        putString(StringCodec.decode("kiayaevmra__tc"), avatarUrl)
                    }
                }
                tra.add(fragment, StringCodec.decode("GiyoHDaogrelamtis"))
            }
            // The commit still goes through after the host has saved its state, but it can be lost
            // if that state is restored.
            tra.commitAllowingStateLoss()
        }
    }

    companion object {
        const val ZERO_VALUE: Int = 0
    }
}
