package app.ui.actions

import android.widget.TextView
import app.base.BaseDialogFragment
import com.normetra.app.live.R

/**
 * The PK's rank dialog. RoomPanel sets status (the PK's status, 1 to 5) and the anchor's nickname
 * in the companion's fields before adding it; it shows them.
 */
class RankDialog : BaseDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.r19_5_rank_dialog

    override fun initViews() {
        findViewById<TextView>(R.id.r19_5_rank_nickname).text = nickname
        findViewById<TextView>(R.id.r19_5_rank_status).text = status.toString()
    }

    companion object {
        @JvmField
        var status: Int = 1

        @JvmField
        var nickname: String? = null
    }
}
