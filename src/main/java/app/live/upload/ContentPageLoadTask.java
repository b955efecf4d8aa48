/*
 * Requests one page of content by keyword, list type, page number and page size. It routes the
 * filtered list to one of two LiveData fields chosen by $listType, and signals paging through
 * nextPageLiveData. The next-page signal is posted as 0 when the server reports no next page, and
 * as -1 on a failed reply or any exception, so observers can tell the end of the list from an
 * error. $appendMode is handed to the view model's filterByReview. The task follows the same
 * two-state suspend pattern as its siblings.
 */
package app.live.upload;

import app.api.ApiResult;
import collections.MapAppender;
import com.normetra.app.live.lib_commons.model.ContentDataList;
import app.network3.RemoteServiceFactory;
import app.live.api.UserApi2;
import app.util3.AppUtils;
import app.util3.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ContentPageLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String $keyword;
    /**
     * Chooses the target: -1 goes to filteredContentList, 0 goes to contentList, and any other
     * value posts no list at all.
     */
    public final int $listType;
    public final int $page;
    public final int $pageSize;
    public final ContentViewModel $viewModel;
    /**
     * Passed as filterByReview's second argument for whichever list is posted.
     */
    public final boolean $appendMode;

    public ContentPageLoadTask(String str, int i, int i2, int i3, ContentViewModel contentViewModel, boolean z, Continuation<? super ContentPageLoadTask> continuation) {
        super(2, (Continuation) continuation);
        this.$keyword = str;
        this.$listType = i;
        this.$page = i2;
        this.$pageSize = i3;
        this.$viewModel = contentViewModel;
        this.$appendMode = z;
    }

    @Override
    public final Continuation<Unit> create(Object doneCallback, Continuation<?> object) {
        return (Continuation<Unit>) (Continuation) new ContentPageLoadTask(this.$keyword, this.$listType, this.$page, this.$pageSize, this.$viewModel, this.$appendMode, (Continuation) object);
    }

    @Override
    public final Object invoke(Object receipt, Object doOnUser) {
        return ((ContentPageLoadTask) (Object) create(receipt, (Continuation) doOnUser)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineScope = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        ContentViewModel viewModel = this.$viewModel;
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
                UserApi2 service = RemoteServiceFactory.getService(UserApi2.class, true, true);
                String kw = this.$keyword;
                int pageType = this.$listType;
                int page = this.$page;
                int pageSize = this.$pageSize;
                // Stored before the call so that a resumed run skips to reading the reply instead
                // of requesting the page again.
                this.label = 1;
                $result = service.getContentPage(kw, pageType, page, pageSize, this);
                if ($result == coroutineScope) {
                    return coroutineScope;
                }
            }
            ApiResult result = (ApiResult) $result;
            if (result.isSuccess()) {
                // Only a next value of 0 is posted here. A success with any other next leaves
                // nextPageLiveData unchanged, so on this path observers only ever see 0 on success
                // or -1 on failure.
                if (result.getNext() == 0) {
                    viewModel.nextPageLiveData.postValue(new Integer(result.getNext()));
                }
                int listType = this.$listType;
                boolean appendMode = this.$appendMode;
                // Example: listType 0 posts to contentList, -1 posts to filteredContentList, and 2
                // posts nothing, although nextPageLiveData may still have received 0 above.
                if (listType != -1) {
                    if (listType == 0) {
                        viewModel.contentList.postValue(viewModel.filterByReview(((ContentDataList) result.getData()).getList(), appendMode));
                    }
                } else {
                    viewModel.filteredContentList.postValue(viewModel.filterByReview(((ContentDataList) result.getData()).getList(), appendMode));
                }
            } else {
                Logger2.INSTANCE.e(AppUtils.unscramble("UotlnorMCenedets"), AppUtils.unscramble("rsrea:eCteuofeeitnq s dUtln") + result);
                // -1 marks a failed reply here and an exception in the catch below, which keeps it
                // apart from the 0 posted at the end of the list.
                viewModel.nextPageLiveData.postValue(new Integer(-1));
            }
        } catch (Exception e) {
            viewModel.nextPageLiveData.postValue(new Integer(-1));
            MapAppender.logFailure("rsrer to :UtoeneCrnureqets", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.unscramble("UotlnorMCenedets"));
        }
        return Unit.INSTANCE;
    }
}
