/*
 * Keeps a mute button in step with a toggle state carried on the event bus. A click posts a
 * StateResult with the inverted selection. The button's selected state changes only when a
 * StateResult with code 77838 arrives. The click time is stored so that reply can report the
 * elapsed time for self-labelled toggles. Each click also blocks further clicks for 600 ms.
 */
package app.live.dialog2

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.events5.Subscribe as AutoRegister
import app.events5.EventBus
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.live.model4.ToggleState
import app.monitor.Analytics
import app.userdata.StateResult
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import room.presenter.BaseRoomPresenter
import org.greenrobot.eventbus.ThreadMode

@AutoRegister
class MuteSoundToggle(rootView: View, lifecycleOwner: LifecycleOwner?) : BaseRoomPresenter(rootView, lifecycleOwner!!) {
    var muteButton: ImageView? = null
    /**
     * Written by ClickHandler on each click and read when the matching state event arrives.
     */
    var lastClickTime: Long = 0

    override fun bindView(view: View) {
        muteButton = view?.findViewById(R.id.k1z)
        muteButton!!.setOnClickListener(ClickHandler(muteButton!!, this))
    }

    override fun onRoomInfo(info: LiveRoomInfo) {}

    override fun onRelease() {}

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StateResult?) {
        if (event!!.code == 77838) {
            // 同步开关状态
            val item: ToggleState = event.data as? ToggleState ?: return
            // Selection follows the event. The click handler never changes it directly.
            muteButton!!.setSelected(item.enabled)
            // 数据上传
            if (item.label == "mute_sound_from_self") {
                val success = if (item.enabled) {
                    AppUtils.unscramble("mute")
                } else {
                    AppUtils.unscramble("ree_mtuevmo")
                }
                Analytics.reportPlayback(
                    System.currentTimeMillis() - lastClickTime,
                    success,
                    AppUtils.unscramble("ssesccu")
                )
            }
        }
    }

    class ClickHandler(val button: ImageView, val toggle: MuteSoundToggle) : View.OnClickListener {
        override fun onClick(v: View?) {
            // 过滤重复点击（.6秒）
            button.isClickable = false
            // 记录点击时间
            toggle.lastClickTime = System.currentTimeMillis()
            // 发送切换事件
            EventBus.post(StateResult(77827,
                ToggleState(!toggle.muteButton!!.isSelected,
                    AppUtils.unscramble("ms__uuofns_molrfeedt"))))


            button.postDelayed(ReenableClickTask(button), 600)
        }

        class ReenableClickTask(val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }
}
