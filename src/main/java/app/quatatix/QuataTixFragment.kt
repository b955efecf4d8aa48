/*
 * A bottom-anchored dialog listing the users on a room's mic list. Launcher.show checks its input
 * and adds the fragment with room id, uid and avatar URL in its arguments, which the lazy
 * properties read back. initViews binds the views and loads the avatar. onViewsBound wires the
 * close and item clicks. onViewReady requests the list and switches between the list and an empty
 * hint. The lateinit views are assigned only in initViews, so the other two callbacks rely on it
 * having run first.
 */
package app.quatatix

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MicUserAdapter
import app.live2.LiveApi
import app.base.BaseDialogFragment
import app.base.setOnItemClickListener
import app.chat.compose.ChatUtils
import app.image.ImageLoader
import app.live.model.MicUserListResult
import app.live.dispatch.toStateHolder
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.ui2.DialogHelper
import app.ui2.ViewHelper
import user.UserInfoService
import app.util3.AppUtils
import app.util3.ToastUtils
import app.util3.setDebouncedClick
import com.normetra.app.live.R
import com.normetra.app.live.live.data.QuataTixUserInfo
import kotlinx.coroutines.CoroutineStart
import live.ui.report.MicListErrorHandler
import live.ui.report.MicListResultHandler
import live.ui.report.ReportViewModel

public class QuataTixFragment : BaseDialogFragment() {
    /**
     * Reading any of these lateinit fields before initViews assigns them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    private lateinit var avatarView: ImageView

    private lateinit var closeView: ImageView

    private lateinit var emptyText: TextView

    private val adapter by lazy {
        MicUserAdapter()
    }

    /**
     * A missing argument bundle or key yields an empty string rather than null.
     */
    private val roomId by lazy {
        arguments?.getString(
            AppUtils.decode("kidvyi_ele_")
        ) ?: ""
    }

    private val imageUrl by lazy {
        arguments?.getString(AppUtils.decode("kiayaevmra__tc")) ?: ""
    }

    private val userId by lazy {
        arguments?.getString(AppUtils.decode("kidcyiuem__")) ?: ""
    }

    private val viewModel by viewModels<ReportViewModel>()

    override fun getWindowWidth(): Int = UiUtils.dpToPxFloat(498).toInt()

    override fun getWindowHeight(): Int = -1

    override fun getDimAmount(): Float = 0f

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getLayoutResId(): Int = R.layout.oxe

    public override fun initViews() {
        // If contentView is null, the block is skipped and no field is assigned, so the adapter
        // assignment below throws.
        contentView?.apply {
            recyclerView = findViewById(R.id.ki8)
            avatarView = findViewById(R.id.izf)
            closeView = findViewById(R.id.ki9)
            emptyText = findViewById(R.id.j5h)
        }

        recyclerView.adapter = adapter

        // Uses R.mipmap.mcz as the default image; imageUrl is empty when the launcher had no
        // avatar URL to pass.
        ImageLoader.loadWithOptions(
            avatarView.context, avatarView,
            src = imageUrl, default = R.mipmap.mcz
        )
    }

    override fun onViewsBound() {
        // Clicks are debounced; a pending viewModel.message is toasted first, then the dialog is
        // dismissed either way.
        closeView.setDebouncedClick {
            val event = viewModel.message
            if (event != null) {
                ToastUtils.showShort(event)
            }
            dismiss()
        }

        // getOrNull makes a null item list or an out-of-range position a no-op; a null uid is
        // passed as an empty string.
        recyclerView.setOnItemClickListener(true) { view, position ->
            val serverList = adapter.items
            if (serverList != null) {
                val micUserInfo = serverList.getOrNull(
                    index = position
                )
                if (micUserInfo != null) {
                    ChatUtils.getJointService(
                        clazz = UserInfoService::class.java
                    ).showUserInfoDialog(
                        activity = activity,
                        uid = micUserInfo.uid.orEmpty()
                    )
                }
            }
        }
    }

    override fun onViewReady() {
        val request = toStateHolder(LiveApi.get().getMicUserList(roomId, userId, 1))
        val onSuccess = request.data
        // Both handlers share viewModel and are attached before launch is called.
        onSuccess.observe(null, MicListResultHandler(viewModel))
        request.error.observe(null, MicListErrorHandler)
        // Runs in viewModelScope, so the request is tied to the view model's lifetime, not to this
        // view's.
        request.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)

        // Show the list when it has entries, otherwise the empty hint
        onSuccess.observe(this) { result: MicUserListResult? ->
            val list = result?.items
            // A null result or an empty list shows the empty hint and hides the list; a list of
            // three users replaces the adapter items and shows the list instead.
            if (list != null && !list.isEmpty()) {
                adapter.items = list
                ViewHelper.gone(emptyText)
                ViewHelper.visible(recyclerView)
            } else {
                ViewHelper.visible(emptyText)
                ViewHelper.gone(recyclerView)
            }
        }
        DialogHelper.notifyDismissed(request)
    }

    public object Launcher {
        @JvmStatic
        public fun show(
            activity: FragmentActivity?,
            roomId: String,
            userInfo: QuataTixUserInfo
        ) {
            // Each guard returns silently: a blank uid, a destroyed activity, a blank roomId or a
            // null activity means nothing is shown.
            if (userInfo.uid.isNullOrBlank()) {
                return
            }
            if (ActivityUtils.isDestroyed(activity)) {
                return
            }
            if (roomId.isBlank() || activity == null) {
                return
            }

            val manager = activity.supportFragmentManager
            if (manager != null) {
                val transaction = manager.beginTransaction()

                val tag = AppUtils.decode("CiokiouaDningnabgtoinlrRt")
                // A fragment already added under this tag is only shown again and keeps its first
                // arguments, so a call with a different roomId does not reload it.
                val existing = manager.findFragmentByTag(tag)
                if (existing != null) {
                    transaction.show(existing)
                } else {
                    val fragment = QuataTixFragment()
                    val args = Bundle()
                    args.putString(AppUtils.decode("kidvyi_ele_"), roomId)
                    args.putString(AppUtils.decode("kidcyiuem__"), userInfo.uid.orEmpty())
                    // A missing micSeatUserInfo or avatarUrl stores an empty string.
                    args.putString(AppUtils.decode("kiayaevmra__tc"), userInfo.micSeatUserInfo?.avatarUrl.orEmpty())
                    fragment.arguments = args
                    transaction.add(fragment, tag)
                }

                // The commit goes ahead even after the activity has saved its state, at the risk
                // of the change being lost on restore.
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
