/*
 * Coroutine body that fills an IM message's remote-extension map from the chat fragment, then
 * sends the message through the fragment's sendMessage. State 0 prepares and sends the message. If
 * sending suspends, the body is resumed with state 1, which only rethrows a failure.
 */
package app.chat.session2;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.AppUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MessageExtensionSender extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Each instance holds the same message, and create passes it on to every new instance.
     */
    public final IMMessage message;
    /**
     * 0 before sendMessage is called, 1 after it.
     */
    public int state;
    public final ChatFragment owner;

    public MessageExtensionSender(ChatFragment chatFragment, IMMessage iMMessage, Continuation continuation) {
        super(2, continuation);
        this.message = iMMessage;
        this.owner = chatFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; owner and message carry over, and state starts at 0.
        return (Continuation<Unit>) (Continuation) new MessageExtensionSender(this.owner, this.message, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MessageExtensionSender) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            IMMessage iMMessage = this.message;
            Map<String, Object> remoteExtension = iMMessage.getRemoteExtension();
            // A missing extension map is replaced with an empty LinkedHashMap, so
            // fillRemoteExtension always gets a map; an existing map is passed as it is.
            if (remoteExtension == null) {
                remoteExtension = new LinkedHashMap<>();
            }
            ChatFragment.fillRemoteExtension(this.owner, remoteExtension);
            // Setting the map back is what attaches the new map when the message had none.
            iMMessage.setRemoteExtension(remoteExtension);
            // State is advanced before sending, so a resume does not fill and send the message a
            // second time.
            this.state = 1;
            // If sendMessage completes without suspending, control falls through to return Unit.
            if (this.owner.sendMessage(iMMessage, false, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
