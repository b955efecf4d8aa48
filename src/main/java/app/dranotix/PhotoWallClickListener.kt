/*
 * Opens the photo wall filter popup as a dropdown below the host's emptyView. This happens only
 * when the host activity is not finishing and the popup is not already showing. Before the popup
 * opens, the listener loads sub tags, cancels the host's job handle, starts a config load when no
 * configs are cached, and reports a show event. That event is keyed by the current tab. The anchor
 * is disabled for 600 ms after every click, whether or not the popup opens.
 */
package app.dranotix

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.util3.AppUtils
import com.normetra.app.live.R
import kotlinx.coroutines.launch

class PhotoWallClickListener(
    private val anchorView: LinearLayout,
    private val host: PhotoWallFilter
) : View.OnClickListener
{
    override fun onClick(v: View) {
            anchorView.isClickable = false
            val parentView = host.emptyView
            if (!host.activity.isFinishing) {

                host.loadSubTags()
                // Any job held in jobHandle is cancelled before the popup is prepared.
                host.jobHandle?.cancel()

                val popup = host.getOrCreatePopup()
                if (!popup.isShowing) {

                    // 配置数据空时自动拉取
                    if (host.configs.isNullOrEmpty()) {
                        // The load runs in viewModelScope, so the popup opens before it finishes.
                        // It does nothing when the host has no viewModel.
                        host.viewModel?.apply {
                            val source = AppUtils.unscramble("nrtroeer_")
                            viewModelScope.launch {
                                loadConfig(source)
                            }
                        }
                    }

                    // Two tab resources share one key, and any unlisted tab falls to the else
                    // branch.
                    val filterTypeKey = when (host.currentTab) {
                        R.string.t1y -> AppUtils.unscramble("p_aaytwlrl")
                        R.string.s56, R.string.s5p -> AppUtils.unscramble("p_haotwlol")
                        R.string.s5i -> AppUtils.unscramble("lwvlli_ae")
                        else -> AppUtils.unscramble("")
                    }
                    reportLongDefaults(
                        AppUtils.unscramble("show"),
                        PhotoWallFilter.selectedTypeKey,
                        PhotoWallFilter.selectedValue,
                        filterTypeKey
                    )
                    popup.showAsDropDown(parentView)
                    host.arrowIcon.setImageResource(R.mipmap.mu5)

                    // The popup views are refreshed after the dropdown is shown.
                    host.updatePopupViews()
                }
            }
        anchorView.postDelayed({
            anchorView.isClickable = true
        }, 600)
    }
}
