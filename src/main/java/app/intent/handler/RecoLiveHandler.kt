/*
 * Turns a "reco_live" intent into a live room launch through IntentLauncher. When both the live id
 * and the owner uid are present it launches directly. When only the owner uid is present it
 * fetches a GuideData block on the IO dispatcher and launches with the returned owner, live id and
 * report ext. The class is abstract and defines only handleRecoLive, leaving handle to subclasses.
 */
package app.intent.handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.network3.ApiResult
import app.network3.ResultUtils
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.GuideData
import app.intent.ActivityIntentHandler
import intent.IntentLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class RecoLiveHandler : ActivityIntentHandler {
    companion object {
        val TAG = AppUtils.unscramble("RmitaIteeinediocvtnNnniLecftmoo")
    }

    /**
     * 处理推荐直播
     */
    suspend fun handleRecoLive(activity: AppCompatActivity, intent: Intent): Boolean {
        // False is returned only here, when the extra is not "reco_live". Every later branch
        // returns true, even when nothing is launched, such as after a failed fetch or with both
        // ids blank.
        if (intent.getStringExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn")) != "reco_live") return false

        val liveId = intent.getStringExtra(AppUtils.unscramble("e__readviitlx"))
        val ownerUid = intent.getStringExtra(AppUtils.unscramble("e__rxindv_aeliwouret"))

        // 情况 1: liveId 和 ownerUid 都不为空 → 直接启动
        if (!liveId.isNullOrBlank() && !ownerUid.isNullOrBlank()) {
            IntentLauncher.launch(activity, ownerUid, liveId, isSpecial = false)
            return true
        }

        // 情况 2: liveId 为空但 ownerUid 不为空 → 通过 ownerUid 获取
        if (!ownerUid.isNullOrBlank()) {
            // withContext runs the fetch on Dispatchers.IO and resumes on the caller's context, so
            // IntentLauncher is then called from the original dispatcher.
            val result = withContext(Dispatchers.IO) {
                FetchGuideBlock(ownerUid)()
            }

            ResultUtils.logError(result)

            // A Failure is logged with its error message and launches nothing. A Success has its
            // value cast to GuideData, whose fields replace the intent's ids.
            val isError = result is ApiResult.Failure
            if (!isError && result is ApiResult.Success<*>) {
                val data = result.value as GuideData
                Logger2.logger.d(tag = TAG, msg = AppUtils.unscramble("gcevcelLutR sccaslseieeoR"))
                IntentLauncher.launch(
                    activity = activity,
                    ownerId = data.ownerUid,
                    liveId = data.liveID,
                    isSpecial = false,
                    reportExt = data.reportExt
                )
            }
            if (isError) {
                val error = result as ApiResult.Failure
                Logger2.logger.e(
                    tag = TAG,
                    msg = AppUtils.unscramble("gcevi aofeliueeecrLRlatR l") + error.error.message
                )
            }

            return true
        }

        // This point is reached when ownerUid is null or blank, whatever liveId holds; the error
        // is logged and true is still returned.
        Logger2.logger.e(
            tag = TAG,
            msg = AppUtils.unscramble("rvcnttenne mi dodrdoIwem  rehac viuewIieol ed")
        )
        return true
    }
}
