/*
 * Shows a bottom-anchored dialog, 500dp wide, full height and undimmed, whose content is a
 * DailyTaskDialog child. Launcher.show stores the live id and source in the arguments, and the
 * lazy fields read them back when initViews adds the child.
 */
package app.game.lobby

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import app.base.BaseDialogFragment
import app.dailytask.DailyTaskDialog
import app.storage.UiUtils
import app.util3.unscramble
import com.normetra.app.live.R

class GameLobbyFragment : BaseDialogFragment() {

	/**
	 * Lazy, so arguments are read only on first use; a missing bundle or key falls back to the
	 * unscrambled constant.
	 */
	private val liveId: String by lazy {
		arguments?.getString("li_dvei".unscramble(), "".unscramble()) ?: "".unscramble()
	}
	private val fromSource: String by lazy {
		arguments?.getString("from".unscramble(), "".unscramble()) ?: "".unscramble()
	}

	override fun getWindowWidth(): Int {
		return UiUtils.dpToPxFloat(500).toInt()
	}

	override fun getWindowHeight(): Int {
		return WindowManager.LayoutParams.MATCH_PARENT
	}

	override fun getDimAmount(): Float {
		return 0f
	}

	override fun getGravity(): Int = Gravity.BOTTOM
	override fun getLayoutResId(): Int = R.layout.p5z

	override fun initViews() {
		childFragmentManager.commit {
			replace(
				R.id.izo, DailyTaskDialog.Factory.newInstance(fromSource, "rrdeorao_wm".unscramble(), liveId), null
			)
		}
	}

	object Launcher {
		@JvmStatic
		fun show(activity: FragmentActivity?, liveId: String, from: String) {
			if (activity == null || activity.isFinishing || activity.isDestroyed) return
			// allowStateLoss lets this commit run after the activity has saved its state, though
			// the change may then be lost on restore.
			activity.supportFragmentManager.commit(allowStateLoss = true) {
				// Reuse the dialog if it is already attached
				val existingDialog =
					activity.supportFragmentManager.findFragmentByTag("UaaeDsiTgorkls".unscramble())
				// A tagged instance already in the manager is shown again instead of adding a
				// second copy.
				if (existingDialog != null) {
					show(existingDialog)
				} else {
					val dialog = GameLobbyFragment()
					val bundle = Bundle()
					bundle.putString("li_dvei".unscramble(), liveId)
					bundle.putString("from".unscramble(), from)
					dialog.arguments = bundle
					add(dialog, "UaaeDsiTgorkls".unscramble())
				}
			}
		}
	}
}
