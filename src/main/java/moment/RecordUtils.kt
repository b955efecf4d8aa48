package moment

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.live.adapter.MomentBannerAdapter
import app.util3.ScreenRecordHelper
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

/**
 * The record tips dialog's banner of recorded moments.
 */
class RecordUtils {
    companion object {
        /**
         * Pages the moments recorded in this process through the banner. The progress bar goes
         * once they are bound; the empty text shows instead of the banner while there is none.
         */
        @Suppress("UNCHECKED_CAST")
        fun showRecords(progress: ProgressBar, emptyText: TextView, activity: FragmentActivity, banner: Banner<*, *>) {
            val records = ArrayList(ScreenRecordHelper.momentRecords)
            (banner as Banner<Any?, BannerAdapter<Any?, *>>).setAdapter(MomentBannerAdapter(activity, records) as BannerAdapter<Any?, *>)
            progress.visibility = View.GONE
            emptyText.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
            banner.visibility = if (records.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
