/*
 * Sends the peer a call message after a readiness check and a random wait, unless a permission
 * check already passes. It first suspends on CacheRegistry.isReady, and a false result ends it.
 * Otherwise it waits a random 5 to 15 seconds, logging the chosen delay, and then asks
 * FeatureChecker.isPermissionGranted about the activity. Only when that check fails does it read
 * the room's CallState. It then calls ChatUtils.sendCallMessage with type 11, the peer id, the
 * channel name, a localized text, extra info and the start time, with a RecentMessageRefresher as
 * the callback.
 */
package app.call.privatecall;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.callstate.CallState;
import app.chat.compose.ChatUtils;
import app.chat.msg.CacheRegistry;

import com.normetra.app.live.R;

import app.feature.FeatureChecker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import app.log.KeyLogger;
import pay.LongFieldAppender;

import app.util3.AppUtils;
import app.util3.Logger2;

public final class DelayedPromptTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Used only for the permission check; the call state and the message text come through room
     * instead.
     */
    public final FragmentActivity activity;
    public final MicUserInfoDialog room;

    public DelayedPromptTask(FragmentActivity fragmentActivity, MicUserInfoDialog callChatFragment, Continuation<? super DelayedPromptTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = fragmentActivity;
        this.room = callChatFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedPromptTask(this.activity, this.room, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((DelayedPromptTask) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        String string;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // label 1 resumes after the readiness check, label 2 after the random delay
        afterDelay:
        {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    ResultKt.throwOnFailure(obj);
                    break afterDelay;
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                // Set before isReady so that a suspended check resumes in the label 1 branch,
                // which falls through to the Boolean test with the resumed value in obj.
                this.label = 1;
                obj = CacheRegistry.isReady(this);
                if (obj == obj2) {
                    return obj2;
                }
            }
            // obj is the Boolean readiness result here, whether it was returned directly or
            // delivered on resume.
            if (!(Boolean) obj) {
                return Unit.INSTANCE;
            }
            // nextLong(from, until) excludes the upper bound, so the wait is 5000 to 14999 ms; a
            // draw of 8200 waits 8.2 seconds.
            long delayMillis = Random.Default.nextLong(5000L, 15000L);
            Logger2.INSTANCE.d(AppUtils.decode("UiamnVloeCndorposteCel"),
                    LongFieldAppender.appendLong("soca yrd  etnas emdtnl m geasprae", new StringBuilder(), delayMillis));
            // Resuming with label 2 breaks out of afterDelay, skipping the readiness test and the
            // delay code.
            this.label = 2;
            if (DelayKt.delay(delayMillis, this) == obj2) {
                return obj2;
            }
        }
        // The single name checked comes from KeyLogger.logKey, which is given the shared logger
        // and tag.
        String[] values = {KeyLogger.logKey("soca yeeeg dasep andnm lrmed n", Logger2.INSTANCE, AppUtils.decode("UiamnVloeCndorposteCel"),
                "airiAn.sCdenAmMd.pRosEoir")};
        // If the check passes, the coroutine ends without sending anything.
        if (FeatureChecker.isPermissionGranted(this.activity, values)) {
            return Unit.INSTANCE;
        }
        MicUserInfoDialog callChatFragment = this.room;
        CallState callState = callChatFragment.getContent();
        // With no call state, the peer and channel ids are passed as null; the send is not
        // skipped.
        String targetUserId = callState != null ? callState.peerId : null;
        String channelId = callState != null ? callState.channelName : null;
        Context context = callChatFragment.getActivity();
        if (context != null) {
            // The text needs the room's activity; if the fragment is detached, message falls back
            // to a decoded default.
            string = context.getString(R.string.ntt);
        } else {
            string = null;
        }
        String message = string == null ? AppUtils.decode("") : string;
        CallState callState2 = callChatFragment.getContent();
        // extraInfo and the boxed startTime come from a second getContent read and become null
        // when there is no call state.
        ChatUtils.sendCallMessage(11, targetUserId, channelId, message, callState2 != null ? callState2.extraInfo : null, callState2 != null ? Long.valueOf(callState2.startTime) : null, new RecentMessageRefresher(callChatFragment));
        return Unit.INSTANCE;
    }
}
