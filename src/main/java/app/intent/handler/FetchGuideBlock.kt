package app.intent.handler

import app.live2.LiveApi
import app.network3.ApiResult
import app.network3.RemoteServiceFactory
import com.normetra.app.live.lib_commons.model.GuideData

/**
 * The recommended-live fetch that RecoLiveHandler runs on the IO dispatcher: asks the server for
 * the live room of the owner named by a reco_live push (LiveApi.getRecallRecoLive).
 */
class FetchGuideBlock(private val ownerUid: String) {
    suspend operator fun invoke(): ApiResult<GuideData> =
        RemoteServiceFactory.getService(LiveApi::class.java, true, true).getRecallRecoLive(ownerUid)
}
