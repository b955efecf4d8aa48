/*
 * A live-room presenter that inflates a ViewStub, whose id is passed in as description, and uses
 * it to show a loading spinner over the anchor's avatar or a busy message. The shared occupied
 * flag is set by onRoomInfo and by the event handler. It decides whether buffering may start the
 * spinner, whether hideStatus keeps the avatar visible, and whether onResumed stops the spinner.
 * LiveData observers start or stop the spinner and reload the avatar, and onAttached loads the
 * avatar from the room params. The R.id.jrg variant gets a full-size text layout, its own busy
 * message, and ignores PK starts unless the viewer is the host.
 */
package app.live.room3

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.events5.Subscribe as EventBusTarget
import app.live.features.ErrorWrapper
import app.gift.send.LiveRoomViewModel
import app.image.ImageLoader
import app.storage.UiUtils
import app.ui.click.ViewHelper
import app.util3.AppResources
import app.util3.Logger2
import app.util3.StringCodec
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pk.welrolor.PkStatusCmd
import room.presenter.BaseRoomPresenter

@EventBusTarget
class LiveRoomStatusHolder(
  view: View,
  lifecycleOwner: LifecycleOwner,
  private val description: Int
) : BaseRoomPresenter(view, lifecycleOwner, false) {

  // 主播头像
  private lateinit var statusIcon: ImageView

  // 主播是否处于忙线状态
  private var occupied: Boolean = false

  // 状态提示文字
  private lateinit var statusText: TextView

  // 加载动画视图
  private lateinit var loadingView: View

  // 占线的stub layout会赋值
  private var inflatedView: View? = null

  /** The status text, which LivePipView shows as the title in picture-in-picture; null before bindView. */
  val titleText: TextView?
    get() = if (::statusText.isInitialized) statusText else null

  override fun observeLiveData() {
    super.observeLiveData()
    // A true value starts the spinner and a false value hides it.
    viewModel.isFollowed.observe(lifecycleOwner) {
      if (it) startLoading() else hideStatus()
    }
    viewModel.pendingMessage.observe(lifecycleOwner) {
      // Buffering shows the spinner but hides the avatar; values other than these two strings are
      // ignored.
      if (it == "live_Buffering") {
        if (!occupied) {
          startLoading()
          UiUtils.setVisibleIfTrue(statusIcon, false)
        }
      } else if (it == "live_playing") hideStatus()
    }

    viewModel.roomInfo.observe(lifecycleOwner) {
      ImageLoader.loadThumbnailDefaults(statusIcon, it.anchorInfo?.avatarUrl, R.mipmap.mh7, true)
    }
  }

  /**
   * The spinner may have been started before the room became busy, so it is stopped again on
   * resume.
   */
  override fun onResumed() {
    if (occupied) {
      loadingView.clearAnimation()
      UiUtils.setVisibleIfTrue(loadingView, false)
    }
  }

  override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    // A missing anchorInfo counts as not busy; when shouldHideStatus is false and the anchor is
    // not busy, nothing changes.
    occupied = roomInfo.anchorInfo?.isBusyStatus ?: false
    when {
      roomInfo.shouldHideStatus() -> {
        updateBusyView(false)
        Logger2.logger.d(TAG, StringCodec.decode("omCed oood  Rhhpnaedfbo einmkIgyn"))
      }
      occupied -> {
        updateBusyView(occupied)
        hideStatus()
        Logger2.info(TAG, StringCodec.decode("omCeAreIaionfdhRhnvnLncoas eogo"))
      }
    }
  }

  override fun bindView(view: View) {
    // 只有第一次才需要
    if (inflatedView == null) {
      // The safe cast yields null instead of throwing when the view is not a ViewStub.
      val stub = this.view.findViewById<View>(description) as? ViewStub
      inflatedView = stub?.inflate()?.apply {
        loadingView = findViewById(R.id.kvw)
        statusIcon = findViewById(R.id.kvr)
        statusText = findViewById(R.id.jaw)
        // set adapt view size
        if (description == R.id.jrg) {
          statusText.setBackgroundResource(0)
          // The cast assumes the text's parent is a LinearLayout and throws otherwise.
          val params = statusText.layoutParams as LinearLayout.LayoutParams
          params.width = ViewGroup.LayoutParams.MATCH_PARENT
          params.height = ViewGroup.LayoutParams.MATCH_PARENT
          statusText.setPadding(0, 0, 0, 0)
          statusText.layoutParams = params
          statusText.setTextSize(18f)
        }
      }
    }
    // 开始第一次打开的动画加载动画
    startLoading()
  }

  override fun onAttached() {
    // roomParams takes precedence, and the ViewModel's room info is the fallback.
    val icon: String? = roomParams?.anchorInfo?.avatarUrl ?: viewModel.roomInfo.value?.anchorInfo?.avatarUrl
    Logger2.info(TAG, StringCodec.decode("arvratU al") + (icon != null))
    ImageLoader.loadThumbnailDefaults(statusIcon, icon, R.mipmap.mh7, true)
  }

  // 显示加载动画
  private fun startLoading() {
    Logger2.logger.d(TAG, StringCodec.decode("soghvwnordSh oiesaLiCow"))
    UiUtils.setVisibleIfTrue(statusIcon, true)
    UiUtils.setVisibleIfTrue(loadingView, true)
    ViewHelper.startAnimation(loadingView)
  }

  private fun hideStatus() {
    loadingView.clearAnimation()
    UiUtils.setVisibleIfTrue(loadingView, false)
    // The avatar stays visible only while the anchor is occupied.
    UiUtils.setVisibleIfTrue(statusIcon, occupied)
    Logger2.logger.d(TAG, StringCodec.decode("hogadniiLde"))
  }

  override fun onRelease() {}

  // 刷新忙线状态
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLiveRoomEvent(event: ErrorWrapper) {
    val status = event.data
    when (event.code) {
      4098 -> {
        // 已经是繁忙状态了就不再显示
        if (!occupied) updateBusyView(false)
      }
      4100 -> {
        hideStatus()
        updateBusyView(true)
        // This text is set after updateBusyView so that it replaces the default busy message.
        statusText.text = AppResources.getAppString(R.string.ser)
      }
      4134 -> {
        val pk = status as? PkStatusCmd ?: return
        // If currentUserId has no value, toString gives "null", so isHost is false for any real
        // uid.
        val isHost = pk.anchorUid == viewModel.currentUserId.value.toString()
        Logger2.info(TAG, StringCodec.decode("E__OACEhdTA_SGoVOR_aiOSArRT EHnMHNNC=UNUcT") + pk.anchorUid + StringCodec.decode(" as=eievL") + pk.isStarted() + StringCodec.decode(" mhsnica=rSAoe") + isHost)
        if (pk.isStarted()) {
          if (description == R.id.jrg && !isHost) {
            Logger2.info(TAG, StringCodec.decode("nutho nomrco reonrca tr"))
            return
          }
          occupied = true
          hideStatus()
          updateBusyView(true)
        } else if (pk.isFinished() && isHost) {
          occupied = false
          updateBusyView(false)
        }
      }
      // The event data must be a Boolean, and the cast throws on null or any other type.
      4114 -> { occupied = status as Boolean
        if (occupied) {
          hideStatus()
        }
        Logger2.info(TAG, StringCodec.decode("E_OAECENR HVLNA_ETV") + occupied)
        updateBusyView(occupied)
      }
      // The flag is checked before it is cleared, so the busy view is hidden only if it was shown.
      4112 -> { if (occupied) updateBusyView(false)
        occupied = false
      }
      // Only clears the flag; the views stay as they are until the next update.
      4124 -> occupied = false
    }
  }

  /**
   * Shows or hides the avatar and text together and always resets the text to this variant's
   * message, so any other text must be set after this call.
   */
  private fun updateBusyView(flag: Boolean) {
    UiUtils.setVisibleIfTrue(statusIcon, flag)
    UiUtils.setVisibleIfTrue(statusText, flag)
    val message = AppResources.getAppString(if (description == R.id.jrg) R.string.set else R.string.seu)
    Logger2.logger.d(TAG, StringCodec.decode("snLUwrIcvAeoohha=e") + flag + StringCodec.decode(",eltvaS=er") + message)
    statusText.text = message
  }

  companion object {
    private val TAG = StringCodec.decode("doeinlRmnrqaglmdeLtGoao-oorC")
  }
}
