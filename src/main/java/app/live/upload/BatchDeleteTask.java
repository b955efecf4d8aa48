/*
 * Joins the ids in list into one comma-separated string and sends it, with the saved user id, as a
 * batch delete request. On success it shows a short toast and posts the same list to the view
 * model's deletedIds. It runs as a Kotlin suspend lambda: invoke builds a fresh copy through
 * create and starts invokeSuspend. That method sets label to 1 before the network call, so a
 * resumed run only checks the delivered reply. Exceptions, including a failed reply rethrown on
 * resumption, are logged and swallowed, and the task returns Unit.
 */
package app.live.upload;

import app.api.ApiResult;
import com.normetra.app.live.R;
import collections.MapAppender;
import app.network3.RemoteServiceFactory;
import app.live.api.UserApi2;
import app.data.UserSession;
import app.upload2.StatusViewUtils;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BatchDeleteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resumption state: 0 on first entry, 1 after the request has suspended; any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    public int label;
    public final List<String> list;
    public final ContentViewModel contentViewModel;

    public BatchDeleteTask(List<String> list, ContentViewModel contentViewModel, Continuation<? super BatchDeleteTask> continuation) {
        super(2, (Continuation) continuation);
        this.list = list;
        this.contentViewModel = contentViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object doneCallback, Continuation<?> object) {
        return (Continuation<Unit>) (Continuation) new BatchDeleteTask(this.list, this.contentViewModel, (Continuation) object);
    }

    @Override
    public final Object invoke(Object receipt, Object doOnUser) {
        return ((BatchDeleteTask) (Object) create(receipt, (Continuation) doOnUser)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineScope = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0 && label != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        if (label == 0) {
            ResultKt.throwOnFailure($result);
        }
        try {
            if (label == 1) {
                ResultKt.throwOnFailure($result);
            } else {
                StringBuilder sb = new StringBuilder();
                for (String append : this.list) {
                    sb.append(append + ",");
                }
                // Drops the trailing comma, so ["a","b"] gives "a,b," and then "a,b". An empty
                // list makes this deleteCharAt(-1) throw; the catch below logs it and no request
                // is sent.
                sb.deleteCharAt(sb.length() - 1);
                UserApi2 service = RemoteServiceFactory.getService(UserApi2.class, true, true);
                String obj = sb.toString();
                UserSession.INSTANCE.getClass();
                String userId = UserSession.getSavedUid();
                // Set before the call so that when the coroutine resumes it enters the label == 1
                // branch instead of sending the request again.
                this.label = 1;
                $result = service.batchDelete(obj, userId, this);
                // COROUTINE_SUSPENDED means the reply will come later by resuming this object, so
                // control is handed back to the caller now.
                if ($result == coroutineScope) {
                    return coroutineScope;
                }
            }
            if (((ApiResult) $result).isSuccess()) {
                ToastUtils.showShort(StatusViewUtils.getString2(R.string.n02));
                // Posts the original list, not the joined string, so observers get the ids in the
                // form they were passed in.
                this.contentViewModel.deletedIds.postValue(this.list);
            }
        } catch (Exception e) {
            MapAppender.logFailure("dn rCt:troonleer e", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.unscramble("UotlnorMCenedets"));
        }
        return Unit.INSTANCE;
    }
}
