package app.chat2

import app.api.FormBodyHolder
import app.live.api.UserApi2
import app.network3.RemoteServiceFactory
import app.storage.KvStore
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.AnchorConfigData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The IM reply reward that ConfigLoader keeps from the anchor config's imConfig (StyledCountDialog
 * and the message tab read it): fetched again when an incoming message asks for it
 * (KeyRefreshImReplyReward), and kept under the same keys. A failed request keeps the old values.
 */
object ImReplyReward {

    fun refresh(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            val api = RemoteServiceFactory.getService(UserApi2::class.java, true, true)
            val response = api.getAnchorConfigs(FormBodyHolder.emptyFormBody)
            if (response.isSuccess) {
                (response.data as AnchorConfigData).imConfig?.let {
                    KvStore.putValue(it.userReplyReward, AppUtils.unscramble("ur_r_rsldyrawepee"))
                    KvStore.putValue(it.replyRewardSwitch, AppUtils.unscramble("ipe_ceww_rildrs_mhyrta"))
                }
            }
        }
    }
}
