/*
 * Looks up the message UUIDs stored for the saved user id through ChatMessageDao.findMsgUuids,
 * copies them into a new ArrayList and logs the user id with the count. Any exception in the
 * lookup, in the resume or in the copy becomes an empty list instead of propagating. Label 0 reads
 * the id and starts the query. Label 1 resumes after the query suspended and restores the id from
 * accountId.
 */
package app.chat.filter;

import app.chatroom3.ChatMessageDao;
import app.data.UserSession;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchRemoteMessages extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Keeps the user id across the suspension, so the log line after resume can still include it.
     */
    public String accountId;

    public FetchRemoteMessages(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new FetchRemoteMessages(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((FetchRemoteMessages) (Object) create((CoroutineScope) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        ArrayList arrayList;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            str = this.accountId;
            try {
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                // A failed query result is rethrown by throwOnFailure and caught here, so the
                // caller gets an empty list.
                return new ArrayList();
            }
        } else {
            ResultKt.throwOnFailure(obj);
            try {
                UserSession.INSTANCE.getClass();
                String uuid = UserSession.getSavedUid();
                ChatMessageDao chatMessageDao = MessageCache.database.getValue();
                // The id is saved and the label set before the call, because once the call
                // suspends the locals are gone and the resume enters the label 1 branch.
                this.accountId = uuid;
                this.label = 1;
                Object result = chatMessageDao.findMsgUuids(uuid, this);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
                obj = result;
                str = uuid;
            } catch (Exception e) {
                return new ArrayList();
            }
        }
        try {
            // Copying gives the caller its own mutable ArrayList. A null query result makes this
            // constructor throw, and the catch below turns that into an empty list.
            arrayList = new ArrayList((Collection) obj);
            Logger2.info(AppUtils.unscramble("IriyxnPot"), AppUtils.unscramble("q irUy:rudecu") + str + AppUtils.unscramble(",:lsti") + arrayList.size());
            return arrayList;
        } catch (Exception e) {
            // any failure yields an empty list
            return new ArrayList();
        }
    }
}
