/*
 * Checks each reported audio volume entry against the mic list it is called with. It posts a 77837
 * event for every uid that is not on the list, plus a 77826 event when that uid is the local
 * user's.
 */
package app.live.support

import app.data.UserSession
import app.events5.EventBus
import app.userdata.StateResult
import app.util3.Logger2
import app.util3.unscramble
import com.normetra.app.live.live.data.QuataTixUserInfo
import io.agora.rtc2.IRtcEngineEventHandler

class VolumeReportHandler(val volumeInfos: List<IRtcEngineEventHandler.AudioVolumeInfo>) :
    (List<QuataTixUserInfo>?) -> Unit by { micList: List<QuataTixUserInfo>? ->

        for (item in volumeInfos) {
            // A null mic list makes every uid count as missing. Uids are compared as strings, so
            // volume uids 5 and 9 against ["5"] post 77837 for 9 only.
            val needUpdateUser = micList?.firstOrNull { it.uid == item.uid.toString() }

            if (needUpdateUser == null) {
                Logger2.d(
                    "xlLolsaClGvoonhe-riltrbe".unscramble(),
                    "koo  kiknsp c aeimsd e e=tturucai".unscramble() + item.uid
                )
                EventBus.postRequest(StateResult(77837, item.uid))

                if (item.uid == UserSession.getUidNumber())   //远外麦序列表里麦没自己了
                    EventBus.postRequest(StateResult(77826, null))
            }
        }
    }
