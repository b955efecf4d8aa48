package repository

import app.fakecall2.FakeCallTrigger
import app.fakecall2.TriggerFakeCallRequest
import app.fakecall2.TriggerFakeCallScene
import app.fakecall2.TriggerFakeCallType
import app.fakecall2.TriggerService
import app.live.model.Failure
import app.live.model.Result2
import app.live.model.Success
import app.model5.RequestOptions
import app.util3.AppUtils
import com.normetra.lib.scommon.RPCReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The fake-call trigger's repository, as the session's fake-call coroutines use it (SessionController's
 * payments): trigger sends one TriggerFakeCallRequest for the target uid (a null uid as the empty one)
 * through the trigger service, the way this package's other repositories send theirs, and gives the first
 * reply's FakeCallTrigger as a Success, or whatever failed, cancellation included, as a Failure.
 */
class FakeCallRepository(private val service: TriggerService) {

    suspend fun trigger(type: TriggerFakeCallType, scene: TriggerFakeCallScene, targetUid: String?): Result2<FakeCallTrigger> =
        withContext<Result2<FakeCallTrigger>>(Dispatchers.IO) {
            try {
                val envelope = service.watchTrigger(
                    TriggerFakeCallRequest(trigger_fake_call_type = type, scene = scene, target_uid = targetUid ?: AppUtils.unscramble("")),
                    RPCReason.RPC_REASON_USER_ACTION.value, null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")
                ).first()
                Success(envelope.payload, envelope.receivedAt, envelope.headers)
            } catch (e: Exception) {
                Failure<FakeCallTrigger>(e)
            }
        }
}
