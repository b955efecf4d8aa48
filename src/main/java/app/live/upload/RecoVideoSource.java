/*
 * Loads pages of RecoVideoEntity from UserApi one request at a time, publishes them as RefreshInfo
 * on liveData and reports failures through errorMessage. refresh claims the loading flag, may
 * rewind page to 1, and launches LoadPageTask on the IO dispatcher. The task reads page, fetches
 * that page, advances page on success and clears the flag when it finishes. page and loading are
 * the state shared between the caller and the background task.
 */
package app.live.upload;

import app.api.ApiResult;
import app.base.BaseViewModel;
import app.data.EventHolder;
import app.live.api.UserApi;
import app.network3.RemoteServiceFactory;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.KeyCodes;
import app.util3.Logger2;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.video.RecoVideoEntity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RecoVideoSource extends BaseViewModel<RefreshInfo<RecoVideoEntity>> {
    /**
     * Next page to request. It starts at 1, advances only after a successful response and is reset
     * by refresh(true); two successful loads move it from 1 to 2 to 3.
     */
    public int page = 1;
    /**
     * True while a LoadPageTask is running; refresh calls made in that time are dropped, not
     * queued.
     */
    public final AtomicBoolean loading = new AtomicBoolean();
    public final androidx.lifecycle.MutableLiveData<String> errorMessage = new androidx.lifecycle.MutableLiveData<>();
    public final EventHolder events = new EventHolder();
    public final LinkedHashSet seenIds = new LinkedHashSet();
    public final int pageSize = KeyCodes.anyTargetKey(4) ? 10000 : 4;

    public final void refresh(boolean isRefresh) {
        // compareAndSet lets only one caller win, so two concurrent refreshes start a single load.
        if (this.loading.compareAndSet(false, true)) {
            if (isRefresh) {
                // Reset before the launch, so the task reads page 1 for this request.
                this.page = 1;
            }
            final class LoadPageTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
                public int label;

                public LoadPageTask(kotlin.coroutines.Continuation<? super LoadPageTask> continuation) {
                    super(2, (kotlin.coroutines.Continuation) continuation);
                }

                @Override
                public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
                    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadPageTask((kotlin.coroutines.Continuation) continuation);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ((LoadPageTask) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    int i = this.label;
                    // The outer instance, whose page, liveData, errorMessage and loading fields
                    // the task updates.
                    RecoVideoSource viewModel = RecoVideoSource.this;
                    done: {
                        Throwable error;
                        failed: {
                            if (i != 0) {
                                if (i != 1) {
                                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                                }
                                try {
                                    kotlin.ResultKt.throwOnFailure(obj);
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            } else {
                                kotlin.ResultKt.throwOnFailure(obj);
                                try {
                                    UserApi userApi = RemoteServiceFactory.getService(UserApi.class, true, true);
                                    int currentPage = viewModel.page;
                                    // Set before the suspending call so that the resumed
                                    // invocation goes to the label-1 branch, where a failed call
                                    // is rethrown and handled as an error.
                                    this.label = 1;
                                    obj = userApi.fetchRecoVideos(currentPage, this);
                                    if (obj == coroutineSingletons) {
                                        return coroutineSingletons;
                                    }
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            try {
                                ApiResult result = (ApiResult) obj;
                                Logger2.INSTANCE.d(AppUtils.unscramble("PawlrouMleeidpVo"), AppUtils.unscramble("liae=dalV oDttdusaore") + result);
                                if (result.isSuccess()) {
                                    // Advanced before posting, so a following refresh(false)
                                    // requests the next page.
                                    viewModel.page++;
                                    // postValue is needed because this runs on an IO thread, where
                                    // setValue is not allowed.
                                    viewModel.liveData.postValue(new RefreshInfo<>((List) result.getData(), true, isRefresh, true));
                                    break done;
                                }
                                // A failed response with status 4135 is dropped silently; every
                                // other failure status posts the server message.
                                if (result.getStatus() != 4135) {
                                    viewModel.errorMessage.postValue(result.getMsg());
                                }
                                break done;
                            } catch (Exception e) {
                                error = e;
                            }
                        }
                        error.printStackTrace();
                        Logger2 logger2 = Logger2.INSTANCE;
                        Logger2.log(AppUtils.unscramble("PawlrouMleeidpVo"), error.getMessage());
                        // Exceptions show a fixed string resource rather than the exception text.
                        viewModel.errorMessage.postValue(AppResources.getAppString(com.normetra.app.live.R.string.tmm));
                    }
                    // Reached after a success, a failure status and a caught exception alike;
                    // without it every later refresh would be blocked.
                    viewModel.loading.set(false);
                    return kotlin.Unit.INSTANCE;
                }
            }
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPageTask(null));
        }
    }
}
