/*
 * Waits until the IM login data sync has finished, then asks the chat fragment's message list
 * panel to load messages. If the sync observer already reports completion, it returns at once
 * without loading. Otherwise it takes the LoginSyncState flow, logs each status through
 * SyncStatusLogger, and suspends in first until SyncCompletedPredicate accepts a status equal to
 * SYNC_COMPLETED. It then calls loadMessage on the panel if the panel exists. State 0 starts the
 * wait, and state 1 is the resume after first returns.
 */
package app.chat.session2;

import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import sync.LoginSyncState;
import util.AppUtils;
import app.util3.Logger2;

public final class SyncWaitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the wait and 1 after it; any other value throws.
     */
    public int state;
    public final ChatFragment owner;

    public SyncWaitTask(ChatFragment chatFragment, Continuation<? super SyncWaitTask> continuation) {
        super(2, (Continuation) continuation);
        this.owner = chatFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SyncWaitTask(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncWaitTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // When the sync is already complete, this returns without calling loadMessage, so only
            // the waiting path triggers a load.
            if (LoginSyncDataStatusObserver.getInstance().hasSyncCompleted()) {
                return Unit.INSTANCE;
            }
            // onEach logs every status before the predicate sees it, so the statuses that come
            // before completion are logged too.
            Flow flow = FlowKt.onEach(LoginSyncState.INSTANCE, new SyncStatusLogger(2, null));
            // Built with a null continuation; each status goes through invoke, which makes a fresh
            // predicate instance for it.
            SyncCompletedPredicate syncCompletedPredicate = new SyncCompletedPredicate(2, null);
            this.state = 1;
            // first stops collecting at the first matching status, and its returned value is
            // discarded. If the flow ends with no match, kotlinx first throws
            // NoSuchElementException.
            if (FlowKt.first(flow, syncCompletedPredicate, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        }
        // Reached after the wait finishes without suspending or after a resume. A null panel skips
        // the load.
        MessageListPanelEx messageListPanelEx = this.owner.messageListPanel;
        if (messageListPanelEx != null) {
            messageListPanelEx.loadMessage();
        }
        return Unit.INSTANCE;
    }

    /**
     * Tests one sync status; true only for SYNC_COMPLETED.
     */
    public static final class SyncCompletedPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
        public Object status;

        public SyncCompletedPredicate(int i, Continuation continuation) {
            super(i, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each status gets its own instance, which holds it in status.
            SyncCompletedPredicate syncCompletedPredicate = new SyncCompletedPredicate(2, continuation);
            syncCompletedPredicate.status = obj;
            return (Continuation<Unit>) (Continuation) syncCompletedPredicate;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((SyncCompletedPredicate) (Object) create((LoginSyncStatus) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // Compares enum constants by identity, so null or any other status gives false.
            return Boolean.valueOf(((LoginSyncStatus) this.status) == LoginSyncStatus.SYNC_COMPLETED);
        }
    }

    /**
     * Logs each sync status as it passes through the flow and returns Unit, leaving the stream
     * unchanged.
     */
    public static final class SyncStatusLogger extends SuspendLambda implements Function2<Object, Object, Object> {
        public Object status;

        public SyncStatusLogger(int i, Continuation continuation) {
            super(i, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Same per-value pattern as the predicate: a new instance holds the status.
            SyncStatusLogger syncStatusLogger = new SyncStatusLogger(2, continuation);
            syncStatusLogger.status = obj;
            return (Continuation<Unit>) (Continuation) syncStatusLogger;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((SyncStatusLogger) (Object) create((LoginSyncStatus) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            LoginSyncStatus loginSyncStatus = (LoginSyncStatus) this.status;
            Logger2 logger2 = Logger2.instance;
            // The status is appended to the message through string concatenation, so null is
            // logged as "null".
            logger2.d(AppUtils.unscramble("CrnFtgtaaehm"), AppUtils.unscramble("l  uicssantngoyt s") + loginSyncStatus);
            return Unit.INSTANCE;
        }
    }
}
