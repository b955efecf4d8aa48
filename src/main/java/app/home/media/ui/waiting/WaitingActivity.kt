/*
 * Shows a dark-themed waiting screen with a fixed status text and avatar image, and embeds a
 * DailyTaskDialog fragment built from a string extra. The avatar and the action button appear only
 * when LiveState.rankUpdateCount is nonzero. The close and action buttons get their click
 * listeners in onInitData, after the views are found.
 */
package app.home.media.ui.waiting

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import app.base.BaseActivity
import app.config2.LiveState
import app.dailytask.DailyTaskDialog
import app.image.ImageLoader
import app.storage.UiUtils
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ThrottledClickListener
import app.util3.AppUtils
import com.normetra.app.live.R

class WaitingActivity : BaseActivity() {
    /**
     * Because it is lazy, the extra is read on first use in onInitViews, and a missing extra or a
     * null intent falls back to the default.
     */
    val lazyArgument by lazy { intent?.getStringExtra(AppUtils.unscramble("tfsmoa_rk")) ?: AppUtils.unscramble("") }

    companion object{
        /**
         * Compared with rankUpdateCount, this acts as the zero value.
         */
        const val INITIAL_POSITION = 0
    }
    override fun getLayoutId(): Int = R.layout.j1x

    lateinit var avatarView: ImageView
    lateinit var statusText: TextView
    lateinit var actionButton: TextView
    lateinit var closeButton: ImageView
    override fun isNightMode(): Boolean = true

    override fun isDarkTheme(): Boolean = true


    override fun onInitViews() {
        statusText = rootView.findViewById(R.id.j6o)
        avatarView = rootView.findViewById(R.id.izs)
        actionButton = rootView.findViewById(R.id.isk)
        closeButton = rootView.findViewById(R.id.kx6)
        val container = rootView.findViewById<FragmentContainerView>(R.id.izo)
        statusText.setText(R.string.smr)
        ImageLoader.loadResource(this ,
            avatarView,
            R.mipmap.nm7)
        // Visibility is decided once, when the views are set up, so later changes to
        // rankUpdateCount do not update it.
        UiUtils.setVisibleIfTrue(avatarView, LiveState.rankUpdateCount != INITIAL_POSITION)
        UiUtils.setVisibleIfTrue(
            actionButton,
            LiveState.rankUpdateCount != INITIAL_POSITION
        )

        // A new fragment is added to the container each time onInitViews runs, and commit
        // schedules the transaction instead of running it at once.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.izo, DailyTaskDialog.Factory.newInstance(lazyArgument, AppUtils.unscramble("mw_dryear"), null), null)
        transaction.commit()
    }


    override fun initPresenter() {

    }

    override fun onInitData() {
        // The close button uses ActionClickListener with code 0, and the action button uses a
        // throttled listener.
        closeButton.setOnClickListener(ActionClickListener(this, 0))
        actionButton.setOnClickListener(
            ThrottledClickListener(
                actionButton,
                this
            )
        )
    }



}
