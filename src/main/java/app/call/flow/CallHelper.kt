package app.call.flow

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.config2.CallMediaType
import app.config2.CallScene
import app.data.UserSession
import app.live.api.CallApi
import app.live.tag.CallTag
import app.main.live.feature.chat.call.CallActivity
import app.network3.RemoteServiceFactory
import app.torraren.reward.PayLauncher
import app.util3.Logger2
import callstate.CallStateCallback
import com.normetra.app.live.lib_commons.model.CallData
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.CallUser
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import kotlinx.coroutines.launch

/**
 * Starts the calls that the user places: asks the server for the call (CallApi.requestCall), and
 * when the answer allows it, fetches the other side's user card and opens the call screen
 * (CallActivity.start) as the caller; when the coins don't buy the call, the recharge screen opens. A null uid leaves the choice of the anchor to the server
 * (the answer's targetUid). The complete callback and the state callback learn whether the call
 * screen opened.
 */
object CallHelper {
    private const val TAG = "CallHelper"

    /** The permissions that a video call needs before it starts. */
    private val CALL_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    private const val PERMISSION_REQUEST_CODE = 0x0ca1

    private fun api(): CallApi = RemoteServiceFactory.getService(CallApi::class.java, true, true)

    /** Places a video call to uid from eventScene; the other values travel with the call request. */
    @JvmStatic
    fun placeCall(
        activity: FragmentActivity,
        uid: String?,
        liveId: String? = null,
        eventScene: EventScene?,
        callScene: CallScene? = null,
        callStateCallback: CallStateCallback? = null,
        endTime: Long = 0L,
        complete: GroupMemberInfo? = null,
        canExperienceCall: Boolean = false,
        roomTag: String? = null,
        sourceTag: String? = null,
        callRebateMinute: Int = 0,
        sortField: String? = null,
        realSortField: String? = null,
    ) {
        val info = CallExtraInfo(
            CallMediaType.VIDEO,
            callScene ?: CallScene.Normal,
            callRebateMinute = callRebateMinute
        )
        launchCall(activity, uid, info, eventScene, liveId, endTime, canExperienceCall, roomTag, sourceTag,
            sortField, realSortField, complete, callStateCallback)
    }

    /**
     * Starts a video call to uid once the camera and microphone may be used; without them it asks for
     * them and tells callback false. meetMatchTag is the match's tag (MeetMatch calls).
     */
    @JvmStatic
    fun startCall(
        activity: FragmentActivity,
        uid: String?,
        eventScene: EventScene?,
        callScene: CallScene? = null,
        callback: GroupMemberInfo? = null,
        meetMatchTag: String? = null,
    ) {
        val missing = CALL_PERMISSIONS.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), PERMISSION_REQUEST_CODE)
            callback?.onResult(false)
            return
        }
        val info = CallExtraInfo(CallMediaType.VIDEO, callScene ?: CallScene.Normal, meetMatchTag = meetMatchTag)
        launchCall(activity, uid, info, eventScene, null, 0L, false, null, null, null, null, callback, null)
    }

    private fun launchCall(
        activity: FragmentActivity,
        uid: String?,
        info: CallExtraInfo,
        eventScene: EventScene?,
        liveId: String?,
        endTime: Long,
        isFreeCall: Boolean,
        roomTag: String?,
        sourceTag: String?,
        sortField: String?,
        realSortField: String?,
        complete: GroupMemberInfo?,
        stateCallback: CallStateCallback?,
    ) {
        activity.lifecycleScope.launch {
            val data = try {
                requestCallData(
                    info.callType, uid, false, UserSession.getSavedUid(), null, info.callScene,
                    info.randomMatch, false, eventScene, liveId, endTime, isFreeCall, roomTag, sourceTag,
                    info.callRebateMinute, sortField, realSortField
                )
            } catch (e: Exception) {
                Logger2.log(TAG, "call request failed: $e")
                null
            }
            val target = data?.targetUid ?: uid
            val user = if (data != null && target != null && data.isAllow2Call()) {
                try {
                    fetchCallUser(1, target)
                } catch (e: Exception) {
                    Logger2.log(TAG, "call user failed: $e")
                    null
                }
            } else null
            if (data != null && !data.isAllow2Call()) {
                // The coins don't buy a minute of the call: the recharge screen opens, for the call's scene, with the
                // call's price a minute, which it shows.
                PayLauncher.startPayment(activity, PayExtraInfo(coins = data.displayRate), eventScene ?: EventScene.CallVideo, target)
            }
            if (data == null || user == null) {
                complete?.onResult(false)
                stateCallback?.onChanged(false)
                return@launch
            }
            // An outgoing call: the call screen's incoming flag is off.
            CallActivity.start(activity, false, user, eventScene?.sceneCode, data, info)
            complete?.onResult(true)
            stateCallback?.onChanged(true)
        }
    }

    /**
     * Asks the server for a call between callerId and targetId; null when the server refuses it.
     * isCallee is true when this side answers a call (IncomingCallHandler).
     */
    @JvmStatic
    suspend fun requestCallData(
        callType: CallMediaType,
        targetId: String?,
        isCallee: Boolean,
        callerId: String?,
        callTag: CallTag?,
        callScene: CallScene,
        randomMatch: Boolean = false,
        callSign: Boolean = false,
        eventScene: EventScene? = null,
        liveId: String? = null,
        endTime: Long = 0L,
        isFreeCall: Boolean = false,
        roomTag: String? = null,
        sourceTag: String? = null,
        callRebateMinute: Int = 0,
        sortField: String? = null,
        realSortField: String? = null,
    ): CallData? {
        val result = api().requestCall(
            callType.value, targetId ?: "", isCallee, callerId ?: "", callTag?.tagId, callScene.code(),
            randomMatch, callSign, eventScene?.sceneCode, liveId, endTime, isFreeCall, roomTag, sourceTag,
            callRebateMinute, sortField, realSortField
        )
        if (!result.isSuccess) {
            Logger2.log(TAG, "call refused: " + result.msg)
            return null
        }
        return result.data
    }

    /** The user card of uid for the call screen; type is the kind of call it is for. */
    @JvmStatic
    suspend fun fetchCallUser(type: Int, uid: String): CallUser {
        val result = api().fetchCallUser(type, uid)
        return result.data ?: throw IllegalStateException("no call user for $uid: " + result.msg)
    }
}
