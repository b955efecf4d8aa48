package app.ui.screens.main.pages.user

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.data.UserSession
import app.live.upload.AnchorDailyIncomeHolder
import app.live.upload.ChannelMessageSender
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.AnchorDailyIncomeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The anchor's income report of today (ComInfoJsImp.startIncomeReport opens it with the uid):
 * ChannelMessageSender asks the server for the report into AnchorDailyIncomeHolder, and each of
 * its values shows on a row under its label.
 */
class IncomeReportActivity : AppCompatActivity() {

    private val holder: AnchorDailyIncomeHolder by viewModels()

    private lateinit var rows: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(rows) })
        holder.liveData.observe(this) { info -> if (info != null) show(info) }
        val uid = intent.getStringExtra(AppUtils.unscramble("arnuoh_dci")) ?: UserSession.getSavedUid()
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = ChannelMessageSender(uid, date, holder, null) as suspend CoroutineScope.() -> Unit)
    }

    private fun show(info: AnchorDailyIncomeInfo) {
        val values = listOf(
            info.audioCallCoins, info.badQualityTimes, info.bonusCoins, info.taskBonus, info.activityBonus,
            info.callTime, info.chatCoins, info.coins, info.date, info.hungUpTimes, info.missedCallTimes,
            info.rejectedCallTimes, info.videoCallCoins, info.gift, info.badAttitude, info.hideFace,
            info.noVoice, info.noFocus, info.changeHost, info.shareNumber, info.extraTaskBonus,
        )
        val labels = resources.getStringArray(R.array.income_report_labels)
        rows.removeAllViews()
        labels.zip(values).forEach { (label, value) ->
            rows.addView(TextView(this).apply { text = "$label: $value" })
        }
    }
}
