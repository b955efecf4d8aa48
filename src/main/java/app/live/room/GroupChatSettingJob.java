/*
 * Coroutine body tied to a GroupChatSettingActivity. It unboxes the captured conversation id and
 * awaits the group-setting call for that id. create copies the activity and id into a fresh
 * instance, invoke starts it with Unit, and invokeSuspend runs as a two-state machine keyed on
 * label.
 */
package app.live.room;

import app.util3.AppUtils;

import com.normetra.app.live.internal.activity.GroupChatSettingActivity;
import com.normetra.app.live.internal.dialog.ChatSettingDialogs;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Runs {@link ChatSettingDialogs#awaitGroupSetting} for the given conversation.
 */
public final class GroupChatSettingJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final GroupChatSettingActivity this$0;
    /**
     * This is a boxed id that is unboxed with longValue at the call, so a null id throws
     * NullPointerException the first time the job runs.
     */
    public final Long $conversationId;

    public GroupChatSettingJob(GroupChatSettingActivity groupChatSettingActivity, Long conversationId, Continuation<? super GroupChatSettingJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = groupChatSettingActivity;
        this.$conversationId = conversationId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GroupChatSettingJob(this.this$0, this.$conversationId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((GroupChatSettingJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            // Only labels 0 and 1 are ever set. Any other value means the job was resumed in a
            // state it never entered.
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // A failure from the awaited dialog call is rethrown here on resume rather than being
            // passed over.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            GroupChatSettingActivity groupChatSettingActivity = this.this$0;
            Long conversationId = this.$conversationId;
            // Setting label first means a suspended awaitGroupSetting resumes into the label-1
            // branch, which only checks the result and returns Unit.
            this.label = 1;
            if (ChatSettingDialogs.awaitGroupSetting(groupChatSettingActivity, conversationId.longValue(), this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
