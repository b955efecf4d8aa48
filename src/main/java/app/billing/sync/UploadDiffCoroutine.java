/*
 * Suspend lambda that wraps the captured diff string in a one-property Gson JsonObject. It sends
 * the object's text as a custom command through the LiveRoomController service, which it looks up
 * with ChatUtils.getJointService. create rebuilds the lambda with the same diff for each launch,
 * and invoke starts it from Unit. The JSON key and both command name arguments come from
 * StringCodec.
 */
package app.billing.sync;

import app.chat.compose.ChatUtils;

import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

import app.live.audit2.LiveRoomController;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import util.StringCodec;

public final class UploadDiffCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final String diff;

    public UploadDiffCoroutine(String str, Continuation<? super UploadDiffCoroutine> continuation) {
        super(2, (Continuation) continuation);
        diff = str;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadDiffCoroutine(diff, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadDiffCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * State 0 builds the JSON body and sends it through the live-room service's sendCustomCommand.
     * State 1 is the resume after that call and only rethrows a failed result. Any other state
     * throws IllegalStateException.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringCodec.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // The object holds a single property whose value is diff. toString gives its compact
            // JSON text, which becomes the third argument to sendCustomCommand.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StringCodec.unscramble("diff"), diff);
            // The service is looked up on every run rather than kept in a field, so the lookup
            // happens at the moment of sending.
            LiveRoomController liveRoomController = ChatUtils.getJointService(
                    LiveRoomController.class);
            String unscramble = StringCodec.unscramble("pya");
            String unscramble2 = StringCodec.unscramble("q_urdytorcepu");
            String jsonObject2 = jsonObject.toString();
            // state is set before the call, so a suspended send resumes in state 1 and returns
            // Unit without building or sending the body again.
            this.state = 1;
            if (liveRoomController.sendCustomCommand(unscramble, unscramble2, jsonObject2, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
