package splash

import app.live.model.Result2
import app.live.model.firstReply
import app.model5.RequestOptions
import app.splash3.EmptyMessage
import app.splash3.SplashScreenList
import app.splash3.SplashService
import com.normetra.lib.scommon.RPCReason

/**
 * The splash data source that the application component builds over its RPC service.
 */
class SplashRepositoryImpl(@JvmField val service: SplashService) : SplashSource {

    /** The first reply of the splash list request, as the other scene repositories ask it (a user action, middle priority). */
    override suspend fun fetchSplashScreens(): Result2<SplashScreenList> =
        service.watchSplash(EmptyMessage(), RPCReason.RPC_REASON_USER_ACTION.value, null, null, RequestOptions.MIDDLE, "").firstReply { it }
}
