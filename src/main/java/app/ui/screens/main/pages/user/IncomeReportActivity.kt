package app.ui.screens.main.pages.user

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.data.UserSession
import app.live.upload.AnchorDailyIncomeHolder
import app.live.upload.ChannelMessageSender
import app.ui3.AnchorIncomeBinder
import app.util3.AppUtils
import com.normetra.app.live.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The anchor's income report of today (ComInfoJsImp.startIncomeReport opens it with the uid):
 * ChannelMessageSender asks the server for the report into AnchorDailyIncomeHolder, and
 * app.ui3.AnchorIncomeBinder fills each value into its row's view, under its label. The bad
 * attitude row (positiveLayout) and the face, voice and focus rows (negativeLayout) show in turn.
 */
class IncomeReportActivity : AppCompatActivity() {

    private val holder: AnchorDailyIncomeHolder by viewModels()

    var coinsView: TextView? = null
    var extraTaskBonusView: TextView? = null
    var callTimeView: TextView? = null
    var videoCallCoinsView: TextView? = null
    var audioCallCoinsView: TextView? = null
    var chatCoinsView: TextView? = null
    var bonusCoinsView: TextView? = null
    var taskBonusView: TextView? = null
    var activityBonusView: TextView? = null
    var missedCallsView: TextView? = null
    var rejectedCallsView: TextView? = null
    var hungUpTimesView: TextView? = null
    var badAttitudeView: TextView? = null
    var hideFaceView: TextView? = null
    var noVoiceView: TextView? = null
    var noFocusView: TextView? = null
    var positiveLayout: View? = null
    var negativeLayout: View? = null
    var changeHostView: TextView? = null
    var shareNumberView: TextView? = null
    var giftView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val labels = resources.getStringArray(R.array.income_report_labels)
        val rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        coinsView = addRow(rows, labels[7])
        extraTaskBonusView = addRow(rows, labels[20])
        callTimeView = addRow(rows, labels[5])
        videoCallCoinsView = addRow(rows, labels[12])
        audioCallCoinsView = addRow(rows, labels[0])
        chatCoinsView = addRow(rows, labels[6])
        bonusCoinsView = addRow(rows, labels[2])
        taskBonusView = addRow(rows, labels[3])
        activityBonusView = addRow(rows, labels[4])
        missedCallsView = addRow(rows, labels[10])
        rejectedCallsView = addRow(rows, labels[11])
        hungUpTimesView = addRow(rows, labels[9])
        val positive = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        badAttitudeView = addRow(positive, labels[14])
        val negative = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        hideFaceView = addRow(negative, labels[15])
        noVoiceView = addRow(negative, labels[16])
        noFocusView = addRow(negative, labels[17])
        rows.addView(positive)
        rows.addView(negative)
        positiveLayout = positive
        negativeLayout = negative
        changeHostView = addRow(rows, labels[18])
        shareNumberView = addRow(rows, labels[19])
        giftView = addRow(rows, labels[13])
        setContentView(ScrollView(this).apply { addView(rows) })
        holder.liveData.observe(this) { info -> if (info != null) AnchorIncomeBinder(this).invoke(info) }
        val uid = intent.getStringExtra(AppUtils.unscramble("arnuoh_dci")) ?: UserSession.getSavedUid()
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = ChannelMessageSender(uid, date, holder, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Adds a row of the label and an empty value view to parent, and returns the value view. */
    private fun addRow(parent: LinearLayout, label: String): TextView {
        val row = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        row.addView(TextView(this).apply { text = "$label: " })
        val value = TextView(this)
        row.addView(value)
        parent.addView(row)
        return value
    }
}
