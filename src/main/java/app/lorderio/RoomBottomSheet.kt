/*
 * Bottom-gravity dialog sized 85 dp wide and full height, with dim amount 0. It lazily reads a
 * room id, flags and mode values from its arguments and binds its title and icon views to click
 * listeners. Its companion's enterRoom passes those values to PayPanelFragment's launcher and then
 * closes the sheet.
 */
package app.lorderio

import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseDialogFragment
import app.live.model4.PageSource
import app.storage.UiUtils
import app.util3.AppUtils
import app.util3.bind
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.RoomModeType

class RoomBottomSheet : BaseDialogFragment() {

  var iconView: ImageView? = null
  var titleView: TextView? = null

  /**
   * Each argument is read once, on first access. When there is no arguments bundle, the value
   * after the elvis operator is used.
   */
  private val roomId: String by lazy {
    arguments?.getString(AppUtils.unscramble("kidvyi_ele_")) ?: AppUtils.unscramble("")
  }

  private val secondArg: String by lazy {
    arguments?.getString(AppUtils.unscramble("arnuoh_dci")) ?: AppUtils.unscramble("")
  }

  private val rawBooleanArg: Boolean by lazy {
    arguments?.getBoolean(AppUtils.unscramble("imeeensorpssu___i")) ?: false
  }

  /**
   * -1 serves both as the default for a missing key and as the fallback when there is no bundle.
   */
  private val modeFlag: Int by lazy {
    arguments?.getInt(AppUtils.unscramble("rtoepo_ym"), -1) ?: -1
  }

  /**
   * A bundle without this key gives getInt's default of 0. Only a missing bundle falls back to
   * MODE_NONE's value.
   */
  private val modeType: Int by lazy {
    arguments?.getInt(AppUtils.unscramble("mtdepo_ye")) ?: RoomModeType.MODE_NONE.value
  }

  override fun getLayoutResId(): Int = R.layout.ox7

  /**
   * The 85 dp width goes through dpToPxFloat and is truncated to whole pixels.
   */
  override fun getWindowWidth(): Int = UiUtils.dpToPxFloat(85).toInt()

  override fun getWindowHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

  override fun getDimAmount(): Float = 0f

  override fun getGravity(): Int = Gravity.BOTTOM

  override fun initViews() {
    // Views are looked up only when contentView exists, so the fields stay null otherwise.
    contentView?.let { v ->
      titleView = v.findViewById(R.id.kjc)
      iconView = v.findViewById(R.id.kjh)
      val closeBtn = v.findViewById<ImageView>(R.id.i1g)
      val manageBtn = v.findViewById<TextView>(R.id.kjg)
    }
  }

  override fun onViewsBound() {
    titleView.bind(CloseClickListener(this))
    iconView.bind(BackClickListener(this))
  }

  override fun onViewReady() {}

  companion object {
    const val DEFAULT_VALUE = 0

    /** Opens the pay panel with this sheet's arguments and closes the sheet. */
    @JvmStatic
    fun enterRoom(dialog: RoomBottomSheet) {
      // The launcher receives roomId, rawBooleanArg, modeFlag and modeType as read from the
      // arguments, tagged with PageSource.MessageGuide.
      PayPanelFragment.Launcher.show(dialog.activity, dialog.roomId, PageSource.MessageGuide.code(), dialog.rawBooleanArg, dialog.modeFlag, dialog.modeType)
      // The sheet dismisses itself only after asking the launcher to show the panel.
      dialog.dismiss()
    }
  }
}
