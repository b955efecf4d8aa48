package app.ui.actions

import android.view.View
import android.widget.TextView
import app.api.FormBodyHolder
import app.base.BaseDialogFragment
import app.lifecycle.LifecycleScopes
import app.live.dispatch.toStateHolder
import app.live2.LiveApi
import app.util3.ToastUtils
import com.normetra.app.live.R
import kotlinx.coroutines.CoroutineStart

/**
 * The PK-again dialog that RoomPanel shows from its rank and mic buttons: the PK's other anchor,
 * and a button that asks the server to connect the two anchors for another PK (live/pk_again_connect,
 * with the empty form body that the app sends to body endpoints without fields). RoomPanel sets
 * status (the PK's status, 1 to 5) and the anchor's nickname in the companion's fields before adding
 * it. While the PK still runs (status 3) there is nothing to start again, so the button is hidden.
 */
class RankDialog : BaseDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.rank_dialog

    override fun initViews() {
        findViewById<TextView>(R.id.rank_nickname).text = getString(R.string.again_with, nickname.orEmpty())
        val again = findViewById<TextView>(R.id.rank_again)
        again.visibility = if (status == 3) View.GONE else View.VISIBLE
        again.setOnClickListener { button ->
            // Disabled while the request runs, so a second tap cannot send it twice.
            button.isClickable = false
            val request = toStateHolder(LiveApi.get().pkAgainConnect(FormBodyHolder.emptyFormBody))
            request.data.observe(this) { dismissAllowingStateLoss() }
            request.error.observe(this) {
                ToastUtils.showRes(R.string.again_failed)
                button.isClickable = true
            }
            request.launch(LifecycleScopes.of(this), CoroutineStart.DEFAULT)
        }
    }

    companion object {
        @JvmField
        var status: Int = 1

        @JvmField
        var nickname: String? = null
    }
}
