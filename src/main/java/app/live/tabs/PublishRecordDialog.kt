/*
 * Shows a centred dialog, cancellable by touching outside it, from a layout inflated without a
 * parent. Two text views get their text from string resources, and moment.RecordUtils.showRecords
 * fills the progress bar, empty view and banner. A debounced click on another text view dismisses
 * the dialog. If the banner holds an item at its current position, the click also reads that item,
 * resets any registered FragmentProvider and reports an event. The show path reports its own event
 * and, when a FragmentProvider is registered, hides that provider's fragment.
 */
package app.live.tabs

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.events4.EventReporter
import app.live.util.FragmentProvider
import app.storage.ActivityUtils
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.DialogFactory
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.data.model.moment.PublishMomentRecordContent
import com.normetra.lib.ralratia.RalraTia
import com.normetra.lib.images.InflaterProvider
import com.youth.banner.Banner
import noise.generated.filler.calls.FillerCalls

object PublishRecordDialog {
    @JvmStatic
    fun showRecordDialog(fragment: androidx.fragment.app.FragmentActivity, title: String, isOpen: Boolean) {
        val inflaterProvider = InflaterProvider.provide(fragment)
        val publish_activity_record_show_tips = R.layout.p4t as Int
        val inflate = inflaterProvider.inflate(
            publish_activity_record_show_tips,
            null
        )

        val dialogFragment =
            DialogFactory.createCenteredDialog(fragment, inflate, false, false, true, false, false, false, 0.0f, 492)
        dialogFragment.setCanceledOnTouchOutside(true)
        // All views are found by id in the inflated layout. If an id is missing, findViewById
        // returns null, and the text assignments or later uses of that view throw.
        val j4q = inflate.findViewById<TextView>(R.id.j4q)
        val jf2 = inflate.findViewById<TextView>(R.id.jf2)
        val jgy = inflate.findViewById<TextView>(R.id.jgy)
        val tvEmpty = inflate.findViewById<TextView>(R.id.tvEmpty)
        val t0n = R.string.t0n as Int
        val unscramble2 = AppUtils.unscramble("\n")
        val string3 = AppResources.getString3(t0n, unscramble2)
        jgy.text = string3

        val s30 = R.string.s30 as Int
        val unscramble3 = AppUtils.unscramble("\n")
        val string4 = AppResources.getString3(s30, unscramble3)
        j4q.text = string4
        val ikd = inflate.findViewById<ProgressBar>(R.id.ikd)
        val kyThreeBanner = inflate.findViewById<Banner<*, *>>(R.id.ky3)
        // The dialog is dismissed first. The banner is read only when its adapter exists and
        // getRealCount exceeds currentItem, so an unset or empty banner skips the item read, the
        // reset and the event.
        ViewClicks.setDebouncedClick(jf2) { view: View ->
            dialogFragment.dismiss()
            val banner = kyThreeBanner
            val currentItem = banner.currentItem
            val bannerAdapter = banner.adapter
            if (bannerAdapter != null && bannerAdapter.getRealCount() > currentItem) {
                val bannerAdapter2 = banner.adapter
                val data = bannerAdapter2.getData(currentItem) as PublishMomentRecordContent
                val service =
                    RalraTia.ServiceLocator.getService(FragmentProvider::class.java) as FragmentProvider?
                if (service != null) {
                    val unscramble4 = AppUtils.unscramble("hipihugp_lhtpgo")
                    service.reset()
                }
                val unscramble5 = AppUtils.unscramble("shrea")
                val unscramble6 = AppUtils.unscramble("arnhoc")
                EventReporter.reportHoverEvent(unscramble5, unscramble6)
            }
            FillerCalls.consume(
                0.9160602f,
                AppUtils.unscramble("WNebQ"),
                AppUtils.unscramble("njDKzPV_PaP"),
                0.462874f
            )
        }
        if (!ActivityUtils.isAlive(fragment)) {
            dialogFragment.show()
            val unscramble7 = AppUtils.unscramble("show")
            val unscramble8 = AppUtils.unscramble("arnhoc")
            EventReporter.reportHoverEvent(unscramble7, unscramble8)
            val service2 = RalraTia.ServiceLocator.getService(FragmentProvider::class.java) as FragmentProvider?
            if (service2 != null) {
                val companion = moment.RecordUtils.Companion
                // showRecords and hideFragment run only when a FragmentProvider service is
                // registered.
                companion.showRecords(ikd, tvEmpty, fragment, kyThreeBanner)
                service2.hideFragment()
            }
        }
    }
}
