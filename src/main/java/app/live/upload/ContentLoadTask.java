/*
 * Fetches the first page of content for $userId. On success it posts to contentDataList a new
 * ContentDataList that keeps the reply's autoChangeItem and replaces its list with the result of
 * the view model's filterByReview, called with true. A failed reply is only logged, with its
 * message, and nothing is posted. Exceptions are logged the same way. Suspension works as in the
 * sibling tasks: label 1 marks a resume that only reads the reply.
 */
package app.live.upload;

import app.api.ApiResult;
import collections.MapAppender;
import com.normetra.app.live.lib_commons.model.ContentDataList;
import app.network3.RemoteServiceFactory;
import app.live2.LiveApi;
import app.util3.AppUtils;
import app.util3.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ContentLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String $userId;
    /**
     * Kept as a String and passed unchanged to getContentList as the page-size argument.
     */
    public final String $pageSize;
    public final ContentViewModel contentViewModel;

    public ContentLoadTask(String str, String str2, ContentViewModel contentViewModel, Continuation<? super ContentLoadTask> continuation) {
        super(2, (Continuation) continuation);
        this.$userId = str;
        this.$pageSize = str2;
        this.contentViewModel = contentViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object doneCallback, Continuation<?> object) {
        return (Continuation<Unit>) (Continuation) new ContentLoadTask(this.$userId, this.$pageSize, this.contentViewModel, (Continuation) object);
    }

    @Override
    public final Object invoke(Object receipt, Object doOnUser) {
        return ((ContentLoadTask) (Object) create(receipt, (Continuation) doOnUser)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ContentViewModel viewModel = this.contentViewModel;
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
                LiveApi service = RemoteServiceFactory.getService(LiveApi.class, true, true);
                String str = this.$userId;
                String pageSize = this.$pageSize;
                this.label = 1;
                // Always asks for page 1, with -1 as the second numeric argument; only the user id
                // and page size vary between calls.
                $result = service.getContentList(str, 1, -1, pageSize, this);
                if ($result == coroutineScope) {
                    return coroutineScope;
                }
            }
            ApiResult result = (ApiResult) $result;
            if (result.isSuccess()) {
                // getData is cast and read twice. If a successful reply carries null data, the
                // call throws NullPointerException, which the catch logs without posting anything.
                viewModel.contentDataList.postValue(new ContentDataList(((ContentDataList) result.getData()).getAutoChangeItem(),
                        viewModel.filterByReview(((ContentDataList) result.getData()).getList(), true)));
            } else {
                // On failure nothing is posted, so observers of contentDataList keep their
                // previous value.
                Logger2.INSTANCE.e(AppUtils.unscramble("UotlnorMCenedets"), AppUtils.unscramble("rsrer to :UtoeneCrnureqets") + result.getMsg());
            }
        } catch (Exception e) {
            MapAppender.logFailure("rsrer to :UtoeneCrnureqets", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.unscramble("UotlnorMCenedets"));
        }
        return Unit.INSTANCE;
    }
}
