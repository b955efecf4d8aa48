/*
 * Click handler that opens the profile's star certificate image in the preview screen. It stops
 * when the URL is null or the rVa.n7_2.aep check returns true; otherwise it wraps the URL in a
 * one-item list, passing it as both media URLs, and opens the preview at index 0.
 */
package app.live.profile

import android.view.View
import app.home.live.ui.pages.profile.PreviewActivity
import app.support.CommonHelpers
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.PreviewMediaData

class PreviewStarCertHandler(private val fragment: AuditScene) : (View) -> Unit {
    override fun invoke(view: View) {
        val anchorStarCertUrl = fragment.userInfo?.anchorStarCertUrl
        if (anchorStarCertUrl == null || rVa.n7_2.aep(anchorStarCertUrl)) return

        val previewMediaDataList = ArrayList<PreviewMediaData>()
        val previewMediaData = PreviewMediaData(
            AppUtils.unscramble(""), AppUtils.unscramble("pruecti"),
            fragment.userInfo?.anchorStarCertUrl, fragment.userInfo?.anchorStarCertUrl
        )
        previewMediaDataList.add(previewMediaData)
        // The relation flag is true only when isInterviewee returns true and the profile's
        // hasRelation returns true; a null user gives false.
        PreviewActivity.Launcher.start(
            fragment.requireActivity(), 0,
            previewMediaDataList,
            false,
            fragment.userInfo?.uid,
            fragment.userInfo?.canExperienceCall,
            CommonHelpers.isInterviewee() && fragment.userInfo?.hasRelation() == true,
            AppUtils.unscramble("fpl_eomorirf")
        )
    }
}
