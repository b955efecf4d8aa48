/*
 * Continuation frame for ChatFragment.buildUserCard. Its fields keep that function's progress and
 * values across suspensions. When resumed, invokeSuspend stores the result in payload, sets the
 * sign bit of label to mark re-entry, and calls buildUserCard again with null arguments and this
 * frame.
 */
package app.chat.session2;

import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginFlowContinuation extends ContinuationImpl {
    public int label;
    public ChatFragment owner;
    public Object payload;
    public final ChatFragment host;
    public UserInfo userInfo;
    public String text;

    public LoginFlowContinuation(ChatFragment chatFragment, Continuation<? super LoginFlowContinuation> continuation) {
        super((Continuation) continuation);
        this.host = chatFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        this.label |= Integer.MIN_VALUE;
        return ChatFragment.buildUserCard(this.host, null, null, this);
    }
}
